/*
 * Registers an ender dynamite item and its projectile, which is thrown as the other dynamite is: a
 * right-click starts a use, and on the server onUsingTick calls shoot, takes one item outside
 * creative mode and stops the use. When the projectile sticks in the ground or hits an entity that
 * is not a creative player, explode runs a strength-0 explosion. Unless the projectile sits in a
 * fluid block, it also sets the motion of every other entity within 35 blocks on each axis to a
 * push away from the blast. Blocks sampled along the line to each entity weaken that push.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.EnderDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.Block;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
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
public class EnderDynamiteItem extends LuckytntmodModElements.ModElement {
	// The instance of your item
	@ObjectHolder("luckytntmod:ender_dynamite")
	public static Item block = null;
	// Handles projectile entity
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F)).func_206830_a("ender_dynamite_projectile").setRegistryName("ender_dynamite_projectile");

	public EnderDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 86);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EnderDynamiteRenderer.ModelRegisterHandler());
	}

	// Registers the item and projectile entity
	@Override
	public void initElements() {
		// One item instance is created here and reused for registration, for TNTLists.DYNAMITES
		// and for the dispenser behaviour.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("ender_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starting the use is all this does; onUsingTick does the actual throw on the server.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			// The very long duration means the use is always ended by onUsingTick, never by
			// running out.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			// The projectile is built at the given point with speed 2 along dir and returned
			// unspawned, with no shooter, so hits never take the shooter branch.
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2f, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5F);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Client-side ticks and entities that are not players are ignored.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Speed becomes 2 inside shoot, and damage and knockback are 0.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// With this set, func_213868_a can hold off on hits against the thrower.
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
		 * Stays null unless onUsingTick assigns it.
		 */
		public Entity shooter;
		/**
		 * The value is decremented in func_70071_h_ after super's tick. Hits on the shooter during
		 * the first two ticks see 2 and 1 and are skipped.
		 */
		public int timer = 2;

		/**
		 * A packet-built entity always gets the arrow type; the packet itself is not read.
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
			// This spawning packet is what lets the client use the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(EnderDynamiteItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// The thrower only triggers the blast once timer is 0 or less. Apart from that, both
			// branches treat a creative player as harmless and explode on any other entity.
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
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
				// Any entity other than the shooter is handled on the first hit.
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

		public void explode() {// create the explosion
			// The explosion strength is 0, against 4 for the other dynamite, so the main effect
			// comes from the entity push below.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0,
					false, Explosion.Mode.BREAK);
			// Both stages run here without a side check, so they run on whichever side calls
			// explode.
			explosion.func_77278_a();

			// change world for clients
			explosion.func_77279_a(false);
			// if the explosion is not in water
			if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
					.func_177230_c() instanceof FlowingFluidBlock)) {
				// Collects every entity except this projectile whose box meets a cube 70 blocks
				// wide centred on the blast; the thrower is included.
				List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 35, func_226278_cu_() - 35,
						func_226281_cx_() - 35, func_226277_ct_() + 35, func_226278_cu_() + 35, func_226281_cx_() + 35));
				for (int i = 0; i < entityList.size(); i++) {
					Entity localEntity = entityList.get(i);
					// x, y and z point from the blast to the entity. The +1 on both heights
					// cancels out, so y is the plain difference in feet height.
					double x = localEntity.func_226277_ct_() - func_226277_ct_();
					double y = localEntity.func_226278_cu_() + 1 - (func_226278_cu_() + 1);
					double z = localEntity.func_226281_cx_() - func_226281_cx_();
					// The added 0.1 keeps magnitude above zero, so the per-step fractions in the
					// sampling loop stay defined.
					double magnitude = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.1f;
					// Half the true distance plus 0.1, so an entity at the exact blast point never
					// divides by zero. Example: an entity 4 blocks east at the same feet height
					// gives x=4, y=0, z=0, magnitude=4.1 and distance=2.1.
					double distance = Math.sqrt(Math.abs((func_226277_ct_() - localEntity.func_226277_ct_())
							* (func_226277_ct_() - localEntity.func_226277_ct_()) + (func_226278_cu_() - localEntity.func_226278_cu_())
									* (func_226278_cu_() - localEntity.func_226278_cu_()) + (func_226281_cx_() - localEntity.func_226281_cx_())
											* (func_226281_cx_() - localEntity.func_226281_cx_())))
							/ 2 + 0.1f;
					// Starts at 1, so an entity with nothing in the way gets the full push and the
					// division by reducer is always defined.
					double reducer = 1;
					// every solid block between the entity and the explosion weakens the push
					for (int j = 1; j < magnitude; j++) {
						// Points are sampled at whole-block steps from the blast toward the
						// entity. For magnitude 4.1, j runs from 1 to 4, at 1/4.1 up to 4/4.1 of
						// the way.
						Block rayBlock = this.field_70170_p.func_180495_p(
								new BlockPos(func_226277_ct_() + x * j / magnitude, func_226278_cu_() + y * j / magnitude, func_226281_cx_() + z * j / magnitude))
								.func_177230_c();
						// Each sampled point whose block passes this check adds 2. Two such points
						// give reducer 5, which is a fifth of the unblocked push.
						if (Block.func_220064_c(this.field_70170_p,
								new BlockPos(func_226277_ct_() + x * j / magnitude, func_226278_cu_() + y * j / magnitude, func_226281_cx_() + z * j / magnitude))) {
							reducer += 2;
						}
					}

					// This replaces the entity's motion rather than adding to it. In the example,
					// with no blocks, the motion is about (3.81, 0, 0); with one block, reducer
					// 3 gives (1.27, 0, 0). Because distance is half the range, x/distance*2
					// tends to 4*x/range, so far entities are thrown about as fast as near ones.
					localEntity.func_213317_d(new Vector3d(x / distance * 2 / reducer, y / distance * 2 / reducer, z / distance * 2 / reducer));

				} // for every entity
			} // if the explosion is not in water
			// The projectile is removed whether or not anything was pushed.
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			// Movement and hit detection in super's tick come first, so a hit can trigger explode
			// before this tick's landing check.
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
			// The projectile explodes on the first tick it is stuck in the ground.
			if (this.field_70254_i) {
				explode();
				func_70106_y();
			}
			// Each tick leaves a motionless dust particle with red 0.6, green 0, blue 0.9 and
			// scale 1, which marks the flight path.
			world.func_195594_a(new RedstoneParticleData(0.6f, 0, 0.9f, 1), func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}

	// shoot the projectile
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at eye height along the look vector with speed power*2 and no spread. The
		// projectile is silent, not critical, and given the passed damage and knockback before it
		// enters the world.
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
		// The registry lookup by name supplies the throw sound, played at the thrower's feet at
		// pitch 0.5 in the players category.
		world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}
