/*
 * Registers a spiral dynamite item and the projectile it fires. Registration, use and throwing
 * follow the same path as in SphereDynamiteItem: initElements, then onUsingTick, then the static
 * shoot method. After the throw, the projectile slows sideways and gains upward motion every tick.
 * During the last 30 ticks of its 60-tick fuse, it repeatedly calls SpiralItem.shoot with a
 * turning yaw and growing power, then it removes itself. Entity hits do not explode it; they only
 * deal a zero-amount damage call and zero its motion.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.SpiralDynamiteRenderer;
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
public class SpiralDynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:spiral_dynamite")
	public static Item block = null;
	/**
	 * Shared entity type used by shoot, getDynamite and the packet constructor, which is also the
	 * client factory.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f)).func_206830_a("spiral_dynamite_projectile")
					.setRegistryName("spiral_dynamite_projectile");
	public SpiralDynamiteItem(LuckytntmodModElements instance) {
		super(instance, 93);
		// The model handler is registered at construction, independent of initElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(new SpiralDynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);

		TNTLists.DYNAMITES.add(block);

		// Dispensers use DynamiteDispenseBehaviour.createBehaviour instead of onUsingTick.
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("spiral_dynamite");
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
				entityarrow.shooter = entityLiving;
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
		 * Lowered each tick; while it is above zero, hits on shooter are ignored.
		 */
		public int timer = 2;
		/**
		 * Ticks left before removal. Once it drops below 30, explode is called on every tick.
		 */
		public int fuse = 60;
		/**
		 * Starts at 0, so the first explode call fires at once; after that it cycles 2, 1, 0.
		 */
		public int nextTNT;
		/**
		 * Kept as a float; the double step added in explode is narrowed back on each addition.
		 */
		public float power = 0.1f;
		public int angle = 0;
		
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
		
		protected ItemStack func_184550_j() {
			return null;
		}
		
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (result.func_216348_a() == shooter) {
				if (timer <= 0) {
					Entity ent = result.func_216348_a();
					ent.func_70097_a(DamageSource.func_76353_a(this, this.shooter), 0);
					this.func_213293_j(0, 0, 0);
				}
			} else {
					Entity ent = result.func_216348_a();
					ent.func_70097_a(DamageSource.func_76353_a(this, this.shooter), 0);
					this.func_213293_j(0, 0, 0);
				}
		}
		
		// every third call, fires a spiral projectile straight down, turning 30 degrees and gaining power each time
		public void explode() {
			// explode runs at fuse 29 down to 0, so shots fire at fuse 29, 26, …, 2. That makes
			// ten shots with angles 0 to 270 and power from 0.1 up to about 0.37.
			if (nextTNT == 0) {
				this.field_70125_A = 180;
				this.field_70177_z = angle;
				SpiralItem.shoot(this.field_70170_p, this, power, 0.0, 0);
				angle += 30;
				power += 0.03d;
				nextTNT = 3;
			}
			nextTNT -= 1;
		}
		
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			// Divides the x and z of func_213322_ci by 1.025 and adds 0.08 to y before passing
			// them to func_213293_j. An x of 1.0 becomes about 0.976 after one tick.
			this.func_213293_j(func_213322_ci().func_82615_a()/1.025f, func_213322_ci().func_82617_b()+0.08, func_213322_ci().func_82616_c()/1.025f);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			Entity entity = this.func_234616_v_();
			Entity imediatesourceentity = this;
			// At fuse 0 the entity is removed, but the check below still calls explode on that
			// same tick, because 0 is below 30.
			if (fuse == 0)
			{
				this.func_70106_y();
			}
			
			if (fuse < 30)
			{
				this.explode();
			}
			fuse--;
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
		}

	}

	/**
	 * Spawns at the thrower's y plus func_70047_e(), aimed along func_70040_Z() with power * 2,
	 * adds the entity to the world and plays the throw sound.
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

}
