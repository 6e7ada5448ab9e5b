/*
 * Defines a bouncing dynamite that is thrown like the other dynamites, but its projectile ignores
 * entities. Each time it lands, it jumps again in a random direction and plays a sound. On the
 * landing that brings its count to 12 it explodes with radius 2, with the block-drop rule switched
 * off during the blast. On the item side, onUsingTick hands off to the static shoot helper, and
 * initElements registers the item, the entity type, the dynamite list entry and the dispenser
 * behaviour.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.BouncingDynamiteRenderer;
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
public class BouncingDynamiteItem extends LuckytntmodModElements.ModElement {

	@ObjectHolder("luckytntmod:bouncing_dynamite")
	public static Item block = null;
	/**
	 * Velocity is sent every tick so clients keep up with the random jump the projectile gets on
	 * each landing.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("bouncing_dynamite_projectile")
					.setRegistryName("bouncing_dynamite_projectile");

	public BouncingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 129);

		FMLJavaModLoadingContext.get().getModEventBus().register(new BouncingDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Set before the dynamite list and the dispenser registration, because both take this
		// reference directly.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("bouncing_dynamite");
		}

		/**
		 * This only marks the hand as in use; the throw happens on the first tick of use, in
		 * onUsingTick.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, entity.func_184586_b(hand));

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
		 * Returns a projectile aimed along dir at speed 2 that has not yet been spawned; the
		 * caller adds it to the world.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 2, 0);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA,
					SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Runs on the server only: one throw, one item removed unless the player is in
			// creative mode, no pickup, then the use ends so that each click throws once.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				BouncingDynamiteItem.ArrowCustomEntity entityarrow = BouncingDynamiteItem.shoot(world, entity,
						field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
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
		public int timer = 2;
		/**
		 * Counts the landings so far; the explosion waits until this reaches 12.
		 */
		public int bounces = 0;
		public boolean tilesDropping = true;

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
				World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@SuppressWarnings("deprecation")
		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// On the client, the projectile is drawn as the bouncing dynamite item.
			return new ItemStack(block);
		}

		@SuppressWarnings("deprecation")
		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		/**
		 * Left empty, so the normal arrow hit handling is skipped: striking an entity causes no
		 * damage and no explosion.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.timer = this.timer - 1;
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			// Leaves a particle half a block above the projectile on every tick.
			world.func_195594_a((ParticleTypes.field_197601_L), this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
					this.func_226281_cx_(), 0, 0, 0);
			// Each landing throws the dynamite up again in a random direction
			if (this.field_70254_i) {
				// Lifted by 0.3 first so the new motion starts above the surface it landed on.
				this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 0.3, this.func_226281_cx_());
				// Each horizontal part is the difference of two values in [0, 10), so it lies in
				// (-10, 10) and tends toward 0; the vertical part lies in [0, 10), so it never
				// points down. For example, draws of 0.7 and 0.2 give x = 7 - 2 = 5.
				this.func_213293_j(((Math.random() * 10) - (Math.random() * 10)), Math.random() * 10,
						((Math.random() * 10) - (Math.random() * 10)));
				// The count rises on the landing tick itself, before the check below, so that same
				// tick already sees the new value.
				this.bounces = bounces + 1;
				world.func_184133_a((PlayerEntity) null,
						new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
						SoundEvents.field_187882_fq, SoundCategory.HOSTILE, (float) 1, (float) 1);
			}
			if (bounces >= 12) {
				// The in-ground flag is not cleared by this method's repositioning or new motion,
				// so the landing that brings bounces to 12 explodes at once instead of jumping
				// again.
				if (field_70254_i) {
					// Block drops are switched off for the explosion and switched back on only if they were on before
					if (!world.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
						this.tilesDropping = false;
					}
					world.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,
							world.func_73046_m());
					// Radius 2, no fire, blocks destroyed; only the server works out what is
					// affected, and the second stage applies it without particles.
					Explosion explosion = new Explosion(world, this, null, null, this.func_226277_ct_(),
							this.func_226278_cu_(), this.func_226281_cx_(), 2f, false, Explosion.Mode.BREAK);
					if (!world.func_201670_d())
						explosion.func_77278_a();
					explosion.func_77279_a(false);
					if (this.tilesDropping)
						world.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,
								world.func_73046_m());
					// Removed after one blast, so later ticks with bounces still at 12 or more
					// cannot explode again.
					this.func_70106_y();
				}
			}
		}
	}

	/**
	 * Spawns from the thrower's eye height along its look vector at speed power*2 with no spread,
	 * silent and not critical, with the given damage and knockback. It then plays the
	 * snowball-throw sound at the thrower's feet.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage,
			int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(),
				entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b,
				entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.snowball.throw")),
				SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}

}
