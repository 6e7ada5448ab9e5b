// Part of the Minecraft/Forge stand-in: how an item is used while held (UseAction).
package net.minecraft.item;

public enum UseAction {
	NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW
}
