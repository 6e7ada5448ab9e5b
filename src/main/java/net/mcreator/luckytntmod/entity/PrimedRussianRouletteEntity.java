/*
 * Defines a primed explosive entity type and its delayed blast. The outer element builds the
 * shared EntityType, adds a supplier of it to elements.entities, and registers the renderer's
 * model handler and a ground spawn placement. CustomEntity counts field_70516_a down from 160,
 * once per call of func_70071_h_, while it falls and bounces, and at zero fires a power-0
 * explosion. On a 20% roll, and only when func_201670_d() is false, it then damages and pushes
 * each entity returned for a 180 by 130 by 180 box around it, and carves a wave-shaped crater. It
 * removes itself after every detonation.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedRussianRouletteRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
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
public class PrimedRussianRouletteEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The factory is CustomEntity::new in MISC, with velocity updates on, tracking range 80,
	 * update interval 3, size 1 by 1 and id primed_russian_roulette; every constructor in
	 * CustomEntity resolves to this type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_russian_roulette").setRegistryName("primed_russian_roulette");
	public PrimedRussianRouletteEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedRussianRouletteRenderer.ModelRegisterHandler());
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
		 * Updates left until detonation. func_184536_l reads it and func_184534_a overwrites it,
		 * so 160 is only the default.
		 */
		public int field_70516_a = 160;
		public float baseDamage = 600f;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is a random angle in [0, 2π), giving a sideways push of length 0.02 plus 0.2 upward;
		 * for d0 = π/2 the motion is (-0.02, 0.2, 0).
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
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Per call it adds -0.04 to vertical speed unless func_189652_ae() is true, moves, and
			// damps by 0.98. When field_70122_E is set it also scales by (0.7, -0.5, 0.7), so
			// (0.1, -0.3, 0) becomes (0.07, 0.15, 0).
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// The count drops only while positive, so detonation comes on the call that brings it
			// to 0. A count set below 0 through func_184534_a never meets the == 0 test.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (field_70516_a == 0) {
				// The explosion has power 0 and fire off. It is still built because the entity
				// loop uses it as the damage source and the crater passes it to each removed
				// block.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (Math.random() < 0.2 && !field_70170_p.func_201670_d())
				{
					double boomX, boomY, boomZ, explosionDist, explosionDamage, distance, barrier, power = 2.0f;
					List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 90.0D, this.func_226278_cu_() - 65.0D, this.func_226281_cx_() - 90.0D, this.func_226277_ct_() + 90.0D, this.func_226278_cu_() + 65.0D, this.func_226281_cx_() + 90.0D));
					for (int i=0; i<entityList.size(); i++)
					{
						Entity localEntity = (Entity) entityList.get(i);
						boomX = localEntity.func_226277_ct_() - this.func_226277_ct_();
						// The two +1.0f terms add 2 to the vertical offset, so an entity level
						// with the centre gets boomY = 2. explosionDist includes this offset,
						// while distance below does not.
						boomY = localEntity.func_226278_cu_() + 1.0f - this.func_226278_cu_() + 1.0f;
						boomZ = localEntity.func_226281_cx_() - this.func_226281_cx_();
						explosionDist = Math.sqrt(Math.pow(boomX,2) + Math.pow(boomY,2) + Math.pow(boomZ,2)) + 0.1f;
						distance = Math.sqrt(Math.abs((func_226277_ct_() - localEntity.func_226277_ct_())*(func_226277_ct_() - localEntity.func_226277_ct_()) + (func_226278_cu_() - localEntity.func_226278_cu_())*(func_226278_cu_() - localEntity.func_226278_cu_()) + (func_226281_cx_() - localEntity.func_226281_cx_())*(func_226281_cx_() - localEntity.func_226281_cx_()))) + 0.1f;
						// Damage is 600 / (distance / 2.5 + 1), rounded. At distance 10.1 that is
						// 600 / 5.04 ≈ 119.05, so 119; at the minimum of 0.1 it is 577.
						explosionDamage = Math.round(baseDamage / ((distance / 2.5) + 1.0));
						// each solid block between the explosion and the entity weakens damage and knockback
						barrier = 1.0f;
						// Samples are taken at j = 1, 2, … below explosionDist along the offset.
						// With two blocking samples barrier is 5, so 119 damage becomes 23.8, and
						// the push is divided by 5 as well.
						for(int j = 1; j < explosionDist; j++){
							if(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + (boomX*j)/explosionDist, func_226278_cu_() + (boomY*j)/explosionDist, func_226281_cx_() + (boomZ*j)/explosionDist)).func_185904_a() !=  Material.field_151579_a)
								barrier += 2.0f;
						}
						localEntity.func_70097_a(DamageSource.func_94539_a(explosion), (float)(Math.abs(explosionDamage / barrier)));
						if ((localEntity instanceof PlayerEntity) && (((PlayerEntity) localEntity).func_184812_l_() || ((PlayerEntity) localEntity).func_175149_v()) && (((PlayerEntity) localEntity).field_71075_bZ.field_75100_b))
						{
							// flying creative or spectator players are not pushed
						}
						else
						{
							// Velocity is replaced, not added to: the offset over distance, times
							// 2, over barrier. An unshielded entity 4 blocks east at equal height
							// gets about (1.95, 0.98, 0).
							localEntity.func_213317_d(new Vector3d(boomX / distance * power / barrier, boomY / distance * power / barrier, boomZ / distance * power / barrier));
						}
					}
					Block thisBlock;
					// No crater is carved when the block at the entity's own position is a
					// FlowingFluidBlock.
					if(!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock) && !field_70170_p.func_201670_d())
					{
						// carve a wave-shaped crater around the explosion
						for(int i = -85; i < 86; i++)
						{
							// The loops visit 171 × 111 × 171 positions, about 3.2 million, all
							// offset 3 blocks below the entity.
							for(int j = -55; j < 56; j++)
							{
								for(int k = -85; k < 86; k++)
								{
									boomX = -Math.sqrt(0.0125F * i * 0.0125F * i + 0.0125F * k * 0.0125F * k);
									// The half-height of column (i, k) is 27.5 × (cos(0.0125(i−k))
									// + cos(0.0125(i+k)) − 0.0125 × radius), minus up to 1.5 of
									// noise drawn anew for each layer. At the centre it is about
									// 55. At i = 85, k = 0 it is 27.5 × (0.975 − 1.0625), which is
									// below 0, so that column is untouched.
									boomY = 27.5 * (Math.cos(0.0125F * (i - k)) + Math.cos(0.0125F * (i + k)) + boomX) - Math.random() * 1.5;
									// A block is removed only when |j| is within the rounded
									// half-height, the half-height is positive, and the block's
									// func_149638_a() is below 200.
									if (Math.abs(j) <= Math.round(Math.abs(boomY)) && boomY > 0 && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3, this.func_226281_cx_() + k)).func_177230_c().func_149638_a() < 200F) {
										thisBlock = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3, this.func_226281_cx_() + k)).func_177230_c();
										// The block's func_180652_a hook runs with the shared
										// explosion before its position is set to the default
										// state of Blocks.field_150350_a with flag 3.
										thisBlock.func_180652_a(field_70170_p, new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3, this.func_226281_cx_() + k), explosion);
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + j - 3, this.func_226281_cx_() + k), Blocks.field_150350_a.func_176223_P(), 3);
										
									}
								}
							}
						}
					}
				}
				// Removal happens whether or not the 20% branch ran.
				this.func_70106_y();
			}
		}
	}

}
