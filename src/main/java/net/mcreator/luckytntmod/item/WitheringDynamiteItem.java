/*
 * Defines a throwable dynamite item and its projectile entity, which the mod element registers
 * together. Holding use on the item makes onUsingTick call shoot, which spawns the projectile at
 * the player's eye and sends it along the look direction. getDynamite instead builds an aimed
 * projectile at a given point for callers that supply a position and direction. The projectile
 * explodes when it sticks in a block or hits an entity other than a creative player, and it
 * ignores its own shooter for its first ticks. explode turns the tile-drop game rule off around a
 * radius-8 blast, then converts a sphere of nearby blocks and may summon wither skeletons.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.WitheringDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class WitheringDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:withering_dynamite")
	public static Item block = null;
	/**
	 * One entity type is shared by every projectile built here: it is 0.5 by 0.5 in size, tracked
	 * within 64 blocks with velocity updates every tick, and spawned on clients through the packet
	 * constructor given as the custom client factory.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new,
			EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
					.func_206830_a("withering_dynamite_projectile").setRegistryName("withering_dynamite_projectile"));

	/**
	 * Registers the renderer's model handler on the mod event bus, so the projectile has its model
	 * before rendering starts.
	 */
	public WitheringDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 125);
		FMLJavaModLoadingContext.get().getModEventBus().register(new WitheringDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must exist before the suppliers are read, and the dynamite list and dispenser
		// registration get this same instance.
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("withering_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Setting the active hand is what starts the per-tick use callbacks that onUsingTick
			// reacts to; the held stack is returned unchanged.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		/**
		 * The use duration is so long that the use never ends by itself; onUsingTick stops it
		 * instead.
		 */
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public net.minecraft.entity.projectile.AbstractArrowEntity getDynamite(World world, double x, double y,
				double z, Vector3d dir) {
			ArrowCustomEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			// Speed 2 with zero inaccuracy matches what shoot produces with power 1.
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0f);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA,
					SoundCategory.MASTER, 1, 0.5f);

			return ent;
		}

		// Throws immediately on the first use tick and stops using the item
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;

			// Only the server acts, and only for server players, so a single projectile is spawned
			// per throw.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();

				// Power 1 gives speed 2, with zero damage and zero knockback; the random argument
				// is the item's own random.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				// The shooter is set after spawning; onEntityHit compares hits against it to skip
				// self-hits while the timer is still positive.
				entityarrow.shooter = entityLiving;

				// Creative players keep the whole stack.
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}

				// The thrown dynamite can never be picked back up.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Counts down once per tick, after the parent tick has run collisions.
		 */
		public int timer = 2;
		/**
		 * Records whether drops must be turned back on after a blast; it is cleared only when the
		 * rule was already off.
		 */
		public boolean tilesDropping = true;

		/**
		 * Client-side constructor used by the custom client factory; it ignores the packet and
		 * uses the shared entity type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super((EntityType) type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super((EntityType) type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super((EntityType) type, entity, world);
		}

		/**
		 * Forge's spawn packet makes clients build the entity through the custom client factory
		 * instead of the vanilla path.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * Clients draw the projectile as the withering dynamite item.
		 */
		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Trace: tick 1 runs collisions with timer 2 and ignores the shooter, tick 2 does the
			// same with timer 1, and from tick 3 (timer 0) the shooter can set it off.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity;
						localEntity = ((EntityRayTraceResult) entityRay).func_216348_a();
						// A creative player still takes the parent arrow hit but does not trigger
						// the blast, and the projectile is not removed here.
						if (localEntity instanceof PlayerEntity) {
							PlayerEntity pe = (PlayerEntity) localEntity;
							if (!pe.func_184812_l_()) {
								explode();
							}
						} else {
							explode();
						}
					}
				}

			} else {
				// Any entity other than the shooter is handled at once, with the same
				// creative-player exception.
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity;
					localEntity = ((EntityRayTraceResult) entityRay).func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						PlayerEntity pe = (PlayerEntity) localEntity;
						if (!pe.func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}

				}
			}
		}

		public void explode() {
			// Block drops are switched off during the blast and restored afterwards if they were on
			if (!((GameRules.BooleanValue) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f))
					.func_223572_a()) {
				tilesDropping = false;
			}
			((GameRules.BooleanValue) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f))
					.func_223570_a(false, field_70170_p.func_73046_m());
			// Radius 8, no fire, BREAK mode. The first call computes the affected blocks and
			// entity damage on the server only, and the second applies the result without
			// particles.
			Explosion explosion = new Explosion(field_70170_p, this, null, null,
					func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 8f,
					false, Explosion.Mode.BREAK);
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);

			// The sound and the block conversion are skipped when the projectile's own block is a
			// fluid block.
			if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()))
					.func_177230_c() instanceof FlowingFluidBlock)) {
				field_70170_p.func_184133_a(null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()),
						SoundEvents.field_190038_hc, SoundCategory.HOSTILE, 3, 1);
				if (!field_70170_p.func_201670_d()) {
					// The loops scan a 25 by 25 by 25 cube, offsets -12 to 12 on each axis. The
					// distance test below keeps a sphere: (12,0,0) gives 12 and is kept, while
					// (9,9,0) gives about 12.73 and is skipped.
					for (int offX = -12; offX < 13; offX++) {
						for (int offY = 12; offY > -13; offY--) {
							for (int offZ = -12; offZ < 13; offZ++) {
								double distance = (Math.sqrt(offX * offX + offY * offY + offZ * offZ));
								if (distance <= 12) {
									// Only non-air, non-fluid blocks with explosion resistance
									// below 100 are converted.
									if (field_70170_p
											.func_180495_p(new BlockPos(func_226277_ct_() + offX,
													func_226278_cu_() + offY, func_226281_cx_() + offZ))
											.func_185904_a() != Material.field_151579_a
											&& !(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX,
													func_226278_cu_() + offY, func_226281_cx_() + offZ))
													.func_177230_c() instanceof FlowingFluidBlock)
											&& field_70170_p
													.func_180495_p(new BlockPos(func_226277_ct_() + offX,
															func_226278_cu_() + offY, func_226281_cx_() + offZ))
													.func_177230_c().func_149638_a() < 100f) {
										Block blockAt = field_70170_p
												.func_180495_p(new BlockPos(func_226277_ct_() + offX,
														func_226278_cu_() + offY, func_226281_cx_() + offZ))
												.func_177230_c();
										// The block gets its explosion-destroy callback before it
										// is overwritten.
										blockAt.func_180652_a(field_70170_p,
												new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY,
														func_226281_cx_() + offZ),
												explosion);
										// Out of 100 qualifying blocks, about 67.5 become the
										// first block (0.9 times 0.75), 22.5 become the second
										// (0.9 times 0.25), and 10 stay unchanged.
										if (Math.random() < 0.9f) {
											if (Math.random() < 0.75f) {
												field_70170_p.func_175656_a(
														new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY,
																func_226281_cx_() + offZ),
														Blocks.field_150425_aM.func_176223_P());
											} else {
												field_70170_p.func_175656_a(
														new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY,
																func_226281_cx_() + offZ),
														Blocks.field_235336_cN_.func_176223_P());
											}
										}
										// Occasionally spawn a wither skeleton where there are three free blocks above
										if (Math.random() < 0.0125) {
											// offY runs from +12 downward, so the three blocks
											// above have already been converted or left as they
											// were. The skeleton can therefore only appear where
											// air was left above, in practice on the upper
											// surface.
											if (field_70170_p
													.func_180495_p(
															new BlockPos(func_226277_ct_() + offX,
																	func_226278_cu_() + offY + 1,
																	func_226281_cx_() + offZ))
													.func_185904_a() == Material.field_151579_a
													&& field_70170_p
															.func_180495_p(
																	new BlockPos(func_226277_ct_() + offX,
																			func_226278_cu_() + offY + 2,
																			func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_151579_a
													&& field_70170_p
															.func_180495_p(
																	new BlockPos(func_226277_ct_() + offX,
																			func_226278_cu_() + offY + 3,
																			func_226281_cx_() + offZ))
															.func_185904_a() == Material.field_151579_a) {
												Entity skel = new WitherSkeletonEntity(EntityType.field_200722_aA,
														field_70170_p);
												// The skeleton is placed one block above the scanned
												// block, so it stands on it. The ServerWorld cast
												// holds because this branch runs only when the world
												// is not client-side.
												skel.func_70107_b((double) func_226277_ct_() + offX,
														(double) func_226278_cu_() + offY + 1,
														(double) func_226281_cx_() + offZ);
												((MobEntity) skel).func_213386_a((ServerWorld) field_70170_p,
														field_70170_p.func_175649_E(skel.func_233580_cy_()),
														SpawnReason.MOB_SUMMONED, null, null);
												field_70170_p.func_217376_c(skel);
											}
										}

									}

								}

							}
						}

					}

				}

			}
			// Drops are turned back on only if they were on before the blast.
			if (tilesDropping) {
				((GameRules.BooleanValue) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f))
						.func_223570_a(true, field_70170_p.func_73046_m());
			}

			// Removes the projectile from the world after the blast.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Decremented after the parent tick, which is what produces the two-tick grace for
			// shooter hits.
			timer--;
			func_226277_ct_();
			func_226278_cu_();
			func_226281_cx_();
			World world = field_70170_p;
			func_234616_v_();
			Entity imediatesourceentity = this;

			// Sticking in a block sets the projectile off.
			if (this.field_70254_i) {
				explode();
			}
			// Each tick adds a coloured dust particle at the current position with no velocity.
			world.func_195594_a(new RedstoneParticleData(0.4F, 0.2F, 0.0F, 1F), this.func_226277_ct_(),
					this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * Spawns a projectile from the entity's eye height along its look vector at speed power times
	 * 2, with no spread, and returns it already added to the world.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage,
			int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(),
				entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		// The projectile is silent and never critical.
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);

		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// A null player means the throw sound is played to every nearby listener at the
			// thrower's feet.
			world.func_184148_a((PlayerEntity) null, x, y, z,
					ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("entity.snowball.throw")),
					SoundCategory.PLAYERS, 1, 0.5f);
		}
		// The caller receives the spawned entity, so it can still set the shooter and pickup
		// status.
		return entityarrow;
	}
}
