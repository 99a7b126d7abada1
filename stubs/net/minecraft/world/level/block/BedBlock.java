// Game host stand-in.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Drops its dye color argument, while the game's bed keeps it for getColor.
 */
public abstract class BedBlock extends Block implements EntityBlock {
    public static final Property<Direction> FACING = new Property<>("facing");
    public static final Property<BedPart> PART = new Property<>("part");
    public static final Property<Boolean> OCCUPIED = new Property<>("occupied");

    public BedBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this,
                Map.of(FACING, Direction.NORTH, PART, BedPart.FOOT, OCCUPIED, false)));
    }
}
