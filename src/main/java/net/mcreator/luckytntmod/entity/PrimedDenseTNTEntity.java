/*
 * Defines a primed-TNT entity that counts down from 160 with a particle each update, then explodes
 * with power 8 and fire, scatters BlockRegistry.compact_tnt through nearby blocks, and removes
 * itself. Around the explosion it switches the game rule GameRules.field_223603_f off and restores
 * it only if it had been on, using tilesDropping to remember the earlier value. The getter, setter
 * and update method share the per-instance counter.
 */
package net.mcreator.luckytntmod.entity;

import Custom.blocks.BlockRegistry;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDenseTNTRenderer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedDenseTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_dense_tnt").setRegistryName("primed_dense_tnt"));
	public PrimedDenseTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDenseTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {

		/**
		 * Shadows the parent field; the overridden getter and setter use this copy, so 160 is the
		 * countdown length.
		 */
		public int field_70516_a = 160;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Starts true and is cleared only if the rule was off at detonation, so it ends up holding
		 * the rule's earlier value.
		 */
		public boolean tilesDropping = true;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Position-based spawn: random angle in [0, 2π), push 0.02 horizontally plus 0.2 upward,
		 * and the igniter recorded.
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
		@Override
		public void func_70071_h_() {
			// Gravity 0.04 unless func_189652_ae, drag 0.98, and (0.7, -0.5, 0.7) on ground; for
			// example 0.2 upward becomes 0.1568 after one update.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L,this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				// The rule is forced off before the explosion and block replacement and stays off
				// until the restore below; if it was already off, it is left off.
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false,field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 8f, true, Explosion.Mode.BREAK);
				// Only the first explosion phase is guarded by func_201670_d; the second phase
				// runs with false in both cases.
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d()) {
					// Visits offsets −7 to 7 on each axis, keeping those with distance below 7 and
					// then each with chance 0.05. About 1,400 offsets fall inside radius 7, so
					// roughly 70 are tried per detonation.
					for (int offX = -7; offX < 8; offX++) {
						for (int offY = -7; offY < 8; offY++) {
							for (int offZ = -7; offZ < 8; offZ++) {
								double distance = Math.sqrt(offX*offX+offY*offY+offZ*offZ);
								if (Math.random()<0.05F && distance <7) { //create dense TNT with a random chance to not convert everything around it
									// Checked against the world as the explosion above left it: a
									// candidate is replaced only if its func_149638_a value is
									// under 200 and its material is neither
									// Material.field_151579_a nor Material.field_151581_o.
									if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c().func_149638_a()<200 && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_185904_a() !=Material.field_151579_a && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_185904_a() !=Material.field_151581_o)
										field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), BlockRegistry.compact_tnt.func_176223_P(), 3);
								}
							}
						}
					}
				}
				// Restores the rule to true only when tilesDropping shows it was on before, so a
				// rule that started off is never switched on.
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true,field_70170_p.func_73046_m());
				}
				func_70106_y();
			}
		}
	}

}
