/*
 * Sets up an entity type named primed_grove_tnt the same way as the gravity variant. Its
 * CustomEntity counter field_70516_a starts at 80 and drops by one per call of func_70071_h_ while
 * a single particle is emitted. At 0 it creates a size-0 Explosion and runs its two steps. A
 * client copy then removes itself. The server instead scans a disc of radius 20 in two layers
 * around the entity, replaces qualifying blocks with Blocks.field_196658_i, places one of six
 * luckytntmod structure templates on some of them, and then removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGroveTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedGroveTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_grove_tnt").setRegistryName("primed_grove_tnt");
	public PrimedGroveTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedGroveTNTRenderer.ModelRegisterHandler());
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
		 * Declared with its own start value of 80, so the countdown lasts 80 calls. func_184534_a
		 * keeps this field and the TNTEntity value in step, and func_184536_l reads this one.
		 */
		public int field_70516_a = 80;
		@Nullable public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Packet contents are not read, so a client copy starts at 80 like any new instance.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π) gives a horizontal push of 0.02 in that direction plus 0.2
			// upward.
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
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The guarded decrement stops at 0, so the branch below runs on the call that reaches
			// 0.
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0, 0, 0);
			}
			// The Explosion has size 0 and Explosion.Mode.BREAK. Its two steps run on client and
			// server copies alike, before the client check below.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// turn exposed ground within the radius into grass and occasionally grow a tree on it
				if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// i and k run from -20 to 20 and j only over -1 and 0, giving two layers: the
					// entity's own y and the one below. The distance includes j, so i = 12, k = 16
					// is kept at j = 0 (distance 20) but dropped at j = -1 (square root of 401,
					// about 20.02).
					for (int i = -20; i < 21; ++i) {
						for (int j = -1; j < 1; ++j) {
							for (int k = -20; k < 21; ++k) {
								double distanceFromDestination = Math.sqrt(i * i + j * j + k * k);
								// Only blocks whose func_149638_a() is below 100 are considered;
								// the rest of the disc is left unchanged.
								if (distanceFromDestination <= 20 && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k))
										.func_177230_c().func_149638_a() < 100) {
									{
										BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 1, this.func_226281_cx_() + k);
										BlockState _bs = field_70170_p.func_180495_p(_bp);
										_bs.func_177230_c();
									}
									// A position is used only when func_220064_c is false for the
									// block above it and true for the block itself.
									if (!Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 1, this.func_226281_cx_() + k))) {
										{
											BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k);
											BlockState _bs = field_70170_p.func_180495_p(_bp);
											_bs.func_177230_c();
										}
										if (Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k))) {
											Block block = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k)).func_177230_c();

											// The old block's func_180652_a runs with a new size-0
											// Explosion built like the first one. Only after that
											// call is the position overwritten with the default
											// state of Blocks.field_196658_i.
											block.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k),
													new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
															this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK));
											field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j, this.func_226281_cx_() + k),
													Blocks.field_196658_i.func_176223_P(), 3);
											{
												BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 2, this.func_226281_cx_() + k);
												BlockState _bs = field_70170_p.func_180495_p(_bp);
												_bs.func_177230_c();
											}
											// The checks at j + 2 through j + 5 must all be false,
											// along with j + 1 tested earlier. A template is
											// therefore only tried where func_220064_c is false
											// for each of the five positions above the new block.
											if (!Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 2, this.func_226281_cx_() + k))) {
												{
													BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 3, this.func_226281_cx_() + k);
													BlockState _bs = field_70170_p.func_180495_p(_bp);
													_bs.func_177230_c();
												}
												if (!Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 3, this.func_226281_cx_() + k))) {
													{
														BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 4, this.func_226281_cx_() + k);
														BlockState _bs = field_70170_p.func_180495_p(_bp);
														_bs.func_177230_c();
													}
													if (!Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 4, this.func_226281_cx_() + k))) {
														{
															BlockPos _bp = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 5, this.func_226281_cx_() + k);
															BlockState _bs = field_70170_p.func_180495_p(_bp);
															_bs.func_177230_c();
														}
														if (!Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j + 5, this.func_226281_cx_() + k))) {
															// Client copies already returned after the
															// explosion, so this check passes here; the
															// ServerWorld casts below depend on running on the
															// server.
															if (!field_70170_p.func_201670_d()) {
																// Math.random() * 3 rounds to 0 only when the random
																// value is below 1/6, so about one qualifying block
																// in six gets a template.
																if (Math.round(Math.random() * 3) == 0) {
																	Template template = null;
																	// Rounding Math.random() * 5 yields 0 to 5 with
																	// uneven odds. Values 0 and 5 each cover half a unit
																	// (10%), while 1 to 4 each cover a whole unit (20%),
																	// so oaktree and jungletree come up half as often as
																	// the other four.
																	double simplexResult = Math.round(Math.random() * 5);
																	switch ((int) simplexResult) {
																	case 0:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "oaktree"));
																		break;
																	case 1:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "birchtree"));
																		break;
																	case 2:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "sprucetree"));
																		break;
																	case 3:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "acaciatree"));
																		break;
																	case 4:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "darkoaktree"));
																		break;
																	case 5:
																		template = ((ServerWorld) field_70170_p).func_184163_y()
																				.func_200220_a(new ResourceLocation("luckytntmod", "jungletree"));
																		break;
																	}
																	// The switch covers every value from 0 to 5, so
																	// template is null only if the lookup itself
																	// returned null; placement is then skipped for this
																	// position.
																	if (template != null) {
																		// The template is placed at the replaced block's own
																		// position rather than the one above it, with no
																		// rotation or mirror, using the world's random
																		// source.
																		template.func_237144_a_((ServerWorld) field_70170_p, new BlockPos(this.func_226277_ct_() + i,
																				this.func_226278_cu_() + j, this.func_226281_cx_() + k),
																				new PlacementSettings().func_186220_a(Rotation.NONE)
																						.func_186214_a(Mirror.NONE).func_186218_a(null)
																						.func_186222_a(false),
																				field_70170_p.field_73012_v);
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
						}
					}
				}
				// Reached on the server only after the whole scan, so every rewritten block and
				// template is in place before the entity is removed.
				this.func_70106_y();
			}
		}
	}
}
