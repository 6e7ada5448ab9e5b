/*
 * Defines a primed TNT entity that, on exploding, carves a long round tunnel in a horizontal
 * direction, and registers it with the mod. The outer element builds the type, renderer and ground
 * spawn rule and adds the type to the shared element list. The inner entity moves and counts down
 * like primed TNT. It stores its tunnel direction in saved data and also keeps a second direction
 * taken from the world-level variables. When the fuse reaches zero it runs a zero-power explosion
 * and, when the world is not the client side and a direction is set, clears a tube of blocks
 * ahead.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.LuckytntmodModVariables;
import net.mcreator.luckytntmod.entity.renderer.PrimedTunnelingTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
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
public class PrimedTunnelingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Shared type, 1 by 1, tracked within 80 blocks, updated every 3 ticks, with a client factory
	 * that builds the entity from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_tunneling_tnt").setRegistryName("primed_tunneling_tnt"));

	public PrimedTunnelingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTunnelingTNTRenderer.ModelRegisterHandler());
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
		 * 80-tick fuse kept by this class; the getter returns it and loading saved data overwrites
		 * it.
		 */
		public int field_70516_a = 80;
		/**
		 * Only the constructor taking a direction, or loading saved data, sets this. While it is
		 * null, the entity explodes without carving anything.
		 */
		public Direction direction = null;
		/**
		 * Copied from the world variables in the constructors, and again in the tick update while
		 * it is still null; it is not saved with the entity.
		 */
		public Direction direction2 = null;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
			// Clients build the entity from the packet; the world variables are read for whatever
			// world it is created in.
			LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(world);
			direction2 = variables.TunnelingTNT;
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(world);
			direction2 = variables.TunnelingTNT;
		}

		/**
		 * This constructor leaves the tunnel direction null, so an entity made this way explodes
		 * without carving.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2f, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter, Direction direction) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// Random heading in [0, 2π) for a 0.02 sideways push and a 0.2 upward hop, as with
			// ordinary primed TNT.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2f, -Math.cos(d0) * 0.02D);
			// Previous position equals the spawn point so the first frame does not interpolate
			// from elsewhere.
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			this.direction = direction;
			LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(this.field_70170_p);
			direction2 = variables.TunnelingTNT;
		}

		public Direction getDirection() {
			return this.direction;
		}

		@Override
		protected void func_213281_b(CompoundNBT compound) {
			super.func_213281_b(compound);
			if (this.direction != null) {
				compound.func_74778_a("TunnelDirection", this.direction.func_176610_l());
			}
		}

		@Override
		protected void func_70037_a(CompoundNBT compound) {
			super.func_70037_a(compound);
			// Restores the fuse counter from the "Fuse" short, then the direction from its stored
			// name.
			this.field_70516_a = compound.func_74765_d("Fuse");
			this.direction = Direction.func_176739_a(compound.func_74779_i("TunnelDirection"));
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
		public void func_70071_h_() {
			if (this.direction2 == null) {
				LuckytntmodModVariables.WorldVariables variables = LuckytntmodModVariables.WorldVariables.get(this.field_70170_p);
				direction2 = variables.TunnelingTNT;
			}
			// Gravity of 0.04 per tick unless gravity is turned off; then 2% drag, and on the
			// ground a 70% horizontal cut with a half-strength upward bounce.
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
				// Particles appear half a block above the entity each tick while the fuse is above
				// zero.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D,
						0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// Zero power, so the explosion object mainly serves as the source passed to each
				// carved block below.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
				// Both explosion stages run here on both sides; only the carving is limited to the
				// non-client side.
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d()) {
					// The switch handles the four horizontal directions only; UP or DOWN match no
					// case and nothing is carved.
					if (direction != null) {
						// Carve a round tunnel of radius 4, 90 blocks long, in the given direction
						switch (direction) {
							// South runs along +z for offsets 0 to 89; here i shifts x and x
							// shifts the height.
							case SOUTH:
								for (int i = -4; i < 4; i++) {
									for (int x = -4; x < 4; x++) {
										for (int y = 0; y < 90; y++) {
											// The cross-section keeps offsets from -4 to 3 on two
											// axes where sqrt(a²+b²) < 4: for example (-3, -2)
											// gives about 3.6 and is kept, while (-4, 0) gives
											// exactly 4 and is skipped. That leaves 45 cells per
											// slice, or 4050 positions over 90 slices.
											double distance = Math.sqrt(i * i + x * x);
											// Coordinates are the entity's exact position plus the
											// offsets; BlockPos floors each double to a block
											// coordinate.
											BlockPos pos = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + x, this.func_226281_cx_() + y);
											// Blocks whose resistance value is 100 or more stay in
											// place, so the tunnel stops at them but continues
											// beyond.
											if (distance < 4 && field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100) {
												Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
												// The block is told it was destroyed by the
												// explosion before it is replaced with air; flag 3
												// makes the change reach neighbours and clients.
												block.func_180652_a(this.field_70170_p, pos, explosion);
												this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
											}
										}
									}
								}
								break;
							// North mirrors south, running along -z over offsets -90 to -1.
							case NORTH:
								for (int i = -4; i < 4; i++) {
									for (int x = -4; x < 4; x++) {
										for (int y = -90; y < 0; y++) {
											double distance = Math.sqrt(i * i + x * x);
											BlockPos pos = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + x, this.func_226281_cx_() + y);
											if (distance < 4 && field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100) {
												Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
												block.func_180652_a(this.field_70170_p, pos, explosion);
												this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
											}
										}
									}
								}
								break;
							// East runs along +x over offsets 0 to 89; here x shifts the height
							// and y shifts z.
							case EAST:
								for (int i = 0; i < 90; i++) {
									for (int x = -4; x < 4; x++) {
										for (int y = -4; y < 4; y++) {
											// The circle test uses the height and z offsets, since
											// the tunnel runs along x.
											double distance = Math.sqrt(y * y + x * x);
											BlockPos pos = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + x, this.func_226281_cx_() + y);
											if (distance < 4 && field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100) {
												Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
												block.func_180652_a(this.field_70170_p, pos, explosion);
												this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
											}
										}
									}
								}
								break;
							// West mirrors east, running along -x over offsets -90 to -1.
							case WEST:
								for (int i = -90; i < 0; i++) {
									for (int x = -4; x < 4; x++) {
										for (int y = -4; y < 4; y++) {
											double distance = Math.sqrt(y * y + x * x);
											BlockPos pos = new BlockPos(this.func_226277_ct_() + i, this.func_226278_cu_() + x, this.func_226281_cx_() + y);
											if (distance < 4 && field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 100) {
												Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
												block.func_180652_a(this.field_70170_p, pos, explosion);
												this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
											}
										}
									}
								}
								break;
						}
					}
				}
				// The entity is removed after the explosion on both sides, whether or not a tunnel
				// was carved.
				this.func_70106_y();
			}
		}
	}
}
