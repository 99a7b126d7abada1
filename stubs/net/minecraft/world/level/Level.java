// Game host stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Keeps blocks, block entities and entities in plain maps and lists, with a Random fixed to seed
 * 42 and isClientSide always false, where the game's worlds differ on both.
 */
public abstract class Level {
    public final Random random = new Random(42);
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    public boolean isClientSide() { return false; }

    public boolean isLoaded(BlockPos pos) { return true; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /**
     * Day is a fixed cut of day time at 13000 of each 24000 ticks, where the game decides it from
     * sky darkness.
     */
    public boolean isDay() { return dayTime % 24000L < 13000L; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** A new block replaces the old one's block entity with its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos).getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntity be = block.newBlockEntity(pos, state);
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        blocks.put(pos, state);
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return getEntitiesOfClass(type, area, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> area.contains(e.getX(), e.getY(), e.getZ()) && filter.test(e)).toList();
    }

    /**
     * The boolean is ignored, so no creative or spectator players are left out as in the game.
     */
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        return getEntitiesOfClass(Player.class, new AABB(x, y, z, x, y, z).inflate(distance)).stream()
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z)))
                .filter(p -> p.distanceToSqr(x, y, z) <= distance * distance).orElse(null);
    }

    /**
     * Plays nothing here.
     */
    public void playSound(Player player, BlockPos pos, ResourceLocation sound, SoundSource source,
                          float volume, float pitch) {}

    /** One game tick: day time, block entity tickers, entities (removed ones leave), open menus. */
    public void tick() {
        dayTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : List.copyOf(entities)) e.tick();
        entities.removeIf(Entity::isRemoved);
        for (Entity e : entities) {
            if (e instanceof Player p && p.containerMenu != null) p.containerMenu.broadcastChanges();
        }
    }
}
