/*
 * Registers a throwable firework dynamite item and its projectile entity type, then drives the
 * projectile's flight and burst. On the server, for a ServerPlayerEntity, ItemRanged.onUsingTick
 * throws a projectile through the static shoot helper, records the thrower in shooter and spends
 * one item unless func_184812_l_ is true. The projectile counts down fuse each tick and explodes
 * when field_70254_i is set, when fuse reaches exactly 0, or when it hits an entity it does not
 * skip. explode spawns 200 DynamiteItem projectiles and flings them outward before removing the
 * firework.
 */
package net.mcreator.luckytntmod.item;

import java.util.List;
import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.DynamiteFireworkRenderer;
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
public class DynamiteFireworkItem extends LuckytntmodModElements.ModElement {
	/**
	 * Filled by ObjectHolder and also assigned directly in initElements; the item, dispenser and
	 * func_184543_l code all read it, so it is null until one of those has run.
	 */
	@ObjectHolder("luckytntmod:dynamite_firework")
	public static Item block = null;
	/**
	 * Built once when the class loads: 0.5 by 0.5, tracking range 64, update interval 1, and the
	 * client factory resolves to an ArrowCustomEntity constructor, which is why the packet
	 * constructor below must keep using this same type.
	 */
	public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("dynamite_firework_projectile").setRegistryName("dynamite_firework_projectile");

	public DynamiteFireworkItem(LuckytntmodModElements instance) {
		super(instance, 75);
		FMLJavaModLoadingContext.get().getModEventBus().register(new DynamiteFireworkRenderer.ModelRegisterHandler());
	}

	/**
	 * block must be assigned first, because the dynamite list and the dispenser registration take
	 * the instance at once, while the item and entity suppliers read the static fields only when
	 * invoked.
	 */
	@Override
	public void initElements() {
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite_firework");
		}

		/**
		 * Only starts the use with func_184598_c and returns SUCCESS with the held stack; the
		 * projectile itself is thrown from onUsingTick.
		 */
		@Override
		public net.minecraft.util.ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			entity.func_184598_c(hand);
			return new net.minecraft.util.ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.NONE;
		}

		public int func_77626_a(ItemStack itemstack) {
			return 72000;
		}

		/**
		 * Builds a projectile at the given point, passes dir with 2 and 0 to func_70186_c, plays a
		 * sound at that block and returns the entity without adding it to the world.
		 */
		@Override
		public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
			AbstractArrowEntity ent = new ArrowCustomEntity(arrow, x, y, z, world);
			ent.func_70186_c(dir.func_82615_a(), dir.func_82617_b(), dir.func_82616_c(), 2, 0);
			world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187797_fA, SoundCategory.MASTER, 1, 0.5f);
			return ent;
		}

		@Override
		public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
			World world = entityLiving.field_70170_p;
			// Throwing is limited to the logical server (field_72995_K false) and to server
			// players, and the PlayerEntity cast below relies on this check.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				// Recording the thrower lets func_213868_a skip hits on it while timer is still
				// positive.
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				{
					// This block is not governed by the if above, so every thrown firework gets
					// DISALLOWED, whether or not an item was spent.
					entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
				}
				entity.func_184597_cx();
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		public Entity shooter;
		/**
		 * Starts at 2; a hit on shooter is ignored until timer is 0 or less, which takes at least
		 * two func_70071_h_ calls.
		 */
		public int timer = 2;
		/**
		 * Starts at 40 and reaches 0 on the 40th func_70071_h_ call, which triggers explode;
		 * because the test is exact equality, a fuse already below 0 never fires again.
		 */
		public int fuse = 40;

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

		/**
		 * While timer is above 0, a hit on shooter is dropped entirely; every other hit runs the
		 * parent handler and then explodes unless the struck entity is a player whose
		 * func_184812_l_ is true. Example: with timer 1 a hit on shooter does nothing, and with
		 * timer 0 the same hit explodes.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			if (((EntityRayTraceResult) result).func_216348_a() == shooter) {
				if (timer <= 0) {
					super.func_213868_a(result);
					RayTraceResult.Type type = ((EntityRayTraceResult) result).func_216346_c();
					if (type == RayTraceResult.Type.ENTITY) {
						EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
						{
							Entity localEntity = entityRay.func_216348_a();
							if (localEntity instanceof PlayerEntity) {
								if (!((PlayerEntity) localEntity).func_184812_l_())
									explode();
							} else
								explode();
						}
					}
				}
			} else {
				super.func_213868_a(result);
				RayTraceResult.Type type = ((EntityRayTraceResult) result).func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					{
						Entity localEntity = entityRay.func_216348_a();
						if (localEntity instanceof PlayerEntity) {
							if (!((PlayerEntity) localEntity).func_184812_l_())
								explode();
						} else
							explode();
					}
				}
			}
		}

		public void explode() {
			// Power 0 with Mode.BREAK; the explosion's two steps, func_77278_a and then
			// func_77279_a(false), are called directly on whichever side explode runs.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// Each dynamite starts at this entity's position raised by func_70047_e with power 0,
			// so the scale given to func_70186_c is 0 * 2 = 0; the loop below then replaces their
			// motion.
			for (int i = 0; i < 200; i++) {
				DynamiteItem.shoot(field_70170_p, this, field_70146_Z, 0, 0, 0);
			}
			// Scatter the spawned dynamites in random directions
			List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(func_226277_ct_() - 8, func_226278_cu_() - 8, func_226281_cx_() - 8, func_226277_ct_() + 8, func_226278_cu_() + 8, func_226281_cx_() + 8));
			// The 16-block cube also catches dynamite projectiles that were already nearby, not
			// only the 200 new ones. Each gets its offset from the firework plus Math.random() -
			// Math.random() per axis, a value in (-1, 1): one 3 blocks east gets an x component
			// between 2 and 4.
			for (int i = 0; i < entityList.size(); i++) {
				Entity localEntity = entityList.get(i);
				if (localEntity instanceof DynamiteItem.ArrowCustomEntity) {
					double x = (double) (localEntity.func_226277_ct_() + Math.random() - Math.random() - func_226277_ct_());
					double y = (double) (localEntity.func_226278_cu_() + Math.random() - Math.random() - func_226278_cu_());
					double z = (double) (localEntity.func_226281_cx_() + Math.random() - Math.random() - func_226281_cx_());
					localEntity.func_213317_d(new Vector3d(x, y, z));
				}
			}
			func_70106_y();
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			fuse--;
			func_213293_j(func_213322_ci().func_82615_a(), func_213322_ci().func_82617_b() + 0.07, func_213322_ci().func_82616_c());
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = field_70170_p;
			func_234616_v_();
			Entity imediatesourceentity = this;
			// field_70254_i is checked before the fuse; either path calls explode, and the
			// particle below is still spawned on that same tick.
			if (field_70254_i)
				explode();
			else if (((double) fuse) == 0)
				explode();
			world.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (double) 0, (double) 0, (double) 0);
		}
	}

	/**
	 * Starts the projectile at the entity's position raised by func_70047_e, aims it along
	 * func_70040_Z with scale power * 2 and 0, applies damage and knockback, adds it to the world
	 * and plays the snowball throw sound at pitch 0.5; onUsingTick passes power 1, giving 2.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_() + (double) entity.func_70047_e(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b((double) damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a((PlayerEntity) null, x, y, z,
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 0.5f);
		return entityarrow;
	}
}
