/*
 * Registers an air-strike bomb projectile entity type and a helper that spawns it.
 * ArrowCustomEntity flies as an arrow and explodes with power 7, breaking blocks, when it hits any
 * entity other than a creative player, when its position lies in a non-air block, or once it is
 * stuck in the ground. The explosion runs with a boolean game rule forced off, and the rule is set
 * back on afterwards only if it was on before. shoot places a silent bomb with zero damage and
 * knockback at a given point and adds it to the world.
 */
package net.mcreator.luckytntmod.item;

import java.util.function.Supplier;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.AirStrikeBombRenderer;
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
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class AirStrikeBombItem extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load: tracking range 80, position updates every tick, and a client
	 * factory so the packet from func_213297_N rebuilds the entity on clients.
	 */
	@ObjectHolder("luckytntmod:air_strike_bomb")
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(1f, 1f)).func_206830_a("air_strike_bomb")
			.setRegistryName("air_strike_bomb");

	public AirStrikeBombItem(LuckytntmodModElements instance) {
		super(instance, 47);
		// Registers the renderer's model handler on the mod event bus as soon as this element is
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new AirStrikeBombRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Added as a supplier so registration reads the already built static type.
		elements.entities.add((Supplier<EntityType<?>>) () -> arrow);
	}

	public static class ArrowCustomEntity extends AbstractArrowEntity {

		public int fuse = 1000;
		public boolean tilesDropping = true;

		/**
		 * Client-side constructor used by the spawn packet; it ignores the packet contents and
		 * uses the static type.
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

		public void explode() {
			// Remembers that the rule was already off, so the restore step below leaves it off.
			if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Power 7, no fire, BREAK mode, with this entity as source and no damage source or
			// calculator.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 7, false, Explosion.Mode.BREAK);
			// The first explosion stage runs only when the world is not client-side; the second
			// stage runs on both sides with its flag false.
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			if (tilesDropping) {
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			}
			// Removing the entity right after exploding is what lets the dead check in the tick
			// return early.
			func_70106_y();
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Hits with no entity are ignored entirely, including the parent's hit handling.
			if (result.func_216348_a() != null) {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
						// A player in creative mode is hit normally but does not set the bomb off.
						if (!((PlayerEntity) localEntity).func_184812_l_()) {
							explode();
						}
					} else {
						explode();
					}
				}
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A bomb that went off on a hit in the parent tick is gone already.
			if (this.field_70128_L)
				return;
			// Any non-air block at the bomb's position, or being stuck in the ground, detonates
			// it.
			if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_185904_a() != Material.field_151579_a || field_70254_i) {
				explode();
			}
			// Smoke-style particles are spawned each tick only on the client side.
			if (!(field_70170_p instanceof ServerWorld)) {
				field_70170_p.func_195590_a(ParticleTypes.field_197613_f, true, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, 0, 0);
			}
			fuse -= 1;
		}

	}

	/**
	 * Spawns at x, y, z as a silent, non-critical bomb with damage and knockback set to 0, adds it
	 * to the world and returns it to the caller.
	 */
	public static ArrowCustomEntity shoot(World world, double x, double y, double z, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, x, y, z, world);
		entityarrow.func_70186_c(0, 0, 0, power * 2, (float) 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(0);
		entityarrow.func_70240_a(0);
		world.func_217376_c(entityarrow);
		return entityarrow;
	}
}
