/*
 * Defines the inn bed block, which behaves like a vanilla bed but renders from a block model and
 * is recolored with dye by swapping both halves to the matching colored variant. On the server,
 * useItemOn looks up the variant for the current bed type and the dye's color via
 * ModBlocks.bedVariant. It then rewrites this half and its partner with copyBedState, so facing,
 * part and occupied carry over.
 */
package com.bradevan.renrisinn.block;

import com.bradevan.renrisinn.blockentity.InnBedBlockEntity;
import com.bradevan.renrisinn.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.BlockHitResult;

/**
 * All inn bed variants share one class, parameterized by a {@link BedType} and a
 * {@link DyeColor}. Using a dye on a bed re-colors the whole bed (both halves)
 * via {@link #useItemOn}.
 */
public class InnBedBlock extends BedBlock {

    /**
     * Together with the dye color, this selects which registered variant to swap to when the bed
     * is re-dyed.
     */
    public enum BedType { GRAND, FUTON, HAMMOCK }

    private final BedType type;
    /**
     * Kept alongside the copy passed to super so a dye matching the current color can be
     * recognized.
     */
    private final DyeColor dyeColor;

    public InnBedBlock(BedType type, DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
        this.type = type;
        this.dyeColor = color;
    }

    public BedType getType() { return type; }

    public DyeColor getDyeColor() { return dyeColor; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new InnBedBlockEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Draws the bed from its block model.
        return RenderShape.MODEL;
    }

    // ------------------------------------------------------------------ dye ---

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
                                              BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hit) {
        // Any non-dye item falls through to the normal bed interaction, such as sleeping.
        if (!(stack.getItem() instanceof DyeItem dye)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        DyeColor newColor = dye.getDyeColor();
        // Using the same color changes nothing, so the click is treated as an ordinary bed use.
        if (newColor == this.dyeColor) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // An occupied bed cannot be re-dyed.
        if (state.getValue(OCCUPIED)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client only reports success; the block swap and dye use happen on the server.
        if (level.isClientSide()) {
            return ItemInteractionResult.sidedSuccess(true);
        }

        Block newBlock = ModBlocks.bedVariant(type, newColor);
        // With no variant for this type and color, the dye is not consumed.
        if (newBlock == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Re-color this half and its matching partner, preserving facing/part/occupied.
        Direction facing = state.getValue(FACING);
        BedPart part = state.getValue(PART);
        // The head lies one block toward facing from the foot. For example, a north-facing foot at
        // (0,0,0) pairs with a head at (0,0,-1).
        BlockPos otherPos = part == BedPart.FOOT ? pos.relative(facing) : pos.relative(facing.getOpposite());
        // Read before the first setBlock, so the partner's properties come from its state before
        // that write's neighbor updates.
        BlockState otherState = level.getBlockState(otherPos);

        level.setBlock(pos, copyBedState(newBlock, state), Block.UPDATE_ALL);
        // The partner is rewritten only if it is an inn bed; otherwise only this half changes
        // color.
        if (otherState.getBlock() instanceof InnBedBlock) {
            level.setBlock(otherPos, copyBedState(newBlock, otherState), Block.UPDATE_ALL);
        }

        // Players in creative mode keep their dye.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        level.playSound(null, pos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
        return ItemInteractionResult.sidedSuccess(false);
    }

    /** Copies facing/part/occupied from {@code from} onto a fresh default state of {@code newBlock}. */
    private static BlockState copyBedState(Block newBlock, BlockState from) {
        // All other properties take the new block's defaults.
        return newBlock.defaultBlockState()
                .setValue(FACING, from.getValue(FACING))
                .setValue(PART, from.getValue(PART))
                .setValue(OCCUPIED, from.getValue(OCCUPIED));
    }
}
