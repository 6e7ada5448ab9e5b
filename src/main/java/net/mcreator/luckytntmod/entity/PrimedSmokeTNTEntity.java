/*
 * Registers a primed TNT entity that surrounds itself with coloured dust during a 520-tick fuse,
 * then runs a size-0 explosion and removes itself. The colour is read from the world's shared
 * variables when the entity is constructed and is stored in its persistent data. The tick override
 * reads that colour back on every tick. The outer element builds the entity type, adds it to the
 * mod's entity list and registers its spawn placement during common setup.
 */
package net.mcreator.luckytntmod.entity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.entity.renderer.PrimedSmokeTNTRenderer;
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
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedSmokeTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built in the static initializer. The custom client factory sends spawn packets on the client
	 * through the packet constructor. Tracking range 80 and update interval 3 control how far away
	 * and how often the server syncs this entity.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_smoke_tnt").setRegistryName("primed_smoke_tnt"));
	/**
	 * Constructing the element also registers the renderer's model handler on the mod bus and this
	 * element on the Forge bus.
	 */
	public PrimedSmokeTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSmokeTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Adds a supplier instead of the value, so the static type is read whenever the list is
		// used.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * The tick override reads this countdown and decrements it before checking it. The tick
		 * that brings it from 1 to 0 also explodes, so starting from 520 the blast comes on tick
		 * 520.
		 */
		public int field_70516_a = 520;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		/**
		 * This constructor consumes the colour. It copies the three world variables into
		 * persistent data and then sets them to zero. The colour must therefore be set before
		 * construction, and any later entity gets 0,0,0 unless the variables are set again. The
		 * other two constructors run through this one.
		 */
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(world);
			getPersistentData().func_74780_a("red", variables.SmokeRed);
			getPersistentData().func_74780_a("green", variables.SmokeGreen);
			getPersistentData().func_74780_a("blue", variables.SmokeBlue);
			variables.SmokeRed = 0;
			variables.SmokeGreen = 0;
			variables.SmokeBlue = 0;
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			// A random heading in [0, 2π) gives a horizontal push of length 0.02 plus 0.2 upward.
			// For example, d0 = π/2 gives motion of about (-0.02, 0.2, 0).
			double d0 = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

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
			// The channels are stored as doubles and narrowed to float for the dust particle.
			float red = (float) this.getPersistentData().func_74769_h("red");
			float green = (float) this.getPersistentData().func_74769_h("green");
			float blue = (float) this.getPersistentData().func_74769_h("blue");
			// Adds gravity of 0.04 unless it is switched off, moves, then applies 0.98 drag. On
			// the ground, horizontal speed is multiplied by 0.7 and vertical speed is flipped and
			// halved, so -0.2 becomes +0.1.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04, 0));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
			}
			// Runs only on a non-server world. It shows one scale-1 puff one block up while the
			// decremented value is 519 down to 461, which covers the first 59 ticks.
			if (this.field_70516_a > 460 && !(this.field_70170_p instanceof ServerWorld)) {
				this.field_70170_p.func_195590_a(new RedstoneParticleData(red, green, blue, 1), true,
						this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
			}
			// From 460 down to 1, each tick places 21 scale-10 particles. Each axis offset is
			// random(0..5) minus random(0..5), so particles land within ±5 of a point one block
			// above the entity.
			if (this.field_70516_a <= 460 && this.field_70516_a > 0) {
				for (int count = 0; count < 21; ++count) {
					if (!(this.field_70170_p instanceof ServerWorld)) {
						this.field_70170_p.func_195590_a(new RedstoneParticleData(red, green, blue, 10), true,
								this.func_226277_ct_() + Math.random() * 5 - Math.random() * 5,
								this.func_226278_cu_() + 1 + Math.random() * 5 - Math.random() * 5,
								this.func_226281_cx_() + Math.random() * 5 - Math.random() * 5, 0, 0, 0);
					}
				}
			}
			// At 0, both explosion steps run with size 0 in BREAK mode and the entity is removed.
			// No side check guards this, so it happens on both sides.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}
