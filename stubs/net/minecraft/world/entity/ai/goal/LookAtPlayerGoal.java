// Game host stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class LookAtPlayerGoal {
    /**
     * Arguments are ignored; the game's goal turns the mob toward nearby such entities.
     */
    public LookAtPlayerGoal(PathfinderMob mob, Class<?> lookAt, float distance) {}
}
