/*
 * Defines a cloud built on the TNT entity. While its fuse counts down it draws colored particles
 * off the server and gives three status effects to living entities in a cube around it, then it
 * explodes and removes itself. Fuse and size are random doubles kept in the entity's persistent
 * data, not in fields. writeSpawnData and readSpawnData carry the server's values to the client,
 * so both sides agree. The outer class registers the entity type, a renderer handler and a ground
 * spawn placement rule.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.ToxicCloudRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class ToxicCloudEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The type is built once and shared. Both the registry supplier in initElements and every
	 * CustomEntity constructor read this static field.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("toxic_cloud")
					.setRegistryName("toxic_cloud"));
	public ToxicCloudEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ToxicCloudRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);

	}

	@Override
	public void init(FMLCommonSetupEvent event) {

		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);

	}


	public static class CustomEntity extends TNTEntity implements IEntityAdditionalSpawnData {
		/**
		 * Set to false when game rule field_223603_f was already off at detonation. The rule is
		 * then left off instead of being turned back on.
		 */
		public boolean tilesDropping = true;
		@Nullable
		public LivingEntity igniter;
		/**
		 * This constructor draws its own fuse and size; readSpawnData then replaces them with the
		 * server's values from the packet.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
	    	getPersistentData().func_74780_a("fuse", 1200+Math.random()*600);
	    	getPersistentData().func_74780_a("size", 1+Math.random()*3);}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
	    	// The fuse is drawn in [1200, 1800) and the size in [1, 4). Both are stored as doubles
	    	// under the keys "fuse" and "size".
	    	getPersistentData().func_74780_a("fuse", 1200+Math.random()*600);
	    	getPersistentData().func_74780_a("size", 1+Math.random()*3);}




		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			// Copies the start point into the previous-position fields, so the entity starts with
			// no apparent movement.
			this.func_70107_b(x, y, z);
			double r1 = worldIn.field_73012_v.nextDouble() * (float) Math.PI * 2.0F;
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
	    	getPersistentData().func_74780_a("fuse", 1200+Math.random()*600);
	    	getPersistentData().func_74780_a("size", 1+Math.random()*3);}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public void writeSpawnData(PacketBuffer buffer) {
			buffer.writeDouble(getPersistentData().func_74769_h("fuse"));
			buffer.writeDouble(getPersistentData().func_74769_h("size"));
		}

		@Override
		public void readSpawnData(PacketBuffer additionalData) {
			getPersistentData().func_74780_a("fuse", additionalData.readDouble());
			getPersistentData().func_74780_a("size", additionalData.readDouble());
		}

		@Override
		public int func_184536_l() {
			return (int)getPersistentData().func_74769_h("fuse");
		}
		@Override
		public void func_70071_h_() {
			// Motion is zeroed before the move and damping steps, so those steps act on no
			// velocity and the cloud stays where it was placed.
			func_213293_j(0, 0, 0);
			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E) {
				func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Each pass takes one from the fuse. A fuse of 1 becomes 0 here, and the check below
			// is not an else, so it detonates in the same pass.
			if((getPersistentData().func_74769_h("fuse"))>0) {
	        	 getPersistentData().func_74780_a("fuse", (getPersistentData().func_74769_h("fuse"))-1);
		        // The loop bound is inclusive: size 2.0 gives (int)10.0 = 10, so 11 iterations.
		        // Particles are drawn only when the world is not a ServerWorld.
		        for(int count=0;count<=(int)((getPersistentData().func_74769_h("size"))*5);count++) {
		        	if (!(field_70170_p instanceof ServerWorld)) {
						// Each offset is the difference of two randoms scaled by size*1.5. For
						// size 2, a coordinate lands within 3 blocks either side of the entity.
						field_70170_p.func_195590_a(
								new RedstoneParticleData(0.7f, 1f, 0.5f, 10f), true, func_226277_ct_()
										+ (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5)
										- (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5),
										func_226278_cu_() + (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5)
										- (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5),
										func_226281_cx_() + (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5)
										- (Math.random() * (getPersistentData().func_74769_h("size")) * 1.5),
										0, 0, 0);

						}
		        }
				// The box reaches size blocks each way, so size 2 gives a 4x4x4 cube. Passing this
				// excludes the cloud itself.
				List<Entity> _enlist = this.field_70170_p
						.func_72839_b(this, new AxisAlignedBB(
								func_226277_ct_() - (getPersistentData().func_74769_h("size")),
								func_226278_cu_() - (getPersistentData().func_74769_h("size")),
								func_226281_cx_() - (getPersistentData().func_74769_h("size")),
								func_226277_ct_() + (getPersistentData().func_74769_h("size")),
								func_226278_cu_() + (getPersistentData().func_74769_h("size")),
								func_226281_cx_() + (getPersistentData().func_74769_h("size"))));
				for (Entity entityiterator : _enlist) {
					// Effects are reapplied on every pass while the entity stays in the box: 60
					// ticks at amplifier 3, 400 at 0, and 60 at 1.
					if (entityiterator instanceof LivingEntity) {
						((LivingEntity)entityiterator).func_195064_c(new EffectInstance(Effects.field_76436_u, (int)60, (int)3));
						((LivingEntity)entityiterator).func_195064_c(new EffectInstance(Effects.field_76431_k, (int)400, (int)0));
						((LivingEntity)entityiterator).func_195064_c(new EffectInstance(Effects.field_76421_d, (int)60, (int)1));
					}
				}
	        }  if((getPersistentData().func_74769_h("fuse"))<=0) {
	 			// The game rule is switched off around the explosion. Afterward it is turned back
	 			// on only if tilesDropping shows it had been on.
	 			if (!field_70170_p.func_82736_K()
						.func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
	 			field_70170_p.func_82736_K()
						.func_223585_a(GameRules.field_223603_f)
						.func_223570_a(false, field_70170_p.func_73046_m());
				 // Explosion strength is size*5, so size 2.0 gives 10, with no fire and mode
				 // BREAK.
				 Explosion _explosion = new Explosion(field_70170_p, this,
					 null, null, 
					 this.func_226277_ct_(),
					 this.func_226278_cu_(),
					 this.func_226281_cx_(),
					 (float)(getPersistentData().func_74769_h("size"))*5f, false, Explosion.Mode.BREAK);
					// The first stage runs only when func_201670_d() is false. The second stage,
					// func_77279_a(false), runs on both sides.
					if (!field_70170_p.func_201670_d()) {
						 _explosion.func_77278_a();
					}
					_explosion.func_77279_a(false);
					if (tilesDropping) {
						field_70170_p.func_82736_K()
								.func_223585_a(GameRules.field_223603_f)
								.func_223570_a(true, field_70170_p.func_73046_m());
					}

				// Removing the entity here stops a second detonation on the next update.
				this.func_70106_y();
	        }
		

		}
	}
	

}
