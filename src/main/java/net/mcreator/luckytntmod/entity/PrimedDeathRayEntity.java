/*
 * Defines a primed entity that plays the luckytntmod:death_ray sound when spawned at a position,
 * then counts down from 480 in overlapping stages: above 120 a marker particle of colour (0.8, 0,
 * 0), below 140 a particle column starting 135 blocks above it that grows downward, and below 80 a
 * halt plus, while func_201670_d() is false, a layer of blocks swept at a radius growing by one
 * per update. At zero it removes itself. The counter, column height and radius are per-instance
 * fields read and advanced only by the update method.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedDeathRayRenderer;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class PrimedDeathRayEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
			.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_death_ray").setRegistryName("primed_death_ray"));
	public PrimedDeathRayEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedDeathRayRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}
	public static class CustomEntity extends TNTEntity {
		/**
		 * Shadows the parent field; the overridden getter and setter use this copy, so every stage
		 * threshold below is measured from 480.
		 */
		public int field_70516_a = 480;
		@Nullable
		public LivingEntity igniter;
		/**
		 * Particles land up to this many blocks below y+135; it grows by 2 each update once the
		 * counter is under 140.
		 */
		public int particleSizeY = 1;
		/**
		 * Shell radius, starting at 1 and growing by 1 per update under 80, so the radius used
		 * equals 80 minus the counter: 1 at counter 79, 80 at counter 0.
		 */
		public int field_213325_aI = 1;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
		/**
		 * Only this constructor plays the sound, at volume 100 and pitch 1; unlike the other
		 * primed entities it sets no initial velocity.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {

			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:death_ray")), SoundCategory.MASTER, (float)100, (float)1);
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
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
			if (!this.func_189652_ae()) {
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}

			if (this.field_70516_a > 0) {
				--this.field_70516_a;
			}
			// Between counter 139 and 121 the marker and the column both run; the instanceof check
			// keeps all particles off the server world.
			if (this.field_70516_a > 120 && !(field_70170_p instanceof ServerWorld)) {
				this.field_70170_p.func_195590_a(new RedstoneParticleData(0.8F, 0.0F, 0.0F, 1.0F),true, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0D, 0D, 0D);
			}
			if (this.field_70516_a < 140) {
				// 200 particles per update, each within about ±1 block horizontally. Example:
				// after 60 updates particleSizeY is 121, so the column spans roughly y+14 to
				// y+135.
				for (int count = 0; count < 200; count++) {
					if (!(field_70170_p instanceof ServerWorld)) {
						this.field_70170_p.func_195590_a(new RedstoneParticleData(0.5F, 0.0F, 2.0F, 10.0F),true, this.func_226277_ct_()+Math.random()-Math.random(),this.func_226278_cu_() + 135 - Math.random()*particleSizeY, this.func_226281_cx_()+Math.random()-Math.random(), 0.0D, 0.0D, 0.0D);
					}
				}
				particleSizeY+=2;
			}
			if (this.field_70516_a < 80){
				// Velocity is zeroed each update, so at most the next update's gravity step moves
				// the entity.
				func_213293_j(0,0,0);
				if (!this.field_70170_p.func_201670_d()) {
				// clear a growing spherical shell, turning the outer layer into obsidian or lava
				for (int offX = -field_213325_aI; offX <=  field_213325_aI; offX++) {
					for (int offY = -field_213325_aI; offY <=  field_213325_aI; offY++) {
						for (int offZ = -field_213325_aI; offZ <=  field_213325_aI; offZ++) {
							double distance = Math.sqrt(offX*offX+offY*offY+offZ*offZ);
							// As distance never exceeds r, this branch takes the whole layer while
							// r ≤ 74; only at r = 75 to 80 (counter 5 to 0) do offsets at distance
							// 75 or more reach the else branch.
							if (distance <= field_213325_aI && distance > (field_213325_aI-2) && distance < (75)) {
								if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c().func_149638_a()<2000) {
								Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c();
								// func_180652_a gets a fresh zero-power explosion while the block
								// is still in place, before it is overwritten.
								blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK));
								field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), Blocks.field_150350_a.func_176223_P());
								}
							}else if (distance <= field_213325_aI && distance > (field_213325_aI-2) && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c().func_149638_a()<2000 && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_185904_a() !=Material.field_151579_a) {
								// Half the qualifying outer blocks become Blocks.field_150343_Z;
								// otherwise a second draw picks Blocks.field_150353_l with chance
								// 0.5 × 0.3 = 0.15, leaving 35% unchanged.
								if (Math.random()<0.5) {
								Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c();
								blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK));
								field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), Blocks.field_150343_Z.func_176223_P());
								}else if (Math.random()<0.3) {
									Block blockAt = field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ)).func_177230_c();
									blockAt.func_180652_a(this.field_70170_p, new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK));
									field_70170_p.func_175656_a(new BlockPos(this.func_226277_ct_()+offX, this.func_226278_cu_()+offY, this.func_226281_cx_()+offZ), Blocks.field_150353_l.func_176223_P());
								}
							}
						}
					}
				}
				}
				field_213325_aI++;
			}
			if (this.field_70516_a == 0) {
				func_70106_y();
			}
		}
	}

}
