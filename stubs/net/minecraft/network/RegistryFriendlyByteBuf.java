// Game host stand-in.
package net.minecraft.network;

import java.util.ArrayDeque;

import net.minecraft.core.BlockPos;

public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Long> longs = new ArrayDeque<>();

    /**
     * Queues the packed long instead of writing bytes.
     */
    public void writeBlockPos(BlockPos pos) { longs.add(pos.asLong()); }

    public BlockPos readBlockPos() { return BlockPos.of(longs.remove()); }
}
