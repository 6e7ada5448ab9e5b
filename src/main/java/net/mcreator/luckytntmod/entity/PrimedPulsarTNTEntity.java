/*
 * Registers a primed-TNT entity type and defines it as a countdown in field_70516_a, which starts
 * at 400 and drops by one on each call of func_70071_h_. Above 205 the entity falls and slides.
 * After that it is held still, and every 20th value from 200 down to 0 fires a pulse. A pulse
 * damages and pushes entities in a large box, scaled by distance and by the blocks in between,
 * then carves a wave-shaped crater whose shape fields mulX and mulY change after each pulse. The
 * entity removes itself once the countdown reaches 0.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPulsarTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedPulsarTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Builds a 1×1 type with tracking range 80 and update interval 3; the custom client factory
	 * lets the client build the entity from the packet returned by func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_pulsar_tnt").setRegistryName("primed_pulsar_tnt"));
	public PrimedPulsarTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedPulsarTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Declared here rather than inherited; func_184536_l and func_184534_a are overridden so
		 * outside callers read and write this field.
		 */
		public int field_70516_a = 400;
		public boolean tilesDropping = true;
		public double toRad = Math.PI / 180;
		/**
		 * Damage at distance 0.1, falling as 600/(distance/5+1); distance 10 gives about 199.
		 */
		public double baseDamage = 600.0;
		/**
		 * Crater shape: mulX sets the ripple frequency and the slope with distance, mulY the
		 * height; both change by a factor of 1.15 after each pulse.
		 */
		public float mulX = 0.04f;
		public float mulY = 15;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random heading in [0, 2π) gives a 0.02 sideways kick on top of a 0.2 upward push.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// Only a player igniter has its UUID stored, as a string under "uuid" in persistent
			// data; any igniter is kept in the field.
			if(igniter instanceof PlayerEntity) {
				if(igniter != null)
					this.getPersistentData().func_74778_a("uuid", ((PlayerEntity)igniter).func_110124_au().toString());
			}
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what lets the client use the custom client factory
			// given to the builder.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			// Keeps the superclass value and this class's field in step.
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Movement runs only above 205: 0.04 gravity unless func_189652_ae() is true, 0.98
			// drag, and on ground 0.7 horizontal friction with vertical speed halved and reversed.
			if (this.field_70516_a > 205) {
				if (!this.func_189652_ae()) {
					this.func_213317_d(this.func_213322_ci().func_72441_c(0.0, -0.04, 0.0));
				}
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
				if (this.field_70122_E) {
					this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
				}
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Every fourth count draws two mirrored cones: grid points within radius 1.2 rise
				// 4 blocks per unit of radius above y+1 and drop the same below y, so radius 1
				// lands at y+5 and y−4.
				if (this.field_70516_a % 4 == 0) {
					for (double x = -2; x <= 2; x = x + 0.1) {
						for (double z = -2; z <= 2; z = z + 0.1) {
							double y = Math.sqrt(x * x + z * z);
							if (y <= 1.2) {
								this.field_70170_p.func_195594_a(
										new RedstoneParticleData(0.4f, 0f, 0.8f, 1f), this.func_226277_ct_() + x, this.func_226278_cu_() + 1 + y * 4,
										this.func_226281_cx_() + z, 0, 0, 0);
								this.field_70170_p.func_195594_a(
										new RedstoneParticleData(0.4f, 0f, 0.8f, 1f), this.func_226277_ct_() + x, this.func_226278_cu_() + y * -4,
										this.func_226281_cx_() + z, 0, 0, 0);
							}
						}
					}
				}
			}
			// From 205 on, velocity is zeroed on every call so the pulses stay centred on one
			// spot.
			if (this.field_70516_a <= 205) {
				this.func_213293_j(0.0, 0.0, 0.0);
			}
			// Checked after the decrement, so with the 400 start pulses fire at 200, 180, ..., 20
			// and 0, eleven in all.
			if (this.field_70516_a <= 205 && this.field_70516_a % 20 == 0) {
				// Tile drops are switched off during the pulse and restored afterwards if they were on
				if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					// Once this reads false the flag stays false, so the rule is not switched back
					// on after this or any later pulse.
					tilesDropping = false;
				}
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// A zero-size explosion, used for the two calls below, as the damage source and as
				// the argument passed to broken blocks.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Takes every entity except this one within 100 blocks horizontally and 70
				// vertically.
				List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 100,
						this.func_226278_cu_() - 70, this.func_226281_cx_() - 100, this.func_226277_ct_() + 100, this.func_226278_cu_() + 70,
						this.func_226281_cx_() + 100));
				for(int i = 0; i < entityList.size(); i++) {
					Entity localEntity = entityList.get(i);
					final double x = (localEntity.func_226277_ct_() - this.func_226277_ct_());
					final double y = (localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1));
					final double z = (localEntity.func_226281_cx_() - this.func_226281_cx_());
					// The +1 on both y terms cancels, so magnitude equals distance; the added 0.1
					// keeps an entity at the same spot from causing a division by zero.
					final double magnitude = Math.sqrt(Math.pow(x, 2)+Math.pow(y, 2)+Math.pow(z, 2))+0.1F;
					final double distance = Math.sqrt(Math.abs((this.func_226277_ct_() - localEntity.func_226277_ct_())*(this.func_226277_ct_() - localEntity.func_226277_ct_())+(this.func_226278_cu_() - localEntity.func_226278_cu_())*(this.func_226278_cu_() - localEntity.func_226278_cu_())+(this.func_226281_cx_() - localEntity.func_226281_cx_())*(this.func_226281_cx_() - localEntity.func_226281_cx_())))+0.1F;
					double damageToDeal = Math.round(baseDamage/((distance/5)+1));
					// Every non-air block between the TNT and the entity weakens damage and knockback
					double reducer = 1;
					// Samples points at unit steps along the line to the entity, and each non-air
					// sample adds 2, so one solid block gives reducer 3 and cuts 199 damage to
					// about 66.
					for(int j = 1; j < magnitude; j++) {
						if(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+(x*j/magnitude), this.func_226278_cu_()+(y*j/magnitude), this.func_226281_cx_()+(z*j/magnitude))).func_185904_a() != Material.field_151579_a) {
							reducer += 2;
						}
					}
					localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal/reducer));
					if(localEntity instanceof PlayerEntity) {
						if(!((PlayerEntity)localEntity).func_184812_l_() && !((PlayerEntity)localEntity).func_175149_v() || !((PlayerEntity)localEntity).field_71075_bZ.field_75100_b) {
							// Knockback points from the TNT to the entity with length about
							// 2/reducer.
							localEntity.func_213317_d(new Vector3d((double) (x/distance*2/reducer), (double) (y/distance*2/reducer), (double) (z/distance*2/reducer)));
						}
					} else {
						localEntity.func_213317_d(new Vector3d((double) (x/distance*2/reducer), (double) (y/distance*2/reducer), (double) (z/distance*2/reducer)));
					}
				}
				// Carving runs only when func_201670_d() is false and the block at the TNT's own
				// position is not a flowing fluid.
				if (!this.field_70170_p.func_201670_d() && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), 
						this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Carve a wave-shaped crater; mulX and mulY change after every pulse
					for (int i = -110; i < 111; i++) {
						for (int j = -70; j < 71; j++) {
							for (int k = -110; k < 111; k++) {
								double distance = -Math.sqrt(mulX * i * mulX * i + mulX * k * mulX * k);
								// cos(a−b)+cos(a+b) equals 2·cos a·cos b, a ripple that sinks with
								// horizontal distance; at i=k=0 on the first pulse it gives
								// 0.5·15·2 = 15 minus up to 1.5 random, so 14 or 15 blocks are
								// cleared above and below.
								double functionResult = 0.5f * mulY * (Math.cos(mulX * (i - k)) + Math.cos(mulX * (i + k)) + distance) - (Math.random() * 1.5);
								// Only a positive result clears anything, out to the rounded
								// height; every target is shifted 3 blocks below the TNT.
								if (Math.abs(j) <= Math.round(Math.abs(functionResult)) && functionResult > 0) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3,
												this.func_226281_cx_() + k)).func_177230_c();
									// Blocks whose func_149638_a() is 200 or more are left in
									// place.
									if ((blockAt.func_149638_a()) < 200) {
										// The block gets the explosion callback first, and is then
										// set to air with flag 3.
										blockAt.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3,
												this.func_226281_cx_() + k), explosion);
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3, this.func_226281_cx_() + k),
												Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				if(tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// After the first pulse mulX is about 0.0348 and mulY 17.25, so each later ripple
				// is wider and taller.
				mulX = (float)(mulX/1.15);
				mulY = (float)(mulY*1.15);
			}
			if (this.field_70516_a == 0) {
				// Runs after the final pulse at 0, so that pulse still fires.
				this.func_70106_y();
			}
		}
	}
}
