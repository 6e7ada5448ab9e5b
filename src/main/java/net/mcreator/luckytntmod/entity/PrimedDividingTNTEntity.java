/*
 * Registers an entity type for a multi-stage charge whose stage is held in the Type enum. When its
 * 60-tick fuse ends, a LEVEL0 charge puts a LEVEL1 charge on the topmost block of each of up to
 * 100 columns around it, then moves to the middle of that grid and stays still as the shared
 * center. Each STAY stage explodes with strength 10 and spawns one charge of the next stage where
 * it stood; DECAY stages and LEVEL5 explode and spawn nothing. From LEVEL2 on, each new charge
 * leaps once toward the center on its first tick. All spawning runs on the server only.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDividingTNTRenderer;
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
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedDividingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * One shared type for all stages, with a 1x1 hitbox; the client factory rebuilds the entity
	 * from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1.0f, 1.0f).func_206830_a("primed_dividing_tnt").setRegistryName("primed_dividing_tnt"));
	public PrimedDividingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer handler goes on the mod bus, while this element itself listens on the Forge
		// bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDividingTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The type is handed over as a supplier that reads the static field when it is registered.
		elements.entities.add(() -> entity);
	}

	/**
	 * A STAY stage spawns the next level when it explodes and a DECAY stage does not. The
	 * LEVEL3STAY to LEVEL4STAY step goes on only one time in ten, and LEVEL5 always ends a chain.
	 */
	public enum Type {
		LEVEL0, LEVEL1STAY, LEVEL1DECAY, LEVEL2STAY, LEVEL2DECAY, LEVEL3STAY, LEVEL3DECAY, LEVEL4STAY, LEVEL4DECAY, LEVEL5
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse in ticks. Unlike the digging charge it keeps counting below 0, which LEVEL0 uses as
		 * a timer after its detonation tick.
		 */
		public int field_70516_a = 60;
		/**
		 * Cleared when the tile-drop rule was already off before this entity's explosion, so the
		 * rule is not switched back on. It is never set back to true.
		 */
		public boolean tilesDropping = true;
		public Type field_200606_g = Type.LEVEL0;
		/**
		 * The charge that later stages jump toward. It refers to the entity itself for a
		 * first-stage charge, and is passed down unchanged to every child.
		 */
		public Entity center = this;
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
			// Random heading in 0..2π: horizontal push 0.02 and 0.2 upward. The previous position
			// is set to the spawn point so rendering does not interpolate from the origin.
			double angle = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
			// A first-stage charge is its own center.
			this.center = this;
		}

		/**
		 * Used for spawned stages. The motion set here is replaced at fuse 59 for LEVEL2 and
		 * later.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter, Type type, Entity center) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double angle = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
			this.field_200606_g = type;
			this.center = center;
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

		@Override
		public void func_70071_h_() {
			// The decrement comes first and has no guard, so the fuse equals 0 on exactly one
			// tick; a fresh charge with fuse 60 reaches 0 on its 60th tick.
			--this.field_70516_a;
			// Gravity, damping and bounce apply only until detonation; afterwards a LEVEL0 charge
			// is also held still below.
			if (this.field_70516_a >= 0) {
				if (!this.func_189652_ae())
					this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
				if (this.field_70122_E)
					this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// The first stage spreads new charges on the topmost solid block of a 10x10 grid around it
			if (this.field_70516_a == 0 && this.field_200606_g == Type.LEVEL0 && !this.field_70170_p.func_201670_d()) {
				boolean foundBlock;
				// Offsets run from -50 to 40 in steps of 10, ten per axis, so the 100 columns span
				// 90 blocks on each side.
				for (int offX = -50; offX < 50; offX += 10) {
					for (int offZ = -50; offZ < 50; offZ += 10) {
						foundBlock = false;
						if (!this.field_70170_p.func_201670_d()) {
							// Scans y from 256 down to 1. The first block that is not air and not
							// a flowing fluid gets a child one block above it, and foundBlock
							// limits each column to one child. A column holding only air or fluid
							// gets none.
							for (int offY = 256; offY > 0; offY--) {
								if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a)
										&& !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, offY, this.func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock)
										&& foundBlock == false) {
									CustomEntity ent;
									// Even odds for a STAY or DECAY first-level child. Each child
									// inherits this.center rather than this.
									if (Math.random() < 0.5) {
										ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_() + offX, (offY + 1), this.func_226281_cx_() + offZ, igniter, Type.LEVEL1STAY, this.center);
									} else {
										ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_() + offX, (offY + 1), this.func_226281_cx_() + offZ, igniter, Type.LEVEL1DECAY, this.center);
									}
									this.field_70170_p.func_217376_c(ent);
									foundBlock = true;
								}
							}
						}
					}
				}
				// The mean of the offsets -50..40 is -5, so moving by -5 on x and z puts the
				// center at the middle of the grid that later stages aim at.
				this.func_70107_b(this.func_226277_ct_() - 5, this.func_226278_cu_(), this.func_226281_cx_() - 5);
			}
			// Once detonated, LEVEL0 loses all motion every tick and remains as the center until
			// fuse -400, which is 460 ticks after it started.
			if (this.field_200606_g == Type.LEVEL0 && this.field_70516_a <= -1) {
				this.func_213293_j(0D, 0D, 0D);
			}
			if (this.field_200606_g == Type.LEVEL0 && this.field_70516_a == -400) {
				this.func_70106_y();
			}
			// Later stages jump towards the center once, right after spawning
			if (!this.field_70170_p.func_201670_d() && this.field_70516_a == 59 && this.field_200606_g != Type.LEVEL0 && this.field_200606_g != Type.LEVEL1STAY && this.field_200606_g != Type.LEVEL1DECAY) {
				// Spawned charges start with fuse 60, so 59 is their first tick. LEVEL1 is
				// excluded and keeps its spawn motion on its grid column.
				this.func_213293_j(0D, 0D, 0D);
				double x = this.center.func_226277_ct_() - this.func_226277_ct_();
				double z = this.center.func_226281_cx_() - this.func_226281_cx_();
				// The 0.01 keeps the division defined when the charge sits on the center; x and z
				// become a nearly unit direction toward it.
				double magnitude = Math.sqrt(x * x + z * z) + 0.01;
				x = x / magnitude;
				z = z / magnitude;
				// Close range: the normalised (x, 1, z) is scaled by the distance and then given
				// vertical speed 1. With magnitude 0.5 the horizontal speed is about 0.35.
				if (magnitude <= 1) {
					Vector3d vec = new Vector3d(x, 1.0D, z);
					vec = vec.func_72432_b();
					vec = vec.func_186678_a(magnitude);
					vec = new Vector3d(vec.func_82615_a(), 1.0D, vec.func_82616_c());
					this.func_213317_d(vec);
				} else {
					if (magnitude > 1) {
						// Far range: the horizontal speed is capped. At distance 30 along x, (1,
						// 1, 0) normalises to about (0.707, 0.707, 0), giving motion (0.707, 1, 0)
						// regardless of distance.
						Vector3d vec = new Vector3d(x, 1.0D, z);
						vec = vec.func_72432_b();
						vec = new Vector3d(vec.func_82615_a(), 1.0D, vec.func_82616_c());
						this.func_213317_d(vec);
					}
				}
			}
			// Each explosion runs with tile drops switched off and restores the rule afterwards if it was on
			if (this.field_70516_a == 0 && this.field_200606_g == Type.LEVEL1STAY) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				// The rule is switched off before the explosion is built and run, so blocks broken
				// by either explosion step drop nothing.
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 10, false, Explosion.Mode.BREAK);
				// Block breaking runs only on the server, while the second step runs on both
				// sides.
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// The next stage appears at this exact spot with a fresh 60-tick fuse and jumps
				// toward the center on its first tick.
				if (!this.field_70170_p.func_201670_d()) {
					CustomEntity ent;
					if (Math.random() < 0.5) {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL2STAY, this.center);
					} else {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL2DECAY, this.center);
					}
					this.field_70170_p.func_217376_c(ent);
				}
				// Removal right after spawning the child ends this charge in the same tick it
				// exploded.
				this.func_70106_y();
			}
			// Terminal stages share the same explosion steps but spawn no successor.
			if (this.field_70516_a == 0 && (this.field_200606_g == Type.LEVEL1DECAY || this.field_200606_g == Type.LEVEL2DECAY || this.field_200606_g == Type.LEVEL3DECAY || this.field_200606_g == Type.LEVEL4DECAY || this.field_200606_g == Type.LEVEL5)) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 10, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				this.func_70106_y();
			}
			if (this.field_70516_a == 0 && this.field_200606_g == Type.LEVEL2STAY) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 10, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				if (!this.field_70170_p.func_201670_d()) {
					CustomEntity ent;
					// Even odds that the chain goes on past level 3.
					if (Math.random() < 0.5) {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL3STAY, this.center);
					} else {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL3DECAY, this.center);
					}
					this.field_70170_p.func_217376_c(ent);
				}
				this.func_70106_y();
			}
			if (this.field_70516_a == 0 && this.field_200606_g == Type.LEVEL3STAY) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 10, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				if (!this.field_70170_p.func_201670_d()) {
					CustomEntity ent;
					// Only a 10% chance of the STAY variant, so most chains end at level 4.
					if (Math.random() < 0.1) {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL4STAY, this.center);
					} else {
						ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
								Type.LEVEL4DECAY, this.center);
					}
					this.field_70170_p.func_217376_c(ent);
				}
				this.func_70106_y();
			}
			if (this.field_70516_a == 0 && this.field_200606_g == Type.LEVEL4STAY) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 10, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d())
					explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				if (!this.field_70170_p.func_201670_d()) {
					CustomEntity ent;
					// LEVEL4STAY always leads to the final LEVEL5 stage.
					ent = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter,
							Type.LEVEL5, this.center);
					this.field_70170_p.func_217376_c(ent);
				}
				this.func_70106_y();
			}
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement uses ground placement with the motion-blocking-no-leaves heightmap and
		// the monster spawn check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
}
