package com.bradevan.renrisinn.blockentity;

import com.bradevan.renrisinn.compat.CoinBridge;
import com.bradevan.renrisinn.config.InnConfig;
import com.bradevan.renrisinn.entity.TravelerEntity;
import com.bradevan.renrisinn.gui.InnDeskMenu;
import com.bradevan.renrisinn.init.ModBlockEntities;
import com.bradevan.renrisinn.init.ModEntities;
import com.bradevan.renrisinn.init.ModTags;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * The desk block entity. Owns the inn simulation for its own inn (desk-as-anchor):
 *
 * <ul>
 *   <li>{@link #serverTick}: drives the visit timer and, when a visit is due and conditions
 *       hold (owner nearby if required, guest cap, free bed, spawn spot), spawns a
 *       {@link TravelerEntity} and assigns it to this desk.</li>
 *   <li>Holds the coin bank for guests' payments (not a real inventory — it is collected
 *       directly by the owner via {@link #collect}).</li>
 * </ul>
 */
public class InnDeskBlockEntity extends BlockEntity implements MenuProvider {

    private int storedCoins = 0;
    private int guestsServed = 0;
    private boolean open = true;

    /** Server-only counter (ticks) until the next spawn attempt. */
    private int visitTimer = -1;

    public InnDeskBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INN_DESK_BE.get(), pos, state);
    }

    // ------------------------------------------------------------------ tick --

    /** The self-tick entry point is a static wrapper so it uses the {@code BlockEntityTicker}
     *  shape directly; the actual logic lives in instance method {@link #tickServer}. */
    public static void serverTick(Level level, BlockPos pos, BlockState state, InnDeskBlockEntity desk) {
        if (level instanceof ServerLevel server) {
            desk.tickServer(server);
        }
    }

    private void tickServer(ServerLevel level) {
        if (visitTimer < 0) {
            scheduleNextVisit(level);
        }
        if (!open) return;

        // Only during night.
        long t = level.getDayTime() % 24000L;
        if (t < 13000L || t > 20000L) return;

        visitTimer--;
        if (visitTimer <= 0) {
            attemptVisit(level);
            scheduleNextVisit(level);
        }
    }

    private void scheduleNextVisit(ServerLevel level) {
        int min = InnConfig.MIN_VISIT_INTERVAL_SECONDS.get() * 20;
        int max = InnConfig.MAX_VISIT_INTERVAL_SECONDS.get() * 20;
        if (max < min) max = min;
        visitTimer = min + level.random.nextInt(Math.max(1, max - min + 1));
    }

    private void attemptVisit(ServerLevel level) {
        if (countTravelers(level) >= InnConfig.MAX_GUESTS.get()) return;
        if (InnConfig.REQUIRE_OWNER_NEARBY.get() && !isOwnerNearby(level)) return;
        BlockPos bed = findFreeBed(level);
        if (bed == null) return;
        BlockPos spawnPos = findSpawnPos(level);
        if (spawnPos == null) return;

        TravelerEntity traveler = ModEntities.TRAVELER.get().create(level);
        if (traveler == null) return;
        traveler.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5,
                level.random.nextFloat() * 360.0F, 0.0F);
        traveler.assignDesk(this.worldPosition);
        traveler.setBedPos(bed);
        traveler.setLuxury(level.getBlockState(bed).is(ModTags.Blocks.LUXURY_BEDS));
        traveler.setState(TravelerEntity.State.GOING_TO_BED);
        level.addFreshEntity(traveler);
    }

    private int countTravelers(ServerLevel level) {
        AABB area = new AABB(worldPosition).inflate(InnConfig.BED_SEARCH_RADIUS.get() + 16);
        return level.getEntitiesOfClass(TravelerEntity.class, area,
                c -> worldPosition.equals(c.getDeskPosOrNull())).size();
    }

    private boolean isOwnerNearby(ServerLevel level) {
        double r = InnConfig.OWNER_SEARCH_RADIUS.get();
        Player p = level.getNearestPlayer(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5,
                worldPosition.getZ() + 0.5, r, false);
        return p != null;
    }

    /** A free head-part inn bed within the search radius. Beds currently reserved by
     *  any nearby traveler are skipped. */
    @Nullable
    private BlockPos findFreeBed(ServerLevel level) {
        int r = InnConfig.BED_SEARCH_RADIUS.get();
        AABB area = new AABB(worldPosition).inflate(r + 16);
        Set<BlockPos> reserved = new HashSet<>();
        for (TravelerEntity t : level.getEntitiesOfClass(TravelerEntity.class, area)) {
            if (t.getBedPos() != null) reserved.add(t.getBedPos());
        }
        List<BlockPos> candidates = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(worldPosition.offset(-r, -4, -r), worldPosition.offset(r, 4, r))) {
            BlockState s = level.getBlockState(p);
            if (!s.is(ModTags.Blocks.INN_BEDS)) continue;
            if (!s.hasProperty(BedBlock.PART)) continue;
            if (s.getValue(BedBlock.PART) != BedPart.HEAD) continue;
            if (s.hasProperty(BedBlock.OCCUPIED)
                    && s.getValue(BedBlock.OCCUPIED)) continue;
            if (reserved.contains(p)) continue;
            candidates.add(p.immutable());
        }
        if (candidates.isEmpty()) return null;
        return candidates.get(level.random.nextInt(candidates.size()));
    }

    /** A standable air block a few blocks from the desk. */
    @Nullable
    private BlockPos findSpawnPos(ServerLevel level) {
        for (int i = 0; i < 12; i++) {
            int dx = level.random.nextInt(9) - 4;
            int dz = level.random.nextInt(9) - 4;
            if (Math.abs(dx) < 3 && Math.abs(dz) < 3) continue;
            BlockPos base = worldPosition.offset(dx, 0, dz);
            for (int dy = 2; dy >= -2; dy--) {
                BlockPos ground = base.offset(0, dy, 0);
                BlockPos feet = ground.above();
                if (level.getBlockState(ground).isSolid()
                        && level.getBlockState(feet).isAir()
                        && level.getBlockState(feet.above()).isAir()) {
                    return feet;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------- coin bank --

    /** Called when a guest pays. */
    public void receivePayment(int coins) {
        this.storedCoins += Math.max(0, coins);
        this.guestsServed++;
        setChanged();
    }

    /** Gives the bank's balance to {@code player} via {@link CoinBridge} and zeroes it. */
    public void collect(Player player) {
        if (storedCoins <= 0) return;
        CoinBridge.give(player, storedCoins);
        storedCoins = 0;
        setChanged();
    }

    public int getStoredCoins() { return storedCoins; }
    public int getGuestsServed() { return guestsServed; }

    // ------------------------------------------------------------------ open --

    public boolean isOpen() { return open; }

    public void setOpen(boolean open) {
        this.open = open;
        setChanged();
    }

    // ---------------------------------------------------------------- saving --

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        storedCoins = tag.getInt("Coins");
        guestsServed = tag.getInt("GuestsServed");
        open = !tag.contains("Open") || tag.getBoolean("Open");
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Coins", storedCoins);
        tag.putInt("GuestsServed", guestsServed);
        tag.putBoolean("Open", open);
    }

    // --------------------------------------------------------- MenuProvider ---

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.renrisinn.inn_desk");
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new InnDeskMenu(id, inventory, this);
    }

    /** Writes this desk's position into the initial menu-open packet. */
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buf) {
        buf.writeBlockPos(worldPosition);
    }
}
