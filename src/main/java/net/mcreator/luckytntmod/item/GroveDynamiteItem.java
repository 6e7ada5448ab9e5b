/*
 * Registers a throwable dynamite item and the projectile entity it fires, then turns the ground
 * around the landing point into grass and sometimes grows trees on it. On the server, the first
 * tick of using the item calls shoot to spawn an ArrowCustomEntity from the player's eyes and then
 * ends the use, so one right-click throws once. The projectile loses one from its timer each tick
 * and leaves a dust particle behind it. When it lands, or hits an entity other than a creative
 * player, it calls explode. explode runs a zero-power explosion and then, on the server only,
 * rewrites a disc of blocks around the impact.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.GroveDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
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
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class GroveDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge fills this from the registry, but initElements also assigns it so the registration
	 * lists and the dispenser get the instance.
	 */
	@ObjectHolder("luckytntmod:grove_dynamite")
	public static Item block = null;
	/**
	 * A 0.5 by 0.5 entity type that sends velocity updates every tick within 64 blocks; the client
	 * builds its copy through the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F).func_206830_a("grove_dynamite_projectile").setRegistryName("grove_dynamite_projectile"));

	public GroveDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 85);
		// Registers the projectile's renderer handler on the mod event bus at construction, before
		// any registry events run.
		FMLJavaModLoadingContext.get().getModEventBus().register(new GroveDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The same instance goes into the item list, the dynamite list and the dispenser table, so
		// all of them hold one object.
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Lets a dispenser fire this item, using a behaviour built from it.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("grove_dynamite");
		}

		/**
		 * Right-click only starts using the item; the throw happens in onUsingTick on the next use
		 * tick.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		/**
		 * A 72000-tick use time means the use never ends on its own; onUsingTick ends it after the
		 * first throw.
		 */
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Builds a projectile at the given point, launched along dir at speed 2 with no spread,
		 * and plays a sound at pitch 0.5; the caller must add it to the world.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new GroveDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		/**
		 * Runs only on the server side for server players, so the client never spawns a second
		 * projectile.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// Power 1 is doubled to speed 2, with base damage 0 and knockback 0; the item's
				// own Random is passed in.
				ArrowCustomEntity entityarrow = shoot(world, (PlayerEntity) entity, field_77697_d, 1f, 0, (int) 0);
				// Recording the thrower lets the hit handler ignore collisions with it for the
				// first ticks.
				entityarrow.shooter = entityLiving;
				// Creative players keep the stack; everyone else loses one dynamite per throw.
				if (((PlayerEntity) entityLiving).func_184812_l_()) {
				} else {
					itemstack.func_190918_g(1);
				}
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ending the use right away stops the next using tick from throwing again.
				entity.func_184597_cx();
			}
		}
	}

	/**
	 * The dynamite projectile draws as its item stack on the client and runs its grass effect on
	 * impact.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Lowered once per tick after the parent tick has handled collisions. Hits on the shooter
		 * are ignored while it is above 0: it is 2 on tick 1 and 1 on tick 2, so the thrower can
		 * be hit from tick 3.
		 */
		public int timer = 2;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends GroveDynamiteItem.ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends GroveDynamiteItem.ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends GroveDynamiteItem.ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		/**
		 * Uses Forge's spawn packet so the client runs the packet constructor and gets the custom
		 * entity type.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * The renderer draws this stack, so the projectile looks like the dynamite item.
		 */
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		/**
		 * A hit on the shooter is handled only once timer reaches 0; any other hit is handled at
		 * once. Both branches treat a hit the same way.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == this.shooter) {
				if (this.timer <= 0) {
					// The parent arrow hit logic runs before explode, and explode then removes the
					// entity.
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						Entity localEntity = entityRay.func_216348_a();
						// A creative player takes the arrow hit but does not set off the effect;
						// any other entity does.
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_()) {
								explode();
							}
						} else {
							explode();
						}
					}
				}

			} else {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}

			}

		}

		// Turns exposed ground within a radius of 10 into grass and sometimes grows a random tree on it
		public void explode() {
			// A size-0 explosion that does not start fires. Both stages run with the particle flag
			// off, and explode then reshapes the blocks itself.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false,
					Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			// If the projectile sits in a fluid block, nothing is changed and the entity is just
			// removed.
			if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				// Checks the two layers at and just below the projectile, keeping points within
				// distance 10. For example, x=6, z=8 gives 10.0 at y=0, so it is kept, but 10.05
				// at y=-1, so it is skipped.
				for (int x = -10; x < 11; x++) {
					for (int y = -1; y < 1; y++) {
						for (int z = -10; z < 11; z++) {
							double distance = Math.sqrt(x * x + y * y + z * z);
							if (distance <= 10) {
								// Only blocks whose func_219638_a value is below 100 are changed.
								if ((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
										(this.func_226281_cx_() + z))).func_177230_c().func_149638_a()) < 100) {
									// The block above must fail the func_220064_c test while this
									// block passes it, so only the top of the ground is changed.
									if (!((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 1),
											(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 1),
											(this.func_226281_cx_() + z))))) {
										if ((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
												(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
												(this.func_226281_cx_() + z)))) {
											// The old block's explosion-destroy hook runs with a
											// fresh zero-power explosion before it is replaced.
											field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
													(this.func_226281_cx_() + z))).func_177230_c().func_180652_a(field_70170_p,
															new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
																	(this.func_226281_cx_() + z)),
															new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
																	this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
											// Flag 3 notifies neighbours and sends the change to
											// clients.
											field_70170_p.func_180501_a(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
													(this.func_226281_cx_() + z)), Blocks.field_196658_i.func_176223_P(), 3);
											// The four positions from y+2 to y+5 must also fail
											// the test, which with y+1 gives five blocks of room
											// above the new grass for a tree.
											if (!((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 2),
													(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 2),
													(this.func_226281_cx_() + z))))) {
												if (!((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 3),
														(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 3),
														(this.func_226281_cx_() + z))))) {
													if (!((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 4),
															(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 4),
															(this.func_226281_cx_() + z))))) {
														if (!((field_70170_p.func_180495_p(new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 5),
																(this.func_226281_cx_() + z))).func_177230_c()).func_220064_c(field_70170_p, new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y + 5),
																(this.func_226281_cx_() + z))))) {
															// Math.random()*3 rounds to 0 only below 0.5, so a
															// tree is tried on about 1 in 6 qualifying blocks.
															if (!field_70170_p.func_201670_d() && Math.round(Math.random() * 3) == 0) {
																Template template = null;
																// Rounding a value in [0,5) gives 0 to 5. Oak (below
																// 0.5) and jungle (4.5 and up) each come up 1 time
																// in 10, and the other four 1 time in 5.
																double random = Math.round(Math.random() * (5));
																switch ((int) random) {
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
																// The structure template manager may not have the
																// template, so placement is skipped when it returns
																// null. Otherwise the template is placed with its
																// corner on the new grass, with no rotation or
																// mirroring.
																if (template != null)
																	template.func_237144_a_((ServerWorld) field_70170_p,
																			new BlockPos((this.func_226277_ct_() + x), (this.func_226278_cu_() + y),
																					(this.func_226281_cx_() + z)),
																			new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE)
																					.func_186218_a(null).func_186222_a(false),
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
			// Removed whether or not any blocks changed.
			this.func_70106_y();
		}

		/**
		 * Each tick runs the parent movement and collision first, then counts timer down.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Entity shootingEntity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			World world = this.field_70170_p;
			// Landing in a block also triggers the effect.
			if (this.field_70254_i) {
				explode();
				this.func_70106_y();
			}

			{
				// Dust with colour values 0, 0.3, 0 and scale 1 marks the path.
				RedstoneParticleData _par6 = new RedstoneParticleData(0, (float) 0.3, 0, (float) 1);
				world.func_195594_a(_par6, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
			}
		}
	}

	/**
	 * Spawns the dynamite at the entity's eye height, aimed along its look vector at speed power*2
	 * with no spread, and adds it to the world.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		GroveDynamiteItem.ArrowCustomEntity entityarrow = new GroveDynamiteItem.ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		// Silent, not critical, with the given damage and knockback.
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The throw sound is looked up in the sound registry by name and played at the
			// thrower's feet at pitch 0.5.
			world.func_184148_a((PlayerEntity) null, x, y, z,
					ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("entity.snowball.throw")),
					SoundCategory.PLAYERS, 1, 0.5f);
		}
		return entityarrow;
	}
}
