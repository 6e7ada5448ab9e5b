/*
 * Registers a primed-TNT entity type and defines an entity that falls and bounces for a 240-tick
 * fuse, then explodes. At zero fuse, func_70071_h_ builds one Explosion, which is both the damage
 * source for entities in a ±65 by ±45 box and the argument passed to each removed block. Damage
 * and push shrink with distance and with each non-matching sample on the line to the target. Block
 * removal then carves a crater 3 blocks below the entity, unless the entity sits in a
 * FlowingFluidBlock or func_201670_d() is true.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTx100Renderer;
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedTNTx100Entity extends LuckytntmodModElements.ModElement {
	/**
	 * Shared by every CustomEntity constructor; tracking range 80, update interval 3, size 1×1,
	 * with one string as both id and registry name.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_tnt_x100").setRegistryName("primed_tnt_x100"));

	/**
	 * Registers the renderer's model handler on the mod bus and this element on the Forge bus.
	 */
	public PrimedTNTx100Entity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTx100Renderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is on the ground against the motion-blocking-no-leaves heightmap, using
		// the monster spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse in ticks; func_184534_a can replace the starting 240, and 0 fires on the next tick.
		 */
		public int field_70516_a = 240;
		public float baseDamage = 200f;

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
			// A random angle in [0, 2π) gives a horizontal kick of length 0.02 plus 0.2 upward.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			// Stored locally as well, since func_184536_l and the tick read only this counter.
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Gravity 0.04 unless func_189652_ae is true, then move and apply 2% drag; when
			// field_70122_E is set, vertical speed flips and halves and horizontal speed keeps
			// 70%.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			// The countdown reaching 0 here lets the blast run in the same tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				List<Entity> entityList = this.field_70170_p.func_72839_b(this,
						new AxisAlignedBB(this.func_226277_ct_() - 65, this.func_226278_cu_() - 45, this.func_226281_cx_() - 65,
								this.func_226277_ct_() + 65, this.func_226278_cu_() + 45, this.func_226281_cx_() + 65));
				for (int x = 0; x < entityList.size(); x++) {
					Entity localEntity = entityList.get(x);
					double distance_x = localEntity.func_226277_ct_() - this.func_226277_ct_();
					// The +1 terms cancel, leaving the plain vertical offset.
					double distance_y = localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
					double distance_z = localEntity.func_226281_cx_() - this.func_226281_cx_();
					// Both distances equal the straight-line distance plus 0.1, so no division
					// below is by zero.
					double d_linear = Math.sqrt(Math.pow(distance_x, 2) + Math.pow(distance_y, 2) + Math.pow(distance_z, 2)) + 0.1f;
					double d_square = Math.sqrt(
							Math.abs((this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_())
									+ (this.func_226278_cu_() - localEntity.func_226278_cu_())
											* (this.func_226278_cu_() - localEntity.func_226278_cu_())
									+ (this.func_226281_cx_() - localEntity.func_226281_cx_())
											* (this.func_226281_cx_() - localEntity.func_226281_cx_())))
							+ 0.1f;
					// Falloff is five times gentler than 1/d: at distance 9.9, d_square is 10 and
					// 200/3 rounds to 67.
					double damageToDeal = Math.round(baseDamage / (d_square / 5 + 1));
					double reducer = 1;
					// Checks points at i/d_linear of the way for i from 1 to below d_linear; each
					// whose material is not field_151579_a adds 2, so one such point turns 67 into
					// 67/3 ≈ 22.3.
					for (int i = 1; i < d_linear; i++) {
						if (this.field_70170_p
								.func_180495_p(
										new BlockPos(this.func_226277_ct_() + ((distance_x * i) / d_linear),
												this.func_226278_cu_() + ((distance_y * i) / d_linear),
												this.func_226281_cx_() + ((distance_z * i) / d_linear)))
								.func_185904_a() != Material.field_151579_a)
							reducer += 2;
					}
					localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs(damageToDeal / reducer));
					// A player escapes the push only if func_184812_l_ or func_175149_v is true
					// and field_71075_bZ.field_75100_b is set; the push is the direction scaled to
					// 2/reducer.
					if (localEntity instanceof PlayerEntity) {
						if (!((((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v())
								&& ((PlayerEntity) localEntity).field_71075_bZ.field_75100_b))
							localEntity.func_213317_d(new Vector3d((distance_x / d_square * 2 / reducer), (distance_y / d_square * 2 / reducer),
									(distance_z / d_square * 2 / reducer)));
					} else {
						localEntity.func_213317_d(new Vector3d((distance_x / d_square * 2 / reducer), (distance_y / d_square * 2 / reducer),
								(distance_z / d_square * 2 / reducer)));
					}
				}
				// Reads the block at the entity's own position; if it is a FlowingFluidBlock, no
				// blocks are removed at all.
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
						.func_177230_c() instanceof FlowingFluidBlock) && !this.field_70170_p.func_201670_d()) {
					// Visits 91×51×91 = 422,331 offsets.
					for (int pse_x = -45; pse_x < 46; pse_x++) {
						for (int pse_y = -25; pse_y < 26; pse_y++) {
							for (int pse_z = -45; pse_z < 46; pse_z++) {
								// f = 12.5·(cos k(x−z) + cos k(x+z) − √((kx)²+(kz)²)) minus up to
								// 1.5 random, k = 0.025; at the centre f is 23.5 to 25, so |y| up
								// to 24 or 25 is cut, while at x = 45, z = 0 f is about −3.3 and
								// nothing is cut.
								double d_pse = -Math.sqrt(0.025F * pse_x * 0.025F * pse_x + 0.025F * pse_z * 0.025F * pse_z);
								double f_pse_surface = (12.5f * (Math.cos(0.025F * (pse_x - pse_z)) + Math.cos(0.025F * (pse_x + pse_z)) + d_pse))
										- (Math.random() * 1.5f);
								if (Math.abs(pse_y) <= (Math.round(Math.abs(f_pse_surface)))) {
									if (f_pse_surface > 0) {
										// Blocks with a func_149638_a value of 200 or more
										// survive.
										if (this.field_70170_p
												.func_180495_p(
														new BlockPos(this.func_226277_ct_() + pse_x, this.func_226278_cu_() + pse_y - 3, this.func_226281_cx_() + pse_z))
												.func_177230_c().func_149638_a() < 200) {
											Block blockAt =
													this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + pse_x, this.func_226278_cu_() + pse_y - 3, this.func_226281_cx_() + pse_z))
															.func_177230_c();
											// Each block is given the explosion before its
											// position is set to field_150350_a's default state
											// with flag 3.
											blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + pse_x, this.func_226278_cu_() + pse_y - 3,
													this.func_226281_cx_() + pse_z), explosion);
											this.field_70170_p.func_180501_a(
													new BlockPos(this.func_226277_ct_() + pse_x, this.func_226278_cu_() + pse_y - 3, this.func_226281_cx_() + pse_z),
													Blocks.field_150350_a.func_176223_P(), 3);
										}
									}
								}
							}
						}
					}
				}
				this.func_70106_y();
			}
		}
	}
}
