/*
 * Adds a throwable dynamite item and its projectile entity. On landing or on a qualifying hit, the
 * projectile turns a radius-5 ball of blocks into the default state of Blocks.field_150432_aD.
 * initElements creates and registers the item, the projectile type, a dynamite-list entry and a
 * dispenser behaviour. On the server, onUsingTick throws one projectile through shoot, while
 * getDynamite builds one for a caller without spawning it. The entity spares its thrower until
 * timer reaches 0, and explode first calls func_180652_a on each old block with the explosion,
 * then replaces it.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.FreezeDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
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
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class FreezeDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Also assigned directly in initElements; func_184543_l builds the render stack from this
	 * field.
	 */
	@ObjectHolder("luckytntmod:freeze_dynamite")
	public static Item block = null;
	/**
	 * Projectile type for every ArrowCustomEntity made here: a 0.5 by 0.5 box, tracking range 64,
	 * update interval 1, and the SpawnEntity constructor as client factory.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("freeze_dynamite_projectile")).setRegistryName("freeze_dynamite_projectile");

	public FreezeDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 77);
		FMLJavaModLoadingContext.get().getModEventBus().register(new FreezeDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The new instance replaces whatever block held, so every registration below gets this
		// same object.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("freeze_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts using the item; the projectile is created later, in onUsingTick.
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
			// Built with 2F and 0 passed to func_70186_c, the same values shoot gives for power 1.
			// It is not added to the world and its shooter stays null.
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2F, (float) 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Server-side and server players only; this also makes the PlayerEntity cast below
			// valid.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// shoot spawns the entity with power 1, giving 1 * 2 = 2. shooter is filled right
				// after for the thrower check in func_213868_a.
				ArrowCustomEntity entityarrow = (ArrowCustomEntity) shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
				// One item is used per throw unless func_184812_l_ is true for the player.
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
		public Entity shooter;
		/**
		 * Grace count: func_70071_h_ lowers it by one per call, so after two calls hits on the
		 * thrower are handled.
		 */
		public int timer = 2;

		/**
		 * The packet is not read; the type always comes from the static arrow.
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
			// Forge's spawn packet lets the client build the entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// While timer is above 0, a hit on the thrower is ignored entirely; otherwise both
			// branches handle the hit the same way.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = result.func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult rt = ((EntityRayTraceResult) result);
						Entity ent = rt.func_216348_a();
						// A player hit explodes only when func_184812_l_ returns false for that
						// player; any other entity always explodes.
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
			// Size-0 explosion at the entity's position; it is also passed to each block's
			// func_180652_a in the loop below.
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
			// turn every non-air block in a sphere of radius 5 into ice
			for (int x = -5; x < 6; x++)
				for (int y = -5; y < 6; y++)
					for (int z = -5; z < 6; z++) {
						// Offset (3, 4, 0) gives exactly 5 and is frozen, while (4, 4, 0) gives
						// about 5.66 and is skipped; only points inside radius 5 of the 11 x 11 x
						// 11 offsets count.
						distance = (double) Math.sqrt(x * x + y * y + z * z);
						if (distance <= 5) {
							mx = x;
							my = y;
							mz = z;
							// Only blocks with a func_149638_a value below 101 and a material
							// other than Material.field_151579_a are changed. The position floors
							// the entity's double position plus the offset.
							if ((field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz)))
									.func_177230_c().func_149638_a() < 101
									&& (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz)))
											.func_185904_a() != Material.field_151579_a) {
								{
									BlockPos bp = new BlockPos(func_226277_ct_() + mx, func_226278_cu_() + my, func_226281_cx_() + mz);
									BlockState bs = field_70170_p.func_180495_p(bp);
									Block bb = bs.func_177230_c();
									// Called on the old block while its state is still in the
									// world, before the position is overwritten.
									bb.func_180652_a(field_70170_p, bp, explosion);
									// Written with flag 3. Each position is visited once, so an
									// already frozen block is never read again in this loop.
									field_70170_p.func_180501_a(bp, Blocks.field_150432_aD.func_176223_P(), 3);
								}
							}
						}
					}

			// On the server the entity is removed only after the whole ball has been frozen.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Lowered after super.func_70071_h_, so a func_213868_a call made from inside that
			// call sees the old value.
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			// Once field_70254_i is set the dynamite goes off; explode also removes the entity.
			if (this.field_70254_i) {
				explode();
				this.func_70106_y();
			}
			// A RedstoneParticleData(0.4F, 0.9F, 1F, 1) particle is spawned on every tick at the
			// current position.
			world.func_195594_a(new RedstoneParticleData(0.4F, 0.9F, 1F, (float) 1), x, y, z, 0, 0, 0);
		}
	}

	/**
	 * Places the projectile at the entity's y plus func_70047_e() and passes the parts of
	 * func_70040_Z() with power * 2 and 0 to func_70186_c. random is not read, and damage and
	 * knockback arrive as 0 from onUsingTick.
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
		// The entity is already in the world before the caller sets shooter and pickup on the
		// returned entity.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}
