/*
 * A TNTEntity subclass climbs while a 40-count fuse runs down. At zero it bursts into 300 falling
 * block entities of Blocks.field_150351_n, then flings every falling block entity within 8 blocks
 * away from its centre. The outer ModElement builds the EntityType, adds it to elements.entities
 * and sets spawn placement, and CustomEntity holds the behavior. Each call to func_70071_h_ moves
 * the entity and decrements field_70516_a with a particle trail. On reaching 0 it explodes,
 * spawns, pushes and removes itself, in that order.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedGravelFireworkRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedGravelFireworkEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Uses the same builder settings as the grande finale type, under the id
	 * "primed_gravel_firework". This static instance is what the delegating constructors pass to
	 * super.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_gravel_firework").setRegistryName("primed_gravel_firework");

	public PrimedGravelFireworkEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedGravelFireworkRenderer.ModelRegisterHandler());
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
		 * Fuse counter, starting at 40. func_184536_l returns it, and func_184534_a keeps it in
		 * step with the parent's value.
		 */
		public int field_70516_a = 40;

		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// The packet is ignored, so this copy starts with fuse 40 and no igniter.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);

		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π) gives a 0.02 horizontal push in a random direction, plus
			// 0.2 upward.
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
			// Sets both copies so that func_184536_l, which reads only this field, reports the new
			// fuse.
			this.field_70516_a = fuseIn;
		}

		public void func_70071_h_() {

			if (!this.func_189652_ae()) {
				// Adds 0.05 upward each call unless func_189652_ae() is true, so the entity rises
				// rather than falls. Motion then decays by 0.98, and on ground horizontal motion
				// is scaled by 0.7 and vertical motion is reversed at half strength.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}


			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				// The particle trail is drawn half a block above the entity's position.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
						this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
				

			}

			// Checked after the decrement, so the burst happens on the call that takes the fuse
			// from 1 to 0. The explosion has power 0.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				for (int i = 0; i < 300; i++) {

					FallingBlockEntity sand = new FallingBlockEntity(this.field_70170_p, this.func_226277_ct_(),
							this.func_226278_cu_(), this.func_226281_cx_(), Blocks.field_150351_n.func_176223_P());
					// Each block is scattered up to 2 blocks off the centre each way horizontally
					// and from 3.5 below to 0.5 above it, with no velocity of its own. The push
					// loop that follows supplies its velocity.
					sand.field_145812_b = 100;
					sand.field_145813_c = false;
					sand.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
							this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
							this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
					this.field_70170_p.func_217376_c(sand);
				}
				// push nearby falling blocks outward from the explosion
				List<Entity> entityList = this.field_70170_p.func_72839_b(this,
						new AxisAlignedBB(this.func_226277_ct_() - 8, this.func_226278_cu_() - 8, this.func_226281_cx_() - 8, this.func_226277_ct_() + 8, this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
				// The box reaches 8 blocks in every direction and excludes this entity. It takes
				// in the blocks just spawned as well as any other falling block entities in range.
				for (int i = 0; i < entityList.size(); ++i) {
					Entity localEntity = (Entity) entityList.get(i);
					if (localEntity instanceof FallingBlockEntity) {
						double fieldValueX = localEntity.func_226277_ct_() - this.func_226277_ct_();
						// The vertical term works out to the height difference plus 2. A block 1
						// below and 1 east of the centre gets velocity (1, 1, 0), so farther
						// blocks fly faster.
						double fieldValueY = localEntity.func_226278_cu_() + 1 - this.func_226278_cu_() + 1;
						double fieldValueZ = localEntity.func_226281_cx_() - this.func_226281_cx_();
						Vector3d vec3d = new Vector3d(fieldValueX,fieldValueY,fieldValueZ);
						localEntity.func_213317_d(vec3d);
					}
				}
				// Removal comes after the push, in the same call.
				this.func_70106_y();

			}

		}

	}
}
