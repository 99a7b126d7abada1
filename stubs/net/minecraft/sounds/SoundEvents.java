// Game host stand-in.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Sounds are not played here. */
public final class SoundEvents {
    public static final ResourceLocation DYE_USE = null, VILLAGER_AMBIENT = null, VILLAGER_CELEBRATE = null;
    public static final Holder<ResourceLocation> NOTE_BLOCK_BELL = () -> null;
}
