// Game host stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public class PathfinderMob extends Entity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private final AttributeSupplier attributes;
    private final PathNavigation navigation = new PathNavigation(this);
    private BlockPos sleepingPos;

    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(level);
        attributes = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }

    protected void registerGoals() {}

    public double getAttributeValue(Attributes attribute) { return attributes.getValue(attribute); }

    public PathNavigation getNavigation() { return navigation; }

    @Override
    public void tick() { navigation.tick(); }

    public void startSleeping(BlockPos pos) {
        setBedOccupied(pos, true);
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        sleepingPos = pos;
    }

    public void stopSleeping() {
        if (sleepingPos != null) setBedOccupied(sleepingPos, false);
        sleepingPos = null;
    }

    public boolean isSleeping() { return sleepingPos != null; }

    private void setBedOccupied(BlockPos pos, boolean occupied) {
        BlockState state = level().getBlockState(pos);
        if (state.hasProperty(BedBlock.OCCUPIED)) level().setBlock(pos, state.setValue(BedBlock.OCCUPIED, occupied), 3);
    }

    public boolean removeWhenFarAway(double distance) { return true; }

    /**
     * Always false here; the game returns whether the mob is a passenger.
     */
    public boolean requiresCustomPersistence() { return false; }
}
