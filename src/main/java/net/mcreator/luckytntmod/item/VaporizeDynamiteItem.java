/*
 * Registers a throwable dynamite item and the projectile entity it fires. When a server player
 * uses the item, onUsingTick calls shoot to spawn an ArrowCustomEntity, takes one item from the
 * stack unless func_184812_l_ is true, and blocks pickup. The projectile explodes when it hits an
 * entity or once field_70254_i is set. explode sets off a zero-power explosion and then, on the
 * server only, replaces fluid and two listed materials in a sphere of radius 5 with the default
 * state of Blocks.field_150350_a.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.VaporizeDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Blocks;
import net.minecraft.block.DispenserBlock;
import net.minecraft.block.FlowingFluidBlock;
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
public class VaporizeDynamiteItem extends LuckytntmodModElements.ModElement {

	/**
	 * Null until initElements assigns it; the ObjectHolder annotation also lets Forge fill it from
	 * the registry entry of that name.
	 */
	@ObjectHolder("luckytntmod:vaporize_dynamite")
	public static Item block = null;
	/**
	 * One shared entity type, built while the class loads; the client factory sends spawn packets
	 * to the packet constructor.
	 */
	public static final EntityType arrow = (EntityType) (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f)).func_206830_a("vaporize_dynamite_projectile").setRegistryName("vaporize_dynamite_projectile");

	/**
	 * The number 82 is passed on to ModElement unchanged; the renderer's model handler is
	 * registered on the mod event bus here.
	 */
	public VaporizeDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 82);
		FMLJavaModLoadingContext.get().getModEventBus().register(new VaporizeDynamiteRenderer.ModelRegisterHandler());
	}

	/**
	 * Suppliers read the static fields when asked, so the item must exist before the lists are
	 * read; the same item goes into TNTLists.DYNAMITES and gets a dispenser behaviour.
	 */
	@Override
	public void initElements() {
		block = new ItemRanged();
		elements.items.add((Supplier<Item>) () -> block);
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {

		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("vaporize_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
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

		/**
		 * Throws from a given point and direction with no entity as the thrower, passing 2 and 0
		 * as the last two arguments, the same numbers shoot produces for power 1.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {

			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);

			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1.0F, (float) 0.5);

			return ent;
		}

		/**
		 * Does anything only on the server and for a ServerPlayerEntity, which also makes the
		 * PlayerEntity cast below hold.
		 */
		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				final int x = (int) entity.func_226277_ct_();
				final int y = (int) entity.func_226278_cu_();
				final int z = (int) entity.func_226281_cx_();

				// With power 1, shoot passes 1 × 2 = 2 on, and damage and knockback are both 0.
				ArrowCustomEntity entityarrow = VaporizeDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;

				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				// The projectile can never be picked up, so the item taken from the stack is not
				// returned.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

				entity.func_184597_cx();
			}
		}

	}

	/**
	 * field_70254_i drives the in-ground explosion in func_70071_h_, and timer guards hits on the
	 * shooter.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		public Entity shooter;

		/**
		 * The packet is not read; the type always comes from the static arrow field.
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

		/**
		 * Uses Forge's spawn packet so the client builds the entity through the custom client
		 * factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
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

		/**
		 * Counts down once per tick in func_70071_h_; while it is above 0, hits on the shooter are
		 * ignored.
		 */
		public int timer = 2;

		/**
		 * A hit on another entity explodes at once, except on players for which func_184812_l_ is
		 * true.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Starting at 2, the value reaches 0 after the second tick, so only from then on can
			// the shooter set it off.
			if (result.func_216348_a() == this.shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type rtype = result.func_216346_c();
					if (rtype == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = result;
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
			} else {
				// Same handling as the shooter branch, with no timer check.
				super.func_213868_a(result);
				RayTraceResult.Type rtype = result.func_216346_c();
				if (rtype == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = result;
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

		public void explode() {
			// Power 0 with Explosion.Mode.BREAK; the fluid pass below is a separate step.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					(float) 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			// remove fluids within a radius of 5 blocks
			for (int x2 = -5; x2 < 6; x2++) {
				// Offsets run from -5 to 5, 11 per axis, giving a cube of 1331 positions that the
				// distance test trims to a sphere.
				for (int y2 = -5; y2 < 6; y2++) {
					for (int z2 = -5; z2 < 6; z2++) {
						double distance = Math.sqrt(x2 * x2 + y2 * y2 + z2 * z2);
						// For example, (3,4,0) gives exactly 5 and is cleared, while (4,4,0) gives
						// about 5.66 and is kept.
						if (distance <= 5) {
							if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x2, this.func_226278_cu_() + y2, this.func_226281_cx_() + z2))
									.func_177230_c() instanceof FlowingFluidBlock
									|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x2, this.func_226278_cu_() + y2, this.func_226281_cx_() + z2))
											.func_185904_a() == Material.field_203243_f
									|| field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + x2, this.func_226278_cu_() + y2, this.func_226281_cx_() + z2))
											.func_185904_a() == Material.field_204868_h) {
								// A block counts when its block is a FlowingFluidBlock or its
								// material is one of the two listed; its position is the entity's
								// position plus the offset, passed to BlockPos as doubles.
								field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + x2, this.func_226278_cu_() + y2, this.func_226281_cx_() + z2),
										Blocks.field_150350_a.func_176223_P(), 3);
							}

						}
					}
				}
			}
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// The counter drops after super.func_70071_h_, so a hit handled inside that call still
			// sees the value from before the drop.
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity sourceentity = this.func_234616_v_();
			Entity imediatesourceentity = this;

			// Once field_70254_i is true the projectile explodes on that tick and is removed.
			if (this.field_70254_i) {
				explode();
				this.func_70106_y();
			}
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}

	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the thrower's x and z, raised by func_70047_e above its y.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(),
				world);
		// Reads the direction from func_70040_Z and doubles power for the value passed on.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		final double x = entity.func_226277_ct_();
		final double y = entity.func_226278_cu_();
		final double z = entity.func_226281_cx_();
		// The sound is looked up in the Forge registry by name and plays at the thrower's
		// position, not where the projectile spawns.
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, (float) 0.5);
		return entityarrow;
	}
}
