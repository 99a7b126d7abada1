// Game host stand-in.
package net.minecraft.world.level.block.entity;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps only its valid blocks; Builder.of drops the factory that the game's type stores to create
 * block entities.
 */
public record BlockEntityType<T extends BlockEntity>(List<Block> validBlocks) {
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    public record Builder<T extends BlockEntity>(List<Block> validBlocks) {
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... blocks) {
            return new Builder<>(List.of(blocks));
        }

        public BlockEntityType<T> build(Object dataFixerType) { return new BlockEntityType<>(validBlocks); }
    }
}
