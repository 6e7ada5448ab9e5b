/*
 * Adds a throwable dynamite item and its projectile entity. Holding use makes the item fire one
 * projectile through shoot on the server and then end the use at once. On every tick the
 * projectile drifts upward, pulls entities within a 20-block cube toward itself, and emits a
 * particle. After 60 ticks it runs a zero-power explosion and removes itself. The static arrow
 * entity type and the block item are shared by the item, the entity and shoot.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.GravityDynamiteRenderer;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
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
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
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
public class GravityDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:gravity_dynamite")
	public static Item block = null;
	/**
	 * Entity type shared by every projectile made here. It has a 0.5 by 0.5 hitbox, a tracking
	 * range of 64 and sends an update every tick, so clients follow the fast pull motion closely.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("gravity_dynamite_projectile").setRegistryName("gravity_dynamite_projectile"));

	public GravityDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 124);
		// Registers the renderer's model handler on the mod event bus when this element is built,
		// before initElements runs.
		FMLJavaModLoadingContext.get().getModEventBus().register(new GravityDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item is created here and stored in block, and the suppliers below read it lazily.
		// For that reason they must not be called before this line.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		// Dispensers fire this item through the shared dynamite dispense behaviour instead of
		// dropping it.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("gravity_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starting the use makes the game call onUsingTick, which throws and then stops the
			// use. Each right-click therefore throws a single dynamite.
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// 72000 ticks is an hour at 20 ticks per second, so the use never times out before
			// onUsingTick ends it.
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new GravityDynamiteItem.ArrowCustomEntity(arrow, x, y, z, world);
			// Launches along dir at speed 2 with zero inaccuracy. Its pitch-0.5 sound plays at the
			// spawn block.
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Throwing happens only on the server and only for players, so the client never spawns
			// a duplicate.
			if (!world.func_201670_d() && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;

				// Power 1 becomes speed 2 inside shoot, with no damage and no knockback.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1, 0, 0);
				entityarrow.shooter = entityLiving;
				// Creative-mode players keep their stack, and everyone else loses one item per
				// throw.
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				// Disallowing pickup fits the null pickup stack returned by the entity.
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;

				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * timer counts down once per tick from 10 and holds players back from the pull until it
		 * reaches 0. fuse counts down from 60 to the explosion.
		 */
		public int timer = 10;
		public int fuse = 60;
		public Entity shooter;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The client spawn constructor ignores the packet and always uses the shared arrow
			// type.
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends GravityDynamiteItem.ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends GravityDynamiteItem.ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends GravityDynamiteItem.ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so the client side builds the entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(GravityDynamiteItem.block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
		}

		// Pulls nearby entities towards this dynamite; players are only pulled once the timer has run out
		public void explode() {
			// The search box reaches 10 blocks on each axis, so corner entities can be up to about
			// 17.3 blocks away.
			List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 10d, func_226278_cu_() - 10d, func_226281_cx_() - 10d, func_226277_ct_() + 10d, func_226278_cu_() + 10d, func_226281_cx_() + 10d));
			for (Entity localEntity : entityList) {

				// Straight-line distance, used to normalise the offset so the pull speed does not
				// depend on how far away the entity is.
				double distance = Math.sqrt((func_226277_ct_() - localEntity.func_226277_ct_()) * (func_226277_ct_() - localEntity.func_226277_ct_()) + (func_226278_cu_() - localEntity.func_226278_cu_()) * (func_226278_cu_() - localEntity.func_226278_cu_())
						+ (func_226281_cx_() - localEntity.func_226281_cx_()) * (func_226281_cx_() - localEntity.func_226281_cx_()));

				double x = localEntity.func_226277_ct_() - this.func_226277_ct_(), y = localEntity.func_226278_cu_() - this.func_226278_cu_(), z = localEntity.func_226281_cx_() - this.func_226281_cx_();

				// Other TNT and arrow-type projectiles, including other dynamites, are never
				// pulled.
				if (!(localEntity instanceof TNTEntity) && !(localEntity instanceof AbstractArrowEntity)) {
					if (localEntity instanceof PlayerEntity) {
						// Creative players are never pulled. For example, with the dynamite at x=0
						// and a survival player at x=3 (distance 3), the player's motion becomes
						// (-1.5, 0.1, 0) once the timer has run out.
						if (!((PlayerEntity) localEntity).func_184812_l_())

							if (timer <= 0)
								localEntity.func_213293_j(-x / distance * 1.5, -y / distance * 1.5 + 0.1f, -z / distance * 1.5);

					} else {
						// Sets motion instead of adding to it, so each tick the entity moves at
						// 1.5 straight toward the dynamite, plus a 0.1 lift.
						localEntity.func_213293_j(-x / distance * 1.5, -y / distance * 1.5 + 0.1f, -z / distance * 1.5);

					}
				}

			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;

			// Adds 0.07 upward after the arrow's own tick each time, so the dynamite drifts up
			// rather than falling like an arrow.
			func_213293_j(func_213322_ci().func_82615_a(), func_213322_ci().func_82617_b() + 0.07, func_213322_ci().func_82616_c());
			double i = func_226277_ct_();
			double j = func_226278_cu_();
			double k = func_226281_cx_();

			World world = field_70170_p;
			Entity sourceentity = this.func_234616_v_();
			Entity imediatesourceentity = this;

			fuse--;
			// The pull runs on every tick, the final one included, before the fuse is checked.
			explode();
			// With fuse starting at 60, this is true on the 60th tick. The entity is removed right
			// after, so it is never checked again.
			if (fuse == 0) {
				// Power 0 with no fire. The next two calls run both stages of the explosion, and
				// the false argument is passed to the second.
				Explosion explosion = (new Explosion(world, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK));
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
			// Not limited to one side, so the particle is requested on both client and server each
			// tick.
			world.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
		}
	}

	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		// Spawns at the shooter's eye height and fires along the shooter's look vector at speed
		// power times 2.
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		{
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The snowball-throw sound plays at pitch 0.5 at the shooter's feet, with no excluded
			// player, so it is audible to everyone nearby.
			world.func_184148_a((PlayerEntity) null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1F, 0.5F);
		}
		return entityarrow;
	}
}
