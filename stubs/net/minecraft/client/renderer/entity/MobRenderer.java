// Game host stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.PathfinderMob;

/** Entity rendering does nothing here; a renderer keeps its model and shadow and names its texture. */
public abstract class MobRenderer<T extends PathfinderMob, M> {
    protected final M model;
    protected final float shadowRadius;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract ResourceLocation getTextureLocation(T entity);
}
