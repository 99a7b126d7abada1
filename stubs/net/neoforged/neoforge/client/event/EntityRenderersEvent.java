// Game host stand-in.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.EntityType;

public abstract class EntityRenderersEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();

        /**
         * Takes only PathfinderMob types, where the game accepts any entity.
         */
        public <T extends PathfinderMob> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            RENDERERS.put(type, provider);
        }
    }
}
