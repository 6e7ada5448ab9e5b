/*
 * Defines a primed explosive entity and registers its type, the renderer's model handler and a
 * ground spawn placement with the mod. Each call of func_70071_h_ updates the motion vector,
 * counts field_70516_a down from 160 while emitting a dust particle, and at zero turns the
 * GameRules.field_223603_f rule off and builds a strength-20 Explosion. Unless the centre block is
 * a FlowingFluidBlock, it then plays a sound, converts blocks in a radius-25 sphere into one of
 * two block types and occasionally spawns a wither skeleton. Finally it sets the rule back on if
 * it was on before, and calls func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedWitheringTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedWitheringTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load and shared by every constructor below; the client factory points at
	 * the packet constructor, and the same string id names both the built type and its registry
	 * entry.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_withering_tnt")
					.setRegistryName("primed_withering_tnt");

	public PrimedWitheringTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedWitheringTNTRenderer.ModelRegisterHandler());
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
		 * Countdown read by func_70071_h_; starting at 160 with one decrement per call, detonation
		 * happens on the 160th call.
		 */
		public int field_70516_a = 160;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Records whether GameRules.field_223603_f was on at detonation; only when it stays true
		 * is the rule set back to true afterwards.
		 */
		public boolean tilesDropping = true;

		/**
		 * The packet's contents are ignored; the shared static type is used instead.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π) gives a horizontal push of length 0.02 plus 0.2 upward;
			// for d0 = π/2 the motion is (-0.02, 0.2, about 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet lets the client build the entity through the constructor
			// registered with setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		/**
		 * Writes this class's field_70516_a as well as the parent's value, because the countdown
		 * and func_184536_l read only the local field.
		 */
		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Order per call: add -0.04 unless func_189652_ae is true, move by the vector, scale
			// it by 0.98, then when field_70122_E is set keep 70% horizontally and reverse the
			// vertical part at half size, so -0.4 becomes 0.2.
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// The decrement comes before the zero check, so a value of 1 detonates in the same
			// call; a negative value set through func_184534_a matches neither branch and never
			// detonates.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Dust particle with colour (0.4, 0.2, 0) and size 1, one block above the entity's
				// position.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.4f, 0.2f, 0f, 1f), this.func_226277_ct_(), this.func_226278_cu_() + 1,
						this.func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				// Block drops are switched off during the blast and restored afterwards only if they were on before
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					this.tilesDropping = false;
				// With the rule on, tilesDropping stays true and the rule is switched back on at
				// the end; with it off, tilesDropping becomes false and the rule stays off. Either
				// way it is off during the explosion and the whole block sweep.
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// The same Explosion object is later passed to each converted block's
				// func_180652_a.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 20f, false, Explosion.Mode.BREAK);
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
					}
				explosion.func_77279_a(false);
				// Inside a FlowingFluidBlock the sound, the block sweep and the skeleton spawns
				// are all skipped, but the explosion steps and the rule restore still run.
				if (!(this.field_70170_p.func_180495_p(
						new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
							SoundEvents.field_190038_hc, SoundCategory.HOSTILE, 3, 1f);
					if (!this.field_70170_p.func_201670_d()) {
						// Offsets run x and z from -25 to 24 and y from 25 down to -24, a 50-wide
						// box cut to a sphere by the distance test: (15, 20, 0) is exactly 25 and
						// included, (18, 18, 0) is about 25.46 and skipped.
						for (int x = -25; x < 25; x++) {
							for (int y = 25; y > -25; y--) {
								for (int z = -25; z < 25; z++) {
									double distance = Math.sqrt(x * x + y * y + z * z);
									if (distance <= 25) {
										// Cells with Material.field_151579_a, fluid blocks, and
										// blocks whose func_149638_a value is 100 or more are left
										// as they are.
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
												this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a)
											continue;
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
												this.func_226281_cx_() + z)).func_177230_c() instanceof FlowingFluidBlock)
											continue;
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
												this.func_226281_cx_() + z)).func_177230_c().func_149638_a() < 100) {
											Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x,
													this.func_226278_cu_() + y, this.func_226281_cx_() + z)).func_177230_c();
											// Runs on the block that is there now, before the
											// replacement below overwrites it.
											blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
													this.func_226281_cx_() + z), explosion);
											// Per cell, 0.9 × 0.75 = 67.5% become
											// Blocks.field_150425_aM, 0.9 × 0.25 = 22.5% become
											// Blocks.field_235336_cN_, and 10% keep their block.
											if (Math.random() < 0.9f) {
												if (Math.random() < 0.75) {
													this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
															this.func_226281_cx_() + z), Blocks.field_150425_aM.func_176223_P());
												} else {
													this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + y,
															this.func_226281_cx_() + z), Blocks.field_235336_cN_.func_176223_P());
												}
											}
											// Rarely spawn a wither skeleton where there are three free blocks above
											if (Math.random() < 0.0125) {
												// This check runs after the replacement above. The
												// skeleton stands on top of the converted block,
												// and y+1 to y+3 must all have
												// Material.field_151579_a. The ServerWorld cast is
												// reached only inside the branch where
												// func_201670_d() is false.
												if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + (y + 1),
														this.func_226281_cx_() + z)).func_185904_a() == Material.field_151579_a) {
													if (this.field_70170_p.func_180495_p(
															new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + (y + 2), this.func_226281_cx_() + z))
															.func_185904_a() == Material.field_151579_a) {
														if (this.field_70170_p
																.func_180495_p(new BlockPos(this.func_226277_ct_() + x, this.func_226278_cu_() + (y + 3),
																		this.func_226281_cx_() + z))
																.func_185904_a() == Material.field_151579_a) {
															// Reached for about one cell in 80; the instanceof
															// test always passes because the entity is built as
															// a WitherSkeletonEntity, and func_217376_c adds it
															// only after func_213386_a has run with
															// SpawnReason.MOB_SUMMONED.
															Entity ent = new WitherSkeletonEntity(EntityType.field_200722_aA, field_70170_p);
															ent.func_70107_b(this.func_226277_ct_() + x, this.func_226278_cu_() + (y + 1),
																	this.func_226281_cx_() + z);
															if (ent instanceof MobEntity)
																((MobEntity) ent).func_213386_a((ServerWorld) field_70170_p,
																		field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
															field_70170_p.func_217376_c(ent);
														}
													}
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
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				this.func_70106_y();
			}
		}
	}
}
