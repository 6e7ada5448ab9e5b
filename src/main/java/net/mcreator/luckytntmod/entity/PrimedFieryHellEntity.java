/*
 * Defines a primed TNT entity registered as "primed_fiery_hell" and what it does when its count
 * runs out. The outer ModElement builds the EntityType, adds it to the elements' entity list,
 * registers a renderer handler on the mod event bus and sets a ground spawn placement during
 * common setup. CustomEntity extends TNTEntity and keeps its own countdown in field_70516_a. Each
 * func_70071_h_ call adjusts and applies its motion, lowers the count and emits particles on
 * non-server worlds. At 0 it plays a sound, creates 11 ghasts above itself and, where
 * func_201670_d() is false, rewrites blocks in a flattened sphere of radius 90, then calls
 * func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedFieryHellRenderer;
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
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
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
public class PrimedFieryHellEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The builder uses CustomEntity::new as both the normal and the custom client factory, with
	 * tracking range 80 and update interval 3. The client factory goes through the packet
	 * constructor, which ignores the packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_fiery_hell").setRegistryName("primed_fiery_hell");
	/**
	 * Hooks this element up to both event buses as soon as it is constructed, so no separate
	 * registration call is needed.
	 */
	public PrimedFieryHellEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedFieryHellRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the type itself, so the list reads the static field when
		// the supplier is called.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Spawn placement is ON_GROUND against the MOTION_BLOCKING_NO_LEAVES heightmap.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * The countdown starts at 200 and drops by one per func_70071_h_ call, so detonation comes
		 * on the 200th call unless func_184534_a sets another value.
		 */
		public int field_70516_a = 200;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Sets position and previous-position fields to the same x, y, z. Motion gets a random
		 * horizontal direction of length 0.02 and an upward 0.2.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 lies in [0, 2π). For d0 = π/2 the motion becomes (-0.02, 0.2, about 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		/**
		 * Writes the value both to the superclass and to the local field, which is the one
		 * func_184536_l and func_70071_h_ read.
		 */
		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * The motion is adjusted with -0.04 on y unless func_189652_ae() is true, then passed to
		 * func_213315_a. Afterwards it is scaled by 0.98, and by (0.7, -0.5, 0.7) while
		 * field_70122_E is set.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// The decrement from 1 to 0 and the detonation check below happen in the same call, so
			// no extra call is needed once the count is spent.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				{
					int count = 0;
					// 200 particles per call, only when the world is not a ServerWorld. Each
					// random*20 - random*20 term spreads them across (-20, 20) horizontally around
					// the entity, y is 1 ± 0.5 above it, and each velocity component lies in
					// (-0.05, 0.05).
					while (count < 200) {
						if (!(field_70170_p instanceof ServerWorld)) {
							field_70170_p.func_195590_a(ParticleTypes.field_197631_x, (true), (this.func_226277_ct_() + Math.random() * 20 - Math.random() * 20),
									(this.func_226278_cu_() + 1 + Math.random() * 0.5 - Math.random() * 0.5),
									(this.func_226281_cx_() + Math.random() * 20 - Math.random() * 20), (Math.random() * 0.05 - Math.random() * 0.05),
									(Math.random() * 0.05 - Math.random() * 0.05), (Math.random() * 0.05 - Math.random() * 0.05));
						}
						count = count + 1;
					}
				}
			}
			if (this.field_70516_a == 0) {
				field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187812_eh,
						SoundCategory.HOSTILE, 4, 1);
				{
					int count = 0;
					// Creates 11 ghasts, each 30 blocks above the entity and up to 20 blocks away
					// on x and z, and hands each to func_217376_c. Unlike the block pass, this
					// part has no func_201670_d check.
					while (count < 11) {
						{
							Entity ent = new GhastEntity(EntityType.field_200811_y, field_70170_p);
							ent.func_70107_b((this.func_226277_ct_() + Math.random() * 20 - Math.random() * 20), (this.func_226278_cu_() + 30),
									(this.func_226281_cx_() + Math.random() * 20 - Math.random() * 20));
							field_70170_p.func_217376_c(ent);
						}
						count = count + 1;
					}
				}
				if (!this.field_70170_p.func_201670_d()) {
					{
						// Offsets run -90..90 on x and z but only -10..5 on y, so the sphere is
						// cut to a 16-block slab: 181 × 16 × 181 = 524,176 positions are tested.
						int offX = -90;
						while (offX < 91) {
							{
								int offY = -10;
								while (offY < 6) {
									{
										int offZ = -90;
										while (offZ < 91) {
											// Distance splits the sphere at 50. For example, (30,
											// 0, 39) gives about 49.2 and falls in the inner part,
											// while (30, 0, 40) gives exactly 50 and goes to the
											// outer branch. Anything at 90 or more is skipped.
											if (Math.sqrt(offX * offX + offY * offY + offZ * offZ) < 90) {
												// inner sphere: every block below the resistance limit is replaced
												if (Math.sqrt(offX * offX + offY * offY + offZ * offZ) < 50) {
													if ((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
															(this.func_226281_cx_() + offZ)))).func_177230_c().func_149638_a() < 200) {
														{
															BlockPos pos = new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																	(this.func_226281_cx_() + offZ));
															Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
															// Before the state is overwritten, func_180652_a on
															// the block found there receives a new power-0 BREAK
															// Explosion centred on the entity. The two
															// outer-shell replacements repeat the same two
															// steps.
															blockAt.func_180652_a(field_70170_p, pos,
																	new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
																			(float) 0, false, Explosion.Mode.BREAK));
														}
														field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																(this.func_226281_cx_() + offZ)), (Blocks.field_150353_l.func_176223_P()), 3);
													}
												} else if (Math.sqrt(offX * offX + offY * offY + offZ * offZ) >= 50) {
													// outer shell: only some non-air blocks are replaced
													if ((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
															(this.func_226281_cx_() + offZ)))).func_177230_c().func_149638_a() < 100) {
														if (field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																(this.func_226281_cx_() + offZ))).func_185904_a() != Material.field_151579_a) {
															// The first roll under 0.33 places field_150353_l.
															// Otherwise a second, independent roll under 0.33
															// places field_150424_aL, which comes to about 0.67
															// × 0.33 ≈ 0.22 of qualifying blocks. The remaining
															// ≈0.45 are left as they are.
															if (Math.random() < 0.33) {
																{
																	BlockPos pos = new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																			(this.func_226281_cx_() + offZ));
																	Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
																	blockAt.func_180652_a(field_70170_p, pos,
																			new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
																					(float) 0, false, Explosion.Mode.BREAK));
																}
																field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																		(this.func_226281_cx_() + offZ)), (Blocks.field_150353_l.func_176223_P()), 3);
															} else if (Math.random() < 0.33) {
																{
																	BlockPos pos = new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																			(this.func_226281_cx_() + offZ));
																	Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
																	blockAt.func_180652_a(field_70170_p, pos,
																			new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
																					(float) 0, false, Explosion.Mode.BREAK));
																}
																field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + offX), ((this.func_226278_cu_() + offY)),
																		(this.func_226281_cx_() + offZ)), (Blocks.field_150424_aL.func_176223_P()), 3);
																// Only after a field_150424_aL placement, a further
																// 0.25 roll puts field_150480_ab on the block above
																// when that block's material is field_151579_a. This
																// applies to about 0.22 × 0.25 ≈ 0.055 of qualifying
																// shell blocks.
																if (Math.random() < 0.25) {
																	if (field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + offX), (this.func_226278_cu_() + offY + 1),
																			(this.func_226281_cx_() + offZ))).func_185904_a() == Material.field_151579_a) {
																		field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + offX), (this.func_226278_cu_() + offY + 1),
																				(this.func_226281_cx_() + offZ)), (Blocks.field_150480_ab.func_176223_P()), 3);
																	}
																}
															}
														}
													}
												}
											}
											offZ = offZ + 1;
										}
									}
									offY = offY + 1;
								}
							}
							offX = offX + 1;
						}
					}
				}
				// func_70106_y runs after the block pass on every world, including those where
				// func_201670_d() skipped it.
				this.func_70106_y();
			}
		}
	}
}
