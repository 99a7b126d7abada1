// Game host stand-in.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/** Particles are not shown here. */
public final class ParticleTypes {
    public static final ResourceLocation HAPPY_VILLAGER = null;
}
