package com.bradevan.renrisinn.blockentity;

import com.bradevan.renrisinn.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Minimal block entity shared by all inn beds, used in place of vanilla's
 * {@code BedBlockEntity}. It holds no data of its own.
 */
public class InnBedBlockEntity extends BlockEntity {

    public InnBedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INN_BED_BE.get(), pos, state);
    }
}
