// Game host stand-in.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntBiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RegisterColorHandlersEvent {
    public interface BlockColor {
        int getColor(BlockState state, Level level, BlockPos pos, int tintIndex);
    }

    public static class Block extends RegisterColorHandlersEvent {
        /**
         * Handlers go into this shared static map, which outlives any one event, where the game
         * event writes to the client's BlockColors instead.
         */
        public static final Map<net.minecraft.world.level.block.Block, BlockColor> COLORS = new HashMap<>();

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            for (var block : blocks) COLORS.put(block, color);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        public static final Map<net.minecraft.world.item.Item, ToIntBiFunction<ItemStack, Integer>> COLORS = new HashMap<>();

        public void register(ToIntBiFunction<ItemStack, Integer> color, ItemLike... items) {
            for (ItemLike item : items) COLORS.put(item.asItem(), color);
        }
    }
}
