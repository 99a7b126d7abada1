// Game host stand-in.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public int sendParticles(ResourceLocation type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        // Sends nothing; the game returns how many players received particles.
        return 0;
    }
}
