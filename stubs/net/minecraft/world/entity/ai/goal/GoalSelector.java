// Game host stand-in.
package net.minecraft.world.entity.ai.goal;

/** AI goals do nothing here. */
public class GoalSelector {
    public void addGoal(int priority, Object goal) {}
}
