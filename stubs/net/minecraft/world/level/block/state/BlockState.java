// Game host stand-in.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean is(TagKey<Block> tag) {
        ResourceLocation id = Registries.IDS.get(block);
        return id != null && tag.contains(id);
    }

    public boolean isAir() { return block == Blocks.AIR; }

    /**
     * Any block but air counts as solid here; the game decides from the block's shape.
     */
    public boolean isSolid() { return !isAir(); }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public <T> T getValue(Property<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("No property " + property.name());
        return (T) values.get(property);
    }

    /**
     * Any value is accepted and a new state is built each time, while the game rejects values the
     * property does not allow and returns a shared state, so equal states here need not be the
     * same object.
     */
    public <T> BlockState setValue(Property<T> property, T value) {
        getValue(property);
        Map<Property<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand,
                                           BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }
}
