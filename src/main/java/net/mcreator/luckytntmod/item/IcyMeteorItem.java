/*
 * Defines a large meteor projectile that carves a crater where it lands. explode turns off the
 * block-drop game rule and fires two power-20 breaking explosions, one at the impact and one ten
 * blocks below. It then restores the rule and clears low-resistance blocks within radius 35. It
 * also randomly breaks up a rim out to radius 40 into air or the block used for its trail. Entity
 * and block hits pass the impact position to explode, and each tick spawns a block-particle trail.
 * shoot places a meteor at an entity's feet moving along its look direction, and initElements
 * registers only the entity type.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.IcyMeteorRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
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
public class IcyMeteorItem extends LuckytntmodModElements.ModElement {
	/**
	 * The meteor type has a 2 by 2 box, is tracked within 80 blocks and is synced every tick.
	 * Clients build it from the spawn packet through the packet constructor.
	 */
	@ObjectHolder("luckytntmod:icy_meteor")
	public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(2, 2).func_206830_a("icy_meteor").setRegistryName("icy_meteor"));;

	public static class ArrowCustomEntity extends AbstractArrowEntity {
		/**
		 * Starts true and is set false only when explode finds block drops already off, so the
		 * rule is turned back on only if it was on before. Nothing here sets it back to true.
		 */
		public boolean tilesDropping = true;
		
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

		public void explode(BlockPos pos) {
			// Block drops are turned off during the blast and restored afterwards if they were on
			if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) tilesDropping = false;
			field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
			// The first blast sits 10 blocks below the impact point, under the second one. The
			// block-breaking stage runs only on the server, while the effect stage runs on both
			// sides.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
					pos.func_177958_n(),
					pos.func_177956_o() - 10,
					pos.func_177952_p(),20, false,Explosion.Mode.BREAK);
			if (!this.field_70170_p.func_201670_d()) {
				explosion.func_77278_a();
			}
			explosion.func_77279_a(false);
			Explosion explosion2 = new Explosion(this.field_70170_p, this, null, null,
					pos.func_177958_n(),
					pos.func_177956_o(),
					pos.func_177952_p(),20, false,Explosion.Mode.BREAK);
			
			if (!this.field_70170_p.func_201670_d()) {
				explosion2.func_77278_a();
			}
			explosion2.func_77279_a(false);
			// Drops are turned back on before the sphere pass below.
			if(tilesDropping) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
			if (!this.field_70170_p.func_201670_d()) {
				// Walks the 81 x 81 x 81 cube around pos (531,441 positions) on the server only.
				// The distance tests cut it down to a sphere and a shell.
				for(int offX = -40; offX < 41; offX++) {
					for(int offY = -40; offY < 41; offY++) {
						for(int offZ = -40; offZ < 41; offZ++) {
							double distance = Math.sqrt(offX*offX + offY*offY + offZ*offZ);
							BlockPos bpos = new BlockPos(pos.func_177958_n() + offX,pos.func_177956_o() + offY,pos.func_177952_p() + offZ);
							// Inside radius 35, each block with explosion resistance under 101
							// gets the first explosion's destroy callback and becomes air with
							// flags 3. For example, offset (20, 20, 20) has distance 34.6 and is
							// cleared.
							if(distance <= 35 && field_70170_p.func_180495_p(bpos).func_177230_c().func_149638_a() < 101) {
								Block blockAt = field_70170_p.func_180495_p(bpos).func_177230_c();
								blockAt.func_180652_a(field_70170_p, bpos, explosion);
								field_70170_p.func_180501_a(bpos, Blocks.field_150350_a.func_176223_P(),3);
							}
							// Between radius 35 and 40, each non-air block under the same
							// resistance limit is touched with 60% chance. Half of those become
							// air and half become the trail-particle block, which gives a ragged
							// rim. For example, offset (30, 20, 0) lies at 36.1, inside this
							// shell.
							if(distance <= 40 && distance > 35 && Math.random() < 0.6f && field_70170_p.func_180495_p(bpos).func_177230_c().func_149638_a() < 101 && field_70170_p.func_180495_p(bpos).func_185904_a() != Material.field_151579_a) {
								Block blockAt = field_70170_p.func_180495_p(bpos).func_177230_c();
								blockAt.func_180652_a(field_70170_p, bpos, explosion);
								if(Math.random() < 0.5) field_70170_p.func_180501_a(bpos, Blocks.field_150350_a.func_176223_P(),3); else field_70170_p.func_180501_a(bpos, Blocks.field_150403_cj.func_176223_P(),3);
							}
						}
					}
				}
			}
			// The meteor is removed after one impact.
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
			// An entity hit explodes at the hit entity's block position. A creative-mode player
			// still takes the normal hit but triggers nothing.
			if(result.func_216348_a() != null) {
				super.func_213868_a(result);
				Entity localEntity = result.func_216348_a();
				if ((localEntity instanceof PlayerEntity)) {
					if((!((PlayerEntity)localEntity).func_184812_l_())) {
						explode(localEntity.func_233580_cy_());
					}
				} else {
					explode(localEntity.func_233580_cy_());
				}
			}
		}

		@Override
		public void func_230299_a_(BlockRayTraceResult result) {
			super.func_230299_a_(result);
			// Only true block hits explode, centred on the hit block.
			if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
				explode(result.func_216350_a());
			}
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// Ten motionless block particles per tick, spread up to 0.75 either way horizontally
			// and 1.5 to 2 blocks above the meteor's position.
			for(int i = 0;i < 10;i++) this.field_70170_p.func_195594_a(
					new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150403_cj.func_176223_P()),
					this.func_226277_ct_() + Math.random()*0.75 - Math.random()*0.75,
					this.func_226278_cu_() + 1.5 + Math.random()*0.5,
					this.func_226281_cx_() + Math.random()*0.75 - Math.random()*0.75,
					0, 0, 0);
		}
	}

	/**
	 * Unlike the dynamite version, this spawns the meteor at the entity's feet rather than eye
	 * height and plays no sound. Speed is power * 2 with no spread.
	 */
	public static ArrowCustomEntity shoot(World world, Entity entity,float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		return entityarrow;
	}

	public IcyMeteorItem(LuckytntmodModElements instance) {
		// Creating the element registers the meteor renderer's model handler on the mod event bus.
		super(instance, 47);
		FMLJavaModLoadingContext.get().getModEventBus().register(new IcyMeteorRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		// Only the entity type is registered, and this element adds no item.
		elements.entities.add(() -> arrow);
	}
}
