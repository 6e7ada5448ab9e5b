/*
 * Registers an entity type called meteor and defines CustomEntity, which digs a large crater once
 * its downward speed has dropped. Registration works as in LittleMeteorEntity: the constructor
 * adds renderer and attribute handlers to the mod event bus, and initElements adds the static type
 * to the shared entity list. The trigger here is the vertical vector, not a ground check. When the
 * absolute y component is 0.5 or less, the server side clears blocks within radius 35 and about
 * 60% of those between 35 and 40. Both sides then set off two BREAK explosions with tile drops
 * turned off, one ten blocks below and one at the centre, and then call func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.MeteorRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class MeteorEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and shared by both CustomEntity constructors; 1f, 1f go to
	 * func_220321_a, while the tracking range, update interval and client factory match
	 * LittleMeteorEntity.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("meteor").setRegistryName("meteor");
	public MeteorEntity(LuckytntmodModElements instance) {
		// Same element value 44 as LittleMeteorEntity; it is passed on unchanged.
		super(instance, 44);
		FMLJavaModLoadingContext.get().getModEventBus().register(new MeteorRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The supplier defers reading the static field until the element list is used.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Same four attribute overrides on the MobEntity defaults as LittleMeteorEntity; each
			// func_233815_a_ returns the builder, which is then reassigned.
			AttributeModifierMap.MutableAttribute entityAttributes = MobEntity.func_233666_p_();
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233821_d_, 0.3);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233818_a_, (double) 1024.0f);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233826_i_, (double) 0.0f);
			entityAttributes = entityAttributes.func_233815_a_(Attributes.field_233823_f_, (double) 3.0f);
			event.put(entity, entityAttributes.func_233813_a_());
		}
	}

	public static class CustomEntity extends CreatureEntity {
		/**
		 * Starts true and is cleared only when the tile-drop rule is found off, so the rule is
		 * restored afterwards only if it was on before.
		 */
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is ignored; the static type is used, the same as on the server side.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// The starting y of -1 has magnitude 1, above the 0.5 limit, so the crater cannot
			// trigger until something reduces that vector.
			func_213293_j((double) 0, (double) -1, (double) 0);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		public int getFuse() {
			return 5;
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PlayerEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			if (source.func_94541_c())
				return false;
			if ((source.func_76355_l()).equals("trident"))
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			if ((source.func_76355_l()).equals("witherSkull"))
				return false;

			return super.func_70097_a(source, amount);
		}

		public void func_70030_z() {
			super.func_70030_z();
			// The particle is emitted on every call, whether or not the crater triggers.
			field_70170_p.func_195594_a(ParticleTypes.field_197626_s, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
			// Example: a y of -0.8 gives 0.8, so nothing happens; a y of -0.4 gives 0.4, so the
			// crater fires on this call.
			if ((Math.abs(this.func_213322_ci().func_82617_b())) <= 0.5) {
				if (!field_70170_p.func_201670_d()) {
					// This visits 81³ = 531,441 offsets, about 7.7 times as many as
					// LittleMeteorEntity. (20, 20, 15) gives √1025 ≈ 32.0, inside the core; (30,
					// 20, 0) gives about 36.06, in the shell; (24, 24, 24) gives about 41.6,
					// skipped.
					for (int offX = -40; offX < 41; offX++)
						for (int offY = -40; offY < 41; offY++)
							for (int offZ = -40; offZ < 41; offZ++) {
								double distance = (double) Math.sqrt((offX * offX) + (offY * offY) + (offZ * offZ));
								if (distance <= 35) {
									// Blocks at 101 or more by func_149638_a stay. Others get
									// func_180652_a with a zero-size BREAK explosion and are then
									// set to the default state of Blocks.field_150350_a with flag
									// 3.
									if ((field_70170_p.func_180495_p(
											new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
													.func_177230_c().func_149638_a()) < 101) {
										Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
												func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
										blockAt.func_180652_a(field_70170_p,
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
												new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
														func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
										field_70170_p.func_180501_a(
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
								if (distance <= 40 && distance > 35) {
									// Each shell position draws its own random number, so about
									// 60% of eligible blocks there are removed.
									if (Math.random() < 0.6f) {
										if ((field_70170_p.func_180495_p(
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ))
														.func_177230_c().func_149638_a()) < 101) {
											Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
													func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
											blockAt.func_180652_a(field_70170_p,
													new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
													new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
															func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
											field_70170_p.func_180501_a(
													new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ),
													Blocks.field_150350_a.func_176223_P(), 3);
										}
									}
								}
							}
				}
				// tile drops are switched off during the explosions and restored afterwards if they were on
				if ((field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223572_a() == false)
					tilesDropping = false;
				(field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(false, field_70170_p.func_73046_m());
				// Size 20 at y - 10 with Mode.BREAK. This lower blast runs fully before the one at
				// the centre, and both happen while the tile-drop rule is off.
				Explosion lowerExplosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_() - 10,
						func_226281_cx_(), 20, true, Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					lowerExplosion.func_77278_a();
				}
				lowerExplosion.func_77279_a(false);
				// A second size-20 BREAK blast at the entity's own position. As with the first,
				// func_77278_a is limited to the side where func_201670_d is false.
				Explosion centerExplosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
						func_226281_cx_(), 20, true, Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					centerExplosion.func_77278_a();
				}
				centerExplosion.func_77279_a(false);
				// Turns the rule back on only after both blasts, and only if it was on beforehand.
				if (tilesDropping == true)
					(field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223570_a(true, field_70170_p.func_73046_m());
				// Called last, once the game rule has been handled.
				this.func_70106_y();
			}
		}

		@Override
		public boolean func_70104_M() {
			return false;
		}

		@Override
		protected void func_85033_bc() {
		}

		@Override
		protected void func_82167_n(Entity entityIn) {
		}
	}
}
