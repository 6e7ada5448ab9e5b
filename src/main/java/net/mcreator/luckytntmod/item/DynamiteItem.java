/*
 * Registers the plain dynamite item and its projectile, using the same throw path as the firework
 * variant: on the server, ItemRanged.onUsingTick spawns a projectile through shoot, marks the
 * thrower and spends an item unless func_184812_l_ is true. The projectile explodes with power 2
 * when field_70254_i is set or when it hits an entity it does not skip, turning off the GameRules
 * field_223603_f rule for the blast. Three static shoot overloads launch it along an entity's look
 * vector, from an entity toward a target, or from a fixed point toward a target;
 * DynamiteFireworkItem.explode calls the first one 200 times.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.entity.renderer.DynamiteRenderer;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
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
public class DynamiteItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:dynamite")
	public static Item block = null;
	public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
			.setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(0.5f, 0.5f).func_206830_a("dynamite_projectile").setRegistryName("dynamite_projectile");

	public DynamiteItem(LuckytntmodModElements instance) {
		super(instance, 68);
		FMLJavaModLoadingContext.get().getModEventBus().register(new DynamiteRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// block is set before it goes into TNTLists.DYNAMITES and the dispenser registry, which
		// both take the instance at once; the item and entity suppliers read the fields only
		// later.
		block = new ItemRanged();
		elements.items.add(() -> block);
		elements.entities.add(() -> arrow);
		TNTLists.DYNAMITES.add(block);
		DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
	}

	public static class ItemRanged extends AbstractArrowItem {
		public ItemRanged() {
			super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
			setRegistryName("dynamite");
		}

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
		 * Creates the projectile at the given point, aims it along dir with 2 and 0, plays a sound
		 * there and returns it without adding it to the world.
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
			// Runs only on the server and only for a server player, which the later PlayerEntity
			// cast depends on.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// shoot uses the player's position and look vector with power 1; shooter is then
				// set so hits on the thrower are skipped while timer is positive.
				ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 1f, 0, 0);
				entityarrow.shooter = entityLiving;
				if (!((PlayerEntity) entityLiving).func_184812_l_())
					itemstack.func_190918_g(1);
				{
					// Not tied to the func_184812_l_ check above: every thrown dynamite gets
					// DISALLOWED.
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
		 * Starts at 2 and drops by one on each func_70071_h_ call. DynamiteFireworkItem.explode
		 * never sets shooter, so its 200 dynamites skip no hits at all.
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
		 * A hit is dropped only when the struck entity is shooter and timer is still positive;
		 * every other hit runs the parent handler and then explodes unless the entity is a player
		 * with func_184812_l_ true.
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

		/**
		 * Starts true and is only ever cleared by explode, when the rule was already false, so
		 * explode never turns the rule on in a world that had it off.
		 */
		public boolean tilesDropping = true;

		public void explode() {
			// Block drops are switched off for the blast and switched back on only if they were enabled
			if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
				tilesDropping = false;
			// Example: with the rule on, it is set false here and back to true after the blast;
			// with it off, tilesDropping becomes false and the rule stays off.
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Power 2 with Mode.BREAK; func_77278_a runs only when func_201670_d is false, while
			// func_77279_a(false) runs on both sides.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 2, false, Explosion.Mode.BREAK);
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			if (tilesDropping)
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			func_70106_y();
		}

		/**
		 * Decrements timer and explodes when field_70254_i is set, then spawns one particle, even
		 * on the tick that exploded; with no fuse, a dynamite that neither sets that flag nor hits
		 * an entity never explodes.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			timer--;
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			World world = field_70170_p;
			func_234616_v_();
			Entity imediatesourceentity = this;
			if (field_70254_i)
				explode();
			world.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (double) 0, (double) 0, (double) 0);
		}
	}

	/**
	 * Starts the projectile at the entity's position raised by func_70047_e, aims it along
	 * func_70040_Z with scale power * 2 and 0, and spawns it; onUsingTick passes power 1, giving
	 * 2, and DynamiteFireworkItem.explode passes 0, giving 0.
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

	/**
	 * dx and dz are horizontal offsets, but dy is the target's absolute height plus func_70047_e
	 * minus 1.1, and the projectile's own y is then subtracted from it. func_76133_a of the
	 * horizontal offsets, times 0.2, is added on top. Example: a target at y 64 with func_70047_e
	 * 1.62 and a projectile at y 65 give 64.52 - 65 = -0.48 before that term.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dy = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 2.0F, 3.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		// Pitch is 1 / (nextFloat * 0.5 + 1): 1 when nextFloat is 0, falling toward 1 / 1.5, about
		// 0.67.
		entity.field_70170_p.func_184148_a((PlayerEntity) null, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1, 1 / (new Random().nextFloat() * 0.5F + 1.0F));
		return entityarrow;
	}

	/**
	 * Aims the same way as the overload above, but from a fixed point: the projectile starts 0.5
	 * above y, the sound plays at the unraised y, and dx and dz are measured from x and z.
	 */
	public static ArrowCustomEntity shoot(World world, double x, double y, double z, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, x, y + 0.5, z, world);
		double dx = target.func_226277_ct_() - x;
		double dy = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1;
		double dz = target.func_226281_cx_() - z;
		entityarrow.func_70186_c(dx, dy - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * (double) 0.2F, dz, 2.0F, 3.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(0);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		world.func_217376_c(entityarrow);
		world.func_184148_a((PlayerEntity) null, x, y, z, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snowball.throw")), SoundCategory.PLAYERS, 1,
				1 / (new Random().nextFloat() * 0.5F + 1.0F));
		return entityarrow;
	}
}
