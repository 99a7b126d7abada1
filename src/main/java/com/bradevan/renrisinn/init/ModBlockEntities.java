/*
 * Registers the two block entity types under the renrisinn namespace: one bound to the inn desk
 * block, and one shared by every bed variant that ModBlocks creates.
 */
package com.bradevan.renrisinn.init;

import com.bradevan.renrisinn.blockentity.InnBedBlockEntity;
import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    /**
     * The type suppliers run only when this register fills the block entity registry, after blocks
     * exist, which is why they may call get on the block holders. build(null) passes no data-fixer
     * type.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "renrisinn");

    /** 여관 데스크 — 동전 보관. */
    public static final Supplier<BlockEntityType<InnDeskBlockEntity>> INN_DESK_BE =
        BLOCK_ENTITIES.register("inn_desk_be", () ->
            BlockEntityType.Builder.of(InnDeskBlockEntity::new, ModBlocks.INN_DESK.get())
                .build(null));

    /** 여관 침대 — 모든 침대 변종에 같은 BE 를 붙인다. */
    public static final Supplier<BlockEntityType<InnBedBlockEntity>> INN_BED_BE =
        BLOCK_ENTITIES.register("inn_bed_be", () ->
            BlockEntityType.Builder.of(InnBedBlockEntity::new,
                    ModBlocks.allBeds().stream().map(DeferredHolder::get).toArray(Block[]::new))
                .build(null));
}
