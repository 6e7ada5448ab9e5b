/*
 * Registers a primed explosive entity type and runs its fuse, flight and blast. The element
 * constructor hooks up the renderer's model handler; initElements queues the type for registration
 * and init adds its spawn placement rule. Once spawned, CustomEntity falls and bounces each tick,
 * counting down from 140 while tracing a dark dust cube around itself. At zero it builds a
 * zero-power Explosion. On the server it then clears every block in a 25×25×25 cube whose
 * func_149638_a value is below 200, and finally removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHexahedronRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedHexahedronEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The builder uses CustomEntity::new both as the normal factory and as the custom client
	 * factory, with tracking range 80, update interval 3 and a 1×1 size; the same id string goes
	 * to func_206830_a and to the registry name.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f))

			.func_206830_a("primed_hexahedron").setRegistryName("primed_hexahedron");
	/**
	 * The value 2 is passed unchanged to the base element; the renderer handler goes on the mod
	 * event bus and this element on the Forge bus.
	 */
	public PrimedHexahedronEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHexahedronRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is stored rather than the type itself, so the static type is read only when
		// the registration step asks for it.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {

		/**
		 * Countdown in ticks. The tick method lowers it by one while it is positive and detonates
		 * on the tick it reaches 0, so at 140 the blast happens on the 140th tick.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;

		/**
		 * The client-side factory named in the builder; it does not read the packet and only
		 * delegates with the static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedHexahedronEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Constructor for lighting the entity at a point, recording who lit it in igniter.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedHexahedronEntity.entity, worldIn);
			func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π). The sin and cos terms give a horizontal push of
			// 0.02 in that direction plus 0.2 upward; for example, d0 = π/2 gives motion (-0.02,
			// 0.2, 0).
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			// The three previous-position fields also take the spawn coordinates, matching the
			// position just set by func_70107_b.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;

		}

		/**
		 * Forge's spawning packet is what lets the client build the entity through the custom
		 * client factory registered above.
		 */
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// The parent is updated first, then the local countdown that func_184536_l and the
			// tick method read.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}
		public void func_70071_h_() {
			// Adds -0.04 to vertical motion each tick unless func_189652_ae() is true.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			// After the move, all motion is scaled by 0.98 as drag.
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				// While field_70122_E is set, horizontal motion drops to 70% and vertical motion
				// flips and halves; for example, -0.3 becomes 0.15, which gives the bounce.
				func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// When the count goes from 1 to 0 here, the == 0 branch below runs in the same tick.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// trace the edges of a cube around the entity with dust particles
				for(float i = 0; i < 3.25; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5d, this.func_226278_cu_() - 1.0d + i, this.func_226281_cx_() + 1.5d, 0, 0, 0);
				}
				for(float i = 0; i < 3.25; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5d, this.func_226278_cu_() - 1.0d + i, this.func_226281_cx_() - 1.5d, 0, 0, 0);
				}
				for(float i = 0; i < 3.25; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5d, this.func_226278_cu_() - 1.0d + i, this.func_226281_cx_() - 1.5d, 0, 0, 0);
				}
				for(float i = 0; i < 3.25; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5d, this.func_226278_cu_() - 1.0d + i, this.func_226281_cx_() + 1.5d, 0, 0, 0);
				}
				// Horizontal edges use 12 steps (0 to 2.75), stopping 0.25 short of the far end;
				// that corner point is already drawn by the vertical edge there, at both y-1 and
				// y+2.
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5 + i, this.func_226278_cu_() - 1.0d, this.func_226281_cx_() + 1.5d, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5, this.func_226278_cu_() - 1.0d, this.func_226281_cx_() - 1.5 + i, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5 + i, this.func_226278_cu_() + 2.0d, this.func_226281_cx_() + 1.5d, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() - 1.5, this.func_226278_cu_() + 2.0d, this.func_226281_cx_() - 1.5 + i, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5 - i, this.func_226278_cu_() - 1.0d, this.func_226281_cx_() - 1.5, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5, this.func_226278_cu_() - 1.0d, this.func_226281_cx_() + 1.5 - i, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5 - i, this.func_226278_cu_() + 2.0d, this.func_226281_cx_() - 1.5, 0, 0, 0);
				}
				for(float i = 0; i < 3.0f; i += 0.25){
					this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 0.75f),
							this.func_226277_ct_() + 1.5, this.func_226278_cu_() + 2.0d, this.func_226281_cx_() + 1.5 - i, 0, 0, 0);
				}
			}
			if (this.field_70516_a == 0) {
				// Power 0 in BREAK mode; the object is mainly used as the explosion handed to each
				// cleared block below.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
						func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.field_72995_K) {
					func_70106_y();
					return;
				}
				// Offsets run -12..12, which is 25 per axis and 15,625 positions, all centred on
				// the entity's coordinates.
				for(int offX = -12; offX < 13; offX++){
					for(int offY = -12; offY < 13; offY++){
						for(int offZ = -12; offZ < 13; offZ++){
							// Blocks whose func_149638_a value is 200 or more are left in place.
							if(this.field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + offX), (func_226278_cu_() + offY), (func_226281_cx_() + offZ))).func_177230_c().func_149638_a()
									< 200) {
								Block blockAt = this.field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + offX),
										(func_226278_cu_() + offY), (func_226281_cx_() + offZ))).func_177230_c();
								// The block's func_180652_a gets the explosion while the block is
								// still in the world, before it is replaced with air.
								blockAt.func_180652_a(this.field_70170_p,
										new BlockPos((func_226277_ct_() + offX), (func_226278_cu_() + offY),
												(func_226281_cx_() + offZ)), explosion);
								this.field_70170_p.func_180501_a(new BlockPos(
												(func_226277_ct_() + offX), (func_226278_cu_() + offY), (func_226281_cx_() + offZ)),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
				}
				// Without removal the countdown would stay at 0 and this branch would run again on
				// every later tick.
				func_70106_y();
			}
		}
	}
}
