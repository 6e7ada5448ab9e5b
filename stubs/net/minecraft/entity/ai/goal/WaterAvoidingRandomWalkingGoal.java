// Part of the Minecraft/Forge stand-in: random walking (water is not simulated, so the same as RandomWalkingGoal).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speedIn) {
        super(creature, speedIn);
    }
}
