/*
 * Registers a primed explosive entity type that carves a honey-lined cavity when it goes off.
 * CustomEntity falls and bounces, emitting a particle each tick while a 150-tick countdown runs.
 * At zero the tile-drop game rule is switched off, and on the server two passes run over a
 * 41×61×41 box around the entity. The first pass clears an ellipsoid of weak blocks and fills its
 * outer shell with field_226908_md_. The second pass turns some shell tops into field_226907_mc_
 * using Perlin noise, places hives on a thin inner band via isValidPosition and spawns bees. The
 * rule is then restored and the entity removed.
 */
package net.mcreator.luckytntmod.entity;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHoneyTNTRenderer;
import net.minecraft.block.BeehiveBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.PerlinNoiseGenerator;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedHoneyTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Same builder settings as the other primed entities: one factory for both sides, tracking
	 * range 80, update interval 3, 1×1 size.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f))

			.func_206830_a("primed_honey_tnt").setRegistryName("primed_honey_tnt");
	public PrimedHoneyTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHoneyTNTRenderer.ModelRegisterHandler());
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
		 * Countdown in ticks, lowered once per tick while positive; the carving runs on the tick
		 * it reaches 0.
		 */
		public int field_70516_a = 150;
		/**
		 * Starts true and is cleared only if the tile-drop rule was already off, so the tick
		 * method restores the rule only when it was on.
		 */
		public boolean tilesDropping = true;
		/**
		 * Only the positional constructor fills this in, and only for a server world; otherwise it
		 * stays null until the tick method creates it.
		 */
		public PerlinNoiseGenerator noise;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(PrimedHoneyTNTEntity.entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(PrimedHoneyTNTEntity.entity, worldIn);
			func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
			func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			// The cast to ServerWorld for the world seed happens only when func_201670_d() is
			// false.
			if (!worldIn.func_201670_d()) {
				this.noise = new PerlinNoiseGenerator(new SharedSeedRandom(((ServerWorld) worldIn).func_72905_C()), IntStream.rangeClosed(-4, 0));
			}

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

		/**
		 * Math.round on a value in [0, 3) gives 0 for [0, 0.5), 1 for [0.5, 1.5), 2 for [1.5, 2.5)
		 * and 3 for [2.5, 3). NORTH and SOUTH therefore each come up 1/6 of the time, and EAST and
		 * WEST each 1/3.
		 */
		public static Direction getRandomHorizontalDirection(){
			Direction dir = Direction.NORTH;
			int rand = (int)Math.round(Math.random()*3);
			switch(rand){
				case 0:
					dir = Direction.NORTH;
					break;
				case 1:
					dir = Direction.EAST;
					break;
				case 2:
					dir = Direction.WEST;
					break;
				case 3:
					dir = Direction.SOUTH;
					break;
			}
			return dir;
		}

		/**
		 * Accepts a cell that itself has material field_151579_a and has at least one of its six
		 * neighbours be field_226907_mc_ or field_226908_md_. At least one neighbour must also
		 * have material field_151579_a.
		 */
		public static boolean isValidPosition(World worldln, BlockPos pos){
			boolean westBlock = false;
			boolean eastBlock = false;
			boolean northBlock = false;
			boolean southBlock = false;
			boolean upBlock = false;
			boolean downBlock = false;
			boolean westAir = false;
			boolean eastAir = false;
			boolean northAir = false;
			boolean southAir = false;
			boolean upAir = false;
			boolean downAir = false;
			if(worldln.func_180495_p(pos).func_185904_a() != Material.field_151579_a){
				return false;
			}
			if(worldln.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_226908_md_){
				upBlock = true;
			}
			if(worldln.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_226908_md_){
				downBlock = true;
			}
			if(worldln.func_180495_p(pos.func_177978_c()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177978_c()).func_177230_c() == Blocks.field_226908_md_){
				northBlock = true;
			}
			if(worldln.func_180495_p(pos.func_177974_f()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177974_f()).func_177230_c() == Blocks.field_226908_md_){
				eastBlock = true;
			}
			if(worldln.func_180495_p(pos.func_177968_d()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177968_d()).func_177230_c() == Blocks.field_226908_md_){
				southBlock = true;
			}
			if(worldln.func_180495_p(pos.func_177976_e()).func_177230_c() == Blocks.field_226907_mc_ || worldln.func_180495_p(pos.func_177976_e()).func_177230_c() == Blocks.field_226908_md_){
				westBlock = true;
			}

			if(worldln.func_180495_p(pos.func_177984_a()).func_185904_a() == Material.field_151579_a){
				upAir = true;
			}
			if(worldln.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151579_a){
				downAir = true;
			}
			if(worldln.func_180495_p(pos.func_177978_c()).func_185904_a() == Material.field_151579_a){
				northAir = true;
			}
			if(worldln.func_180495_p(pos.func_177974_f()).func_185904_a() == Material.field_151579_a){
				eastAir = true;
			}
			if(worldln.func_180495_p(pos.func_177968_d()).func_185904_a() == Material.field_151579_a){
				southAir = true;
			}
			if(worldln.func_180495_p(pos.func_177976_e()).func_185904_a() == Material.field_151579_a){
				westAir = true;
			}


			// Fails when no neighbour is one of the two blocks, or when no neighbour has that
			// material; one neighbour of each kind is enough.
			if((!westBlock && !eastBlock && !northBlock && !southBlock && !upBlock && !downBlock) || (!westAir && !eastAir && !northAir && !southAir && !upAir && !downAir)){
				return false;
			}
			return true;
		}

		/**
		 * Each tick applies the same motion as the other primed entities (gravity -0.04, drag
		 * 0.98, 70% horizontal and -50% vertical on ground), then advances the countdown.
		 */
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L,
						this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(),
						func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// tile drops are switched off while the hive is carved and restored afterwards only if they were on
				if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()){
					tilesDropping = false;
				}
				// This must come after the read above, or the saved state would always be false.
				field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
				if(!field_70170_p.func_201670_d()){
					// Entities built through the type or packet constructors reach this point with
					// no noise, so it is created on first use from the world seed.
					if(noise == null){
						noise = new PerlinNoiseGenerator(new SharedSeedRandom(((ServerWorld) field_70170_p).func_72905_C()), IntStream.rangeClosed(-4, 0));
					}
					// First pass over x and z in -20..20 and y in -30..30, which is 102,541
					// positions.
					for(int offX = -20; offX <= 20; offX++){
						for(int offY = -30; offY <= 30; offY++){
							for(int offZ = -20; offZ <= 20; offZ++){
								// The y term is scaled by 0.666, stretching the shape vertically.
								// Straight up, distance ≤ 20 reaches about |y| = 24.5 (20 /
								// √0.666), still inside the ±30 range. The random 0..1 added each
								// time roughens the surface.
								double distance = Math.sqrt((offX*offX) + (offY*offY*0.666F) + (offZ*offZ)) + Math.random();
								BlockPos pos = new BlockPos((func_226277_ct_() + offX), (func_226278_cu_() + offY), (func_226281_cx_() + offZ));
								// Only blocks whose func_149638_a value is at most 100 are
								// cleared; stronger blocks survive inside the cavity.
								if(distance <= 20 && this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() <= 100) {
									Block blockAt = this.field_70170_p.func_180495_p(pos).func_177230_c();
									blockAt.func_180652_a(this.field_70170_p, pos, explosion);
									this.field_70170_p.func_180501_a(pos,
											Blocks.field_150350_a.func_176223_P(), 3);
								}

								// Uses the same distance as the check above, so a block just
								// cleared in the 18..20 band is immediately refilled with
								// field_226908_md_.
								if(distance <= 20 && distance >= 18 && this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151579_a){
									this.field_70170_p.func_180501_a(pos, Blocks.field_226908_md_.func_176223_P(), 3);
								}
							}
						}
					}
					// The second pass draws a fresh random offset per position, so its bands do
					// not line up exactly with the first pass.
					for(int offX = -20; offX <= 20; offX++){
						for(int offY = -30; offY <= 30; offY++){
							for(int offZ = -20; offZ <= 20; offZ++){
								double distance = Math.sqrt((offX*offX) + (offY*offY*0.666F) + (offZ*offZ)) + Math.random();
								BlockPos pos = new BlockPos((func_226277_ct_() + offX), (func_226278_cu_() + offY), (func_226281_cx_() + offZ));
								if(distance <= 20 && distance >= 18) {
									boolean foundBlock = false;
									// Scans the column downward from the entity's y to 0.
									// foundBlock lets only the highest field_226908_md_ with an
									// air-material block above it (and not a fluid) be handled per
									// scan.
									for(int y = (int) func_226278_cu_(); y >= 0; y--){
										if(this.field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + offX), y, (func_226281_cx_() + offZ))).func_177230_c()
												== Blocks.field_226908_md_ &&
												this.field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + offX), y + 1, (func_226281_cx_() + offZ))).func_185904_a()
														== Material.field_151579_a && !(this.field_70170_p.func_180495_p(new BlockPos((func_226277_ct_() + offX), y, (func_226281_cx_() + offZ))).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock){
											// The noise is sampled at x and z only, so a whole
											// column either gets the swap or not; negative noise
											// leaves the block as it is.
											if(noise.func_215464_a(pos.func_177958_n(), pos.func_177952_p(), true) >= 0){
												this.field_70170_p.func_180501_a(new BlockPos((func_226277_ct_() + offX), y, (func_226281_cx_() + offZ)), Blocks.field_226907_mc_.func_176223_P(), 3);
											}
											foundBlock = true;
										}
									}
								}
								// Hives go only on the band 17..18 just inside the shell, where
								// isValidPosition can find shell blocks next door; each valid cell
								// has a 10% chance.
								if(distance <=18 && distance >= 17){
									if(isValidPosition(this.field_70170_p, pos)){
										if(Math.random() < 0.1f){
											// The hive gets a direction from
											// getRandomHorizontalDirection and an integer from 0
											// to 4 via (int)(Math.random() * 5).
											this.field_70170_p.func_180501_a(pos, Blocks.field_226905_ma_.func_176223_P()
													.func_206870_a(BeehiveBlock.field_226872_b_, getRandomHorizontalDirection()).func_206870_a(BeehiveBlock.field_226873_c_, (int)(Math.random() * 5)), 3);
										}
									}
								}
								// Bees appear only well inside (≤ 16) or outside (≥ 20) the shell.
								// With about 83,000 such positions at 0.125% each, that is roughly
								// a hundred bees on average.
								if(distance >= 20 || distance <= 16){
									if(Math.random() < 0.00125f){
										BeeEntity ent = new BeeEntity(EntityType.field_226289_e_, field_70170_p);
										ent.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
										// The bee is set up through func_213386_a with
										// MOB_SUMMONED before func_217376_c adds it to the world.
										ent.func_213386_a((ServerWorld) field_70170_p, field_70170_p.func_175649_E(pos), SpawnReason.MOB_SUMMONED, null, null);
										field_70170_p.func_217376_c(ent);
									}
								}
							}
						}
					}
				}
				// Skipped when the rule was already off, which leaves the world's setting as it
				// was.
				if(tilesDropping){
					field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
				}
				// Removal stops the 0 branch from rerunning on later ticks, since the countdown
				// stays at 0.
				this.func_70106_y();
			}
		}

	}
}
