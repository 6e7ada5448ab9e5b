/*
 * Defines a large explosive projectile entity type named spiral_projectile, plus a static shoot
 * helper that launches it along an entity's func_70040_Z() vector. The constructor registers the
 * renderer handler on the mod event bus, and initElements adds the entity type to the mod's
 * element list. Once spawned, the projectile runs a power-8 BREAK explosion and removes itself,
 * either when func_70254_i is set during func_70071_h_ or when it hits an entity. explode()
 * switches a game rule off around the blast and turns it back on only if it was on before.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.SpiralRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class SpiralItem extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load with a 1 by 1 size, tracking range 80 and update interval 1; the
	 * custom client factory goes to the packet constructor, which always uses this same type.
	 */
	@ObjectHolder("luckytntmod:spiral_projectile")
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(1f, 1f)).func_206830_a("spiral_projectile").setRegistryName("spiral_projectile");

	public SpiralItem(LuckytntmodModElements instance) {
		super(instance, 47);
		FMLJavaModLoadingContext.get().getModEventBus().register(new SpiralRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> arrow);
	}

	public static class ArrowCustomEntity extends AbstractArrowEntity {
		/**
		 * Starts at 1000 and drops by one on each func_70071_h_ call; getFuse returns the current
		 * value.
		 */
		public int fuse = 1000;

		public int getFuse() {
			return fuse;
		}

		/**
		 * The packet is ignored; the entity always takes the static arrow type.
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

		/**
		 * Cleared by explode() when the rule was already off, so that explode() does not switch it
		 * back on afterwards.
		 */
		public boolean tilesDropping = true;
		
		public void explode() {
			// Tile drops are switched off for this explosion and restored afterwards if they were on
			if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping = false;
			}
			// Set to false even when it is already false, so the blast below always runs with the
			// rule off.
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					(float) 8, false, Explosion.Mode.BREAK);
			// func_77278_a runs only when func_201670_d() is false, while func_77279_a runs either
			// way.
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			
			if(tilesDropping) {
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				
			}
			// Comes last so the entity can still supply the position and act as the explosion
			// source above.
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
			// A result with no entity is ignored, including the super call. A player target
			// detonates only when func_184812_l_() is false for that player, and any other entity
			// always detonates.
			if (result.func_216348_a() != null) {
				super.func_213868_a(result);
				RayTraceResult.Type type = result.func_216346_c();
				if (type == RayTraceResult.Type.ENTITY) {
					EntityRayTraceResult entityRay = (EntityRayTraceResult) result;
					Entity localEntity = entityRay.func_216348_a();
					if (localEntity instanceof PlayerEntity) {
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
			// Checked after super, so the flag reflects this update; once it is set, the entity
			// explodes and is removed in the same call.
			if (this.field_70254_i) {
				explode();
			}
			fuse--;
		}
	}

	/**
	 * Spawns the projectile at the shooter's x, y, z with no eye-height offset and aims it with
	 * speed power * 2 and zero spread (power 1.5 gives speed 3). It then adds the projectile to
	 * the world and plays a sound at volume 3 at the shooter.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
				world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184133_a((PlayerEntity) null, new BlockPos(x, y, z), SoundEvents.field_187578_au, SoundCategory.NEUTRAL, (float) 3, 1);
		return entityarrow;
	}
}
