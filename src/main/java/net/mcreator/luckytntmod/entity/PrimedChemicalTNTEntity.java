/*
 * Registers a primed TNT entity that shows four coloured dust particles on each fuse tick. When
 * the fuse runs out, it sets off a zero-power explosion and scatters 30
 * ChemicalProjectileEntity.CustomEntity instances around itself. Registration follows the shared
 * pattern: a static EntityType, an entity-list supplier, spawn placement in init, and the renderer
 * handler in the constructor. CustomEntity keeps its own fuse counter, written by its setter and
 * read and decremented by its tick. It also keeps the igniter from its position constructor so it
 * can be passed on to each projectile.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedChemicalTNTRenderer;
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
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedChemicalTNTEntity extends LuckytntmodModElements.ModElement {

	/**
	 * Shared by every CustomEntity constructor and by the client factory, which uses the packet
	 * constructor.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_chemical_tnt").setRegistryName("primed_chemical_tnt");

	public PrimedChemicalTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedChemicalTNTRenderer.ModelRegisterHandler());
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

	public static class CustomEntity extends TNTEntity {
		public int field_70516_a = 80;
		/**
		 * Filled by the position constructor and may be null; detonation passes it to every
		 * projectile, so an entity built through the other constructors hands on null unless this
		 * public field is assigned.
		 */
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
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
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
			// Keeps this class's counter in step with the parent, since the getter and the tick
			// read the local field.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Gravity of 0.04 unless func_189652_ae() is true, a move, damping by 0.98, and on
			// field_70122_E a (0.7, -0.5, 0.7) bounce scale; from spawn, the first tick leaves
			// 0.1568 upward.
			if (!func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04D, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// On each fuse tick, emits four RedstoneParticleData dusts of scale 1 at 1 above the
			// entity, offset by 0.2 toward +x, -x, +z and -z, each with its own colour (the first
			// uses red 0.1, green 1, blue 0.6).
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.1f, 1, 0.6f, 1f), this.func_226277_ct_() + 0.2f, this.func_226278_cu_() + 1f,
						this.func_226281_cx_(), 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.6f, 0.8f, 0.4f, 1f), this.func_226277_ct_() - 0.2f, this.func_226278_cu_() + 1f,
						this.func_226281_cx_(), 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.8f, 1, 0.8f, 1f), this.func_226277_ct_(), this.func_226278_cu_() + 1f,
						this.func_226281_cx_() + 0.2f, 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.1f, 1, 0.2f, 1f), this.func_226277_ct_(), this.func_226278_cu_() + 1f,
						this.func_226281_cx_() - 0.2f, 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				// Power 0 and no fire; func_77278_a and func_77279_a(false) run before any
				// projectile is spawned.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// (int) (30 / 1) is integer division giving exactly 30 projectiles. Each is built
				// at the entity's position and then moved by Math.random() * 2 - Math.random() * 2
				// per axis, a value in (-2, 2), with y lowered by a further 1.5, so vertical
				// offsets fall in (-3.5, 0.5). For draws of 0.9 and 0.2, the offset is 1.8 - 0.4 =
				// 1.4.
				for (int index0 = 0; index0 < (int) (30 / 1); index0++) {
					Entity call = new ChemicalProjectileEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
							this.igniter);
					call.func_70107_b(this.func_226277_ct_() + (Math.random() * 2 - Math.random() * 2), this.func_226278_cu_() + (Math.random() * 2 - Math.random() * 2) - 1.5,
							this.func_226281_cx_() + (Math.random() * 2 - Math.random() * 2));
					// Each projectile goes to the world through func_217376_c inside the loop,
					// before this entity's own final call.
					this.field_70170_p.func_217376_c(call);
				}
				this.func_70106_y();
			}
		}
	}

}
