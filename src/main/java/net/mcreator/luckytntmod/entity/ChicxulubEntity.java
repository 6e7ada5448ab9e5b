/*
 * Registers a 1×1 entity named chicxulub, together with its renderer and attribute handlers, and
 * defines its behaviour. It starts with a downward motion and ignores most kinds of damage. Every
 * tick it emits a particle and tests the second component of its motion. Once that component's
 * magnitude is at most 0.5, it clears a sphere of blocks, runs four strength-20 explosions with
 * block drops briefly disabled, throws 300 projectiles upward and removes itself. The static
 * entity field is shared by registration, the attribute handler and both constructors.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.ChicxulubRenderer;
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
public class ChicxulubEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Tracking range 64 and update interval 3 set how the type is synced to clients. The custom
	 * client factory makes clients build instances through the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)

			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("chicxulub").setRegistryName("chicxulub");
	/**
	 * Both handlers go on the mod event bus here, so they are in place before the bus fires
	 * renderer and attribute events.
	 */
	public ChicxulubEntity(LuckytntmodModElements instance) {
		super(instance, 44);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ChicxulubRenderer.ModelRegisterHandler());

		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// A supplier of the shared type is queued so that it gets registered along with the mod's
		// other entities.
		elements.entities.add(() -> entity);

	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the MobEntity default attribute map and overrides four attributes with
			// 0.3, 1024, 0 and 3. event.put then binds the built map to this type.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, (double)1024.0f);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, (double)0.0f);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, (double)3f);
			event.put(entity, ammma.func_233813_a_());
		}
	}
	public static class CustomEntity extends CreatureEntity {
		/**
		 * Records whether block drops were enabled before the detonation, so the rule is only
		 * switched back on if it was on. Starts true.
		 */
		public boolean tilesDropping = true;
		/**
		 * Used by the client factory; the packet is ignored and the shared type is passed on.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			this.func_213293_j(0.0D, -1.0D, 0.0D);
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
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		protected void func_85033_bc() {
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
			if (source.func_76355_l().equals("trident"))
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			if (source == DamageSource.field_188407_q)
				return false;
			if (source == DamageSource.field_82727_n)
				return false;
			if (source.func_76355_l().equals("witherSkull"))
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public void func_70030_z() {
			super.func_70030_z();
			// One particle per tick at the entity's position, with zero velocity.
			this.field_70170_p.func_195594_a(ParticleTypes.field_197626_s, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					(double) 0, (double) 0, (double) 0);
			if (Math.abs(this.func_213322_ci().func_82617_b()) <= 0.5) {
				{
					// Block clearing is skipped when func_201670_d is true. The explosion steps
					// below use the same test.
					if (!this.field_70170_p.func_201670_d()) {

						// Scans a cube of 121 positions per axis, about 1.77 million positions in
						// total, and computes each one's distance from the centre. For example,
						// offset (30, 40, 0) gives a range of 50, so it falls in the inner sphere.
						// Offset (36, 48, 0) gives 60, so it falls in the outer shell.
						for (int offX = -(60); offX < (int) (60 + 1); offX++) {
							for (int offY = -(60); offY < (int) (60 + 1); offY++) {
								for (int offZ = -(60); offZ < (int) (60 + 1); offZ++) {
									double range = Math.sqrt(offX * offX + offY * offY + offZ * offZ);

									// Inside radius 55, every block whose func_149638_a value is
									// below 101 is cleared.
									if (range <= 55.0 && this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
											.func_177230_c().func_149638_a() < 101.0) {
										{

											Block _bl = this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
													.func_177230_c();

											// Before it is replaced, the block is handed a
											// strength-0 BREAK explosion centred on the entity, so
											// its own explosion handling runs.
											_bl.func_180652_a(this.field_70170_p, (new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)),
													new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false,
															Explosion.Mode.BREAK));

										}
										// Flag 3 is passed with the replacement state
										// Blocks.field_150350_a.
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
									// Between radius 55 and 60, each qualifying block is cleared
									// with probability 0.6, which gives the crater a ragged edge.
									// The random test comes before the block lookup, so about 40%
									// of shell positions skip the lookup.
									if (range <= 60.0 && range > 55.0 && Math.random() < 0.6f
											&& this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
											.func_177230_c().func_149638_a() < 101.0) {
										{

											Block _bl = this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
													.func_177230_c();

											_bl.func_180652_a(this.field_70170_p, (new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)),
													new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false,
															Explosion.Mode.BREAK));

										}
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
					// Block drops are turned off during the explosions and turned back on afterwards if they were on
					if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
						tilesDropping = false;
					// Drops stay off for all four explosions.
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
					// Explosions one and two are centred 30 blocks below the entity, and three and
					// four at the entity itself. All four have strength 20 and mode BREAK.
					// func_77278_a runs only where func_201670_d is false, while
					// func_77279_a(false) runs on both sides.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_() - 30,
							this.func_226281_cx_(), 20,true,Explosion.Mode.BREAK);
					if (!this.field_70170_p.func_201670_d()) {
						explosion.func_77278_a();
					}
					explosion.func_77279_a(false);

					Explosion explosion2 = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_() - 30,
							this.func_226281_cx_(), 20,true,Explosion.Mode.BREAK);
					if (!this.field_70170_p.func_201670_d()) {
						explosion2.func_77278_a();
					}
					explosion2.func_77279_a(false);

					Explosion explosion3 = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), 20,true,Explosion.Mode.BREAK);
					if (!this.field_70170_p.func_201670_d()) {
						explosion3.func_77278_a();
					}
					explosion3.func_77279_a(false);

					Explosion explosion4 = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), 20,true,Explosion.Mode.BREAK);
					if (!this.field_70170_p.func_201670_d()) {
						explosion4.func_77278_a();
					}
					explosion4.func_77279_a(false);
					if (tilesDropping)
						this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
					// Each of the 300 projectiles gets horizontal speeds between -3 and 3 and a
					// vertical speed between 3 and 4.5. Each horizontal speed is the difference of
					// two random values: for example, 0.9 minus 0.2 gives 2.1. Each projectile is
					// also given func_70015_d(100).
					for(int count=0;count<300;count++) {
						Entity entityToSpawn = PompeiiProjectileItem.shoot(field_70170_p, this, 1, (double)0, 0);
						entityToSpawn.func_213293_j(Math.random()*3-Math.random()*3,3+Math.random()*1.5,Math.random()*3-Math.random()*3);
						entityToSpawn.func_70015_d(100);

					}
					// Removing the entity stops the trigger from firing again on later ticks.
					this.func_70106_y();
				}
			}
		}

		@Override
		public boolean func_70104_M() {
			return false;
		}

		@Override
		protected void func_82167_n(Entity entityIn) {
		}

	}
}
