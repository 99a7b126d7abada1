// Game host stand-in.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }

    /**
     * Up and down give the same position here; the game also steps y.
     */
    public BlockPos relative(Direction d) { return offset(d.stepX, 0, d.stepZ); }

    public BlockPos above() { return offset(0, 1, 0); }

    public BlockPos immutable() { return this; }

    public long asLong() {
        return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | (getY & 0xFFF);
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = a.getX; x <= b.getX; x++)
            for (int y = a.getY; y <= b.getY; y++)
                for (int z = a.getZ; z <= b.getZ; z++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
