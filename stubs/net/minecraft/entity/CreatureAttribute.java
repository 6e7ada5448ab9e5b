// Part of the Minecraft/Forge stand-in: the creature kind of a living entity.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute(); // UNDEFINED
}
