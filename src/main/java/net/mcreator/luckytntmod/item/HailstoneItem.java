/*
 * Registers a hailstone projectile entity with no item of its own; only the entity type is added
 * to the registration list. The shoot methods create and launch it, either along a shooter's look
 * vector or in an arc toward a target. An entity hit deals 6 damage under a damage source named
 * hailstone. Whether it hits an entity or lands in a block, it plays a sound, spawns a particle
 * and removes itself. It never lingers.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;
import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.HailstoneRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class HailstoneItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:hailstone")
	public static final Item block = null;

	/**
	 * A 0.5 by 0.5 entity type that sends velocity updates every tick within 64 blocks; the client
	 * builds its copy through the packet constructor.
	 */
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5F, 0.5F).func_206830_a("hailstone").setRegistryName("hailstone"));

	public HailstoneItem(LuckytntmodModElements instance) {
		super(instance, 144);
		// Registers the hailstone renderer's handler on the mod event bus when the element is
		// built.
		FMLJavaModLoadingContext.get().getModEventBus().register(new HailstoneRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
	}

	public static class ArrowCustomEntity extends AbstractArrowEntity {

		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends HailstoneItem.ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends HailstoneItem.ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends HailstoneItem.ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		public int getFuse() {
			return 5;
		}

		/**
		 * Uses Forge's spawn packet so the client builds this custom type, not a vanilla arrow.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		/**
		 * The sound plays for every entity hit. Damage applies only when the result holds an
		 * entity, and the parent arrow hit logic runs before it. The particle and removal follow
		 * in all cases.
		 */
		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187561_bM,
					SoundCategory.MASTER, 2, 1);
			if (result.func_216348_a() != null) {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					// A fixed 6 points under the hailstone damage source, apart from the arrow's
					// own base damage, which shoot sets to 0.
					localEntity.func_70097_a(new DamageSource("hailstone"), (float) 6);
				}

			}
			field_70170_p.func_195594_a(ParticleTypes.field_197593_D, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
			this.func_70106_y();
		}

		// No extra effect on the entity that was hit
		@Override
		public void func_184548_a(LivingEntity living) {

		}

		/**
		 * The parent tick handles movement and collisions. If the stone then sits in a block, it
		 * plays the same sound and particle as an entity hit and removes itself.
		 */
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			if (this.field_70254_i) {
				field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187561_bM,
						SoundCategory.MASTER, 2, 1);
				field_70170_p.func_195594_a(ParticleTypes.field_197593_D, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
				this.func_70106_y();
			}

		}

	}

	/**
	 * Launches from the shooter along its look vector at speed power*2 with no spread, silent and
	 * not critical, with base damage 0.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		HailstoneItem.ArrowCustomEntity entityarrow = new HailstoneItem.ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b((float) 0);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		return entityarrow;
	}

	/**
	 * Aims at a point 1.1 below the target's eyes. The vertical component gets an extra 0.2 times
	 * the horizontal distance to offset the drop, so a target 10 blocks away adds 2. The stone
	 * goes at speed 2 with a spread of 12, and knockback is 0.
	 */
	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		HailstoneItem.ArrowCustomEntity entityarrow = new HailstoneItem.ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		double d0 = target.func_226278_cu_() + (double) target.func_70047_e() - 1.1D;
		double d1 = target.func_226277_ct_() - entity.func_226277_ct_();
		double d2 = target.func_226281_cx_() - entity.func_226281_cx_();
		entityarrow.func_70186_c(d1, d0 - entityarrow.func_226278_cu_() + (double) MathHelper.func_76133_a(d1 * d1 + d2 * d2) * 0.2F, d2, 2, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b((float) 0);
		entityarrow.func_70240_a(0);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		return entityarrow;
	}

}
