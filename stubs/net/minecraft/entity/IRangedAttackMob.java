// Part of the Minecraft/Forge stand-in: a mob that can attack from range.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void func_82196_d(LivingEntity target, float distanceFactor); // attackEntityWithRangedAttack
}
