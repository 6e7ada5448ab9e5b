/*
 * Registers a primed TNT entity type that falls, counts down a fuse while giving off purple dust
 * one block above itself, then sets off a zero-strength blast and, unless it sits in a fluid
 * block, throws every nearby entity away from itself. The outer element builds the entity type
 * once as a static field, adds it to the mod's entity list in initElements and sets its ground
 * spawn rule in init; CustomEntity does all the per-call work in func_70071_h_. Clients get their
 * copy through the Forge spawn packet from func_213297_N, which the packet constructor turns back
 * into a CustomEntity.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedEnderTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedEnderTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once when the class loads and shared by every constructor below; the tracking range of
	 * 80, update interval of 3 and velocity updates set how the entity is synced to clients, and
	 * the custom client factory lets a client build it from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_ender_tnt").setRegistryName("primed_ender_tnt");
	public PrimedEnderTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedEnderTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the type itself, so whoever holds the list reads the
		// static field when it registers entities.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Places this type on the ground using the heightmap that skips leaves, with the monster
		// spawn check as the predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse counted in calls of func_70071_h_: it starts at 80 and drops by one per call, so an
		 * untouched entity blasts on the 80th call. It is declared in this class, so the getter
		 * and setter below are overridden to use this copy.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * The packet's contents are not read here; the entity is built from the shared static
		 * type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Starts motion in a random sideways direction: d0 is an angle in [0, 2 pi), giving a
		 * sideways speed of 0.02 plus 0.2 upward. For example, d0 = pi/2 gives (-0.02, 0.2, about
		 * 0). The three fields set after the motion get the same coordinates as the position.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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
			// Unless func_189652_ae is true, 0.04 of downward speed is added before moving. The
			// motion is then scaled by 0.98, and when field_70122_E is set the sideways parts
			// shrink to 0.7 and the vertical part flips sign at half size.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Both checks run in the same call, so the call that takes the fuse from 1 to 0 also
			// sets off the blast; a fuse set to 0 blasts on the next call, and a negative one
			// matches neither branch.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// Dust colour 0.6, 0, 0.9 at scale 1, one block above the entity, with no speed.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.6F, 0.0F, 0.9F, 1.0F), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Strength 0 and no fire; the two calls that follow run the explosion in this
				// order, the second one with false.
				Explosion explosion= new Explosion(field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				
				BlockState block = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()));
				// Inside any FlowingFluidBlock the push is skipped, but the blast has already run
				// and func_70106_y still runs.
				if (!((Object) block.func_177230_c() instanceof FlowingFluidBlock)){
					
					// fling nearby entities away; solid blocks in the way weaken the push
					List<Entity> entityList = field_70170_p.func_72839_b(this,
							new AxisAlignedBB(this.func_226277_ct_() - 55d, this.func_226278_cu_() - 55d, this.func_226281_cx_() - 55d, this.func_226277_ct_() + 55d,
									this.func_226278_cu_() + 55d, this.func_226281_cx_() + 55d));
					for (int i = 0; i < entityList.size(); i++) {
						Entity localEntity = entityList.get(i);
						// Offset from this entity to the target; the +1 on both heights cancels,
						// so y is the plain height difference.
						double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
						double y = localEntity.func_226278_cu_() + 1 - (this.func_226278_cu_() + 1);
						double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
						// iden is the distance plus 0.1; it sets how many points the path check
						// below samples.
						double iden = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2)) + 0.10000000149011612D;
						
						// middle1 is half the distance plus 0.1, so it is never zero. Close
						// entities get the hardest push.
						double middle1 = Math.sqrt(Math.abs(
								(this.func_226277_ct_() - localEntity.func_226277_ct_()) * (this.func_226277_ct_() - localEntity.func_226277_ct_())
										+ (this.func_226278_cu_() - localEntity.func_226278_cu_()) * (this.func_226278_cu_() - localEntity.func_226278_cu_())
										+ (this.func_226281_cx_() - localEntity.func_226281_cx_()) * (this.func_226281_cx_() - localEntity.func_226281_cx_())))
								/ 2 + 0.10000000149011612D;
						double multi = 1;
						// Samples the line from this entity toward the target at j/iden of the
						// way, for each whole j below iden, and each sample where
						// Block.func_220064_c is true adds 2 to multi. Example: a distance of 5
						// gives iden 5.1 and samples j = 1 to 5; two solid samples make multi 5,
						// so the push is a fifth of the clear-path value.
						for (int j = 1; j < iden; j++) {
							block = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (x * j / iden),
									this.func_226278_cu_() + (y * j / iden), this.func_226281_cx_() + (z * j / iden)));
							if (Block.func_220064_c(field_70170_p, new BlockPos(this.func_226277_ct_() + (x * j / iden),
									this.func_226278_cu_() + (y * j / iden), this.func_226281_cx_() + (z * j / iden)))) {
								multi+=2;
							}
						}
						// This replaces the entity's motion instead of adding to it. Example: an
						// offset of (4, 0, 3) gives middle1 = 2.6. A clear path then gives about
						// (6.15, 0, 4.62).
						localEntity.func_213317_d(new Vector3d(((x / middle1) * 4) / multi, ((y / middle1) * 4) / multi, ((z / middle1) * 4) / multi));
					}
				}
				
				// Called only after the push loop, which still reads this entity's coordinates.
				this.func_70106_y();
			}
		}
	}
}
