// Game host stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Moves its mob straight toward the target, movement speed x speed modifier a tick. */
public class PathNavigation {
    private final PathfinderMob mob;
    private double x, y, z, speed;
    private boolean moving;

    public PathNavigation(PathfinderMob mob) { this.mob = mob; }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        moving = true;
        // Always true; the game gives false when no path is found.
        return true;
    }

    public void stop() { moving = false; }

    public void tick() {
        if (!moving) return;
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speed;
        double dist = Math.sqrt(mob.distanceToSqr(x, y, z));
        if (dist <= step) {
            mob.setPos(x, y, z);
            moving = false;
        } else {
            double f = step / dist;
            mob.setPos(mob.getX() + (x - mob.getX()) * f, mob.getY() + (y - mob.getY()) * f, mob.getZ() + (z - mob.getZ()) * f);
        }
    }
}
