// Part of the Minecraft/Forge stand-in: the equipment slots of a living entity.
package net.minecraft.inventory;

public enum EquipmentSlotType {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
