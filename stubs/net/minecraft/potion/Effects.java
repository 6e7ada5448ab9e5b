// Part of the Minecraft/Forge stand-in: the vanilla effects the mod names.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class Effects {
	public static final Effect field_76424_c = reg("speed", EffectType.BENEFICIAL); // SPEED
	public static final Effect field_76421_d = reg("slowness", EffectType.HARMFUL); // SLOWNESS
	public static final Effect field_76422_e = reg("haste", EffectType.BENEFICIAL); // HASTE
	public static final Effect field_76420_g = reg("strength", EffectType.BENEFICIAL); // STRENGTH
	public static final Effect field_76430_j = reg("jump_boost", EffectType.BENEFICIAL); // JUMP_BOOST
	public static final Effect field_76431_k = reg("nausea", EffectType.HARMFUL); // NAUSEA
	public static final Effect field_76428_l = reg("regeneration", new Effect(EffectType.BENEFICIAL, 0) { // REGENERATION: heals 1
		public boolean func_76397_a(int duration, int amplifier) {
			return every(50, duration, amplifier);
		}

		public void func_76394_a(LivingEntity entity, int amplifier) {
			entity.func_70691_i(1.0F);
		}
	});
	public static final Effect field_76429_m = reg("resistance", EffectType.BENEFICIAL); // RESISTANCE
	public static final Effect field_76427_o = reg("water_breathing", EffectType.BENEFICIAL); // WATER_BREATHING
	public static final Effect field_76439_r = reg("night_vision", EffectType.BENEFICIAL); // NIGHT_VISION
	public static final Effect field_76436_u = reg("poison", new Effect(EffectType.HARMFUL, 0) { // POISON: 1 damage, never below 1 health
		public boolean func_76397_a(int duration, int amplifier) {
			return every(25, duration, amplifier);
		}

		public void func_76394_a(LivingEntity entity, int amplifier) {
			if (entity.func_110143_aJ() > 1.0F)
				entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
		}
	});
	public static final Effect field_180152_w = reg("health_boost", EffectType.BENEFICIAL); // HEALTH_BOOST
	public static final Effect field_76444_x = reg("absorption", EffectType.BENEFICIAL); // ABSORPTION

	/**
	 * Each Effect made here holds only its type, while in Minecraft speed, slowness, haste,
	 * strength, health boost and absorption also carry attribute modifiers or apply hooks.
	 */
	private static Effect reg(String name, EffectType type) {
		return reg(name, new Effect(type, 0));
	}

	private static Effect reg(String name, Effect effect) {
		effect.setRegistryName(new ResourceLocation("minecraft", name));
		return effect;
	}

	// periodic effects act every (base >> amplifier) ticks, each tick once that reaches 0
	private static boolean every(int base, int duration, int amplifier) {
		int interval = base >> amplifier;
		return interval <= 0 || duration % interval == 0;
	}
}
