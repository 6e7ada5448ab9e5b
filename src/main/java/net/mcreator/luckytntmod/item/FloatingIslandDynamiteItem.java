/*
 * Adds a throwable dynamite item and its projectile entity. When the projectile lands in a block
 * or hits a qualifying entity, it copies a radius-10 ball of blocks to 50 blocks higher.
 * initElements creates and registers the item, the projectile type, a dynamite-list entry and a
 * dispenser behaviour. On the server, onUsingTick calls shoot to spawn and launch an
 * ArrowCustomEntity, while getDynamite builds one without spawning it. The entity counts timer
 * down each tick, ignores its thrower until timer reaches 0, and calls explode, which does the
 * copying and removes the entity.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FloatingIslandDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.material.Material;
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
import net.minecraft.particles.ParticleTypes;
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
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class FloatingIslandDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Also assigned directly in initElements; ArrowCustomEntity.func_184543_l builds its render
	 * stack from this field.
	 */
	@ObjectHolder("luckytntmod:floating_island_dynamite")
	public static Item block = null;
	/**
	 * Projectile type shared by every ArrowCustomEntity made here: a 0.5 by 0.5 box, tracking
	 * range 64, update interval 1, velocity updates on, and a custom client factory pointing at
	 * the SpawnEntity constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("floating_island_dynamite_projectile")).setRegistryName("floating_island_dynamite_projectile");

	public FloatingIslandDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 97);
		// Registers the renderer's model handler on the mod event bus as soon as this element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new FloatingIslandDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The new instance replaces whatever block held, so the item list, TNTLists.DYNAMITES and
		// the dispenser registration below all get this same object.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("floating_island_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts using the item; the throw itself happens in onUsingTick on the server.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// Passes dir with 2F and 0 to func_70186_c, the same values shoot passes for power 1.
			// It does not add the entity to the world, so the caller has to spawn the returned
			// entity; its shooter stays null.
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, (float) 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs only on the server and only for server players, so the throw, the stack change
			// and the pickup rule never run on a client copy; this check also covers the
			// PlayerEntity cast below.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// shoot has already added the entity to the world. With power 1 the launch value
				// it passes is 1 * 2 = 2. shooter is set right after so func_213868_a can tell the
				// thrower apart.
				ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
				// A player for whom func_184812_l_ is true keeps the whole stack; any other player
				// loses one item per throw.
				if (!(((PlayerEntity) entityLiving).func_184812_l_())) {
					itemstack.func_190918_g(1);
				}
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Set by onUsingTick; left null for entities from getDynamite, so for those the thrower
		 * check in func_213868_a never matches a hit entity.
		 */
		public Entity shooter;
		/**
		 * Grace count for hits on the thrower: func_70071_h_ lowers it by one per call, so after
		 * two calls it is 0 and such hits are handled.
		 */
		public int timer = 2;

		/**
		 * Client factory: the packet's contents are not read, and the static arrow type is always
		 * used.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet makes the client build this entity through the custom client
			// factory set on arrow.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Stack used when the entity is drawn as an item.
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// A hit on the thrower does nothing while timer is above 0; once it is 0, both
			// branches run the same handling.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult rt = ((EntityRayTraceResult) result);
						Entity ent = rt.func_216348_a();
						// A player hit explodes only when func_184812_l_ returns false for that
						// player; any other entity hit always explodes.
						if (ent instanceof PlayerEntity) {
							PlayerEntity player = (PlayerEntity) ent;
							if (!player.func_184812_l_()) {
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
					EntityRayTraceResult rt = ((EntityRayTraceResult) result);
					Entity ent = rt.func_216348_a();
					if (ent instanceof PlayerEntity) {
						PlayerEntity player = (PlayerEntity) ent;
						if (!player.func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}
			}
		}

		public void explode() {
			// Explosion of size 0 at the entity's position, run through func_77278_a and then
			// func_77279_a(false) before any block is touched.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0,
					false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			double distance;
			double mx;
			double my;
			double mz;
			// copy every non-air block in a sphere of radius 10 to 50 blocks above
			for (int x = -10; x < 11; x++)
				for (int y = -10; y < 11; y++)
					for (int z = -10; z < 11; z++) {
						// Integer squares, then a root. Offset (6, 8, 0) gives exactly 10 and is
						// kept; (7, 8, 0) gives about 10.63 and is skipped. So only the points
						// inside radius 10 are kept out of the 21 x 21 x 21 offsets.
						distance = (double) Math.sqrt(x * x + y * y + z * z);
						if (distance <= 10) {
							mx = x;
							my = y;
							mz = z;
							// The source must not have the material Material.field_151579_a, and
							// its func_149638_a value must be below 101. Each BlockPos floors the
							// double sum, e.g. x 10.7 with offset -1 lands on block 9.
							if ((field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz)))
									.func_185904_a() != Material.field_151579_a
									&& (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz)))
											.func_177230_c().func_149638_a() < 101) {
								// The target must also have a value below 101, so blocks at or
								// above that value are never overwritten. Since 50 is more than
								// the ball's 21-block height, no target lies inside the read ball,
								// so copies made earlier in the loop are never read as sources.
								if ((field_70170_p.func_180495_p(
										new BlockPos(func_226277_ct_() + mx, (func_226278_cu_() + my + 50), func_226281_cx_() + mz))).func_177230_c()
												.func_149638_a() < 101) {
									// Writes the source state to the target with flag 3; the
									// source block itself is left as it was.
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + mx, (func_226278_cu_() + my + 50), func_226281_cx_() + mz),
											field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz)),
											3);
								}
							}
						}
					}

			// On the server the entity is removed only after the whole ball has been copied.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Lowered after super.func_70071_h_, so any func_213868_a call made from inside that
			// call still sees the old value.
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			// Once field_70254_i is set the dynamite goes off; explode removes the entity itself.
			if (this.field_70254_i) {
				explode();
			}
			// A particle is spawned on every tick, including the tick on which the entity
			// explodes.
			world.func_195594_a(ParticleTypes.field_197601_L, x, y, z, 0, 0, 0);
		}
	}

	/**
	 * Starts the projectile at the entity's x and z and at its y plus func_70047_e(). It passes
	 * the three parts of func_70040_Z() with power * 2 and 0 to func_70186_c, so power 1 gives 2.
	 * random is not read, and onUsingTick passes 0 for damage and knockback.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// The entity is in the world before the sound plays and before the caller sets shooter and
		// pickup on the returned entity.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}
