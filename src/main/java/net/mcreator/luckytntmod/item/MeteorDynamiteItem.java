/*
 * Defines a throwable meteor dynamite: an item whose use launches an arrow-like projectile that
 * explodes on hitting a non-creative entity or landing in a block, then spawns a small meteor
 * entity high above the impact point. initElements creates the item, hands it and the projectile
 * type to the shared element lists, adds it to the dynamite list and registers a dispenser
 * behaviour for it. A player throw runs from onUsingTick through the static shoot helper, which
 * spawns the projectile; getDynamite only builds and aims one. The projectile's shooter field and
 * short timer keep it from striking its thrower right after launch.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.LittleMeteorEntity;
import net.mcreator.luckytntmod.entity.renderer.MeteorDynamiteRenderer;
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
import net.minecraft.util.SoundEvent;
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
public class MeteorDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:meteor_dynamite")
	public static Item block = null;
	/**
	 * Projectile type: 0.5 by 0.5 hitbox, tracked within 64 blocks and synced every tick with
	 * velocity updates; the client factory builds entities from spawn packets through the packet
	 * constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("meteor_dynamite_projectile").setRegistryName("meteor_dynamite_projectile"));

	public MeteorDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 83);
		// Registers the renderer's model handler on the mod event bus as soon as the element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new MeteorDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item must exist before it is added to the dynamite list and given a dispenser
		// behaviour below; the two registry lambdas read the static field only when they are later
		// called.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("meteor_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Only starts the use action so that onUsingTick runs on the following ticks; the
			// throw itself happens there.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A very long use time so the use never ends on its own; onUsingTick stops it right
			// after the first throw.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// Builds the projectile at the given point and sends it along dir at speed 2 with no
			// spread, but does not add it to the world, so the caller must spawn it.
			AbstractArrowEntity ent =  new MeteorDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), (SoundEvent)SoundEvents.field_187797_fA, SoundCategory.MASTER, (float)1, (float)0.5);
			return ent;
		}


		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Throws only on the server and only for server players; the active hand is stopped
			// after one throw, so each use throws once and costs one item unless the player is in
			// creative mode.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Power 1 becomes launch speed 2 inside shoot; damage and knockback are zero.
				ArrowCustomEntity entityarrow = MeteorDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;

				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);

				// Pickup is disallowed so a stuck projectile can never be collected back as an
				// item.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				entity.func_184597_cx();
			}
		}
	}
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Set by onUsingTick; stays null for projectiles built by getDynamite or from a spawn
		 * packet, so those skip the thrower guard and take the ordinary hit path.
		 */
		public Entity shooter;
		/**
		 * Decremented after the parent tick has run collisions, so hit checks see 2, then 1, then
		 * 0: the thrower can be hit from the third tick on.
		 */
		public int timer = 2;
		/**
		 * Client-side constructor for spawn packets; the packet is not read and the static
		 * projectile type is used.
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
			// Uses Forge's spawn packet so the client builds the entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(MeteorDynamiteItem.block);
		}
		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// the shooter can only be hit once the short arming timer has run out
			if (result.func_216348_a() == this.shooter) {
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
			// Power 0 explosion in BREAK mode: affected blocks are computed first, then its
			// effects are applied with particle spawning turned off.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// drops a small meteor from 200 blocks above the impact point
			Entity entity = new LittleMeteorEntity.CustomEntity(LittleMeteorEntity.entity, field_70170_p);
			entity.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 200, this.func_226281_cx_());
			field_70170_p.func_217376_c(entity);
			this.func_70106_y();
		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.timer--;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			World _world = world;
			// Landing in a block detonates just as an entity hit does.
			if (field_70254_i) {
				explode();
				this.func_70106_y();
			}
			// Leaves a particle at the current position every tick, whether flying or stuck.
			_world.func_195594_a(ParticleTypes.field_197595_F, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (double) 0, (double) 0, (double) 0);
		}
	}
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Starts at the thrower's eye height and flies along their look direction at power times
		// two with no spread; the projectile itself is silent and not critical.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(),
				world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// Spawns the projectile before the throw sound plays at the thrower's feet, at pitch 0.5.
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, (double) x, (double) y, (double) z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, (float) 1, (float) 0.5);
		return entityarrow;
	}
}
