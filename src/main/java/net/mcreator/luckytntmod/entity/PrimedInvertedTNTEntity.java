/*
 * Registers a 1×1 primed entity named "primed_inverted_tnt" and defines its behaviour as a
 * TNTEntity subclass. The outer element adds the shared EntityType to elements.entities, registers
 * the renderer handler on the mod event bus, and sets a ground spawn rule during common setup.
 * CustomEntity keeps its own fuse counter and lowers it once per func_70071_h_ call while moving
 * and emitting particles. When the counter reaches zero it runs a zero-strength explosion. If
 * field_70170_p.func_201670_d() is false, it then traces 1089 rays and copies the default state of
 * the block 60 below into empty cells along them, and finally calls func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedInvertedTNTRenderer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedInvertedTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and reused by every constructor through entity: tracked up
	 * to 80 blocks away, synced every 3 updates with velocity, and built on the client through the
	 * packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_inverted_tnt")
					.setRegistryName("primed_inverted_tnt");

	public PrimedInvertedTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedInvertedTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Supplies the static EntityType lazily, so whatever reads elements.entities gets this
		// same instance.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Uses ON_GROUND placement against the MOTION_BLOCKING_NO_LEAVES heightmap, with
		// MonsterEntity::func_223324_d as the placement predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * This class keeps its own fuse, starting at 180 updates; func_184536_l, func_184534_a and
		 * the countdown in func_70071_h_ all use this field.
		 */
		public int field_70516_a = 180;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is a random angle in [0, 2π), so the first push is 0.02 sideways toward (-sin d0,
		 * -cos d0) plus 0.2 upward; for example, d0 = 0 gives (0, 0.2, -0.02).
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		/**
		 * Forge's spawn packet lets the client build the entity through the packet constructor
		 * registered with setCustomClientFactory.
		 */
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

		@SuppressWarnings("deprecation")
		public void func_70071_h_() {
			// Unless func_189652_ae() is true, 0.04 is taken off vertical motion. The entity then
			// moves and its motion is scaled by 0.98; while field_70122_E is set, motion is scaled
			// by (0.7, -0.5, 0.7), which flips and halves the vertical part.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// With the default 180 this branch runs 180 times, each time emitting one particle 0.5
			// above the entity. The call that lowers the counter to 0 also runs the detonation
			// block below.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
						this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}

			if (this.field_70516_a == 0) {
				// The explosion is built with strength 0.0F and Mode.BREAK, then func_77278_a and
				// func_77279_a(false) are called on it in that order.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0.0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!field_70170_p.func_201670_d()) {
					// i and a each take 33 values (0, 11.25, …, 360 inclusive), so each detonation
					// traces 33 × 33 = 1089 rays.
					for (double i = 0; i <= 360; i += 11.25) {
						for (double a = 0; a <= 360; a += 11.25) {
							// Adding the position and then subtracting it cancels out. Each
							// component is left as 30 times func_70040_Z() plus jitter in (-4, 4),
							// taken from the difference of two Math.random()*4 values.
							double vecx = (this.func_226277_ct_() + 30 * this.func_70040_Z().func_82615_a()
									+ Math.random() * 4 - Math.random() * 4) - this.func_226277_ct_();
							double vecy = (this.func_226278_cu_() + 30 * this.func_70040_Z().func_82617_b()
									+ Math.random() * 4 - Math.random() * 4) - this.func_226278_cu_();
							double vecz = (this.func_226281_cx_() + 30 * this.func_70040_Z().func_82616_c()
									+ Math.random() * 4 - Math.random() * 4) - this.func_226281_cx_();
							// The 0.1 padding keeps lengh above zero. For a ray about 30 long, j
							// runs from 1 to 30 and samples the point j/lengh of the way along it.
							double lengh = Math.sqrt(Math.pow(vecx, 2) + Math.pow(vecy, 2) + Math.pow(vecz, 2))
									+ (double) 0.1F;
							for (int j = 1; j < lengh; j++) {
								// A cell is filled only if its material is Material.field_151579_a
								// and the block 60 below it returns func_149638_a() under 200. The
								// cell then gets that lower block's default state with flag 3, not
								// the block's exact state.
								if (field_70170_p.func_180495_p(
										new BlockPos(this.func_226277_ct_() + (vecx * j / lengh),
												this.func_226278_cu_() + (vecy * j / lengh),
												this.func_226281_cx_() + (vecz * j / lengh)))
												.func_185904_a() == Material.field_151579_a
										&& field_70170_p.func_180495_p(new BlockPos(
												this.func_226277_ct_() + (vecx * j / lengh),
												this.func_226278_cu_() + (vecy * j / lengh) - 60,
												this.func_226281_cx_() + (vecz * j / lengh))).func_177230_c()
														.func_149638_a() < 200) {
									field_70170_p.func_180501_a(
											new BlockPos(this.func_226277_ct_() + (vecx * j / lengh),
													this.func_226278_cu_() + (vecy * j / lengh),
													this.func_226281_cx_() + (vecz * j / lengh)),
											field_70170_p.func_180495_p(
													new BlockPos(this.func_226277_ct_() + (vecx * j / lengh),
															this.func_226278_cu_() + (vecy * j / lengh) - 60,
															this.func_226281_cx_() + (vecz * j / lengh))).func_177230_c()
																	.func_176223_P(),
											3);
								}
							}
							// Both fields are assigned after each ray is traced, so field_70177_z
							// trails a by one step, and the sweep's first ray runs with whatever
							// values the fields held before.
							this.field_70177_z = (float) (a);
						}
						this.field_70125_A = (float) (i);
					}
				}
				// This call runs on both sides after the sweep, so the entity ends on the same
				// call that brings its counter to 0.
				this.func_70106_y();
			}
		}
	}
}
