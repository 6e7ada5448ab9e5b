/*
 * Defines a primed-explosive entity that keeps its own fuse counter, starting at 80. Each tick it
 * applies gravity, drag and ground bounce, then counts the fuse down while emitting a particle.
 * When the fuse reaches zero it runs a zero-strength explosion, spawns three mobs of the type from
 * EvilLeKoopaEntity on the server with their spawn setup applied, and removes itself. The type is
 * registered with its renderer handler and an on-ground spawn placement rule.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.EvilLeKoopaTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class EvilLeKoopaTNTEntity extends LuckytntmodModElements.ModElement {

	/**
	 * A MISC-classified type with a tracking range of 80 and an update interval of 3; the client
	 * rebuilds it from a spawn packet via the packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f)).func_206830_a("primed_evil_lekoopa_tnt").setRegistryName("primed_evil_lekoopa_tnt");

	public EvilLeKoopaTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EvilLeKoopaTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Registers an on-ground placement for this type, checked against the
		// motion-blocking-no-leaves heightmap using the monster spawn rule.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse counter in ticks; the getter and setter below read and write this field, and the
		 * tick method counts it down.
		 */
		public int field_70516_a = 80;

		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// A random angle in [0, 2π) gives a tiny horizontal push of 0.02 in that direction
			// plus an upward 0.2; for an angle of 0 the velocity is (0, 0.2, -0.02).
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
			// The value is passed to the parent and also stored here, because the getter and the
			// tick method read only this field.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Movement: gravity of -0.04 per tick unless gravity is disabled, then the move, then
			// 0.98 drag; on the ground, horizontal speed is cut to 70 percent and vertical speed
			// is reversed and halved.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// While fuse remains, one tick is used, the parent update runs, and a particle is
			// shown one block above the entity.
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1, 1, 0, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1,
						this.func_226281_cx_(), 0, 0, 0);
			}
			// Reached on the tick the fuse hits zero; removing the entity at the end keeps this
			// block from running again.
			if (this.field_70516_a == 0) {
				Explosion _explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 0, (boolean) false, Explosion.Mode.BREAK);
				_explosion.func_77278_a();
				_explosion.func_77279_a((boolean) false);
				// Three mobs are created on the server only; their spawn setup runs with the
				// MOB_SUMMONED reason before they are added, so each one gets its spawn sound and
				// starting cooldown.
				if (!this.field_70170_p.func_201670_d()) {
					for (double index0 = 0; index0 < 3; index0++) {
						Entity ent = new EvilLeKoopaEntity.CustomEntity(EvilLeKoopaEntity.entity, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a(((ServerWorld) this.field_70170_p), this.field_70170_p.func_175649_E(ent.func_233580_cy_()),
								SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
				}
				this.func_70106_y();
			}
		}
	}
}
