/*
 * Defines a primed TNT entity that, when its countdown in field_70516_a ends, runs a zero-power
 * explosion and then replaces a ball of blocks around itself with Blocks.field_150350_a. The outer
 * mod element creates the shared entity type, adds it to the element list and registers its spawn
 * placement. CustomEntity's func_70071_h_ moves the entity and lowers the counter on each call.
 * The blocks are rewritten only when func_201670_d is false and the entity's own block is not a
 * FlowingFluidBlock. Once the counter reaches zero, the entity removes itself on either path.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSphereTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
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

// Mod Element has ID of 2
@LuckytntmodModElements.ModElement.Tag
public class PrimedSphereTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The type is created once at class load. Its size is 1 by 1 and client copies come from the
	 * packet constructor.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_sphere_tnt").setRegistryName("primed_sphere_tnt"));

	public PrimedSphereTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSphereTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// The spawn placement uses ON_GROUND with the MOTION_BLOCKING_NO_LEAVES heightmap and
		// MonsterEntity::func_223324_d as the check.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity {
		/**
		 * With no call to func_184534_a, the sphere is carved on the 80th call of func_70071_h_.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * The vertical part of the launch is 0.2 and the sideways length is 0.02 toward the angle
		 * d0, so d0 = 0 gives (0, 0.2, -0.02).
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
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
			// The value is mirrored here because func_184536_l and func_70071_h_ read only
			// field_70516_a.
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// The vertical part loses 0.04 on each call, and the whole vector is scaled by
				// 0.98 after the move. On the ground, the factors 0.7, -0.5 and 0.7 turn a fall
				// into a smaller bounce.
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
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
			}
			// This runs in the same call that takes the counter from 1 to 0.
			if (field_70516_a == 0) {
				{
					Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
					// The explosion object is also passed to each block's func_180652_a below, so
					// it has to be built before the carving.
					explosion.func_77278_a();
					explosion.func_77279_a(false);
					// A client copy stops here: the blocks below are rewritten on the server only.
					if (this.field_70170_p.func_201670_d()) {
						this.func_70106_y();
						return;
					}
					// Carve out a sphere of radius 9, unless the TNT sits in a fluid
					if (!((this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_()))).func_177230_c() instanceof FlowingFluidBlock)) {
						// The offsets run from -9 to 9 on each axis, so 19³ = 6859 positions are
						// checked.
						for (int offsetx = -9; offsetx <= 9; offsetx++) {
							for (int offsety = -9; offsety <= 9; offsety++) {
								for (int offsetz = -9; offsetz <= 9; offsetz++) {
									// The radius test keeps the ball round. The offset (6, 6, 3)
									// gives exactly 9 and is rewritten, while (9, 1, 0) gives √82
									// ≈ 9.06 and is skipped.
									if ((Math.sqrt((offsetx * offsetx) + (offsety * offsety) + (offsetz * offsetz)) <= 9)) {
										// Blocks whose func_149638_a value is 100 or more stay in
										// place; only values below 100 are rewritten.
										if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offsetx,
												this.func_226278_cu_() + offsety, this.func_226281_cx_() + offsetz)).func_177230_c()
												.func_149638_a() < 100f) {
											{
												// The coordinates are doubles and BlockPos floors
												// each one, so an entity at x = 10.7 uses column 10
												// as the centre of the ball.
												BlockPos pos = new BlockPos(this.func_226277_ct_() + offsetx,
														this.func_226278_cu_() + offsety, this.func_226281_cx_() + offsetz);
												BlockState state = Blocks.field_150350_a.func_176223_P();
												// The block is read before the rewrite, so blockAt
												// is still the original block when func_180652_a
												// gets it.
												Block blockAt = this.field_70170_p
														.func_180495_p(new BlockPos(this.func_226277_ct_() + offsetx,
																this.func_226278_cu_() + offsety, this.func_226281_cx_() + offsetz))
														.func_177230_c();
												// This must come before func_180501_a. Swapping the
												// two would call func_180652_a on the replacement
												// block instead of the original one.
												blockAt.func_180652_a(this.field_70170_p,
														new BlockPos(this.func_226277_ct_() + offsetx, this.func_226278_cu_() + offsety,
																this.func_226281_cx_() + offsetz),
														explosion);
												this.field_70170_p.func_180501_a(pos, state, 3);
											}
										}
									}
								}
							}
						}
					}
				}
				{
					{
						{
							// This runs on the server path whether or not the fluid check allowed
							// carving.
							this.func_70106_y();
						}
					}
				}
			}
		}
	}
}
