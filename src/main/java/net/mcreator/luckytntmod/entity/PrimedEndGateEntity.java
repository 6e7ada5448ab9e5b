/*
 * Defines another primed explosive entity: the outer element registers the type, the renderer
 * handler and ground spawn placement, and the nested CustomEntity counts down its own fuse each
 * update. When the fuse reaches 0, it plays a sound, runs a zero-size explosion, adds 80
 * EndermanEntity 60 blocks up and calls func_241114_a_ on a ServerWorld. On the side where
 * func_201670_d() is false, it then moves a sphere of terrain 60 blocks upward. The copy is
 * rebuilt from field_150377_bs and field_150343_Z and dotted with field_185766_cS.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedEndGateRenderer;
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
import net.minecraft.entity.monster.EndermanEntity;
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
public class PrimedEndGateEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Same builder settings as the other primed entity; the client factory pairs with the spawn
	 * packet from func_213297_N so that clients also build a CustomEntity.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_end_gate").setRegistryName("primed_end_gate");
	/**
	 * Registers the renderer's model handler on the mod bus and this element on the Forge bus; 2
	 * goes to the base element unchanged.
	 */
	public PrimedEndGateEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedEndGateRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}
	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Ground placement on the motion-blocking-no-leaves heightmap, using the monster spawn
		// predicate.
		EntitySpawnPlacementRegistry.func_209343_a(
				entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Own fuse counter, kept beside the inherited one and defaulting to 140 updates; it is
		 * read by func_184536_l and counted down in func_70071_h_.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Places the entity with a 0.02 push in a random horizontal direction and 0.2 upward, and
		 * sets the previous-position fields to the same point.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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
		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197624_q, this.func_226277_ct_(), this.func_226278_cu_() + 1D, this.func_226281_cx_(), 0, 0, 0);
			}
			// Detonation. The sound is played 100 blocks above the entity at volume 2 and pitch 1,
			// with a null player argument.
			if (this.field_70516_a == 0) {
				this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + 100, this.func_226281_cx_()),
						SoundEvents.field_193782_bq, SoundCategory.HOSTILE, (float) 2, (float) 1);
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						(float) 0F, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Each EndermanEntity is offset on x and z by the difference of two random values
				// in [0, 15), so it lands within 15 blocks either way, 60 blocks above.
				for (int index0 = 0; index0 < 80; index0++) {
					Entity enderman = new EndermanEntity(EntityType.field_200803_q, this.field_70170_p);
					enderman.func_70107_b(this.func_226277_ct_() + (Math.random() * 15) - (Math.random() * 15), this.func_226278_cu_() + 60, this.func_226281_cx_() + (Math.random() * 15) - (Math.random() * 15));
					this.field_70170_p.func_217376_c(enderman);
				}
				if (this.field_70170_p instanceof ServerWorld) {
					((ServerWorld) this.field_70170_p).func_241114_a_(18000);
				}
				// Terrain work runs only when func_201670_d() is false, while the spawns above run
				// regardless.
				if (!this.field_70170_p.func_201670_d()) {
					// clears a sphere around the TNT and rebuilds it 60 blocks higher
					for (int index11 = -30; index11 < 31; index11++) {
						// The y range stops at ±20 while x and z reach ±30, so the radius-30
						// sphere is cut flat at top and bottom; 61 × 41 × 61 = 152,561 cells are
						// tested.
						for (int index12 = -20; index12 < 21; index12++) {
							for (int index13 = -30; index13 < 31; index13++) {
								double distance;
								distance = Math
										.sqrt((Math.pow(index11, 2) + Math.pow(index12, 2) + Math.pow(index13, 2)));
								// Only cells whose material is not field_151579_a go on; both the
								// move and the decoration check below sit inside this test.
								if (distance <= 30) {
									if (!(this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
													this.func_226278_cu_() + index12, this.func_226281_cx_() + index13))
											.func_185904_a() == Material.field_151579_a)) {
										// A cell is moved only if its func_149638_a value is below
										// 200.
										if ((this.field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
														this.func_226278_cu_() + index12, this.func_226281_cx_() + index13))
												.func_177230_c().func_149638_a() < 200)) {
											// Cells of material field_151584_j or field_151575_d
											// go to the else and get a field_150343_Z copy, unless
											// the target 60 above is 200 or more. If this branch
											// is taken only because the target is 200 or more, the
											// inner test fails and nothing is placed above.
											if (((this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
															this.func_226278_cu_() + index12, this.func_226281_cx_() + index13))
													.func_185904_a() != Material.field_151584_j)
													&& (this.field_70170_p
															.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
																	this.func_226278_cu_() + index12, this.func_226281_cx_() + index13))
															.func_185904_a() != Material.field_151575_d))
													|| (!(this.field_70170_p
														.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
																this.func_226278_cu_() + index12 + 60, this.func_226281_cx_() + index13))
														.func_177230_c().func_149638_a() < 200))) {
												// Other cells get a field_150377_bs copy only if
												// they are not a FlowingFluidBlock, the target is
												// below 200, and Block.func_220064_c holds at the
												// original position. Otherwise the cell is simply
												// cleared.
												if (!(this.field_70170_p
														.func_180495_p(
																new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12,
																		this.func_226281_cx_() + index13))
														.func_177230_c() instanceof FlowingFluidBlock)
														&& (this.field_70170_p
																.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
																		this.func_226278_cu_() + index12 + 60, this.func_226281_cx_() + index13))
																.func_177230_c().func_149638_a() < 200)) {
													Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
															this.func_226278_cu_() + index12, this.func_226281_cx_() + index13)).func_177230_c();
													if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12,
															this.func_226281_cx_() + index13))) {
														this.field_70170_p.func_175656_a(
																new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12 + 60,
																		this.func_226281_cx_() + index13),
																Blocks.field_150377_bs.func_176223_P());
													}
												}
											} else {
												this.field_70170_p.func_175656_a(
														new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12 + 60,
																this.func_226281_cx_() + index13),
														Blocks.field_150343_Z.func_176223_P());
											}
											// The original cell is cleared in every branch, so
											// cells under 200 vanish even when no copy is placed.
											this.field_70170_p.func_175656_a(
													new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12,
															this.func_226281_cx_() + index13),
													Blocks.field_150350_a.func_176223_P());
										}
										// With 5% chance, a field_185766_cS goes on this cell's
										// target spot if that spot's material is field_151579_a
										// and it rests on field_150377_bs. This test also runs for
										// cells of 200 or more. Because the middle loop walks
										// index12 upward, the copy one block lower is already in
										// place, so the decoration only lands where this cell left
										// no copy.
										if ((((this.field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
														this.func_226278_cu_() + index12 + 59, this.func_226281_cx_() + index13))
												.func_177230_c() == Blocks.field_150377_bs)
												&& (this.field_70170_p
														.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
																this.func_226278_cu_() + index12 + 60, this.func_226281_cx_() + index13))
														.func_185904_a() == Material.field_151579_a))
												&& (Math.random() < 0.05))) {
											if ((this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + index11,
															this.func_226278_cu_() + index12 + 60, this.func_226281_cx_() + index13))
													.func_177230_c().func_149638_a() < 200)) {
												this.field_70170_p.func_175656_a(
														new BlockPos(this.func_226277_ct_() + index11, this.func_226278_cu_() + index12 + 60,
																this.func_226281_cx_() + index13),
														Blocks.field_185766_cS.func_176223_P());
											}
										}
									}
								}
							}
						}
					}
				}
				// Removed in the same update it detonates in, so the fuse-0 branch runs only once.
				this.func_70106_y();
			}
		}
	}
}
