/*
 * Registers a primed explosive entity and defines its blast. After a 300-tick fuse it damages and
 * pushes other entities in a 180 by 130 by 180 block box, scaling both by distance and by how many
 * non-air blocks lie in between. Then, on the server only, it clears a large crater of blocks. The
 * constructor hooks up the renderer handler and the event bus, initElements hands the shared
 * EntityType to the mod's entity list, and init registers spawn placement. All per-instance work
 * happens in CustomEntity's tick, which moves the entity, counts the fuse down and runs the blast
 * once the fuse reaches zero.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTx500Renderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedTNTx500Entity extends LuckytntmodModElements.ModElement {
	/**
	 * One EntityType shared by every instance: a 1x1 MISC entity that is immune to fire, tracked
	 * up to 80 blocks away, sent position updates every 3 ticks along with velocity, and built on
	 * clients through the packet constructor via the custom client factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_tnt_x500").setRegistryName("primed_tnt_x500");

	public PrimedTNTx500Entity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTx500Renderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * This class keeps its own fuse counter of 300 ticks, which is 15 seconds at 20 ticks per
		 * second; the getter returns it and tick counts it down.
		 */
		public int field_70516_a = 300;
		/**
		 * Damage at the blast centre before falloff and block shielding are applied in tick.
		 */
		public float baseDamage = 600f;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Client path: the packet's contents are not read, only the world is used.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Lit in the world: gives a push of 0.02 sideways in a random direction plus 0.2 upward,
		 * and sets the previous position to the start point so the first rendered frame begins
		 * there.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		/**
		 * Motion first: 0.04 gravity unless disabled, move, 2% drag, and on the ground a bounce
		 * keeping 70% of horizontal speed and reversing vertical speed at half strength.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Only a positive fuse counts down, runs the base tick and emits smoke, so a fuse set
			// to 0 goes straight to the blast.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if(this.field_70516_a == 0){
				// Radius-0 explosion whose main use below is as the damage source for entities and
				// as the argument to each block's explosion callback.
				Explosion explosion = (new Explosion(this.field_70170_p, this, (DamageSource)null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK));
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Every entity other than this one within 90 blocks horizontally and 65
				// vertically.
				List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 90.0D, this.func_226278_cu_() - 65.0D, this.func_226281_cx_() - 90.0D, this.func_226277_ct_() + 90.0D, this.func_226278_cu_() + 65.0D, this.func_226281_cx_() + 90.0D));
				for(int i = 0; i < entityList.size(); i++){
					Entity localEntity = entityList.get(i);
					// Get the vector beetwen the two entities
					double x;
					double y;
					double z;
					double magnitude;
					x = localEntity.func_226277_ct_() - this.func_226277_ct_();
					// y is the vertical gap plus 2, so the push and the block samples aim above
					// the entity's feet.
					y = (localEntity.func_226278_cu_() + 1) - this.func_226278_cu_() +1;
					z = localEntity.func_226281_cx_() - this.func_226281_cx_();
					magnitude = (Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0) + Math.pow(z, 2.0))) + 0.1F;

					double distance;

					// Straight-line distance plus 0.1, so an entity at the exact centre gives 0.1
					// instead of 0 and the knockback divisions stay finite.
					distance = (Math.sqrt((Math.abs((this.func_226277_ct_()-localEntity.func_226277_ct_()) * (this.func_226277_ct_()-localEntity.func_226277_ct_()) + ((this.func_226278_cu_()-localEntity.func_226278_cu_()))*(this.func_226278_cu_()-localEntity.func_226278_cu_()) + ((this.func_226281_cx_()-localEntity.func_226281_cx_()) * (this.func_226281_cx_()-localEntity.func_226281_cx_())))))) + 0.1f;
					double damageToDeal;
					// At distance 10.1: 600 / (10.1 / 2.5 + 1) = 600 / 5.04, about 119.05, rounded
					// to 119. At distance 0.1 the result is about 577.
					damageToDeal = Math.round(baseDamage / ((distance/2.5D) + 1.0F));
					double reducer;
					reducer = 1.0F;
					// Samples the line toward the entity about one block per step (j / magnitude
					// of the vector) and adds 2 to the divisor for each non-air sample; one solid
					// block in between turns 119 damage into 119 / 3, about 39.7.
					for( int j = 1; j < magnitude; j++){
						if(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + ((x * j)/magnitude), this.func_226278_cu_() + ((y * j)/magnitude), this.func_226281_cx_() + ((z * j)/magnitude))).func_185904_a() != Material.field_151579_a){
							reducer = reducer + 2.0F;
						}
					}
					localEntity.func_70097_a(DamageSource.func_94539_a((Explosion)explosion), (float)Math.abs(damageToDeal/reducer));
					if(localEntity instanceof PlayerEntity){
						// A player is pushed unless they are in creative or spectator mode and
						// also flying; the push is the offset over distance, times 2, divided by
						// the same block divisor.
						if(!(((PlayerEntity)localEntity).func_184812_l_() || ((PlayerEntity)localEntity).func_175149_v()) || !((PlayerEntity)localEntity).field_71075_bZ.field_75100_b){
							localEntity.func_213317_d(new Vector3d((x/ distance) * 2.0D / reducer, (y/ distance) * 2.0D / reducer, (z/ distance) * 2.0D / reducer));
						}
					}
					else{
						localEntity.func_213317_d(new Vector3d((x/ distance) * 2.0D / reducer, (y/ distance) * 2.0D / reducer, (z/ distance) * 2.0D / reducer));
					}
				}
				// Carve out the crater shape around the explosion, server side only
				if(!(this.field_70170_p.func_201670_d())){
					// Scans a 171 by 111 by 171 block region centred on the entity, with a fresh
					// random jitter of up to 1.5 for every block.
					for(int offX = -85; offX < 86; offX++){
						for(int offY = -55; offY < 56; offY++){
							for(int offZ = -85; offZ < 86; offZ++){
								double distance = -Math.sqrt(0.0125F * offX * 0.0125F * offX + 0.0125F * offZ * 0.0125F * offZ);
								// At the centre column the result is 27.5 × (1 + 1 − 0) = 55,
								// minus the jitter, so roughly 54 blocks above and below are
								// cleared. At offX 80, offZ 0 it is 27.5 × (2·cos 1 − 1), about
								// 2.2, giving a shallow band. A negative result clears nothing.
								double functionResult = 27.5F * (Math.cos(0.0125F * (offX - offZ))+ Math.cos(0.0125F * (offX + offZ)) + distance) - Math.random() * 1.5;
								if(Math.abs(offY) <= Math.round(Math.abs(functionResult)) && functionResult > 0){
									// Positions are taken 3 blocks below the offset height. Only
									// blocks with explosion resistance under 200 are removed:
									// first the block's explosion callback runs, then it is set to
									// air with flag 3, which notifies neighbours and sends the
									// change to clients.
									if(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, (this.func_226278_cu_() + offY) - 3.0F, this.func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200F){
										Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, (this.func_226278_cu_() + offY) - 3.0F, this.func_226281_cx_() + offZ)).func_177230_c();
										blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, (this.func_226278_cu_() + offY) - 3.0F, this.func_226281_cx_() + offZ), explosion);
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, (this.func_226278_cu_() + offY) - 3.0F, this.func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
									}
								}
							}
						}
					}
				}
				// Removed in the same tick so the blast runs once.
				this.func_70106_y();
			}
		}
	}
}
