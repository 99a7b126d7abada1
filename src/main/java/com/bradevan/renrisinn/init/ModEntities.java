/*
 * Registers the traveler entity type as a creature that is 0.6 blocks wide and 1.95 tall and is
 * tracked by clients within 10 chunks. The string passed to build matches the registered name.
 */
package com.bradevan.renrisinn.init;

import com.bradevan.renrisinn.entity.TravelerEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(Registries.ENTITY_TYPE, "renrisinn");

    /** 여관 손님. */
    public static final DeferredHolder<EntityType<?>, EntityType<TravelerEntity>> TRAVELER =
        ENTITIES.register("traveler", () ->
            EntityType.Builder.of(TravelerEntity::new, MobCategory.CREATURE)
                .sized(0.6f, 1.95f)
                .clientTrackingRange(10)
                .build("traveler"));
}
