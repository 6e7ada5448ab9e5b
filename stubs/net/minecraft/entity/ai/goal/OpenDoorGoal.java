// Part of the Minecraft/Forge stand-in: door opening (compile-only: no doors are simulated, so it never runs).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(MobEntity entitylivingIn, boolean shouldClose) {
    }

    @Override
    public boolean func_75250_a() {
        return false;
    }
}
