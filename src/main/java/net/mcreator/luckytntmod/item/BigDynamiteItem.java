/*
 * Defines a big thrown dynamite: an item that a server-side player throws by right-clicking, and a
 * projectile that explodes with radius 4 when it hits a block or an entity. initElements registers
 * the item and the entity type, then adds the item to the dynamite list and gives it a dispenser
 * behaviour. onUsingTick calls the static shoot helper, which spawns the projectile and plays a
 * throw sound. The projectile's tick lowers a timer that stops it from exploding on its own
 * thrower during its first ticks, and explode switches the block-drop game rule off for the length
 * of the blast.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.BigDynamiteRenderer;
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
public class BigDynamiteItem extends LuckytntmodModElements.ModElement {

	/**
	 * initElements also assigns this directly, so the item supplier, the dynamite list and the
	 * dispenser registration all share one instance.
	 */
	@ObjectHolder("luckytntmod:big_dynamite")
	public static Item block = null;
	/**
	 * Every projectile in this file uses this entity type: a 0.5 by 0.5 hitbox, tracked out to 64
	 * blocks, with position and velocity sent every tick so clients can follow a fast projectile.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("big_dynamite_projectile")
					.setRegistryName("big_dynamite_projectile");

	public BigDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 141);
		FMLJavaModLoadingContext.get().getModEventBus().register(new BigDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The order matters: block must be set before the dynamite list and the dispenser
		// registration read it, because both take the reference itself rather than a supplier.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("big_dynamite");
		}

		/**
		 * This only marks the hand as in use; the throw itself happens in onUsingTick on the first
		 * tick of use.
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
		 * Builds a projectile at (x, y, z) aimed along dir at speed 2 with no spread, and plays a
		 * sound there at pitch 0.5. The projectile is not added to the world here, so the caller
		 * has to spawn it.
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

			// Only the server spawns the projectile, so a client holding the use cannot create a
			// second copy.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// shoot turns power 1 into speed 2; damage and knockback are 0, so all harm comes
				// from explode.
				ArrowCustomEntity entityarrow = BigDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Recorded so that func_213868_a can tell a hit on the thrower apart from any
				// other hit.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_()) {
					itemstack.func_190918_g(1);
				}
				entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				// Ending the use straight after the throw means each right-click throws once, even
				// though the use duration would allow 72000 ticks.
				entity.func_184597_cx();
			}

		}
	}

	/**
	 * IRendersAsItem exists only on the client, so the interface is stripped from this class on
	 * the server.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {

		public Entity shooter;
		/**
		 * func_70071_h_ lowers this by one each tick, so starting from 2 it reaches 0 after two
		 * ticks, and from then on hits on the shooter count.
		 */
		public int timer = 2;
		/**
		 * Records whether the block-drop rule was on before explode turned it off, which decides
		 * whether explode turns it back on.
		 */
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
			// Forge's spawning packet lets the client build this modded entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@SuppressWarnings("deprecation")
		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			return new ItemStack(DynamiteItem.block);
		}

		@SuppressWarnings("deprecation")
		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		/**
		 * Hits on the shooter are ignored until timer reaches 0, so the dynamite does not go off
		 * as it leaves the thrower. Any other hit, or a later hit on the shooter, runs the normal
		 * arrow hit and then explodes. The one exception is a creative-mode player: the hit still
		 * applies, but no explosion follows.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == this.shooter) {
				if (this.timer <= 0) {
					super.func_213868_a(result);
					Entity localEntity = result.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else
						explode();
				}
			} else {
				super.func_213868_a(result);
				Entity localEntity = result.func_216348_a();
				if (localEntity instanceof PlayerEntity) {
					if (!((PlayerEntity) localEntity).func_184812_l_()) {
						explode();
					}
				} else
					explode();
			}
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// The normal arrow block hit runs first; any result other than a miss then detonates.
			if (result.func_216346_c() != RayTraceResult.Type.MISS) {
				explode();
			}
		}

		/**
		 * Causes a radius-4 explosion without fire at the projectile's position while block drops
		 * are off, then removes the entity so it cannot explode twice.
		 */
		public void explode() {
			// Block drops are switched off for the explosion and switched back on only if they were on before
			if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				this.tilesDropping = false;
			}
			this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,
					this.field_70170_p.func_73046_m());
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
					this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4f, false, Explosion.Mode.BREAK);
			// Only the server works out which blocks and entities are affected; the second stage
			// then applies the blast, and false means no particles.
			if (!field_70170_p.func_201670_d())
				explosion.func_77278_a();
			explosion.func_77279_a(false);
			if (this.tilesDropping)
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,
						this.field_70170_p.func_73046_m());
			this.func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// There is no floor on this count; only the test timer <= 0 reads it.
			this.timer = this.timer - 1;
			field_70170_p.func_195594_a((ParticleTypes.field_197601_L), this.func_226277_ct_(), this.func_226278_cu_(),
					this.func_226281_cx_(), 0, 0, 0);
		}

	}

	/**
	 * Spawns the projectile at the entity's eye height, aimed along its look vector at speed
	 * power*2 with no spread, silent and not critical, with the given damage and knockback. It
	 * then plays the snowball-throw sound at the entity's feet on the PLAYERS channel.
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
