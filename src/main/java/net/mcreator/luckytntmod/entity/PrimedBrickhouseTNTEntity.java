/*
 * Registers a primed TNT entity that counts down its own fuse and, when the fuse reaches zero,
 * sets off a zero-power explosion. On a server world it then stamps the luckytntmod:brickhouse
 * structure template at its block position. The outer element builds the EntityType once in a
 * static field, hands it to the mod's entity list in initElements, and sets spawn placement in
 * init. The inner CustomEntity keeps a fuse counter that its fuse accessors and its tick method
 * share, so a fuse set from outside is the one the tick decrements.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedBrickhouseTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedBrickhouseTNTEntity extends LuckytntmodModElements.ModElement {

	/**
	 * Built once at class load and shared by every CustomEntity constructor below, so the 1x1
	 * size, tracking range of 80 and update interval of 3 apply to every instance; the custom
	 * client factory points at the packet constructor, which builds the client copy from the spawn
	 * packet.
	 */
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f).func_206830_a("primed_brickhouse_tnt").setRegistryName("primed_brickhouse_tnt");

	public PrimedBrickhouseTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedBrickhouseTNTRenderer.ModelRegisterHandler());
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
		/**
		 * Fuse in ticks. Starting at 80, the counter reaches zero and detonates on the 80th tick,
		 * unless a caller sets another value first.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;

		/**
		 * The packet's contents are not read here; this only builds an instance of the shared type
		 * in the given world.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			// A random heading in [0, 2π) gives a horizontal push of 0.02 along (-sin, -cos) plus
			// 0.2 upward; for example, a heading of π/2 yields about (-0.02, 0.2, 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			field_70169_q = x;
			field_70167_r = y;
			field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawn packet so the client copy is created through the custom client
			// factory registered with the type.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Forwards to the parent and also stores the value here, because this class's own
			// counter is what the getter returns and what the tick decrements; without the second
			// assignment a set fuse would not change when this entity goes off.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Subtracts 0.04 from vertical velocity unless func_189652_ae() is true, moves, then
			// damps by 0.98; when field_70122_E is set, velocity is scaled by (0.7, -0.5, 0.7),
			// halving and flipping the vertical part. From spawn, the first tick gives (0.2 -
			// 0.04) × 0.98 = 0.1568 upward.
			if (!func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0, -0.04D, 0));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			// Decrements and emits one particle 0.5 above the entity. The zero check follows in
			// the same tick, so the tick that takes the counter from 1 to 0 detonates. A negative
			// fuse passes neither check.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Power 0 and no fire; func_77278_a and then func_77279_a(false) run before the
				// structure code, so the template is placed after the explosion has been
				// processed.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// Templates are fetched through a ServerWorld, so a client copy skips placement
				// and goes straight to the final call.
				if (this.field_70170_p instanceof ServerWorld) {
					Template template = ((ServerWorld) this.field_70170_p).func_184163_y()
							.func_200220_a(new ResourceLocation("luckytntmod", "brickhouse"));
					// When the lookup returns null, nothing is placed. Otherwise the template is
					// anchored at the BlockPos floored from the entity's coordinates (x = -0.5
					// becomes -1), with no rotation or mirroring.
					if (template != null)
						template.func_237144_a_((ServerWorld) this.field_70170_p, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
								new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false),
								this.field_70170_p.field_73012_v);
				}
				// Reached on both sides, whether or not a template was placed.
				this.func_70106_y();
			}
		}
	}

}
