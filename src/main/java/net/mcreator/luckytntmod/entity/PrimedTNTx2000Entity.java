/*
 * Registers a primed explosive entity with the mod's elements, a renderer handler and a ground
 * spawn placement. CustomEntity falls, bounces and counts its fuse down on each func_70071_h_
 * call. At zero it runs a zero-power Explosion, then damages and pushes entities in a box reaching
 * 160 blocks out horizontally and 120 vertically. When func_201670_d is false it also carves a
 * crater, and it then calls func_70106_y. The same Explosion serves as the damage source and is
 * handed to every removed block.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTx2000Renderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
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
public class PrimedTNTx2000Entity extends LuckytntmodModElements.ModElement {
	/**
	 * Tracked at range 80, updated every 3 ticks with velocity updates, and 1 by 1 in size;
	 * clients build it through the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_tnt_x2000").setRegistryName("primed_tnt_x2000"));;

	public PrimedTNTx2000Entity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTx2000Renderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * This is the class's own fuse counter, so 380 calls pass before the blast; func_184536_l
		 * reads it, and func_184534_a overwrites it along with the superclass value.
		 */
		public int field_70516_a = 380;
		public float baseDamage = 2000f;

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
			func_70107_b(x, y, z);
			// A random angle in [0, 2π) sets a 0.02 horizontal drift plus 0.2 upward motion.
			double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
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
			this.field_70516_a = fuseIn;
		}

		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			// When field_70122_E is set, horizontal motion keeps 70% and vertical motion flips and
			// halves, so -0.4 becomes 0.2.
			if (this.field_70122_E)
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// The counter stops at 0, so the blast below runs in the same call that lowers it from
			// 1.
			if (field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, (func_226277_ct_()), (func_226278_cu_() + 0.5), (func_226281_cx_()),
						0, 0, 0);
			}
			if (field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, (DamageSource) null, null, (double) (func_226277_ct_()),
						(double) (func_226278_cu_()), (double) (func_226281_cx_()), 0F, false, Explosion.Mode.BREAK);

				explosion.func_77278_a();
				explosion.func_77279_a(false);

				List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB((func_226277_ct_() - 160d), (func_226278_cu_() - 120d),
						(func_226281_cx_() - 160d), (func_226277_ct_() + 160d), (func_226278_cu_() + 120d), (func_226281_cx_() + 160d)));

				for (int j = 0; j < entityList.size(); j++) {

					Entity localEntity = entityList.get(j);
					double x = localEntity.func_226277_ct_() - func_226277_ct_();
					// (ey + 1) - ty + 1 equals ey - ty + 2, so this vector aims 2 above the
					// entity. Magnitude uses it while distance uses the plain offset, and both add
					// 0.1 so neither is 0.
					double y = (localEntity.func_226278_cu_() + 1) - func_226278_cu_() + 1;
					double z = localEntity.func_226281_cx_() - func_226281_cx_();
					double magnitude = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + (float) 0.1;
					double distance = Math.sqrt(Math.abs((func_226277_ct_() - localEntity.func_226277_ct_())
							* (func_226277_ct_() - localEntity.func_226277_ct_()) + (func_226278_cu_() - localEntity.func_226278_cu_())
									* (func_226278_cu_() - localEntity.func_226278_cu_())
							+ (func_226281_cx_() - localEntity.func_226281_cx_()) * (func_226281_cx_() - localEntity.func_226281_cx_()))) + (float) .1;
					double rdistance = distance + (float) 1;
					// Example: a plain offset of 9.9 gives distance 10.0, rdistance 11.0 and
					// round(2000 / 11) = 182.
					double damageToDeal = Math.round(baseDamage / (rdistance));
					double reducer = (float) 1.0;

					// every non-air block on the line to the entity weakens damage and knockback
					for (int i = 1; i < magnitude; i++) {
						// Samples are taken at i = 1, 2, ... below magnitude, about one block
						// apart along that vector. Each sample whose material differs adds 2 to
						// reducer, so two such blocks turn 182 into 182 / 5 = 36.4.
						if (!field_70170_p
								.func_180495_p(
										new BlockPos((func_226277_ct_()) + x * i / magnitude, (func_226278_cu_()) + y * i / magnitude, (func_226281_cx_()) + z * i / magnitude))
								.func_185904_a().equals(Material.field_151579_a)) {
							reducer += (float) 2.0;
						}
					}

					localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float) Math.abs((damageToDeal / reducer)));
					if (localEntity instanceof PlayerEntity) {
						// Players with func_184812_l_ or func_175149_v true and with
						// field_71075_bZ.field_75100_b set keep their velocity. Every other
						// entity's velocity is replaced by the offset over distance, times 3,
						// divided by reducer.
						if (((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v()) {
							if (((PlayerEntity) localEntity).field_71075_bZ.field_75100_b) {
							} else {
								localEntity.func_213317_d(new Vector3d((x / (distance) * 3 / reducer), (y / (distance) * 3 / reducer), (z / (distance) * 3 / reducer)));
							}
						} else {
							localEntity.func_213317_d(new Vector3d((x / (distance) * 3 / reducer), (y / (distance) * 3 / reducer), (z / (distance) * 3 / reducer)));
						}
					} else {
						localEntity.func_213317_d(new Vector3d((x / (distance) * 3 / reducer), (y / (distance) * 3 / reducer), (z / (distance) * 3 / reducer)));
					}
				}

				// carve the crater whose depth follows a cosine-shaped height function
				if (!field_70170_p.func_201670_d()) {
					for (int j = -160; j < 161; j++) {
						for (int k = -120; k < 121; k++) {
							for (int l = -160; l < 161; l++) {
								double f2 = -Math.sqrt(0.00675f * j * 0.00675f * j + 0.00675f * l * 0.00675f * l);
								// With a = 0.00675, height is 55 * (cos a(j-l) + cos a(j+l) -
								// a*sqrt(j²+l²)) minus up to 1.5. That is just under 110 at the
								// centre but about -7.6 at j = 160, l = 0, so the crater stops
								// short of the scan edge.
								double f1 = 55 * ((Math.cos(0.00675f * (j - l))) + (Math.cos(0.00675f * (j + l))) + (f2))
										- (Math.random() * (float) 1.5);
								// The block is read only when f1 is positive and |k| is within its
								// rounded value, and it is cleared only if its func_149638_a value
								// is below 200. The scanned positions sit 3 below k.
								if (Math.abs(k) <= Math.round(Math.abs(f1)) && f1 > 0 ? field_70170_p
										.func_180495_p(new BlockPos(((func_226277_ct_()) + j), (func_226278_cu_()) + k - 3, ((func_226281_cx_()) + l))).func_177230_c()
										.func_149638_a() < 200 : false) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(((func_226277_ct_()) + j), (func_226278_cu_()) + k - 3, ((func_226281_cx_()) + l)))
											.func_177230_c();
									// func_180652_a gets the old block and the explosion before
									// the position becomes Blocks.field_150350_a's default state
									// with flag 3.
									blockAt.func_180652_a(field_70170_p, new BlockPos(((func_226277_ct_()) + j), (func_226278_cu_()) + k - 3, ((func_226281_cx_()) + l)),
											explosion);
									field_70170_p.func_180501_a(new BlockPos(((func_226277_ct_()) + j), (func_226278_cu_()) + k - 3, ((func_226281_cx_()) + l)),
											Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
				func_70106_y();
			}
		}
	}
}
