/*
 * Declares and registers the entity type of the Pompeii projectile, a 1 by 1 arrow-based entity
 * tracked at range 80, and offers shoot for launching it. An entity hit goes through the parent
 * handling and then the creative check, and each tick after the parent tick checks the material at
 * the projectile's position and its field_70254_i flag; both paths call explode. explode saves the
 * state of the field_223603_f game rule in tilesDropping, forces the rule off for the blast and
 * turns it back on only if it was on before.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PompeiiProjectileRenderer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registers only the burning volcanic bomb thrown by the Pompeii TNT and the big impactors. This
 * element adds no item.
 */
@LuckytntmodModElements.ModElement.Tag
public class PompeiiProjectileItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:pompeii_projectile")
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(1f, 1f)).func_206830_a("pompeii_projectile").setRegistryName("pompeii_projectile");

	public PompeiiProjectileItem(LuckytntmodModElements instance) {
		super(instance, 47);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PompeiiProjectileRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> arrow);
	}

	/** Explodes on entity hits, inside any non-air block, or once stuck in the ground. */
	public static class ArrowCustomEntity extends AbstractArrowEntity {
		/** Whether block drops were on before explode switched them off. */
		public boolean tilesDropping = true;

		/** Read by the renderer; a constant 5 means it never flashes. */
		public int getFuse() {
			return 5;
		}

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

		/** A strength 4 explosion that sets fire and breaks blocks without drops. */
		public void explode() {
			// tilesDropping starts true and is only cleared here, so a rule that was already off
			// is never switched on by this projectile.
			if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			// Set to false before the Explosion is built, so the rule is off for both explosion
			// calls below.
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Strength 4, fire flag true, Mode.BREAK, with the projectile itself as the source
			// entity.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4f,
					true, Explosion.Mode.BREAK);
			// func_77278_a runs only when func_201670_d is false, while func_77279_a(false) runs
			// on every side.
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			// A rule that was on at entry is turned back on; one that was off stays off.
			if (tilesDropping) {
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			}
			// Runs last, after the game rule has been restored.
			this.func_70106_y();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			Entity hit = result.func_216348_a();
			// A result without an entity is ignored whole, parent handling included.
			if (hit != null) {
				super.func_213868_a(result);
				// Creative players do not set it off.
				if (!(hit instanceof PlayerEntity) || !((PlayerEntity) hit).func_184812_l_())
					explode();
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// If field_70128_L is set after the parent tick, the rest of the tick is skipped: no
			// material check, no explode and no particle.
			if (this.field_70128_L)
				return;
			// Any material other than field_151579_a at the projectile's block, or field_70254_i
			// being set, calls explode; the particle below still spawns on that tick.
			if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
					.func_185904_a() != Material.field_151579_a || this.field_70254_i) {
				explode();
			}
			// Spawned 0.5 above the projectile with zero motion.
			this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0, 0,
					0);
		}
	}

	/**
	 * Spawns at the entity's feet, aimed along its look at speed power * 2; the callers then set
	 * their own motion and fire time. No sound is played.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), world);
		// Inaccuracy 0 keeps the direction exactly on func_70040_Z; power 1 gives speed 2.
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		return entityarrow;
	}
}
