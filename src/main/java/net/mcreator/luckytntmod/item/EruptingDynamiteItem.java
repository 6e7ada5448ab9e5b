/*
 * Registers a throwable dynamite item and its projectile entity, and releases a burst of erupting
 * projectiles from where it lands. initElements builds the item and hands suppliers for it and the
 * entity type to the shared element lists. It also adds the item to TNTLists.DYNAMITES and gives
 * it dispenser behaviour. Using the item on the server calls shoot, which spawns an
 * ArrowCustomEntity. Once field_70254_i has been set, that entity counts down its fuse, calls
 * EruptingProjectileItem.shoot every third tick near the end, then removes itself.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.EruptingDynamiteRenderer;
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class EruptingDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:erupting_dynamite")
	public static Item block = null;
	/**
	 * Built when the class loads: a 0.5 by 0.5 entity with tracking range 64, update interval 1
	 * and velocity sync. Its client copy comes from the packet constructor, which ignores the
	 * packet and reuses this same type.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)
			.func_206830_a("erupting_dynamite_projectile").setRegistryName("erupting_dynamite_projectile"));

	public EruptingDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 98);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EruptingDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// The item list and dispenser calls below take block's value directly, so they would get
		// null if this assignment moved below them.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super((new Item.Properties()).func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("erupting_dynamite");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new ActionResult<>(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		@Override
		public AbstractArrowEntity getDynamite(World worldIn, double x, double y, double z, Vector3d vector) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, worldIn);
			ent.func_70186_c(vector.field_72450_a, vector.field_72448_b, vector.field_72449_c, 2, 0f);
			worldIn.func_184133_a(null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, (float) 1, (float) 0.5);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// The world check skips the client copy, and the instanceof check is what makes the
			// PlayerEntity cast below hold.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				{
					double x = entity.func_226277_ct_();
					double y = entity.func_226278_cu_();
					double z = entity.func_226281_cx_();
				}

				// Power 1 gives a speed factor of 2 in shoot, with zero damage and knockback;
				// shooter is set so func_213868_a can recognise hits on the thrower.
				ArrowCustomEntity entityarrow = EruptingDynamiteItem.shoot(world, entity, field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;
				// The stack shrinks by one unless func_184812_l_ is true; the thrown dynamite can
				// never be picked back up.
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				{
					entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				}
				entity.func_184597_cx();
			}
		}

	}

	@OnlyIn(value = Dist.CLIENT, _interface = net.minecraft.entity.IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * timer starts at 2 and drops each tick, so the thrower is hittable after two ticks;
		 * nextTNT starts at 0, so the first explode call launches at once.
		 */
		public int timer = 2;
		public int fuse = 45;
		public int nextTNT;
		public boolean startExplode = false;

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
		public ItemStack func_184543_l() {
			return new ItemStack(block);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == shooter) {
				// the shooter can only be hit once the short grace timer has run out
				if (timer <= 0) {
					{
						Entity entity = result.func_216348_a();
						entity.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
						this.func_213293_j(0, 0, 0);
					}
				}
			} else {
				{
					Entity entity = result.func_216348_a();
					entity.func_70097_a(DamageSource.func_76353_a(this, shooter), 0);
					this.func_213293_j(0, 0, 0);
				}
			}
		}

		public void explode() {
			// A launch resets nextTNT to 3 before the decrement, so launches fall on every third
			// call. The projectile's x and z speeds are each a difference of two values in [0,
			// 0.2), so within (-0.2, 0.2), and its y speed is in [2, 3.5), replacing the aim shoot
			// gave it.
			if(nextTNT==0) {
				Entity projectile = EruptingProjectileItem.shoot(field_70170_p, this, 1f, 0, 0);
				projectile.func_213293_j(Math.random() / 5 - Math.random() / 5, 2 + Math.random() * 1.5, Math.random() / 5 - Math.random() / 5);
				projectile.func_70015_d(100);
				nextTNT=3;
			}
			nextTNT--;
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
			// startExplode latches and nothing clears it. With fuse from 45, explode runs once
			// fuse is below 15; tracing the counters, projectiles launch at fuse 14, 11, 8, 5 and
			// 2, and func_70106_y is called when fuse reaches 0.
			if(field_70254_i) {
				this.startExplode=true;
			}
			if(this.startExplode) {
				this.fuse--;
				if(fuse<15) {
					explode();
				}
			}
			if(this.fuse==0) {
				this.func_70106_y();
			}
			world.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);

		}
	}

	/**
	 * Spawns at the thrower's position raised by func_70047_e, aimed along func_70040_Z with speed
	 * factor power times 2 and no spread. It then plays the snowball throw sound from the Forge
	 * registry at volume 1, pitch 0.5.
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
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS,
						(float) 1, (float) 0.5);

		return entityarrow;
	}
}
