/*
 * Builds the "primed_heavens_gate" entity type, hands it to the element list in initElements, and
 * registers a spawn placement for it in init. The nested CustomEntity extends TNTEntity and keeps
 * its own counter in field_70516_a, which starts at 140. On each call, func_70071_h_ updates and
 * applies the motion vector. While the counter is positive it lowers it by one and emits sixteen
 * particles. In the call where it reaches zero it runs a zero-size Explosion, and past the
 * func_201670_d check it moves blocks inside a capped sphere 60 blocks up before calling
 * func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHeavensGateRenderer;
import net.minecraft.block.Blocks;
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
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedHeavensGateEntity extends LuckytntmodModElements.ModElement {
	/**
	 * setCustomClientFactory resolves CustomEntity::new to the FMLPlayMessages.SpawnEntity
	 * constructor, which ignores the packet and builds a plain instance of this same type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC))
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_heavens_gate").setRegistryName("primed_heavens_gate");
	public PrimedHeavensGateEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHeavensGateRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}
	@Override
	public void initElements() {
		// The lambda reads the static entity field only when the supplier is called, not when
		// initElements runs.
		elements.entities.add(() -> entity);
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity,
				EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * func_184536_l returns this counter and func_184534_a writes both it and the superclass
		 * value, so the two match after a set; the tick code reads and decrements only this copy.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedHeavensGateEntity.entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			
		}
		/**
		 * d0 is a random angle in [0, 2π) that sets a 0.02 horizontal push plus 0.2 upward; for d0
		 * = π/2 the motion is about (-0.02, 0.2, 0). The three fields after func_70107_b are given
		 * the same spawn coordinates.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedHeavensGateEntity.entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
		}
	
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
	
		public void func_70071_h_() {
			
			// Unless func_189652_ae is true, each call subtracts 0.04 from the vertical motion
			// before it is applied and then scaled by 0.98.
			if (!this.func_189652_ae()) {
				func_213317_d(func_213322_ci().func_72441_c((double)0, (double)-0.04, (double)0));
			}
	
			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			// With field_70122_E set, the vertical part flips sign and halves while horizontal
			// parts keep 70%: a vertical -0.3 becomes 0.15.
			if (field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			
			// The decrement comes before the zero test below, so the blast runs in the same call
			// that brings the counter from 1 to 0. From 140 that is the 140th call. A counter set
			// to 0 fires on the next call. A negative one is never decremented and never equals 0,
			// so neither branch runs unless it is set again.
			if (field_70516_a > 0) {
			--field_70516_a;
			
			func_70030_z();
			// Sixteen particles per call, each with upward speed 0.1. Four sit at ±0.7 on the X
			// and Z axes and four at ±0.6 diagonals at the entity's height. Half a block higher
			// come four at ±0.3 on the axes and four at ±0.2 diagonals.
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_() + 0.7F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_(), func_226281_cx_() - 0.7F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.7F, func_226278_cu_(), func_226281_cx_(), (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.7F, func_226278_cu_(), func_226281_cx_(), (double)0, 0.1, (double)0);
			
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.6F, func_226278_cu_(), func_226281_cx_() + 0.6F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.6F, func_226278_cu_(), func_226281_cx_() - 0.6F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.6F, func_226278_cu_(), func_226281_cx_() - 0.6F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.6F, func_226278_cu_(), func_226281_cx_() + 0.6F, (double)0, 0.1, (double)0);
			
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 0.5, func_226281_cx_() + 0.3F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + 0.5, func_226281_cx_() - 0.3F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.3F, func_226278_cu_() + 0.5, func_226281_cx_(), (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.3F, func_226278_cu_() + 0.5, func_226281_cx_(), (double)0, 0.1, (double)0);
			
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.2F, func_226278_cu_() + 0.5, func_226281_cx_() + 0.2F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.2F, func_226278_cu_() + 0.5, func_226281_cx_() - 0.2F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() + 0.2F, func_226278_cu_() + 0.5, func_226281_cx_() + 0.2F, (double)0, 0.1, (double)0);
			field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_() - 0.2F, func_226278_cu_() + 0.5, func_226281_cx_() - 0.2F, (double)0, 0.1, (double)0);
			}
			
			if (field_70516_a == 0) {
				// The size argument is 0 and the fire flag false; both explosion phases run at the
				// entity's position before any block is moved.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (field_70170_p.func_201670_d()) {
					func_70106_y();
					return;
				}
				// Lift every non-air block within a 30-block radius 60 blocks upward, leaving air behind
				for (int offX = -30; offX < 30; offX ++) {
					// The bounds are half-open: offX and offZ run -30..29 and offY -20..19, so the
					// +30 and +20 edges are never visited. The distance test below then trims the
					// X/Z corners; for example (20,0,20) gives 28.3 and is kept, while (25,0,20)
					// gives 32.0 and is skipped.
					for (int offY = -20; offY < 20; offY ++) {
						for (int offZ = -30; offZ < 30; offZ ++) {
							double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
							// A block is moved only when its material is not
							// Material.field_151579_a and func_149638_a is under 200 for both the
							// source block and the block 60 above it. Coordinates are doubles that
							// BlockPos truncates to integers.
							if (distance <= 30 && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200 && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY + 60, func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200)
							{
								if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY + 60, func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200) {
								// The copy must come before the clear on the next statement, or
								// the source read here would already be air. Targets sit at offY
								// 40..79, above the scanned offY range of -20..19, so a block
								// moved up is never picked up again later in the loop.
								field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY + 60, func_226281_cx_() + offZ), field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)), 3);
								}
								// Flag 3 is used for both writes, the same as for the copy above.
								field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
				}
			// The server path ends here after the loop, while the client path removes itself
			// earlier and returns without touching blocks.
			func_70106_y();
			}
		}
		
	}
 
 
}
