/*
 * Defines a primed explosive entity that falls and bounces, counts down an 80-tick fuse while
 * emitting red and white dust, then sets off a zero-radius explosion and, on a server world, runs
 * "kill @e" before removing itself. The outer element registers the entity type and a spawn
 * placement rule, and the nested class holds the fuse and the per-tick logic.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedExtinctionRenderer;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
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
public class PrimedExtinctionEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The client factory lets clients build the entity from a Forge spawn packet; the tracking
	 * range is 80 and position updates go out every 3 ticks.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
			.setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_extinction").setRegistryName("primed_extinction");

	public PrimedExtinctionEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedExtinctionRenderer.ModelRegisterHandler());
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
		@Nullable
		public LivingEntity igniter;


		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * The entity starts at the given point with a 0.02 horizontal push at a random angle in
		 * [0, 2π) and 0.2 upward. The previous-position fields are set to the spawn point so that
		 * the first frame does not interpolate from somewhere else.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what routes clients through the custom client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// The superclass receives the value too, but the tick logic reads only this class's
			// field, so that field decides when the entity detonates.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Each tick applies gravity of 0.04 unless it is disabled, moves, and damps velocity
			// by 0.98. On the ground it keeps 70% of horizontal speed and reverses and halves
			// vertical speed, so the entity bounces.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// Starting from 80, the fuse reaches 0 on the 80th tick, and the check below fires in
			// that same tick. A fuse set to a negative value never reaches 0, so the entity never
			// detonates.
			if (this.field_70516_a > (int) 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1, 0, 0, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1, 1, 1, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(true);
				// The command runs only on a server world, through the server's command manager at
				// permission level 4 and at the entity's position; "kill @e" selects all entities.
				if (field_70170_p instanceof ServerWorld) {
					this.field_70170_p.func_73046_m().func_195571_aL()
									  .func_197059_a(
											  new CommandSource(ICommandSource.field_213139_a_, new Vector3d(this.func_226277_ct_(),
													  this.func_226278_cu_(), this.func_226281_cx_()), Vector2f.field_189974_a,
													  (ServerWorld) this.field_70170_p, 4, "", new StringTextComponent(""),
													  this.field_70170_p.func_73046_m(), null).func_197031_a(), "kill @e");
				}
				this.func_70106_y();
			}
		}
	}
}
