/*
 * Registers a throwable dynamite item and its projectile entity. Right-clicking only starts a use;
 * on the server, onUsingTick then calls shoot to spawn a projectile from the player's eyes, takes
 * one item outside creative mode and ends the use at once. The projectile explodes with strength 4
 * when it sticks in the ground or hits an entity that is not a creative player, and it ignores its
 * own thrower for its first ticks. During the blast a boolean game rule is forced off, and it is
 * set back on afterwards only if it was on before, as tracked in tilesDropping.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.Dynamitex5Renderer;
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
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class Dynamitex5Item extends LuckytntmodModElements.ModElement {
	// The instance of your item
	@ObjectHolder("luckytntmod:dynamite_x5")
	public static Item block = null;
	// Handles projectile entity
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F)).func_206830_a("dynamite_x5_projectile").setRegistryName("dynamite_x5_projectile");

	public Dynamitex5Item(LuckytntmodModElements instance) {
		super(instance, 69);
		// The renderer handler is registered on the mod event bus when the element is constructed,
		// not in initElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(new Dynamitex5Renderer.ModelRegisterHandler());
	}

	// Registers the item and projectile entity
	@Override
	public void initElements() {
		// The item is built first, because every following step, from the element supplier lists
		// to TNTLists.DYNAMITES and the dispenser behaviour, uses this same instance.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite_x5");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// This only starts using the held stack, so it always reports success; the throw
			// itself happens in onUsingTick.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			// The duration is long enough that the use never ends by itself; onUsingTick stops it
			// right after the first throw.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// Unlike shoot, this builds the projectile at any point, aimed along dir with speed 2
			// and no spread, and returns it without adding it to the world. Neither shooter nor
			// pickup status is set here.
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5F);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Throws only on the server and only for a player; use ticks on the client do nothing.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// A power of 1 becomes speed 2 inside shoot. Damage and knockback are 0, so all
				// harm comes from the explosion.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// This is recorded so func_213868_a can skip hits on the thrower while timer is
				// still positive.
				entityarrow.shooter = (Entity) entityLiving;

				// consume the dynamite if not creative
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				// pickup status
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// stop using it
				entity.func_184597_cx();
			}
		}
	}

	// The projectile entity
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		/**
		 * Only onUsingTick sets this. Projectiles from getDynamite keep it null, so each of their
		 * hits takes the non-shooter branch.
		 */
		public Entity shooter;
		/**
		 * The value drops by one per tick, after super's tick has run hit detection. So a hit on
		 * the shooter sees 2 on the first tick, 1 on the second, and 0 or less from the third tick
		 * on.
		 */
		public int timer = 2;
		/**
		 * Holds whether the game rule was on before explode forced it off, so the restore happens
		 * only in that case.
		 */
		public boolean tilesDropping = true;

		/**
		 * The client factory uses this when a spawn packet arrives. The packet is not read, and
		 * the type is always arrow.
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
			// Forge's spawning packet is what makes the client build the entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(Dynamitex5Item.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Hits on the thrower wait for timer to reach 0, so the dynamite does not go off at
			// the launch point; any other entity is handled at once. In both branches a creative
			// player causes no explosion, and any other entity does.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					// The base hit handling runs before this code decides whether to explode.
					super.func_213868_a(result);
					// get the entity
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
					} // if entity
				} // if timer
			} // if shooter
			else {
				super.func_213868_a(result);
				// get the entity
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
				} // if entity
			} // if shooter
		}

		public void explode() {
			// The rule is read before it is forced off, so the restore step knows its earlier
			// value.
			if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());

			// create the explosion
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 4f,
					false, Explosion.Mode.BREAK);
			// explode only on the server
			if (!this.field_70170_p.func_201670_d()) {
				// The first, block-affecting stage runs only on the server. The second stage below
				// runs on both sides without particles.
				explosion.func_77278_a();
			}

			// change world for clients
			explosion.func_77279_a(false);
			// If the rule was off before the blast, it stays off.
			if (tilesDropping) {
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
			}
			// The projectile is removed once the blast is done.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// Super's tick moves the projectile and checks for hits first, so explode can run from
			// func_213868_a before the timer drops and before the landing check below.
			super.func_70071_h_();
			timer--;
			// get pos variables
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			// get what we need to work
			World world = this.field_70170_p;
			Entity entity = func_234616_v_();
			Entity imediatesourceentity = this;
			// The projectile explodes on the tick it first sticks in a block.
			if (this.field_70254_i) {
				explode();
				func_70106_y();
			}
			// Each tick leaves one motionless particle at the current position, which builds a
			// trail.
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}

	// shoot the projectile
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// The projectile starts at the entity's eye height and is aimed along its look vector with
		// speed power*2 and no spread. It is silent, not critical and carries the given damage and
		// knockback before it is added to the world.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(),
				entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		// The throw sound is looked up by name in the sound registry and played at the thrower's
		// feet at pitch 0.5.
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}
