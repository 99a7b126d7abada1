/*
 * Entity renderer for travelers. It draws them with the game's villager model, baked from the
 * villager layer, and the plain villager texture for every traveler.
 */
package com.bradevan.renrisinn.client;

import com.bradevan.renrisinn.entity.TravelerEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Travelers look like the game's villagers. */
public class TravelerRenderer extends MobRenderer<TravelerEntity, VillagerModel<TravelerEntity>> {

    /**
     * Uses the game's own namespace, so the texture comes from the base villager assets and not
     * from the mod.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/entity/villager/villager.png");

    public TravelerRenderer(EntityRendererProvider.Context context) {
        // The third argument is the shadow radius, half a block.
        super(context, new VillagerModel<>(context.bakeLayer(ModelLayers.VILLAGER)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(TravelerEntity entity) {
        // The same texture for every traveler, whatever its state.
        return TEXTURE;
    }
}
