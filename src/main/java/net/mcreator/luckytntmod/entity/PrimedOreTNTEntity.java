/*
 * Defines an entity type whose CustomEntity, a TNTEntity subclass, scatters random ore blocks
 * around itself while its 150-step fuse counts down. At zero it builds an Explosion and makes 40
 * more placement attempts. The outer ModElement holds the static EntityType, registers it through
 * elements.entities and a spawn placement, and hooks the renderer's ModelRegisterHandler when
 * constructed. Each placement picks one of nine blocks, draws a random offset within distance 10,
 * and writes the block only if the cell qualifies, so one attempt changes at most one cell. Client
 * copies skip every placement; they only move, show particles and explode.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedOreTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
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
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedOreTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Built once at class load. The client factory points at the packet constructor, so the spawn
	 * packet from func_213297_N is rebuilt on the other side as a CustomEntity of this type.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_ore_tnt")
					.setRegistryName("primed_ore_tnt");
	public PrimedOreTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedOreTNTRenderer.ModelRegisterHandler());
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
		 * Fuse counter; starting at 150, it allows up to 150 single-block attempts during the
		 * countdown before the final 40.
		 */
		public int field_70516_a = 150;
		@Nullable
		public LivingEntity igniter;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * d0 is a random heading in [0, 2π), giving 0.02 of horizontal speed and 0.2 upward. The
		 * three fields after are set to the spawn x, y, z.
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

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l() {
			return this.field_70516_a;
		}

		/**
		 * Forwards to the parent, then stores the value here, so the countdown and func_184536_l
		 * follow it.
		 */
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
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(),
						0, 0, 0);
				if (!this.field_70170_p.func_201670_d()) {
					// Place one random ore at a random position within 10 blocks
					boolean _inDistance = false;
					int _tries = 0;
					// Rounding a value in [0, 8) yields 0 to 8. Indices 0 and 8 each have a 1/16
					// chance and 1 to 7 each have 1/8, so every case is reachable and _blockToSet
					// is never left null.
					int _index = (int) Math.round(Math.random() * 8);
					Block _blockToSet = null;
					int _x = 0;
					int _y = 0;
					int _z = 0;
					switch (_index) {
					case 0:
						_blockToSet = Blocks.field_150365_q;
						break;
					case 1:
						_blockToSet = Blocks.field_150482_ag;
						break;
					case 2:
						_blockToSet = Blocks.field_150412_bA;
						break;
					case 3:
						_blockToSet = Blocks.field_150352_o;
						break;
					case 4:
						_blockToSet = Blocks.field_235334_I_;
						break;
					case 5:
						_blockToSet = Blocks.field_196766_fg;
						break;
					case 6:
						_blockToSet = Blocks.field_150366_p;
						break;
					case 7:
						_blockToSet = Blocks.field_150450_ax;
						break;
					case 8:
						_blockToSet = Blocks.field_150369_x;
						break;
					}
					// Each axis is the difference of two values in [0, 10), rounded to the range
					// -10 to 10, and offsets are redrawn until the distance is under 10. For
					// example, (5, 5, 5) gives about 8.66 and is kept, while (6, 6, 6) gives about
					// 10.39 and is redrawn. After 1000 misses _inDistance stays false and nothing
					// is placed.
					while (!_inDistance && _tries < 1000) {
						_x = (int) Math.round(Math.random() * 10 - Math.random() * 10);
						_y = (int) Math.round(Math.random() * 10 - Math.random() * 10);
						_z = (int) Math.round(Math.random() * 10 - Math.random() * 10);
						double _dist = Math.sqrt(_x * _x + _y * _y + _z * _z);
						if (_dist < 10)
							_inDistance = true;
						++_tries;
					}
					BlockPos _pos = new BlockPos(this.func_226277_ct_() + _x, this.func_226278_cu_() + _y,
							this.func_226281_cx_() + _z);
					// The cell is written only if its material is not field_151579_a, its block's
					// func_149638_a value is below 100, and it is not already an OreBlock. A
					// second hit on an ore cell therefore changes nothing.
					if (!(this.field_70170_p.func_180495_p(_pos).func_185904_a() == Material.field_151579_a)
							&& !(this.field_70170_p.func_180495_p(_pos).func_177230_c().func_149638_a() >= 100)
							&& _inDistance == true && !(this.field_70170_p.func_180495_p(_pos).func_177230_c() instanceof OreBlock)) {
						this.field_70170_p.func_180501_a(_pos, _blockToSet.func_176223_P(), 3);
					}
				}
			}

			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d()) {
					// Forty independent attempts, each repeating the pick, the draw and the checks
					// above, so fewer than 40 cells may change.
					for (int i = 0; i < 40; i++) {
						boolean _inDistance = false;
						int _tries = 0;
						int _index = (int) Math.round(Math.random() * 8);
						Block _blockToSet = null;
						int _x = 0;
						int _y = 0;
						int _z = 0;
						switch (_index) {
						case 0:
							_blockToSet = Blocks.field_150365_q;
							break;
						case 1:
							_blockToSet = Blocks.field_150482_ag;
							break;
						case 2:
							_blockToSet = Blocks.field_150412_bA;
							break;
						case 3:
							_blockToSet = Blocks.field_150352_o;
							break;
						case 4:
							_blockToSet = Blocks.field_235334_I_;
							break;
						case 5:
							_blockToSet = Blocks.field_196766_fg;
							break;
						case 6:
							_blockToSet = Blocks.field_150366_p;
							break;
						case 7:
							_blockToSet = Blocks.field_150450_ax;
							break;
						case 8:
							_blockToSet = Blocks.field_150369_x;
							break;
						}
						while (!_inDistance && _tries < 1000) {
							_x = (int) Math.round(Math.random() * 10 - Math.random() * 10);
							_y = (int) Math.round(Math.random() * 10 - Math.random() * 10);
							_z = (int) Math.round(Math.random() * 10 - Math.random() * 10);
							double _dist = Math.sqrt(_x * _x + _y * _y + _z * _z);
							if (_dist < 10)
								_inDistance = true;
							++_tries;
						}
						BlockPos _pos = new BlockPos(this.func_226277_ct_() + _x, this.func_226278_cu_() + _y,
								this.func_226281_cx_() + _z);
						if (!(this.field_70170_p.func_180495_p(_pos).func_185904_a() == Material.field_151579_a)
								&& !(this.field_70170_p.func_180495_p(_pos).func_177230_c().func_149638_a() >= 100)
								&& _inDistance == true && !(this.field_70170_p.func_180495_p(_pos).func_177230_c() instanceof OreBlock)) {
							this.field_70170_p.func_180501_a(_pos, _blockToSet.func_176223_P(), 3);
						}
					}
				}
				// Runs on client and server alike once the fuse reaches 0.
				this.func_70106_y();
			}
		}
	}

}
