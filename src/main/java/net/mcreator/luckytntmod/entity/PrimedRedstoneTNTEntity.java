/*
 * Defines a primed TNT entity type with the same registration and movement as its sibling, but
 * with an 80-count fuse and a single particle colour per call. The colour comes from powerRGB, a
 * static 16-entry table that calc rebuilds in each constructor, of which only entry 15 is read. At
 * count 0 the entity explodes and, while func_201670_d() is false, it scatters randomly chosen
 * block states over a radius-10 disc around it. In each chosen column, one state goes on the
 * highest position that passes the func_149638_a test, where func_220064_c is false and true just
 * below. The three random-direction helpers feed the orientation properties of those states.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedRedstoneTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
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
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.ComparatorMode;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedRedstoneTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Registration mirrors the reaction entity: a tracking range of 80, an update interval of 3
	 * and a 1 by 1 size.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_redstone_tnt").setRegistryName("primed_redstone_tnt"));

	public PrimedRedstoneTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedRedstoneTNTRenderer.ModelRegisterHandler());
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
		 * The countdown starts at 80 and is counted down one per update call until it reaches 0.
		 */
		public int field_70516_a = 80;
		/**
		 * The table is static, so every instance shares one array, which each constructor replaces
		 * with a freshly computed copy of equal content.
		 */
		public static Vector3f[] powerRGB = new Vector3f[16];
		public Vector3f vec = null;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
			powerRGB = calc();
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			powerRGB = calc();
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			powerRGB = calc();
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

		/**
		 * Entry i uses f = i/15; red is f*0.6 plus 0.4, or 0.3 when f is 0, and green and blue are
		 * passed through func_76131_a with bounds 0 and 1. For example, i=15 gives red 1.0, green
		 * argument 0.2 and blue argument -0.1, while i=0 gives red 0.3.
		 */
		public static Vector3f[] calc() {
			Vector3f[] array = new Vector3f[16];
			for (int i = 0; i <= 15; ++i) {
				float f = (float) i / 15.0F;
				float f1 = f * 0.6F + (f > 0.0F ? 0.4F : 0.3F);
				float f2 = MathHelper.func_76131_a((f) * f * 0.7F - 0.5F, 0.0F, 1.0F);
				float f3 = MathHelper.func_76131_a(f * f * 0.6F - 0.7F, 0.0F, 1.0F);
				array[i] = new Vector3f(f1, f2, f3);
			}
			return array;
		}

		public Direction getRandomDirectionWithoutUp() {
			Direction direction = Direction.NORTH;
			// Rounding random*4 makes 0 and 4 half as likely as the rest: NORTH and DOWN each come
			// up 12.5% of the time, EAST, WEST and SOUTH 25% each.
			int rand = (int) Math.round(Math.random() * 4);
			switch (rand) {
			case 0:
				direction = Direction.NORTH;
				break;
			case 1:
				direction = Direction.EAST;
				break;
			case 2:
				direction = Direction.WEST;
				break;
			case 3:
				direction = Direction.SOUTH;
				break;
			case 4:
				direction = Direction.DOWN;
				break;
			}
			return direction;
		}

		public Direction getRandomDirection() {
			Direction direction = Direction.NORTH;
			// With random*5 rounded, NORTH and UP each come up 10% of the time and the four middle
			// cases 20% each.
			int rand = (int) Math.round(Math.random() * 5);
			switch (rand) {
			case 0:
				direction = Direction.NORTH;
				break;
			case 1:
				direction = Direction.EAST;
				break;
			case 2:
				direction = Direction.WEST;
				break;
			case 3:
				direction = Direction.SOUTH;
				break;
			case 4:
				direction = Direction.DOWN;
				break;
			case 5:
				direction = Direction.UP;
				break;
			}
			return direction;
		}

		public Direction getRandomHorizontalDirection() {
			Direction direction = Direction.NORTH;
			// With random*3 rounded, NORTH and SOUTH each come up about 16.7% of the time, EAST
			// and WEST about 33.3% each.
			int rand = (int) Math.round(Math.random() * 3);
			switch (rand) {
			case 0:
				direction = Direction.NORTH;
				break;
			case 1:
				direction = Direction.EAST;
				break;
			case 2:
				direction = Direction.WEST;
				break;
			case 3:
				direction = Direction.SOUTH;
				break;
			}
			return direction;
		}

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
				// Only the last table entry is used; calc fills every entry, so once a constructor
				// has run, the null check does not skip the particle.
				vec = powerRGB[15];
				if (vec != null)
					this.field_70170_p.func_195594_a(new RedstoneParticleData(vec.func_195899_a(), vec.func_195900_b(), vec.func_195902_c(), 1.0F),
							this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			if (this.field_70516_a == 0) {
				// The blast is created and run whether or not func_201670_d() is true; block
				// placement below is limited to the false case.
				Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
						0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d()) {
					// The 21 by 21 grid keeps columns within distance 10 of the centre, and each
					// kept column is used with 40% probability.
					for (int i = -10; i < 11; i++) {
						for (int j = -10; j < 11; j++) {
							double distance = Math.sqrt(i * i + j * j);
							if ((distance <= 10) && (Math.random() < 0.4)) {
								boolean streakbroken = false;
								// Each column is scanned downward from y=256 to y=1 on the
								// entity's x and z, offset by i and j.
								for (int y = 256; y > 0; y--) {
									if ((field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + i, y, this.func_226281_cx_() + j)).func_177230_c()
											.func_149638_a() < 100)) {
										Block block = field_70170_p
												.func_180495_p(new BlockPos(this.func_226277_ct_() + i, y, this.func_226281_cx_() + j)).func_177230_c();
										// A position qualifies when func_220064_c is false there
										// and true one block below, so the state is placed above a
										// position that passes that test.
										if (!Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + i, y,
												this.func_226281_cx_() + j))) {
											Block block2 = field_70170_p
													.func_180495_p(new BlockPos(this.func_226277_ct_() + i, y - 1, this.func_226281_cx_() + j))
													.func_177230_c();
											if (Block.func_220064_c(this.field_70170_p, new BlockPos(this.func_226277_ct_() + i, y - 1,
													this.func_226281_cx_() + j))) {
												// streakbroken is set after the first qualifying
												// position, so each column gets at most one state,
												// at its highest match.
												if (!streakbroken) {
													// Rounding random*15 gives 0 to 15, so each case
													// runs; cases 0 and 15 are half as likely (1/30) as
													// the others (1/15 each).
													int rand = (int) Math.round(Math.random() * 15);
													BlockState state = null;
													switch (rand) {
													case 0:
														state = Blocks.field_150488_af.func_176223_P();
														break;
													case 1:
														state = Blocks.field_150451_bX.func_176223_P();
														break;
													case 2:
														state = Blocks.field_150429_aA.func_176223_P();
														break;
													case 3:
														state = Blocks.field_196586_al.func_176223_P().func_206870_a(BlockStateProperties.field_208134_ai,
																(int) Math.round(Math.random() * 24));
														break;
													case 4:
														state = Blocks.field_150379_bu.func_176223_P();
														break;
													case 5:
														state = Blocks.field_235396_nb_.func_176223_P();
														break;
													case 6:
														// Case 6 uses the helper that leaves out UP, while
														// cases 7 to 11 use the six-way helper.
														state = Blocks.field_150438_bZ.func_176223_P().func_206870_a(BlockStateProperties.field_208156_I,
																getRandomDirectionWithoutUp());
														break;
													case 7:
														state = Blocks.field_150331_J.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H,
																getRandomDirection());
														break;
													case 8:
														state = Blocks.field_150320_F.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H,
																getRandomDirection());
														break;
													case 9:
														state = Blocks.field_190976_dk.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H,
																getRandomDirection());
														break;
													case 10:
														state = Blocks.field_150409_cd.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H,
																getRandomDirection());
														break;
													case 11:
														state = Blocks.field_150367_z.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H,
																getRandomDirection());
														break;
													case 12:
														state = Blocks.field_150453_bW.func_176223_P().func_206870_a(BlockStateProperties.field_208188_o,
																(((Math.random() < 0.5)) ? false : true));
														break;
													case 13:
														// The FLOOR face is combined with a horizontal
														// direction from the four-way helper.
														state = Blocks.field_150442_at.func_176223_P()
																.func_206870_a(BlockStateProperties.field_208158_K, AttachFace.FLOOR)
																.func_206870_a(BlockStateProperties.field_208157_J, getRandomHorizontalDirection());
														break;
													case 14:
														state = Blocks.field_196633_cV.func_176223_P()
																.func_206870_a(BlockStateProperties.field_208157_J, getRandomHorizontalDirection())
																.func_206870_a(BlockStateProperties.field_208126_aa,
																		(int) (Math.round(Math.random() * 3) + 1))
																.func_206870_a(BlockStateProperties.field_208191_r,
																		(((Math.random() < 0.5)) ? false : true));
														break;
													case 15:
														state = Blocks.field_196762_fd.func_176223_P()
																.func_206870_a(BlockStateProperties.field_208157_J, getRandomHorizontalDirection())
																.func_206870_a(BlockStateProperties.field_208141_ap,
																		(((Math.random() < 0.5)) ? (ComparatorMode.COMPARE) : (ComparatorMode.SUBTRACT)));
														break;
													}
													// Because every value of rand from 0 to 15 assigns a
													// state, this check never skips a placement.
													if (state != null)
														field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + i, y, this.func_226281_cx_() + j), state, 3);
												}
												streakbroken = true;
											}
										}
									}
								}
							}
						}
					}
				}
				// func_70106_y is called after the blast whether or not blocks were placed.
				this.func_70106_y();
			}
		}
	}
}
