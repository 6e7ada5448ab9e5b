/*
 * Registers the "primed_atlantis" entity type and a TNTEntity subclass that, after a countdown,
 * rewrites a sphere of radius 100 around itself and scatters ruin templates. Creating one at a
 * position also calls func_241113_a_ on the server, plays a sound and spawns a lightning bolt.
 * When field_70516_a reaches zero, a zero-power explosion runs. On a ServerWorld, five random
 * templates are then placed on surface columns. A first pass over the lower half-sphere rewrites
 * blocks and converts structure blocks marked "chest" or "drowned", and a second pass over the
 * whole sphere replaces any structure block left. Placement comes first, so any structure blocks
 * the templates leave inside the sphere are handled by the passes.
 */
package net.mcreator.luckytntmod.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAtlantisRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.StructureBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.loot.LootTables;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.StructureBlockTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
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
public class PrimedAtlantisEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, (EntityClassification) EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(1f, 1f)).func_206830_a("primed_atlantis").setRegistryName("primed_atlantis");

	public PrimedAtlantisEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAtlantisRenderer.ModelRegisterHandler());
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
		 * Starts at 240, so the sphere work runs on the 240th pass of func_70071_h_; func_184534_a
		 * keeps this field in step with the superclass value.
		 */
		public int field_70516_a = 240;

		@Nullable

		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedAtlantisEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedAtlantisEntity.entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			func_213293_j((-Math.sin(d0) * 0.02), (double) 0.2F, (-Math.cos(d0) * 0.02));
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// The cast to ServerWorld is made only when worldIn.field_72995_K is false; the sound
			// and lightning bolt that follow run on either side.
			if (!worldIn.field_72995_K) 
				((ServerWorld)worldIn).func_241113_a_(0, 6000, true, true);
			worldIn.func_184133_a(null, new BlockPos(x,y,z), SoundEvents.field_187754_de, SoundCategory.WEATHER, 1.0F, 1.0f);
			Entity ent = new LightningBoltEntity(EntityType.field_200728_aG,worldIn);
			ent.func_70107_b(x, y, z);
			worldIn.func_217376_c(ent);
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		/**
		 * getRandomPieceWarm chooses among these eight names with the given Random, and the column
		 * scan asks for a new one, with a fresh Random, for each of its five placements.
		 */
		public static final ResourceLocation[] STRUCTURE_WARM = new ResourceLocation[]{
				new ResourceLocation("underwater_ruin/warm_1"), new ResourceLocation("underwater_ruin/warm_2"),
				new ResourceLocation("underwater_ruin/warm_3"), new ResourceLocation("underwater_ruin/warm_4"),
				new ResourceLocation("underwater_ruin/warm_5"), new ResourceLocation("underwater_ruin/warm_6"),
				new ResourceLocation("underwater_ruin/warm_7"), new ResourceLocation("underwater_ruin/warm_8")};

		public static ResourceLocation getRandomPieceWarm(Random rand) {
			return Util.func_240989_a_(STRUCTURE_WARM, rand);
		}

		@Override
		public void func_70071_h_() {

			if (!this.func_189652_ae())
				func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));

			func_213315_a(MoverType.SELF, func_213322_ci());
			func_213317_d(func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			if (this.field_70516_a > 0) {
				this.field_70516_a--;
				this.func_70030_z();
				// Ten particles per pass, each within (-2, 2) of the centre on x and z and 0.5 to
				// 1.5 above it.
				for (int i = 0; i < 10; i++)
					this.field_70170_p.func_195594_a(ParticleTypes.field_218422_X,
							this.func_226277_ct_() + Math.random() * 2.0 - Math.random() * 2.0,
							this.func_226278_cu_() + 0.5D + Math.random(),
							this.func_226281_cx_() + Math.random() * 2.0 - Math.random() * 2.0,
							0, 0, 0);
			}

			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(field_70170_p, (Entity) this, (DamageSource) null, (ExplosionContext) null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);

				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (field_70170_p instanceof ServerWorld) {
					for (int i = 0; i < 5; i++) {
						boolean foundBlock = false;
						int x;
						int z;
						// Each offset is one random value times 75 minus another, rounded, so it
						// lies in [-75, 75]; e.g. 0.6 and 0.2 give 45 - 15 = 30.
						x = (int) Math.round(Math.random() * 75f - Math.random() * 75f);
						z = (int) Math.round(Math.random() * 75f - Math.random() * 75f);
						// The column is scanned from y 256 down to 1. foundBlock lets only the
						// highest position passing the test get a template, and the loop still
						// runs to the bottom without further effect.
						for(int offY = (int) 256; offY > 0; offY--) {
							BlockPos pos = new BlockPos(func_226277_ct_() + x, offY, func_226281_cx_() + z);
							Block blockState = field_70170_p.func_180495_p((pos)).func_177230_c();
							// A position qualifies when Block.func_220064_c holds for it and the
							// block above is not a FlowingFluidBlock; the template goes one block
							// higher, with a random rotation and no mirroring.
							if (Block.func_220064_c(field_70170_p, pos) && !((field_70170_p.func_180495_p((pos.func_177984_a())).func_177230_c()) instanceof FlowingFluidBlock) && !foundBlock) {
								Template template = ((ServerWorld) field_70170_p).func_184163_y()
										.func_200220_a(getRandomPieceWarm(new Random()));
								if (template != null) {
									template.func_237144_a_((ServerWorld) field_70170_p, pos.func_177984_a(),
											new PlacementSettings().func_186220_a(Rotation.func_222466_a(new Random()))
													.func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false)
													,
											field_70170_p.field_73012_v);
								}
								// Set even when the template is null, so a column whose lookup
								// fails gets no second try lower down.
								foundBlock = true;
							}
						}
					}
				}
				// First pass covers the lower half of a radius-100 sphere: i and k from 100 to
				// -100, j from 0 to -49. That is 201 × 50 × 201, about 2 million positions, in a
				// single call, on the server only.
				if(!field_70170_p.func_201670_d())
				for (int i = 100; i > -1 * 101; i--)
					for (int j = 0; j > -1 * 50; j--)
						for (int k = 100; k > -1 * 101; k--) {
							// The bound is strict: (60, -50, 60) has radius √9700 ≈ 98.5 and is
							// included, while (100, 0, 0) is not.
							double radius = Math.sqrt(i * i + j * j + k * k);
							if (radius < 100) {
								BlockPos pos = new BlockPos(func_226277_ct_() + i, func_226278_cu_() + j, func_226281_cx_() + k);
								// Every check below tests this one state, read before any write at
								// this position, so later writes replace earlier ones. A block
								// with field_208198_y that also passes the next test ends as
								// Blocks.field_150355_j rather than keeping the changed property.
								BlockState state = field_70170_p.func_180495_p( pos);
								Material mat = state.func_185904_a();
								Random rand = new Random();
								if(state.func_235901_b_(BlockStateProperties.field_208198_y)) 
									field_70170_p.func_180501_a(pos, state.func_206870_a(BlockStateProperties.field_208198_y, false), 3);
								if((state.func_185887_b(field_70170_p, pos) == 0 || state.isAir(field_70170_p, pos)) && state.func_177230_c().func_149638_a() < 200) {
									field_70170_p.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
								}
								if(mat == Material.field_151578_c || mat == Material.field_151577_b)
									field_70170_p.func_180501_a(pos, Blocks.field_150354_m.func_176223_P(), 3);
								// A structure block whose func_189708_j value is "chest" becomes
								// Blocks.field_150486_ae with loot table field_204114_p and a
								// random seed. One with "drowned" spawns a DrownedEntity at its
								// position before becoming Blocks.field_150350_a, and one with any
								// other value is left for the second pass. Without a
								// StructureBlockTileEntity, or off a ServerWorld, it becomes
								// Blocks.field_150350_a at once.
								if(state.func_177230_c() instanceof StructureBlock) {
									if (field_70170_p.func_175625_s(pos) instanceof StructureBlockTileEntity
											&& field_70170_p instanceof ServerWorld) {
										StructureBlockTileEntity tile = (StructureBlockTileEntity) field_70170_p.func_175625_s((pos));
										if(tile.func_189708_j().equals("chest")) {
											field_70170_p.func_175656_a(pos, Blocks.field_150486_ae.func_176223_P());
											TileEntity chest = field_70170_p.func_175625_s(pos);
											if (chest instanceof ChestTileEntity) {
												((ChestTileEntity) chest).func_189404_a(LootTables.field_204114_p, rand.nextLong());
											}
										} else if(tile.func_189708_j().equals("drowned")) {
											DrownedEntity ent = new DrownedEntity(EntityType.field_204724_o, field_70170_p);
											ent.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
											ent.func_213386_a((ServerWorld)field_70170_p, field_70170_p.func_175649_E(pos), SpawnReason.STRUCTURE, null, null);
											field_70170_p.func_217376_c(ent);
											field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
										}
									} else {
										field_70170_p.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
									}
								}
							}
						}
				// Covers all 201 × 201 × 201 positions, about 8.1 million, including the upper
				// half the first pass skips. Structure blocks still present, such as ones above
				// the centre or with a value other than "chest" or "drowned", become
				// Blocks.field_150355_j.
				if(!field_70170_p.func_201670_d())
				for (int i = -100; i < 100 + 1; i++)
					for (int j = -100; j < 100 + 1; j++)
						for (int k = -100; k < 100 + 1; k++) {
							double radius = Math.sqrt(i * i + j * j + k * k);
							if (radius < 100) {
								BlockPos pos = new BlockPos(func_226277_ct_() + i, func_226278_cu_() + j, func_226281_cx_() + k);
								BlockState state = field_70170_p.func_180495_p(pos);
								if(state.func_177230_c() instanceof StructureBlock)
									field_70170_p.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
							}
						}
				this.func_70106_y();
			}
		}
	}
}
