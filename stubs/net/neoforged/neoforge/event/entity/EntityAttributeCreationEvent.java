// Game host stand-in.
package net.neoforged.neoforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent {
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    /**
     * Takes only PathfinderMob types here, which is narrower than NeoForge's LivingEntity bound.
     */
    public void put(EntityType<? extends PathfinderMob> entity, AttributeSupplier map) { ATTRIBUTES.put(entity, map); }
}
