// Game host stand-in.
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.world.level.material.MapColor;

/**
 * Sixteen dyes whose getMapColor builds a new MapColor from the diffuse color each call, where the
 * game's dye returns its own fixed map color.
 */
public enum DyeColor {
    WHITE(0xF0F0F0), ORANGE(0xF08020), MAGENTA(0xC050C0), LIGHT_BLUE(0x40B0E0),
    YELLOW(0xF0D040), LIME(0x80C020), PINK(0xF090B0), GRAY(0x505050),
    LIGHT_GRAY(0xA0A0A0), CYAN(0x20A0A0), PURPLE(0x8030B0), BLUE(0x4040B0),
    BROWN(0x805030), GREEN(0x608020), RED(0xB03030), BLACK(0x202020);

    private final int textureDiffuseColor;

    DyeColor(int textureDiffuseColor) { this.textureDiffuseColor = textureDiffuseColor; }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    public int getTextureDiffuseColor() { return textureDiffuseColor; }

    public MapColor getMapColor() { return new MapColor(textureDiffuseColor); }
}
