/*
 * Registers "primed_unbreakable_tnt", a TNT-like entity with an 80-tick fuse that gives off a dark
 * and a light grey dust particle one block above itself each tick. At zero it runs a zero-strength
 * BREAK explosion. On the server it then visits every block position within distance 15, calls
 * func_180652_a on each non-air block whose func_149638_a value is below 2000, and replaces that
 * block with Blocks.field_150357_h. A client copy only removes itself. Registration, spawning and
 * movement follow the same pattern as the turret entity.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedUnbreakableTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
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
public class PrimedUnbreakableTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Same builder settings as the other primed types; only the registered name differs.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
					.func_206830_a("primed_unbreakable_tnt").setRegistryName("primed_unbreakable_tnt");
	public PrimedUnbreakableTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedUnbreakableTNTRenderer.ModelRegisterHandler());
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
		
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Launches the same way as the turret entity, with a random heading, a 0.02 sideways push
		 * and a 0.2 upward push. No UUID is saved, because nothing here targets players.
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

		/**
		 * Starts at 80, so with one decrement per tick the block rewrite happens on the 80th tick
		 * after spawning.
		 */
		public int field_70516_a = 80;
		
		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			return field_70516_a;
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
				// Both particles sit at the same point. The RGB values 0.2 and 0.8 at scale 1 give
				// one dark grey and one light grey puff.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.2f, 0.2f, 0.2f, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
				this.field_70170_p.func_195594_a(new RedstoneParticleData(0.8f, 0.8f, 0.8f, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1, this.func_226281_cx_(), 0, 0, 0);
			}
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// A client copy stops here: the blocks below are rewritten on the server only.
				if (this.field_70170_p.func_201670_d()) {
					this.func_70106_y();
					return;
				}
				// turn every breakable, non-air block within a sphere of radius 15 into the replacement block
				for(int offX = -15; offX < 16; ++offX) {
					for(int offY = -15; offY < 16; ++offY) {
						for(int offZ = -15; offZ < 16; ++offZ) {
							// Offsets run from -15 to 15 on each axis (31 values, 29,791
							// positions), and only those with Euclidean distance ≤ 15 pass. For
							// example, (15,0,0) is in, while (11,11,0), at about 15.56, is out.
							double distance = Math.sqrt((offX * offX) + (offY * offY) + (offZ * offZ));
							// The block state is re-read from the same position for each check.
							// BlockPos floors the entity's double coordinates plus the offset, so
							// the sphere is centred on the block cell the entity is in.
							if(distance <= 15 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 2000 && this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a) {
								Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ)).func_177230_c();
								// The explosion callback runs while the old block is still in
								// place, before it is overwritten.
								blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ), explosion);
								// Flag 3 makes the world send the change to clients and notify
								// neighbouring blocks.
								this.field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ), Blocks.field_150357_h.func_176223_P(), 3);
							}
						}
					}
				}
				// Removal waits until the whole sphere has been rewritten, all within this one
				// tick.
				this.func_70106_y();
			}
		}
	}
}
