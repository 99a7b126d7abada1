// Game host stand-in.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class Entity {
    /**
     * Fixed seed here, so every entity draws the same sequence; the game seeds randomly.
     */
    protected final Random random = new Random(7);
    private final Level level;
    private double x, y, z;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Rotation is ignored here.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void tick() {}

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    /**
     * Plays nothing here.
     */
    public void playSound(ResourceLocation sound, float volume, float pitch) {}

    protected void addAdditionalSaveData(CompoundTag tag) {}

    protected void readAdditionalSaveData(CompoundTag tag) {}

    public CompoundTag saveWithoutId(CompoundTag tag) {
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
}
