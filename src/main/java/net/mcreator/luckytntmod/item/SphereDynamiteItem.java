/*
 * Registers a throwable dynamite item and the projectile entity it fires, and makes that
 * projectile remove blocks in a sphere of radius 6 around itself when it goes off. initElements
 * creates the ItemRanged item, registers it with the entity type, adds it to TNTLists.DYNAMITES
 * and gives it a dispenser behaviour. When a server player uses the item, onUsingTick calls the
 * static shoot method, which spawns an ArrowCustomEntity and records the player in its shooter
 * field. The projectile explodes on an entity hit or on a tick where field_70254_i is true. Its
 * shooter and timer fields decide whether a hit on the thrower counts.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.SphereDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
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
public class SphereDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Filled by the ObjectHolder annotation and also assigned in initElements; ArrowCustomEntity
	 * reads it each time it builds the stack it renders as.
	 */
	@ObjectHolder("luckytntmod:sphere_dynamite")
	public static Item block = null;
	/**
	 * One entity type, built during static initialisation and shared by shoot, getDynamite and the
	 * packet constructor, which is also its client factory.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("sphere_dynamite_projectile")
					.setRegistryName("sphere_dynamite_projectile");
	public SphereDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 79);
		// The renderer's model handler goes on the mod event bus as soon as this element is
		// constructed, independent of initElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(new SphereDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The suppliers below read the static field when they are called, not when they are
		// created, so they return whatever block holds at that moment.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);

		TNTLists.DYNAMITES.add(block);

		// Dispensers use the behaviour from DynamiteDispenseBehaviour.createBehaviour for this
		// item instead of the throw in onUsingTick.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("sphere_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, (entity.func_184586_b(hand)));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2.0F, 0.0F);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1F, 0.5F);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0.0, 0);
				// func_213868_a compares each hit entity against shooter, so without this the
				// thrower's own hits could not be told apart.
				entityarrow.shooter = entityLiving;
				// The stack shrinks by one unless func_184812_l_ is true for the player. The
				// projectile's hit test skips exploding on players for whom the same check is
				// true.
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		public Entity shooter;
		/**
		 * Starts at 2 and drops by one each tick in func_70071_h_. While it is above zero, a hit
		 * on shooter is ignored entirely, so the thrower cannot set the projectile off during its
		 * first ticks.
		 */
		public int timer = 2;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet's contents are not read; the entity is built with the static arrow type.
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
			// NetworkHooks builds the spawn packet, so clients create the entity through the
			// custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}
		
		protected ItemStack func_184550_j() {
			return null;
		}
		
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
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
		
		public void explode() {
			// The explosion has size 0f, no fire and Mode.BREAK. It is built on both sides, and on
			// the server the same object is passed to every block removed below.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// A client copy stops here: the blocks below are changed on the server only.
			if (field_70170_p.func_201670_d()) {
				this.func_70106_y();
				return;
			}
			// If the block at the projectile's own position is a FlowingFluidBlock, the sphere is
			// skipped and only the size-zero explosion and the removal remain.
			if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
				// clear every block within a radius of 6 whose explosion resistance is below 100
				for (int offX = -6; offX < 7; offX++) {
					for (int offY = -6; offY < 7; offY++) {
						for (int offZ = -6; offZ < 7; offZ++) {
							// Offsets run from -6 to 6 on each axis, which gives 13 × 13 × 13 =
							// 2197 positions, and this distance test keeps only those inside the
							// sphere. (6, 0, 0) gives 6 and is kept; (4, 4, 3) gives √41 ≈ 6.40
							// and is skipped.
							double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
							if (distance <= 6) {
								// BlockPos floors the double coordinates, so the sphere is centred
								// on the block that contains the projectile, and each position is
								// rebuilt from the same sum.
								if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c()
										.func_149638_a() < 100) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c();
									// The block's func_180652_a gets the shared explosion before
									// the position is overwritten with the default state of
									// Blocks.field_150350_a using flag 3.
									blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), explosion);
									field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
			}
			// On the server the entity is removed only after the whole sphere has been processed;
			// the client copy returned earlier.
			this.func_70106_y();
		}
		
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			if (this.field_70254_i) {
				this.explode();
				this.func_70106_y();
			}
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}

	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Starts at the thrower's x and z and at its y plus func_70047_e(), aimed along
		// func_70040_Z(). func_70186_c receives power * 2, so the power 1f from onUsingTick gives
		// the same 2 that getDynamite uses.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Unlike getDynamite, this adds the entity to the world itself, then plays the throw sound
		// at the thrower's position.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}

}
