// Part of the Minecraft/Forge stand-in: what a player may do (creative, flying, invulnerable).
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75102_a; // disableDamage
    public boolean field_75100_b; // isFlying
    public boolean field_75101_c; // allowFlying
    public boolean field_75098_d; // isCreativeMode
}
