/*
 * A guest mob driven by a four-state machine on the server. It walks to its bed, sleeps until day,
 * walks back to its desk to pay, then walks away from the desk and is discarded. Desk position,
 * bed position and the luxury flag come in through the setters, and each tick's state handler
 * reads them. Patience counters cap each walk by teleporting the guest, and a missing bed or desk
 * sends it straight to LEAVING. State, counters and positions go to NBT so a stay survives a
 * reload.
 */
package com.bradevan.renrisinn.entity;

import com.bradevan.renrisinn.blockentity.InnDeskBlockEntity;
import com.bradevan.renrisinn.config.InnConfig;
import com.bradevan.renrisinn.init.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TravelerEntity extends PathfinderMob {

    public enum State { GOING_TO_BED, SLEEPING, CHECKING_OUT, LEAVING }

    private State state = State.GOING_TO_BED;

    @Nullable private BlockPos deskPos;
    @Nullable private BlockPos bedPos;
    private boolean luxury = false;
    /**
     * Ticks left before a walk is cut short by a teleport; it is reset to the full config value
     * when checkout starts.
     */
    private int patienceTicks;
    private int leaveTicks = 0;
    /**
     * Read with a post-decrement, so a value of 0 issues a path at once; after a reset to 60 the
     * next path request comes 61 ticks later.
     */
    private int repathCooldown = 0;
    /**
     * Negative means no wake moment has been rolled yet for this sleep.
     */
    private int wakeDelay = -1;

    public TravelerEntity(EntityType<? extends TravelerEntity> type, Level level) {
        super(type, level);
        // With the default of 60 seconds this gives 1200 ticks.
        this.patienceTicks = InnConfig.PATIENCE_SECONDS.get() * 20;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(9, new RandomLookAroundGoal(this));
    }

    public void assignDesk(BlockPos pos) {
        this.deskPos = pos;
    }

    @Nullable
    public BlockPos getDeskPosOrNull() {
        return deskPos;
    }

    @Nullable
    public BlockPos getBedPos() {
        return bedPos;
    }

    public void setBedPos(@Nullable BlockPos pos) {
        this.bedPos = pos;
    }

    public void setLuxury(boolean luxury) {
        this.luxury = luxury;
    }

    public void setState(State newState) {
        this.state = newState;
    }

    @Override
    public void tick() {
        super.tick();
        // The state machine and all of its counters run only on the server side.
        if (level().isClientSide()) {
            return;
        }

        // Desk gone or not loaded: give up and leave.
        if (deskPos != null && state != State.LEAVING && getDesk() == null) {
            beginLeaving();
        }

        // beginLeaving above changes the state first, so a guest whose desk just vanished already
        // runs tickLeaving in this same tick.
        switch (state) {
            case GOING_TO_BED -> tickGoingToBed();
            case SLEEPING -> tickSleeping();
            case CHECKING_OUT -> tickCheckingOut();
            case LEAVING -> tickLeaving();
        }
    }

    private void tickGoingToBed() {
        if (bedPos == null) {
            beginLeaving();
            return;
        }
        BlockState bedState = level().getBlockState(bedPos);
        // Gives up if the block is no longer an inn bed or is already marked occupied.
        if (!bedState.is(ModTags.Blocks.INN_BEDS)
                || (bedState.hasProperty(BedBlock.OCCUPIED) && bedState.getValue(BedBlock.OCCUPIED))) {
            beginLeaving();
            return;
        }

        double distSq = distanceToSqr(bedPos.getX() + 0.5, bedPos.getY(), bedPos.getZ() + 0.5);
        // A squared distance of 4.0 means within 2 blocks of the bed's centre.
        if (distSq <= 4.0) {
            goToSleep();
            return;
        }

        patienceTicks--;
        if (repathCooldown-- <= 0) {
            getNavigation().moveTo(bedPos.getX() + 0.5, bedPos.getY(), bedPos.getZ() + 0.5, 0.6);
            repathCooldown = 60;
        }
        // Half the patience used up: teleport onto the bed.
        if (patienceTicks <= InnConfig.PATIENCE_SECONDS.get() * 20 / 2) {
            teleportTo(bedPos.getX() + 0.5, bedPos.getY() + 0.6, bedPos.getZ() + 0.5);
            goToSleep();
        }
    }

    private void goToSleep() {
        if (bedPos == null) {
            return;
        }
        getNavigation().stop();
        startSleeping(bedPos);
        state = State.SLEEPING;
        // Cleared so that a fresh wake moment is rolled on the first day tick after falling
        // asleep.
        wakeDelay = -1;
        playSound(SoundEvents.VILLAGER_AMBIENT, 0.8f, 0.9f);
    }

    private void tickSleeping() {
        if (bedPos == null || !level().getBlockState(bedPos).is(ModTags.Blocks.INN_BEDS)) {
            if (isSleeping()) stopSleeping();
            beginLeaving();
            return;
        }
        // At night nothing happens, so the guest keeps sleeping until the level reports day.
        if (level().isDay()) {
            if (wakeDelay < 0) {
                wakeDelay = random.nextInt(200); // wake at a random moment within ~10 seconds
            }
            // A roll of 0 wakes on the same tick; a roll of 199 wakes after 200 day ticks.
            if (wakeDelay-- <= 0) {
                if (isSleeping()) stopSleeping();
                state = State.CHECKING_OUT;
                // The walk to the desk gets full patience again, and here the teleport waits until
                // patience reaches 0.
                patienceTicks = InnConfig.PATIENCE_SECONDS.get() * 20;
            }
        }
    }

    private void tickCheckingOut() {
        if (deskPos == null) {
            beginLeaving();
            return;
        }
        double distSq = distanceToSqr(deskPos.getX() + 0.5, deskPos.getY(), deskPos.getZ() + 0.5);
        // A squared distance of 5.0 is about 2.24 blocks from the desk's centre.
        if (distSq <= 5.0) {
            checkOut();
            return;
        }
        patienceTicks--;
        if (repathCooldown-- <= 0) {
            getNavigation().moveTo(deskPos.getX() + 0.5, deskPos.getY(), deskPos.getZ() + 0.5, 0.6);
            repathCooldown = 60;
        }
        if (patienceTicks <= 0) {
            teleportTo(deskPos.getX() + 0.5, deskPos.getY() + 1.0, deskPos.getZ() + 0.5);
            checkOut();
        }
    }

    private void checkOut() {
        // If the desk is gone or unloaded no fee is paid, but the guest still leaves.
        InnDeskBlockEntity desk = getDesk();
        if (desk != null) {
            // The fee is read from config at checkout, not when the guest arrived.
            int fee = InnConfig.BASE_FEE.get() + (luxury ? InnConfig.LUXURY_BONUS.get() : 0);
            desk.receivePayment(fee);
            playSound(SoundEvents.VILLAGER_CELEBRATE, 1.0f, 1.0f);
            if (level() instanceof ServerLevel server) {
                server.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        getX(), getY() + 1.2, getZ(), 7, 0.3, 0.3, 0.3, 0.1);
            }
        }
        beginLeaving();
    }

    /**
     * Stops any sleep before switching state; each call restarts the leave timer from 200.
     */
    private void beginLeaving() {
        if (isSleeping()) {
            stopSleeping();
        }
        state = State.LEAVING;
        leaveTicks = 200; // walks away roughly 10 seconds before despawning
    }

    private void tickLeaving() {
        leaveTicks--;
        // Every 20 ticks it paths to its own position plus its offset from the desk, doubling its
        // distance: standing 3 blocks east of the desk targets 6 blocks east. The timer passes
        // 180, 160 and so on down to 0. Without a desk it stands still until discarded.
        if (deskPos != null && leaveTicks % 20 == 0) {
            double dx = getX() - (deskPos.getX() + 0.5);
            double dz = getZ() - (deskPos.getZ() + 0.5);
            getNavigation().moveTo(getX() + dx, getY(), getZ() + dz, 0.6);
        }
        if (leaveTicks <= 0) {
            discard();
        }
    }

    @Nullable
    private InnDeskBlockEntity getDesk() {
        if (deskPos == null) {
            return null;
        }
        if (!level().isLoaded(deskPos)) {
            return null; // an unloaded desk counts as missing
        }
        return level().getBlockEntity(deskPos) instanceof InnDeskBlockEntity desk ? desk : null;
    }

    @Override
    public boolean removeWhenFarAway(double distance) {
        // Together with requiresCustomPersistence, this stops the game from despawning the guest
        // for distance in the middle of a stay.
        return false;
    }

    @Override
    public boolean requiresCustomPersistence() {
        return true;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stored by enum name and read back with valueOf.
        tag.putString("State", state.name());
        tag.putBoolean("Luxury", luxury);
        tag.putInt("Patience", patienceTicks);
        tag.putInt("LeaveTicks", leaveTicks);
        // Positions are packed into longs and left out when unset, which reads back as null.
        if (deskPos != null) tag.putLong("DeskPos", deskPos.asLong());
        if (bedPos != null) tag.putLong("BedPos", bedPos.asLong());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A stored name that matches no State constant puts the guest in LEAVING.
        try {
            state = State.valueOf(tag.getString("State"));
        } catch (IllegalArgumentException e) {
            state = State.LEAVING;
        }
        luxury = tag.getBoolean("Luxury");
        // repathCooldown and wakeDelay are not saved, so after a load they start at 0 and -1: a
        // path is requested at once and a new wake moment is rolled.
        patienceTicks = tag.getInt("Patience");
        leaveTicks = tag.getInt("LeaveTicks");
        deskPos = tag.contains("DeskPos") ? BlockPos.of(tag.getLong("DeskPos")) : null;
        bedPos = tag.contains("BedPos") ? BlockPos.of(tag.getLong("BedPos")) : null;
    }
}
