// Game host stand-in.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The properties argument is ignored, unlike the game, which takes strength, friction and other
 * settings from it.
 */
public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;

    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) {}

    protected final void registerDefaultState(BlockState state) { defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    @Override
    public Item asItem() { return Item.BY_BLOCK.get(this); }

    public String getDescriptionId() { return Registries.IDS.get(this).toLanguageKey("block"); }
}
