/*
 * Defines a primed explosive entity and registers it: the outer element builds the entity type and
 * hooks up its renderer and spawn placement, and the nested CustomEntity does the work.
 * CustomEntity counts its own fuse down in func_70071_h_ while moving and giving off particles.
 * When it detonates, func_70515_d carves out a sphere of blocks with a rough edge, coats the rim
 * with two block types and launches three copies of itself. The level field is raised at each
 * detonation and passed to the copies, and it stops the chain after four generations.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedEasterEggRenderer;
import net.minecraft.block.Block;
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
public class PrimedEasterEggEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Entity type shared by every constructor below. The packet constructor is set as the client
	 * factory, which pairs with the Forge spawn packet returned by func_213297_N so that clients
	 * also build a CustomEntity.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_easter_egg").setRegistryName("primed_easter_egg");
	/**
	 * Registers the renderer's model handler on the mod event bus and this element on the Forge
	 * event bus; the 2 is passed to the base element unchanged.
	 */
	public PrimedEasterEggEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedEasterEggRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}
	@Override
	public void initElements() {
		// Added as a supplier, so the registry reads the static type only when it calls it.
		elements.entities.add(() -> entity);
	}
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Gives the type ground placement on the motion-blocking-no-leaves heightmap and reuses
		// the monster spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(
				entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				MonsterEntity::func_223324_d);
	}
	/**
	 * Primed entity that keeps its own fuse, an optional igniter, a chain level and a flag that
	 * makes it detonate early once it slows down.
	 */
	public static class CustomEntity extends TNTEntity {
		/**
		 * Declared alongside the inherited fuse and defaulting to 140 updates. Only this copy is
		 * read by func_184536_l and counted down in func_70071_h_.
		 */
		public int field_70516_a = 140;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Chain depth: 0 for a placed entity, raised by one at each detonation and copied into the
		 * children, which are only spawned while it is below 4.
		 */
		public int level = 0;
		/**
		 * Set only on spawned children, so a placed entity always waits for its full fuse.
		 */
		public boolean useVelocity = false;
		/**
		 * Client factory target: it ignores the packet and builds a bare entity of the shared
		 * type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Places the entity with a 0.02 push in a random horizontal direction and 0.2 upward. The
		 * previous-position fields are set to the same point, so the start and previous positions
		 * agree.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}
		/**
		 * Same as the constructor above, but it also carries the chain level that func_70515_d
		 * hands on to children.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter, int level) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			this.level = level;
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
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			// While the fuse runs, one particle of colour (0, 0.5, 0) sits one block above the
			// centre, and four of colour (1, 0.5, 0) sit at diagonal offsets of 0.25.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0f, 0.5f, 0f, 1f), this.func_226277_ct_(), this.func_226278_cu_() + 1D, this.func_226281_cx_(), 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1f, 0.5f, 0f, 1f), this.func_226277_ct_() + 0.25D, this.func_226278_cu_() + 1D, this.func_226281_cx_() + 0.25D, 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1f, 0.5f, 0f, 1f), this.func_226277_ct_() - 0.25D, this.func_226278_cu_() + 1D, this.func_226281_cx_() - 0.25D, 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1f, 0.5f, 0f, 1f), this.func_226277_ct_() + 0.25D, this.func_226278_cu_() + 1D, this.func_226281_cx_() - 0.25D, 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1f, 0.5f, 0f, 1f), this.func_226277_ct_() - 0.25D, this.func_226278_cu_() + 1D, this.func_226281_cx_() + 0.25D, 0, 0, 0);
				// Children detonate early once their total speed is under 0.05. For a launched
				// child, this needs both its vertical and horizontal motion to have almost
				// stopped.
				if (this.useVelocity) {
					if (Math.abs(this.func_213322_ci().func_72433_c()) < 0.05000000074505806) {
						this.func_70515_d();
					}
				}
			}
			// Normal end of the fuse: with the default, the counter reaches 0 after 140 updates.
			if (this.field_70516_a == 0)
				this.func_70515_d();
		}
		@Override
		public void func_70515_d() {
			// Raised before the children are made, so a placed entity (level 0) gives level 1
			// children, and levels 2 and 3 follow. Level 3 entities reach 4 and spawn none, for 1
			// + 3 + 9 + 27 = 40 detonations in all.
			this.level = this.level + 1;
			// A zero-size Explosion whose two phases run before the manual block work; the same
			// object is passed to each removed block's func_180652_a.
			Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
					(float) 0F, false, Explosion.Mode.BREAK);
			explosion.func_77278_a();
			explosion.func_77279_a(false);
			// The radius lies in [5, 9). The loops start at -radius and step by 1 while below it,
			// so radius 6.3 visits -6.3, -5.3 … 5.7, which is thirteen values per axis.
			double radius = 5D + (double)(Math.random() * 4D);
			// Blocks change only when func_201670_d() is false and the centre block is not a
			// FlowingFluidBlock; the children below are handled either way.
			if (!this.field_70170_p.func_201670_d() && !(this.field_70170_p
					.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
					.func_177230_c() instanceof FlowingFluidBlock)) {
				for (double i0 = -radius; i0 < radius; i0++) {
					for (double i1 = -radius; i1 < radius; i1++) {
						for (double i2 = -radius; i2 < radius; i2++) {
							// Subtracting a random amount in [0, 1) roughens the edge, so cells up
							// to one block beyond the radius can still be cleared.
							double distance = Math
									.sqrt((Math.pow(i0, 2) + Math.pow(i1, 2) + Math.pow(i2, 2)))
											- ((double) (Math.random() * 1));
							if ((distance < radius)) {
								// A cell is removed only if its func_149638_a value is below 100
								// and its material is neither field_151579_a nor field_151581_o.
								if ((this.field_70170_p
										.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
												this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
										.func_177230_c().func_149638_a() < 100)) {
									if (!(this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
											.func_185904_a() == Material.field_151579_a)) {
										if (!(this.field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
														this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
												.func_185904_a() == Material.field_151581_o)) {
											Block blockAt = this.field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
															this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
													.func_177230_c();
											// The block is told about the explosion before it is
											// replaced with field_150350_a.
											blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + i0,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2), explosion);
											this.field_70170_p.func_175656_a(
													new BlockPos(this.func_226277_ct_() + i0, this.func_226278_cu_() + i1,
															this.func_226281_cx_() + i2),
													Blocks.field_150350_a.func_176223_P());
										}
									}
								}
							}
						}
					}
				}
				// Second pass over a shell one block larger. Each cell within a roughened radius +
				// 1 is picked with chance 0.8. If its value is below 100 and its material is not
				// field_151579_a, it becomes field_150423_aK or field_150440_ba with equal chance.
				for (double i0 = -radius - 1; i0 < radius + 1; i0++) {
					for (double i1 = -radius - 1; i1 < radius + 1; i1++) {
						for (double i2 = -radius - 1; i2 < radius + 1; i2++) {
							double distance = Math
									.sqrt((Math.pow(i0, 2) + Math.pow(i1, 2) + Math.pow(i2, 2)))
											- ((double) (Math.random() * 1));
							if (((distance < (radius + 1)) && (Math.random() < 0.8F))) {
								if ((this.field_70170_p
										.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
												this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
										.func_177230_c().func_149638_a() < 100)) {
									if (!(this.field_70170_p
											.func_180495_p(new BlockPos(this.func_226277_ct_() + i0,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2))
											.func_185904_a() == Material.field_151579_a)) {
										if (Math.random() < 0.5) {
											this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + i0,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2),
													Blocks.field_150423_aK.func_176223_P());
										} else {
											this.field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_() + i0,
													this.func_226278_cu_() + i1, this.func_226281_cx_() + i2),
													Blocks.field_150440_ba.func_176223_P());
										}
									}
								}
							}
						}
					}
				}
			}
			// Three children are built here with the raised level, but they are only launched and
			// added while the level is under 4. Each gets a vertical speed of 1 to 1.5 and
			// horizontal speeds between -0.75 and 0.75 per axis.
			for (int i = 0; i < 3; i++) {
				Entity nextTNT = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), this.igniter, this.level);
				if (this.level < 4) {
					if ((nextTNT) instanceof CustomEntity) {
						((CustomEntity) nextTNT).useVelocity = true;
						((CustomEntity) nextTNT).func_213293_j((Math.random() * 0.75) - (Math.random() * 0.75), 1 + Math.random() * 0.5, (Math.random() * 0.75) - (Math.random() * 0.75));
						this.field_70170_p.func_217376_c(nextTNT);
					}
				}
			}
			// Removed last, after the block and spawn work has used its position.
			this.func_70106_y();
		}
	}
}
