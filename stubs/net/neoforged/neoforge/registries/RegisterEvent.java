// Game host stand-in.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Carries only the registry key here, while NeoForge's event also lets listeners register entries.
 */
public record RegisterEvent(ResourceLocation getRegistryKey) {}
