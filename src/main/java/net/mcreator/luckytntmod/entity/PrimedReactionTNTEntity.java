/*
 * Defines a primed TNT entity type, registers it with the mod's element list, and sets its ground
 * spawn placement. The nested CustomEntity counts down its own field_70516_a from 240 on each
 * func_70071_h_ call, moving under gravity and drag and shedding coloured particles. Once the
 * count drops below 100, and only while func_201670_d() is false and the entity is not inside a
 * FlowingFluidBlock, the nextTNT counter triggers a burst every few calls. Each burst clears a
 * rough sphere of blocks at a random offset and sets off an explosion there. When the count
 * reaches 0, a final explosion fires at the entity and func_70106_y is called.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedReactionTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedReactionTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The builder sets a tracking range of 80, an update interval of 3 and a 1 by 1 size, and uses
	 * the packet constructor as the client factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_reaction_tnt").setRegistryName("primed_reaction_tnt"));

	/**
	 * The constructor registers the renderer's model handler on the mod event bus and this element
	 * on the Forge bus.
	 */
	public PrimedReactionTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedReactionTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The type is added as a supplier, so the static field is read only when the mod's element
		// list is consumed.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is ON_GROUND on the MOTION_BLOCKING_NO_LEAVES heightmap, with
		// MonsterEntity::func_223324_d as the placement check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * This class keeps its own countdown; func_184536_l and func_184534_a read and write this
		 * field, and the update method counts it down.
		 */
		public int field_70516_a = 240;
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
			// A random angle in [0, 2π) gives a horizontal push of 0.02 in that direction plus an
			// upward 0.2; for example, at angle 0 the velocity is (0, 0.2, -0.02).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			// The three position fields start equal to the spawn coordinates.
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
			// The value goes to the superclass and is also stored in this class's counter, so both
			// hold the same fuse.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		public void func_70071_h_() {
			// Unless func_189652_ae() is true, 0.04 is taken off the vertical velocity; the entity
			// then moves and all velocity is scaled by 0.98.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			// On contact, horizontal speed is multiplied by 0.7 and vertical speed by -0.5; for
			// example, a fall speed of -0.4 becomes an upward 0.2.
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Each of the four colours has an independent 15% chance per call, placed within
				// ±0.5 horizontally and 1 to 1.35 above the entity.
				if ((Math.random() < 0.15)) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.37f, 1, 1, 1), this.func_226277_ct_() + Math.random() * 0.5D - Math
							.random() * 0.5D, this.func_226278_cu_() + 1.0D + Math.random() * 0.35D, this.func_226281_cx_() + Math.random() * 0.5D
							- Math.random() * 0.5D, 0.0D, 0.0D, 0.0D);
				}
				if ((Math.random() < 0.15)) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.59f, 1, 0, 1), this.func_226277_ct_() + Math.random() * 0.5D - Math
							.random() * 0.5D, this.func_226278_cu_() + 1.0D + Math.random() * 0.35D, this.func_226281_cx_() + Math.random() * 0.5D
							- Math.random() * 0.5D, 0.0D, 0.0D, 0.0D);
				}
				if ((Math.random() < 0.15)) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.11f, 0.26f, 0.11f, 1), this.func_226277_ct_() + Math.random() * 0.5D
							- Math.random() * 0.5D, this.func_226278_cu_() + 1.0D + Math.random() * 0.35D, this.func_226281_cx_() + Math.random() * 0.5D
							- Math.random() * 0.5D, 0.0D, 0.0D, 0.0D);
				}
				if ((Math.random() < 0.15)) {
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.16f, 0.42f, 0.15f, 1), this.func_226277_ct_() + Math.random() * 0.5D
							- Math.random() * 0.5D, this.func_226278_cu_() + 1.0D + Math.random() * 0.35D, this.func_226281_cx_() + Math.random() * 0.5D
							- Math.random() * 0.5D, 0.0D, 0.0D, 0.0D);
				}
			}
			// Starting from 240, the count first drops below 100 after 141 calls, so bursts cover
			// the last 99 counts, including the call that reaches 0.
			if ((this.field_70516_a < 100)
					&& !(this.field_70170_p.func_201670_d() || (this.field_70170_p
							.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock))) {
				// nextTNT starts at 2, so the first burst comes on the third qualifying call;
				// after that it is reset to 2 or 3 and decremented at once, giving a burst every 2
				// or 3 calls.
				if ((nextTNT == 0)) {
					// The burst centre is offset from the entity by up to ±20 on x and z and ±10
					// on y, each a difference of two random values.
					double x = Math.random() * 20 - Math.random() * 20;
					double y = Math.random() * 10 - Math.random() * 10;
					double z = Math.random() * 20 - Math.random() * 20;
					// The radius falls in [5, 10), and the loops step by 1 across the cube from
					// -sph to just under sph.
					double sph = 5 + Math.random() * 5;
					for (double sx = -sph; sx < sph; sx++) {
						for (double sy = -sph; sy < sph; sy++) {
							for (double sz = -sph; sz < sph; sz++) {
								// Subtracting up to 2 from the true distance lets some blocks just
								// outside the radius pass, which leaves the sphere's edge ragged.
								double distance = Math.sqrt((sx * sx + sy * sy + sz * sz)) - Math.random() * 2;
								if ((distance < sph) && (field_70170_p
										.func_180495_p(new BlockPos(this.func_226277_ct_() + x + sx, this.func_226278_cu_() + y + sy,
												this.func_226281_cx_() + z + sz)).func_177230_c()
										.func_149638_a() < 100)) {
									Block block = field_70170_p.func_180495_p(
											new BlockPos(this.func_226277_ct_() + x + sx, this.func_226278_cu_() + y + sy, this.func_226281_cx_() + z + sz))
											.func_177230_c();
									// For each qualifying block, func_180652_a is called with a
									// size-0 explosion, and the position is then set to the
									// default state of Blocks.field_150350_a with flag 3.
									block.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + x + sx, this.func_226278_cu_() + y + sy,
											this.func_226281_cx_() + z + sz),
											new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
													this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK));
									field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x + sx, this.func_226278_cu_() + y + sy,
											this.func_226281_cx_() + z + sz), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
					// The size-0 explosion at the burst centre runs func_77278_a and then
					// func_77279_a(false), the same order used for the final blast.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_() + x, this.func_226278_cu_() + y,
							this.func_226281_cx_() + z, 0f, false, Explosion.Mode.BREAK);
					explosion.func_77278_a();
					explosion.func_77279_a(false);
					// The ServerWorld cast is reached only when func_201670_d() returned false in
					// the check above; each of the 100 passes spawns one particle of each of the
					// four colours within ±sph of the burst centre.
					for (int i = 0; i < 100; i++) {
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.37f, 1, 1, 1),
								this.func_226277_ct_() + x + Math.random() * sph - Math.random() * sph,
								this.func_226278_cu_() + y + Math.random() * sph - Math.random() * sph,
								this.func_226281_cx_() + z + Math.random() * sph - Math.random() * sph, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.59f, 1, 0, 1),
								this.func_226277_ct_() + x + Math.random() * sph - Math.random() * sph,
								this.func_226278_cu_() + y + Math.random() * sph - Math.random() * sph,
								this.func_226281_cx_() + z + Math.random() * sph - Math.random() * sph, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.11f, 0.26f, 0.11f, 1),
								this.func_226277_ct_() + x + Math.random() * sph - Math.random() * sph,
								this.func_226278_cu_() + y + Math.random() * sph - Math.random() * sph,
								this.func_226281_cx_() + z + Math.random() * sph - Math.random() * sph, 1, 0.0D, 0.0D, 0.0D, 0.0D);
						((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.16f, 0.42f, 0.15f, 1),
								this.func_226277_ct_() + x + Math.random() * sph - Math.random() * sph,
								this.func_226278_cu_() + y + Math.random() * sph - Math.random() * sph,
								this.func_226281_cx_() + z + Math.random() * sph - Math.random() * sph, 1, 0.0D, 0.0D, 0.0D, 0.0D);
					}
					nextTNT = (int) (2 + Math.round(Math.random()));
				}
				nextTNT--;
			}
			// On the call where the count reaches 0, the burst check above has already run, so a
			// final burst and this blast can happen together.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}

		public int nextTNT = 2;
	}
}
