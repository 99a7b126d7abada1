// Game host stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.PathfinderMob;

public interface EntityRendererProvider<T extends PathfinderMob> {
    MobRenderer<T, ?> create(Context context);

    class Context {
        /**
         * Returns an empty part, not the baked layer model.
         */
        public ModelPart bakeLayer(ResourceLocation layer) { return new ModelPart(); }
    }
}
