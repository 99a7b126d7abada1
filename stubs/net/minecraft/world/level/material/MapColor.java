// Game host stand-in.
package net.minecraft.world.level.material;

/**
 * Unlike the game's MapColor, this record holds only the colour, with no id index.
 */
public record MapColor(int col) {
    public static final MapColor COLOR_BROWN = new MapColor(0x664C33);
}
