/*
 * Registers a throwable dynamite item and its projectile entity. Starting to use the item makes
 * the first server-side using tick call shoot from the player's eyes. That tick also takes one
 * item outside creative mode and ends the use. The projectile leaves a particle each tick. It
 * reacts when it hits a block, or any entity other than a creative-mode player. On impact it sets
 * off a zero-power explosion, spawns a LittleIcyMeteorItem projectile 200 blocks above the impact
 * point and removes itself. initElements links the item, the projectile type, the DYNAMITES list
 * and the dispenser behaviour to one item instance.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.IcyMeteorDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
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
import net.minecraft.util.math.BlockRayTraceResult;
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
public class IcyMeteorDynamiteItem extends LuckytntmodModElements.ModElement {
	/**
	 * Forge's object holder fills this from the registry entry of the same name. initElements also
	 * assigns it directly, and the projectile's render stack reads it.
	 */
	@ObjectHolder("luckytntmod:icy_meteor_dynamite")
	public static Item block = null;
	/**
	 * The projectile type has a 0.5 by 0.5 box, is tracked within 64 blocks and is synced with
	 * velocity every tick. Clients build instances through the spawn-packet constructor, which
	 * pairs with the NetworkHooks packet the entity creates.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("icy_meteor_dynamite_projectile").setRegistryName("icy_meteor_dynamite_projectile"));;

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("icy_meteor_dynamite");
		}

		/**
		 * Right-click only starts using the item. The throw happens later in onUsingTick, so
		 * nothing fires unless use begins.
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
		 * The long use duration keeps the item in use until onUsingTick ends the use after the
		 * throw.
		 */
		@Override
		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}
		
		/**
		 * Builds a projectile at (x, y, z) aimed along dir at speed 2 with no spread and plays a
		 * launch sound there. It does not add the projectile to the world, so the caller must
		 * spawn it.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world,double x,double y,double z,Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0f);
			world.func_184133_a((PlayerEntity)null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1f, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Throwing runs only on the server and only for server players, so client ticks and
			// non-player users do nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = ((ServerPlayerEntity) entityLiving);
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// shoot spawns the entity at the player's eye height, and power 1 gives speed 2.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Recording the shooter lets the projectile ignore the thrower during its first
				// ticks.
				entityarrow.shooter = entity;
				if (!(entity.func_184812_l_())) {
					itemstack.func_190918_g(1);
				}
				// The thrown dynamite can never be picked back up.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ending the use right after the first throw means each use throws one dynamite.
				entity.func_184597_cx();
			}
		}
	}

	/**
	 * The client-only interface lets the projectile render as the item stack returned below.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * This is a grace count against the thrower. Hit checks run inside super.tick before the
		 * decrement, so hits on the shooter are ignored on the first two ticks (timer 2, then 1)
		 * and count from the third tick.
		 */
		public int timer = 2;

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
			// While the timer is above zero, a hit on the shooter is dropped entirely, including
			// the normal arrow hit handling.
			if(result.func_216348_a() == shooter) {
				if(timer <= 0) {
					super.func_213868_a(result);
					Entity localEntity = result.func_216348_a();
					// A creative-mode player still takes the normal hit but does not trigger the
					// explosion.
					if ((localEntity instanceof PlayerEntity)) {
						if((!((PlayerEntity)localEntity).func_184812_l_())) {
							explode();
						}
					} else {
						explode();
					}
				}
			} else {
				super.func_213868_a(result);
				Entity localEntity = result.func_216348_a();
				if ((localEntity instanceof PlayerEntity)) {
					if((!((PlayerEntity)localEntity).func_184812_l_())) {
						explode();
					}
				} else {
					explode();
				}
			}
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// Any block hit that is not a miss explodes.
			if (result.func_216346_c() != RayTraceResult.Type.MISS) {
				explode();
			}
		}

		public void explode() {
			// Zero power with Mode.NONE gives the explosion effects with no block damage. Both
			// explosion stages run here.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0F, false, Explosion.Mode.NONE);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// The follow-up meteor starts straight above the impact point. For example, an impact
			// at y 64 places it at y 264.
			Entity entity = new LittleIcyMeteorItem.ArrowCustomEntity(LittleIcyMeteorItem.arrow, field_70170_p);
			entity.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + (double) 200, this.func_226281_cx_());
			field_70170_p.func_217376_c(entity);
			// Removing the dynamite after one impact keeps it from exploding again.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			
			// Spawns one motionless particle per tick at the projectile's current position.
			this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}
	}

	/**
	 * Spawns the projectile at the thrower's eye height, aimed along the look direction at speed
	 * power * 2 with no spread. It is silent and non-critical and carries the given damage and
	 * knockback. A snowball throw sound plays at half pitch at the thrower's feet.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}

	public IcyMeteorDynamiteItem(LuckytntmodModElements instance) {
		// Creating the element registers the renderer's model handler on the mod event bus.
		super(instance, 142);
		FMLJavaModLoadingContext.get().getModEventBus().register(new IcyMeteorDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item is created here, and its registry supplier, the DYNAMITES entry and the
		// dispenser behaviour all receive this same instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}
}
