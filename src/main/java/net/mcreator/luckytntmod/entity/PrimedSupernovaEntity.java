/*
 * Builds a primed block entity with a 300 fuse that runs down on each func_70071_h_ call and draws
 * three particle rings while it burns. The outer element makes the EntityType once in a static
 * field, adds it through initElements, and registers ground spawn placement in init. Built from
 * coordinates, CustomEntity also spawns a lightning bolt at its spawn point. When the fuse reaches
 * 0, it sets off a zero-strength explosion and zeroes its velocity. The server copy then keeps
 * counting below zero, using the negated counter to pick which slice of a radius-150 sphere to set
 * to Blocks.field_150350_a.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSupernovaRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedSupernovaEntity extends LuckytntmodModElements.ModElement {

	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
			.func_206830_a("primed_supernova").setRegistryName("primed_supernova");

	public PrimedSupernovaEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus()
				.register(new PrimedSupernovaRenderer.ModelRegisterHandler());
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

	/**
	 * A primed block with a 300-tick fuse. It draws three particle rings while burning and
	 * replaces a 150-block sphere, one slice a tick, once the fuse ends.
	 */
	public static class CustomEntity extends TNTEntity {

		/**
		 * Once it reaches 0, the counter keeps falling down to -301, and its negation names the
		 * slice cleared on that call.
		 */
		public int field_70516_a = 300;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Converts the degree steps of the ring loop into radians for Math.cos and Math.sin.
		 */
		public double toRad = Math.PI / 180;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// The bolt is placed after func_70107_b, so it lands on the spawn point; the packet
			// and type constructors add no bolt.
			Entity ent = new LightningBoltEntity(EntityType.field_200728_aG, this.field_70170_p);
			ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			field_70170_p.func_217376_c(ent);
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
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// three particle rings of radius 3 around the entity
				for (double _setval = 0; _setval < 360; _setval += 4.5) {
					{
						// _setval takes 80 angles, 0 to 355.5 in steps of 4.5, and each adds one
						// particle to each ring, so 240 per call. The three rings lie in the
						// horizontal, x-y and y-z planes, all centred 0.5 above the entity; at
						// _setval 90 the first ring's point is (x, y + 0.5, z + 3).
						double dx = _setval;
						field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + (3 * Math.cos(dx * toRad)),
								this.func_226278_cu_() + 0.5, this.func_226281_cx_() + (3 * Math.sin(dx * toRad)), 0, 0, 0);
					}
					{
						double dx = _setval;
						field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_() + (3 * Math.cos(dx * toRad)),
								this.func_226278_cu_() + 0.5 + (3 * Math.sin(dx * toRad)), this.func_226281_cx_(), 0, 0, 0);
					}
					{
						double dx = _setval;
						field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
								this.func_226278_cu_() + 0.5 + (3 * Math.cos(dx * toRad)),
								this.func_226281_cx_() + (3 * Math.sin(dx * toRad)), 0, 0, 0);
					}
				}
			}
			// Runs on the call where the fuse reaches 0 and on each later call on the server. The
			// last slice comes at -300, whose decrement to -301 removes the entity after 301
			// slices.
			if (this.field_70516_a <= 0) {
				{
					// A new Explosion is made on each call, since every slice hands it to
					// func_180652_a of each block it clears.
					Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
							this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
					// The blast comes once, when the fuse ends; the entity then holds still, so every
					// slice below has the same centre.
					if (this.field_70516_a == 0) {
						explosion.func_77278_a();
						explosion.func_77279_a(false);
						this.func_189654_d(true);
						this.func_213293_j(0, 0, 0);
					}
					// A client copy stops here: the blocks below are rewritten on the server only.
					if (this.field_70170_p.field_72995_K) {
						// The client copy is removed on its first call at or below 0, before the
						// bottom decrement, so only the server counter walks through the slices.
						this.func_70106_y();
						return;
					}
					// clear a sphere of radius 150, one of its 301 slices a tick: all 27 million
					// positions in one tick would stall the server
					int index0 = -this.field_70516_a;
					// index0 is the negated fuse: fuse 0 gives slice 0 at x offset -150, fuse -150
					// gives the middle slice, and fuse -300 gives the last slice at +150. Each
					// slice tests 301 × 301 = 90,601 positions.
					for (int index1 = 0; index1 < 301; index1++) {
						for (int index2 = 0; index2 < 301; index2++) {
							double distance = Math.sqrt((index0 - 150) * (index0 - 150)
									+ (index1 - 150) * (index1 - 150)
									+ (index2 - 150) * (index2 - 150));
							// Only func_149638_a() below 200 is tested here; material is not
							// checked, so any position passing that test within the radius is set
							// again.
							if (distance <= 150
									&& field_70170_p.func_180495_p(new BlockPos(
											this.func_226277_ct_() + (index0 - 150),
											this.func_226278_cu_() + (index1 - 150),
											this.func_226281_cx_() + (index2 - 150))).func_177230_c()
											.func_149638_a() < 200) {
								double x = this.func_226277_ct_() + (index0 - 150);
								double y = this.func_226278_cu_() + (index1 - 150);
								double z = this.func_226281_cx_() + (index2 - 150);
								Block blockAt = field_70170_p.func_180495_p(new BlockPos(x, y, z))
										.func_177230_c();
								blockAt.func_180652_a(field_70170_p, new BlockPos(x, y, z), explosion);
								field_70170_p.func_180501_a(new BlockPos(x, y, z),
										Blocks.field_150350_a.func_176223_P(), 3);
							}
						}
					}
				}
				// The fuse counts on below 0, one slice a tick, and the entity goes after the last.
				if (--this.field_70516_a < -300)
					this.func_70106_y();
			}
		}
	}

}
