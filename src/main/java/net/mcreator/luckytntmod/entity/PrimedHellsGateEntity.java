/*
 * Registers a primed, TNT-like entity and gives it its own tick logic. It falls and bounces like
 * TNT, and while its fuse counts down it emits particles and, on the server, pushes world time
 * forward. When the fuse reaches zero it spawns ten ghasts and plays two sounds 100 blocks above,
 * then runs a zero-power explosion. On the server only, it then scans a clipped sphere of radius
 * 30 and rebuilds each qualifying block 60 blocks higher as a replacement block, clearing the
 * original. The outer element builds the shared static entity type and hooks up the renderer and
 * spawn placement; CustomEntity holds each instance's fuse and igniter.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHellsGateRenderer;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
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
public class PrimedHellsGateEntity extends LuckytntmodModElements.ModElement {
	/**
	 * One shared type for every instance: a 1x1 hitbox, tracking range 80, velocity updates every
	 * 3 ticks, and a client factory so the client builds a CustomEntity from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_hells_gate")
					.setRegistryName("primed_hells_gate");

	/**
	 * Registers the renderer's model handler on the mod event bus and this element on the Forge
	 * event bus, so both are in place before any entity is spawned.
	 */
	public PrimedHellsGateEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHellsGateRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Adds a supplier rather than the type itself, so the shared static is read only when the
		// registry asks for it.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Registers ground placement under the motion-blocking, no-leaves heightmap, using the
		// monster spawn predicate MonsterEntity::func_223324_d.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	/**
	 * Keeps its own fuse counter in field_70516_a. func_184536_l and func_184534_a read and write
	 * it, and func_70071_h_ counts it down and fires on it.
	 */
	public static class CustomEntity extends TNTEntity {
		/**
		 * Fuse in ticks, starting at 140 and counted down once per func_70071_h_ call; the gate
		 * fires on the call that leaves it at exactly 0.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Client-side path used by the custom client factory; it only needs the world, because
		 * position and motion come from the spawn packet.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Igniter constructor: places the entity and gives it a small kick sideways in a random
		 * direction.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π), so the horizontal push of 0.02 can point in any
			// direction, with a fixed 0.2 upward.
			double d0 = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			// Setting the previous position to the spawn point keeps the first rendered frame from
			// sliding in from the origin.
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
			// Gravity of 0.04 per tick applies unless no-gravity is set; motion is then damped by
			// 0.98.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			// On the ground, horizontal speed keeps 70% and vertical speed is reversed and halved,
			// giving a short bounce.
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) { 
				--this.field_70516_a;
				this.func_70030_z();
				// Twenty particles are spawned each countdown tick at the entity plus 0.5 in
				// height, with velocities spread over ±0.1 horizontally and -0.2 to 0.2
				// vertically.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, 0.0D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.0D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.0D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, 0.0D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
					this.func_226281_cx_(), 0.1D, 0.1D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.1D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.1D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, 0.1D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, 0.2D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.2D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, 0.2D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, 0.2D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, -0.1D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, -0.1D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, -0.1D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, -0.1D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, -0.2D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, -0.2D, -0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), -0.1D, -0.2D, 0.1D);
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.1D, -0.2D, -0.1D);
				// Only the server world sets time. Adding 50 per tick over a full 140-tick fuse
				// moves the clock forward 7000.
				if (this.field_70170_p instanceof ServerWorld)
					((ServerWorld) this.field_70170_p).func_241114_a_(((ServerWorld) this.field_70170_p).func_72820_D() + 50);
			}
			// Ghasts, sounds and the explosion come before the client check, so this part also
			// runs on the client copy.
			if (this.field_70516_a == 0) {
				for (int count4 = 0; count4 < 10; count4++) {
					Entity entityToSpawn = new GhastEntity(EntityType.field_200811_y, this.field_70170_p);
					entityToSpawn.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + 100, this.func_226281_cx_());
					this.field_70170_p.func_217376_c(entityToSpawn);
				}
				this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + 100, this.func_226281_cx_()), SoundEvents.field_187555_bJ, SoundCategory.HOSTILE, 2, 1);
				this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_() + 100, this.func_226281_cx_()), SoundEvents.field_187812_eh, SoundCategory.HOSTILE, 0.25f, 1);
				// A power-0 explosion in BREAK mode, started by this entity. It is run in both
				// steps, with false passed to the second.
				Explosion CustomExplosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				CustomExplosion.func_77278_a();
				CustomExplosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// Offsets cover x and z from -30 to 29 and y from -20 to 19, kept only when their
				// distance from the centre is at most 30. This gives a sphere flattened top and
				// bottom; for example (18,0,24) has distance 30 and is kept, while (20,19,20) has
				// about 34.1 and is skipped.
				for (int count5 = -30; count5 < 30; count5++) {
					for (int count6 = -20; count6 < 20; count6++) {
						for (int count7 = -30; count7 < 30; count7++) {
							double x = count5;
							double y = count6;
							double z = count7;
							double radius = Math.sqrt(((x * x) + (y * y) + (z * z)));
							if (radius <= 30) {
								// A source block counts when it is not air and its func_149638_a
								// value is below 200, and only while the block 60 above also stays
								// below 200, so high-value blocks at either end are left alone.
								if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7)).func_185904_a() == Material.field_151579_a)
								 && (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() < 200)
								 && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() >= 200)) {
									// The target block 60 above depends on the source's material:
									// one block for Material.field_151584_j, Blocks.field_150343_Z
									// for Material.field_151575_d, and Blocks.field_150424_aL for
									// any other material.
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7)).func_185904_a() == Material.field_151584_j
									 && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() >= 200))
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7), Blocks.field_196653_dH.func_176223_P(), 3);
									else if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7)).func_185904_a() == Material.field_151575_d
									 && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() >= 200))
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7), Blocks.field_150343_Z.func_176223_P(), 3);
									else if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() >= 200) && !this.field_70170_p.func_201670_d())
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7), Blocks.field_150424_aL.func_176223_P(), 3);
									// With a 25% chance, puts Blocks.field_150480_ab on top of a
									// target whose material is Material.field_151576_e, if the
									// spot above it is air.
									if (this.field_70170_p.func_201674_k().nextFloat() < 0.25f
									 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60 + 1, this.func_226281_cx_() + count7)).func_185904_a() == Material.field_151579_a
									 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_185904_a() == Material.field_151576_e)
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60 + 1, this.func_226281_cx_() + count7), Blocks.field_150480_ab.func_176223_P(), 3);
									// A fluid source puts Blocks.field_150353_l at the target
									// instead, which overwrites whatever the branch above placed
									// there.
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7)).func_177230_c() instanceof FlowingFluidBlock
									 && !(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7)).func_177230_c().func_149638_a() >= 200)) {
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6 + 60, this.func_226281_cx_() + count7), Blocks.field_150353_l.func_176223_P(), 3);
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7), Blocks.field_150350_a.func_176223_P(), 3);
									}
									// Clears every counted source to air, using flag 3 to update
									// neighbours and send the change to clients. Targets sit at
									// +40 to +80 above the centre and sources at -20 to +19, so
									// these writes never alter a source read later in the scan.
									this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + count5, this.func_226278_cu_() + count6, this.func_226281_cx_() + count7), Blocks.field_150350_a.func_176223_P(), 3);
								}
							}
						}
					}
				}
				// Removal comes last on the server, so the whole scan finishes while the entity's
				// position is still valid.
				this.func_70106_y();
			}
		}

	}
}
