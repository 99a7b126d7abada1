// Game host stand-in.
package net.minecraft.world.level.block;

public final class SoundType {
    /**
     * Carries no sounds or volume here, unlike the game's types.
     */
    public static final SoundType WOOD = new SoundType();
    public static final SoundType WOOL = new SoundType();
}
