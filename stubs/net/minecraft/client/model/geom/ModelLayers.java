// Game host stand-in.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    /**
     * A ResourceLocation here; the game uses a ModelLayerLocation.
     */
    public static final ResourceLocation VILLAGER = ResourceLocation.withDefaultNamespace("villager");
}
