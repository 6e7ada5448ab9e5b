/*
 * Defines the erupting projectile that EruptingDynamiteItem launches, and blows it up on contact.
 * initElements registers only the entity type, with no item. shoot spawns one at an entity's
 * position. explode is called when func_70071_h_ finds a block whose material is not
 * Material.field_151579_a at its position, or finds field_70254_i set, or when func_213868_a
 * reports an entity hit. explode then removes the projectile after a strength-8 blast.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.EruptingProjectileRenderer;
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
public class EruptingProjectileItem extends LuckytntmodModElements.ModElement {
	@ObjectHolder("luckytntmod:erupting_projectile")
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(1f, 1f)
			.func_206830_a("erupting_projectile").setRegistryName("erupting_projectile"));

	public EruptingProjectileItem(LuckytntmodModElements instance) {
		super(instance, 47);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EruptingProjectileRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> arrow);
	}
	public static class ArrowCustomEntity extends AbstractArrowEntity {

		/**
		 * fuse starts at 1000 and drops each tick, but none of the shown triggers for explode
		 * reads it; tilesDropping starts true and is cleared only inside explode.
		 */
		public int fuse = 1000;
		public boolean tilesDropping = true;
		public int getFuse() {
			return fuse;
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

		public void explode() {
			// block drops are switched off for the explosion and switched back on only if they were on before
			if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
				tilesDropping=false;
			}
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// Only the side where func_201670_d is false runs func_77278_a, while
			// func_77279_a(false) runs on both.
			Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 8, true, Explosion.Mode.BREAK);
			if (!field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			// With the rule off at the start, tilesDropping becomes false and the rule stays off;
			// with it on, it is off for the blast and turned back on here.
			if(tilesDropping) {
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			}
			this.func_70106_y();
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}

		@Override
		public void func_213868_a(EntityRayTraceResult result) {
			// Hits with a null entity skip everything, parent handling included. A player hit
			// explodes only when func_184812_l_ is false for that player; any other entity
			// explodes.
			if(result.func_216348_a()!=null) {
			super.func_213868_a(result);
			RayTraceResult.Type type = result.func_216346_c();
			if(type==RayTraceResult.Type.ENTITY) {
			Entity localEntity=result.func_216348_a();
			if(localEntity instanceof PlayerEntity) {
				if(!((PlayerEntity) localEntity).func_184812_l_()) {
					explode();
				}
			}
			else {
				explode();
			}
			}
			}

		}
		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A projectile that went off on a hit in the parent tick is gone already.
			if (this.field_70128_L)
				return;
			// After explode here, fuse and the particle still run for this tick.
			if(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(),this.func_226278_cu_(),this.func_226281_cx_())).func_185904_a()!=Material.field_151579_a||this.field_70254_i==true ) {
				explode();
			}
			fuse--;
			this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_()+0.5, this.func_226281_cx_(), 0, 0, 0);

		}
	}
	/**
	 * Unlike the dynamite's shoot, this spawns at the entity's own position with no height offset.
	 * EruptingDynamiteItem passes power 1, a speed factor of 2, then replaces the velocity.
	 */
	public static ArrowCustomEntity shoot(World world,Entity entity, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a,entity.func_70040_Z().field_72448_b,entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184133_a((PlayerEntity) null, new BlockPos(x,y,z), SoundEvents.field_187539_bB,
						SoundCategory.NEUTRAL, (float) 3, (float) 1);
		return entityarrow;
	}
}
