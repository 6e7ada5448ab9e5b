/*
 * Defines a primed TNT entity and registers its type, renderer hook and spawn placement. Each tick
 * the entity falls and bounces, and emits a burst of particles while its fuse counts down from
 * 160. At zero it sets off a strength-20 explosion, spawns ghasts and turns a sphere of blocks
 * around it into new block states. NetworkHooks builds the spawn packet and the type's custom
 * client factory uses the packet constructor, so both sides create CustomEntity. The tick, getter
 * and setter all share the fuse field.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHellfireTNTRenderer;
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
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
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
public class PrimedHellfireTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Tracking range 80 and update interval 3 control how the type is sent to clients. The custom
	 * client factory lets the spawn packet from func_213297_N rebuild a CustomEntity. The hitbox
	 * is 1 by 1.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_hellfire_tnt").setRegistryName("primed_hellfire_tnt");

	public PrimedHellfireTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		// The renderer handler goes on the mod event bus, and the element itself goes on the Forge
		// bus.
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHellfireTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than the type itself, so the shared list reads the static field
		// only when it is drawn from.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Ground placement on the MOTION_BLOCKING_NO_LEAVES heightmap, checked with the monster
		// spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Used by the client factory, so the packet only selects the type and the world; position
		 * comes from the normal entity sync.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Spawns the entity at a placed position with a small random sideways push.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π), so the sideways push has length 0.02 in any
			// direction. For example, d0 = 0 gives velocity (0, 0.2, -0.02).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);

			// These three fields are set to the same x, y, z as the position, so they start equal
			// to the placement.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Needed together with the custom client factory; a vanilla spawn packet would not
			// reach the packet constructor.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Stored from the constructor; nothing in this tick reads it.
		 */
		@Nullable
		public net.minecraft.entity.LivingEntity igniter;
		/**
		 * The tick reads this field instead of the inherited fuse. At 20 ticks per second, 160
		 * ticks is 8 seconds.
		 */
		public int field_70516_a = 160;
		/**
		 * Starts true and is only ever cleared, so it stays false on this entity after a blast
		 * where the rule was already off.
		 */
		public boolean tilesDropping = true;

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * Does not call super, so all movement, countdown and detonation happen here.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// Gravity step. For example, vy 0.2 becomes 0.16 here, and then 0.1568 after the
				// 0.98 drag below.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				// On the ground the vertical speed flips sign and halves, which makes a bounce,
				// while horizontal speed drops to 70%.
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				// Each tick of the fuse emits 13 particles from half a block above the entity:
				// five rise slowly, and eight spread outward flat in the four axis and four
				// diagonal directions.
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D,
						0.1D, 0.0D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.05D,
						0.1D, 0.0D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), -0.05D,
						0.1D, 0.0D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D,
						0.1D, 0.05D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D,
						0.1D, -0.05D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(),
						0.2D, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(),
						-0.2D, 0, 0);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0, 0,
						0.2D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0, 0,
						-0.2D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), -0.1D, 0,
						0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), -0.1D, 0,
						-0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.1D, 0,
						-0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.1D, 0,
						0.1D);
			}
			if (this.field_70516_a == 0) {
				// Block drops are switched off for the blast and switched back on afterwards only if they were on before
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// The explosion has strength 20, no fire and BREAK mode, with this entity as its
				// source.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						20, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d()) {
					// The block-collecting step runs only where func_201670_d() is false, while
					// func_77279_a(false) below runs on both sides.
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				// If the centre block is a FlowingFluidBlock, the ghasts, sound and block
				// conversion are all skipped. Only the explosion happens.
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					for (int count = 0; count < 5; count++) {
						Entity entityToSpawn = new GhastEntity(EntityType.field_200811_y, this.field_70170_p);
						// All five ghasts spawn at the same point, 30 blocks above the blast.
						entityToSpawn.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 30, this.func_226281_cx_());
						field_70170_p.func_217376_c(entityToSpawn);
					}
					this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
							SoundEvents.field_187555_bJ, SoundCategory.HOSTILE, 3, 1);

					if (!this.field_70170_p.func_201670_d()) {
						// The loops cover x and z from -25 to 24 and y from 25 down to -24, and
						// the distance test cuts this cube down to a sphere.
						for (int x = -25; x < 25; ++x) {
							for (int y = 25; y > -25; y--) {
								for (int z = -25; z < 25; ++z) {
									double dist = Math.sqrt((x * x + y * y + z * z));
									// For example, offset (3, 4, 12) has distance 13 and is
									// converted, while (20, 20, 0) has distance about 28.3 and is
									// skipped.
									if (dist <= 25) {
										// Blocks of material field_151579_a and fluid blocks are
										// left untouched.
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
												.func_185904_a() != Material.field_151579_a && !(this.field_70170_p.func_180495_p(
														new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
														.func_177230_c() instanceof FlowingFluidBlock)) {
											// Only blocks with a value under 100 from
											// func_149638_a are changed; blocks at 100 or more
											// keep their state.
											if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
													.func_177230_c().func_149638_a() < 100.0F) {
												Block block = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z))
														.func_177230_c();
												// The block gets the explosion callback at its old
												// position before its state is replaced.
												block.func_180652_a(this.field_70170_p,
														new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z), explosion);
												// 90% of eligible blocks become field_150424_aL.
												if (this.field_70170_p.func_201674_k().nextFloat() < 0.9f) {
													this.field_70170_p.func_175656_a(
															new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
															Blocks.field_150424_aL.func_176223_P());
													// Of those, 10% (about 9% overall) also place
													// field_150480_ab above, but only when the block
													// above has material field_151579_a.
													if (this.field_70170_p.func_201674_k().nextFloat() < 0.1f
															&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x,
																	this.func_226278_cu_() + y + 1, this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) {
														this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y + 1,
																this.func_226281_cx_() + z), Blocks.field_150480_ab.func_176223_P());
													}
												} else if (this.field_70170_p.func_201674_k().nextFloat() < 0.3f) {
													// Reached only when the 0.9 roll fails, and it uses
													// a fresh roll, so about 0.1 × 0.3 = 3% become
													// field_150353_l. The rest stay as they were.
													this.field_70170_p.func_175656_a(
															new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y, this.func_226281_cx_() + z),
															Blocks.field_150353_l.func_176223_P());
												}
											}
										}
									}
								}
							}
						}
					}
				}
				if (tilesDropping) {
					// This runs after the block conversion as well, so the rule stays false for
					// both the explosion and the conversion.
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// Runs in the same tick as the blast, so the zero-fuse branch never repeats for
				// this entity.
				this.func_70106_y();
			}
		}

	}

}
