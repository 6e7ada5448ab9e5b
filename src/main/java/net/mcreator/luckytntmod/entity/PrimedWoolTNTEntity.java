/*
 * Registers an entity type named primed_wool_tnt and defines its behaviour in the nested
 * CustomEntity, a TNTEntity subclass. The outer element builds the static EntityType once. It
 * registers a renderer handler and itself on the two event buses, hands the type to the shared
 * element list, and sets the type's spawn placement during common setup. CustomEntity counts
 * field_70516_a down by one per func_70071_h_ call while moving by a damped vector. When the count
 * reaches zero it runs an Explosion of size 0.0f and, on the server only, rewrites the blocks
 * within radius 20 by their material and map colour before calling func_70106_y.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedWoolTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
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
public class PrimedWoolTNTEntity extends LuckytntmodModElements.ModElement {

	/**
	 * Built once when the class loads and shared by every CustomEntity constructor. The packet
	 * constructor and the positional constructor both pass this type to the super constructor.
	 * Tracking range is 80 and the update interval is 3. The same CustomEntity::new is also the
	 * custom client factory, which the spawn packet from func_213297_N relies on.
	 */
	public static EntityType entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c()
			.func_220321_a(1.0f, 1.0f).func_206830_a("primed_wool_tnt").setRegistryName("primed_wool_tnt");

	public PrimedWoolTNTEntity(LuckytntmodModElements instance) {
		// The value 2 is passed unchanged to the element base class. Registration happens here, so
		// the renderer handler and this object are on their buses as soon as the element is
		// constructed.
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedWoolTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// A supplier is added rather than the value, so the element list reads the static type
		// when it resolves the supplier.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Places the type ON_GROUND against the MOTION_BLOCKING_NO_LEAVES heightmap, using
		// MonsterEntity::func_223324_d as the placement predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	/**
	 * Keeps its own fuse counter in field_70516_a and replaces the inherited per-call logic in
	 * func_70071_h_, so the inherited fuse value is only written through func_184534_a.
	 */
	public static class CustomEntity extends TNTEntity {
		/**
		 * Starts at 80 and loses one per func_70071_h_ call while positive. The explosion branch
		 * runs in the same call that brings it to 0, so an untouched fuse fires on the 80th call.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Used on the client through the spawn packet. No position or igniter is set here.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Sets the position, then a small random horizontal push with an upward component of 0.2.
		 * The previous-position fields are also set to the spawn point, and the igniter (which may
		 * be null) is stored.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is an angle in [0, 2π). For example, d0 = π/2 gives x = -sin(π/2)·0.02 = -0.02
			// and z = -cos(π/2)·0.02 ≈ 0, so the horizontal part always has length 0.02.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			// Copying x, y and z into these three fields makes them match the position just set by
			// func_70107_b.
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
			// The y component of the func_213322_ci vector loses 0.04 unless func_189652_ae
			// returns true.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			// Order matters: the vector is applied through func_213315_a first, then damped. For
			// example, starting at y = 0.2: 0.2 − 0.04 = 0.16 is used for the move, then 0.16 ×
			// 0.98 = 0.1568 is kept. If field_70122_E is set, the kept vector is further
			// multiplied by (0.7, −0.5, 0.7), which reverses and halves the vertical part.
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// Only a positive count is decremented, so the value never goes below zero through
			// this path.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				// One particle per call while the fuse runs, built with values 20f, 20f, 20f and
				// 1. It is placed one block above the entity with offsets (0.0, 0.2, 0.0).
				this.field_70170_p.func_195594_a(new RedstoneParticleData(20f, 20f, 20f, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1,
						this.func_226281_cx_(), 0.0, 0.2, 0.0);
			}
			if (this.field_70516_a == 0) {
				// Created with this entity as the source, null for the two following arguments,
				// size 0.0f, false, and Mode.BREAK. The same object is later passed to each
				// block's func_180652_a.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0.0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.field_72995_K) {
					this.func_70106_y();
					return;
				}
				// Within a sphere of radius 20: clear plants and liquids, then turn the remaining blocks into wool matching their map colour
				{
					// Scans a 41 × 41 × 41 cube, 68,921 offsets, around the entity, with cy
					// running from the top layer down. Only offsets inside the sphere are
					// processed.
					int r = 20;
					for (int cx = -r; cx < r + 1; cx++) {
						for (int cy = r; cy > -(r + 1); cy--) {
							for (int cz = -r; cz < r + 1; cz++) {
								// An offset is kept when its distance is at most 20. For example,
								// (12, 16, 0) gives √400 = 20 and is kept, while (12, 16, 1) gives
								// √401 ≈ 20.02 and is skipped.
								double distance = Math.sqrt(cx * cx + cy * cy + cz * cz);
								if (distance <= r) {
									// First pass. The block is replaced with the
									// Blocks.field_150350_a state, flag 3, when its material is
									// one of nine listed materials and its block's func_149638_a
									// value is below 100. Blocks at 100 or above are skipped here
									// and in the second pass.
									if ((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_151585_k
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_151582_l
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_242934_h
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_151597_y
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_151581_o
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_203243_f
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_204868_h
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_215713_z
											|| this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() == Material.field_215712_y)
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_177230_c().func_149638_a() < 100) {
										this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_150350_a.func_176223_P(), 3);
									}
									// The state is read again, so a position cleared just above is
									// tested in its new state. The exclusion list is the nine
									// materials from the first pass plus field_151579_a and
									// field_151580_n. A field_151580_n block is therefore neither
									// cleared nor recoloured.
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151579_a
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151585_k
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151582_l
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_242934_h
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151597_y
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151581_o
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_151580_n
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_203243_f
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_204868_h
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_215713_z
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a() != Material.field_215712_y
											&& this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_177230_c().func_149638_a() < 100) {
										Block block = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_177230_c();
										// func_180652_a receives the block, the position and the
										// shared explosion before any replacement. The checks that
										// follow read the world again rather than reusing the
										// variable.
										block.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), explosion);
										// A material whose func_151565_r is null skips
										// recolouring, and the block stays as func_180652_a left
										// it.
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185904_a().func_151565_r() != null) {
											// The colour is read once before the chain below. The
											// later writes do not change which branch matches, and
											// each colour constant appears in only one list.
											MaterialColor color = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz)).func_185909_g(this.field_70170_p, (BlockPos) new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz));
											// field_151660_b is the one colour that clears the
											// block instead of mapping it to a target block.
											if (color == MaterialColor.field_151660_b) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_150350_a.func_176223_P(), 3);
											}
											// Each following if maps a group of colour constants
											// to one of sixteen target block states, all written
											// with flag 3. A colour in none of the groups leaves
											// the block in place.
											if (color == MaterialColor.field_151666_j || color == MaterialColor.field_151677_p || color == MaterialColor.field_193561_M) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196556_aL.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151665_m || color == MaterialColor.field_151670_w || color == MaterialColor.field_193570_V) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196563_aS.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151659_e || color == MaterialColor.field_151668_h || color == MaterialColor.field_151667_k || color == MaterialColor.field_197656_x
													|| color == MaterialColor.field_197655_T) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196564_aT.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151646_E) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196602_ba.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151661_c || color == MaterialColor.field_151672_u || color == MaterialColor.field_151653_I) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196561_aQ.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151669_i || color == MaterialColor.field_151651_C || color == MaterialColor.field_193566_R || color == MaterialColor.field_193574_Z) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196569_aY.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151658_d || color == MaterialColor.field_151673_t || color == MaterialColor.field_151647_F || color == MaterialColor.field_193565_Q) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196560_aP.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151676_q || color == MaterialColor.field_193562_N) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196557_aM.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151656_f || color == MaterialColor.field_151645_D || color == MaterialColor.field_151655_K || color == MaterialColor.field_193559_aa
													|| color == MaterialColor.field_241539_ab_ || color == MaterialColor.field_241541_ad_) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196570_aZ.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151671_v || color == MaterialColor.field_193567_S) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196562_aR.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151675_r || color == MaterialColor.field_193563_O || color == MaterialColor.field_241540_ac_) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196558_aN.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151678_z || color == MaterialColor.field_193571_W || color == MaterialColor.field_241544_ag_) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196566_aV.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151657_g || color == MaterialColor.field_151674_s || color == MaterialColor.field_151648_G || color == MaterialColor.field_193564_P) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196559_aO.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151679_y || color == MaterialColor.field_241542_ae_ || color == MaterialColor.field_241543_af_ || color == MaterialColor.field_241545_ah_) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196565_aU.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151662_n || color == MaterialColor.field_151649_A || color == MaterialColor.field_151652_H || color == MaterialColor.field_193572_X) {
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196567_aW.func_176223_P(), 3);
											}
											if (color == MaterialColor.field_151664_l || color == MaterialColor.field_151663_o || color == MaterialColor.field_151650_B || color == MaterialColor.field_193568_T
													|| color == MaterialColor.field_193573_Y || color == MaterialColor.field_193560_ab || color == MaterialColor.field_151654_J) {
												// The largest group, with seven colour constants
												// that all map to field_196568_aX.
												this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + (int) cx, this.func_226278_cu_() + (int) cy, this.func_226281_cx_() + (int) cz), Blocks.field_196568_aX.func_176223_P(), 3);
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only on the server after the sphere has been processed. The client
				// returns earlier through its own func_70106_y call.
				this.func_70106_y();
			}
		}
	}
}
