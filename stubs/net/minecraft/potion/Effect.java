// Part of the Minecraft/Forge stand-in: a potion effect kind (registry entry).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	private final EffectType type;

	protected Effect(EffectType type, int liquidColor) {
		this.type = type;
	}

	public String func_76393_a() { // getName (translation key)
		ResourceLocation name = getRegistryName();
		return "effect." + (name == null ? "unregistered" : name.toString().replace(':', '.'));
	}

	public boolean func_188408_i() { // isBeneficial
		return type == EffectType.BENEFICIAL;
	}

	public boolean func_76403_b() { // isInstant
		return false;
	}

	public boolean func_76397_a(int duration, int amplifier) { // isReady: vanilla kinds here have no periodic action
		return false;
	}

	public void func_76394_a(LivingEntity entity, int amplifier) { // performEffect
	}

	// Forge rendering switches
	public boolean shouldRender(EffectInstance effect) {
		return true;
	}

	public boolean shouldRenderInvText(EffectInstance effect) {
		return true;
	}

	public boolean shouldRenderHUD(EffectInstance effect) {
		return true;
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}
}
