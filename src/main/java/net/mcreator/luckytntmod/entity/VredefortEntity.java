/*
 * Defines a falling creature entity. When its vertical speed drops to 0.5 or less, it clears a
 * near-spherical crater of radius up to 120 around itself, sets off four strength-20 explosions,
 * launches 500 Pompeii projectiles and places 10 little meteors high above, then removes itself.
 * Damage from every source but one is refused. The outer class registers the entity type, then a
 * renderer handler and an attribute handler on the mod event bus. The handler supplies attributes
 * when EntityAttributeCreationEvent fires.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.VredefortRenderer;
import net.mcreator.luckytntmod.item.PompeiiProjectileItem;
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
public class VredefortEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Shared by the attribute handler, the registry supplier and every CustomEntity constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("vredefort")
					.setRegistryName("vredefort"));

	public VredefortEntity(LuckytntmodModElements instance) {
		super(instance, 44);
		FMLJavaModLoadingContext.get().getModEventBus().register(new VredefortRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);

	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity defaults, then overrides four attributes with 0.3, 1024, 0
			// and 3 before building the map passed to event.put.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1024);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends CreatureEntity {
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			this.field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// The starting motion of (0, -1, 0) keeps the impact check in func_70030_z from firing
			// until the vertical speed slows to 0.5 or less.
			func_213293_j(0, (-1), 0);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
		}

		public int getFuse() {
			return 5;
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false whatever the distance to the nearest player.
			return false;
		}

		@Override
		protected void func_85033_bc() {
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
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
			if (source != DamageSource.field_76380_i)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// Draws one particle at the entity's position on every call, before the impact check.
			field_70170_p.func_195594_a(ParticleTypes.field_197626_s, this.func_226277_ct_(), this.func_226278_cu_(),
					this.func_226281_cx_(), 0, 0, 0);
			// With the starting y motion of -1 this stays false until the fall slows. The entity
			// is removed at the end, so the impact runs once.
			if (Math.abs(this.func_213322_ci().func_82617_b()) <= 0.5) {
				// tilesDropping records whether game rule field_223603_f was on. The rule is
				// switched off for the blast and turned back on afterward only in that case.
				if (!field_70170_p.func_82736_K()
						.func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				field_70170_p.func_82736_K()
						.func_223585_a(GameRules.field_223603_f)
						.func_223570_a(false, field_70170_p.func_73046_m());
				// The crater runs only when func_201670_d() is false. It visits a cube 241
				// positions on a side, about 14 million positions, and reads the block state up to
				// three times per position.
				if(!field_70170_p.func_201670_d()) {
				for (int i = -120; i < 121; i++) {
					for (int j = -120; j < 121; j++) {
						for (int k = -120; k < 121; k++) {
							// Inner sphere: a position at distance 115 or less is cleared when its
							// block's func_149638_a() value is below 201. For example, (115, 0, 0)
							// is cleared.
							if (((Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2) + Math.pow(k, 2)))<=115)&&field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + i),
									(func_226278_cu_() + j),
									(func_226281_cx_() + k))).func_177230_c()
											.func_149638_a() < 201) {
								Block block = field_70170_p.func_180495_p(new BlockPos(
										(func_226277_ct_() + i),
										(func_226278_cu_() + j),
										(func_226281_cx_() + k))).func_177230_c();
								// The block's hook gets a zero-strength explosion first; only then
								// is the position set to air with flag 3.
								block.func_180652_a(field_70170_p,
										new BlockPos(
												(func_226277_ct_() + i),
												(func_226278_cu_() + j),
												(func_226281_cx_() + k)),
										new Explosion(field_70170_p, this, null, null, 
												this.func_226277_ct_(),
												this.func_226278_cu_(),
												this.func_226281_cx_(),
												0, false,
												Explosion.Mode.BREAK));
								field_70170_p.func_180501_a(new BlockPos(
										(func_226277_ct_() + i),
										(func_226278_cu_() + j),
										(func_226281_cx_() + k)),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
							// Outer shell: distances above 115 up to 120, each with a 60% chance.
							// For example, (118, 0, 0) may be cleared, while (120, 1, 0), at about
							// 120.004, is skipped.
							if(((Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2) + Math.pow(k, 2)))<=120)&&((Math.sqrt(Math.pow(i, 2) + Math.pow(j, 2) + Math.pow(k, 2)))>115)&&Math.random() * 1 < 0.6f) {
								if (field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + i),
										(func_226278_cu_() + j),
										(func_226281_cx_() + k))).func_177230_c()
												.func_149638_a() < 201) {
									Block block = field_70170_p.func_180495_p(new BlockPos(
											(func_226277_ct_() + i),
											(func_226278_cu_() + j),
											(func_226281_cx_() + k))).func_177230_c();
									block.func_180652_a(field_70170_p,
											new BlockPos(
													(func_226277_ct_() + i),
													(func_226278_cu_() + j),
													(func_226281_cx_() + k)),
											new Explosion(field_70170_p, this, null, null, 
													this.func_226277_ct_(),
													this.func_226278_cu_(),
													this.func_226281_cx_(),
													0, false,
													Explosion.Mode.BREAK));
									field_70170_p.func_180501_a(new BlockPos(
											(func_226277_ct_() + i),
											(func_226278_cu_() + j),
											(func_226281_cx_() + k)),
											Blocks.field_150350_a.func_176223_P(), 3);
								}}
						}
					}
				}
				}
				// Two explosions are centered 30 blocks below the entity and two at its position,
				// all with fire. Each runs its first stage only when func_201670_d() is false.
				Explosion _explosion = new Explosion(field_70170_p,
						this, null, null, 
						this.func_226277_ct_(),
						(this.func_226278_cu_() - 30),
						this.func_226281_cx_(), 20, true,
						Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					_explosion.func_77278_a();
				}
				_explosion.func_77279_a(false);
				Explosion _explosion2 = new Explosion(field_70170_p,
						this, null, null, 
						this.func_226277_ct_(),
						(this.func_226278_cu_() - 30),
						this.func_226281_cx_(), 20, true,
						Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					_explosion2.func_77278_a();
				}
				_explosion2.func_77279_a(false);
				Explosion _explosion3 = new Explosion(field_70170_p,
						this, null, null, 
						this.func_226277_ct_(),
						this.func_226278_cu_(),
						this.func_226281_cx_(), 20, true,
						Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					_explosion3.func_77278_a();
				}
				_explosion3.func_77279_a(false);
				Explosion _explosion4 = new Explosion(field_70170_p,
						this, null, null, 
						this.func_226277_ct_(),
						this.func_226278_cu_(),
						this.func_226281_cx_(), 20, true,
						Explosion.Mode.BREAK);
				if (!field_70170_p.func_201670_d()) {
					_explosion4.func_77278_a();
				}
				_explosion4.func_77279_a(false);
				// Turns the rule back on only if it was on before the crater.
				if (tilesDropping) {
					field_70170_p.func_82736_K()
							.func_223585_a(GameRules.field_223603_f)
							.func_223570_a(true, field_70170_p.func_73046_m());
				}
				// Each projectile's x and z speeds are a difference of two randoms times 4, so
				// within (-4, 4). Its y speed falls in [3, 4.5).
				for(int index0 = 0; index0 < 500; index0++) {
					Entity projectile = PompeiiProjectileItem.shoot(field_70170_p, this, 1.0F, 0D, 0);
					projectile.func_213293_j(Math.random()*4-Math.random()*4, 3+Math.random()*1.5, Math.random()*4-Math.random()*4);
					projectile.func_70015_d(500);
				}
				// Meteors start 150 to 250 blocks above and within 200 blocks on x and z. They are
				// added to the world directly rather than shot.
				for(int index1 = 0; index1 < 10; index1++) {
					Entity projectile = new LittleMeteorEntity.CustomEntity(LittleMeteorEntity.entity, field_70170_p);
					projectile.func_70107_b((func_226277_ct_()+Math.random()*200-Math.random()*200), (func_226278_cu_()+150+Math.random()*100), (func_226281_cx_()+Math.random()*200-Math.random()*200));
					field_70170_p.func_217376_c(projectile);
				}
				// Removal makes the crater, explosions and projectiles happen only once.
				this.func_70106_y();
			}
		}

		@Override
		public boolean func_70104_M() {
			return false;
		}

		@Override
		protected void func_82167_n(Entity entity) {
		}
	}
}
