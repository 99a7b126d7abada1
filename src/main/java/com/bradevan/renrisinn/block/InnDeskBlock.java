/*
 * Desk block that keeps its state in an InnDeskBlockEntity. getTicker hands only the server a
 * ticker, which forwards each tick to InnDeskBlockEntity.serverTick. useWithoutItem opens the
 * block entity as a menu for the player, on the server only.
 */
package com.bradevan.renrisinn.block;

import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;
import com.bradevan.renrisinn.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The inn desk. Its {@link InnDeskBlockEntity} is ticked on the server, and using the desk
 * opens its menu.
 */
public class InnDeskBlock extends Block implements EntityBlock {

    public InnDeskBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // A new block entity is made for each placed desk. It holds that desk's stored coins and
        // served guests.
        return new InnDeskBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // Returning null gives no ticker. So the client never ticks the desk, and neither does any
        // other block entity type asked about for this block.
        if (level.isClientSide() || type != ModBlockEntities.INN_DESK_BE.get()) {
            return null;
        }
        // The cast holds because the type check above passed. serverTick receives the level,
        // position and state with it.
        return (l, pos, s, be) -> InnDeskBlockEntity.serverTick(l, pos, s, (InnDeskBlockEntity) be);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        // The menu is opened only on the server. The pattern match also skips the call when the
        // position holds no desk block entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof InnDeskBlockEntity desk) {
            player.openMenu(desk);
        }
        // Gives SUCCESS on the client and CONSUME on the server, so the hand swings client side
        // and the use is consumed on both sides.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
