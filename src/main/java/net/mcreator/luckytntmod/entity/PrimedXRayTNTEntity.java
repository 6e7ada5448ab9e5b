/*
 * Registers a primed TNT entity that, when its own 80-tick countdown runs out, turns the
 * surrounding ball of terrain into glass while sparing ore blocks. The element adds the entity
 * type to the mod's list and hooks up a renderer handler and a spawn placement. CustomEntity does
 * the work each tick: it applies falling, movement and damping, then counts the fuse down with
 * particles, and at zero fires a zero-power explosion. On the server copy it then turns off a
 * block-drop game rule, rewrites blocks within 25 blocks, puts the rule back and removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedXRayTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.block.material.Material;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedXRayTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * CustomEntity::new serves as both the world factory and the custom client factory, so copies
	 * created from a spawn packet go through the packet constructor below.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_xray_tnt").setRegistryName("primed_xray_tnt");
	public PrimedXRayTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedXRayTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// The supplier returns the static type, so the element list hands out the same instance
		// that the CustomEntity constructors pass to super.
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Own fuse counter, kept apart from the parent's; the tick reads and decrements only this
		 * field, so func_184534_a updates both to keep them in step.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Starts true and becomes false only when the drop rule was already off at detonation; the
		 * tick reads it to decide whether to switch the rule back on.
		 */
		public boolean tilesDropping = true;
		/**
		 * Ignores the packet contents and builds the entity from the static type alone.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Places the entity and gives it a small push: d0 is a random angle in [0, 2π), so the
		 * horizontal speed is always 0.02 in that direction, e.g. d0 = π/2 gives (-0.02, 0.2,
		 * about 0), and the upward speed is a fixed 0.2; the three field_70169_q/r/s fields also
		 * get the start coordinates.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double d0 = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet makes the receiving side build the entity through the client
			// factory set on the type.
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
			// Per tick: a 0.04 downward pull unless func_189652_ae is true, then movement, then
			// 0.98 damping; when field_70122_E is set the motion is scaled by (0.7, -0.5, 0.7), so
			// a downward speed of -0.4 becomes 0.2 upward.
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}

			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			// A fuse of 80 gives 80 ticks of particles; the decrement and the zero check share a
			// tick, so detonation happens on the tick the counter reaches 0, and a fuse already at
			// 0 detonates at once.
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), (double) 0.0F, (double) 0.0F,
						(double) 0.0F);
			}
			if (this.field_70516_a == 0) {

				// Power 0.0f with BREAK mode; the same explosion object is handed to every
				// replaced block below.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), 0.0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// Block drops are switched off while blocks are replaced, then restored if they were on
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
					tilesDropping = false;
				}
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// The whole sphere is skipped when the block at the entity's own position is a
				// FlowingFluidBlock.
				if (!(this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
					// Replace every non-ore solid block or leaf within a radius of 25 with glass
					for (int offX = -25; offX < 26; offX++) {
						for (int offY = 25; offY > -26; offY--) {
							for (int offZ = -25; offZ < 26; offZ++) {
								// Scans the 51×51×51 cube and keeps only offsets within distance
								// 25: (25, 0, 0) is exactly 25 and is kept, while (18, 18, 0) is
								// about 25.46 and is skipped.
								double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
								if (distance <= 25) {
									// Only blocks whose func_149638_a value is below 100 are
									// considered.
									if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
											.func_177230_c().func_149638_a() < 100) {
										BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
										this.field_70170_p.func_180495_p(pos).func_177230_c();
										if ((Block.func_220064_c(this.field_70170_p, pos)
												|| this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151584_j)
												&& !(this.field_70170_p.func_180495_p(pos).func_177230_c() instanceof OreBlock)) {
											Block blockAt = this.field_70170_p.func_180495_p(pos).func_177230_c();
											// func_180652_a runs on the old block before it is
											// overwritten, because afterwards the position already
											// holds glass.
											blockAt.func_180652_a(this.field_70170_p, pos, explosion);
											this.field_70170_p.func_180501_a(pos, Blocks.field_150359_w.func_176223_P(), 3);
										}
									}
								}
							}
						}
					}
				}
				if (tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				this.func_70106_y();
			}
		}
	}
}
