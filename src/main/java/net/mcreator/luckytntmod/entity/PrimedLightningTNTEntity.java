/*
 * Defines a primed explosive entity that falls and bounces each tick and counts its own fuse down
 * from 160. During the last 120 ticks it calls lightning onto the ground at random spots around
 * it, on server worlds only, and at zero it runs a strength-0 explosion and removes itself. The
 * outer element class adds the static entity type to the shared element list and registers spawn
 * placement at common setup, while the nested class holds all runtime behavior around the counter
 * field_70516_a.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedLightningTNTRenderer;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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

@LuckytntmodModElements.ModElement.Tag
public class PrimedLightningTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Client copies are built through the packet constructor named as the custom client factory,
	 * fed by the spawn packet that func_213297_N returns; the type is 1.0 by 1.0 and registered as
	 * primed_lightning_tnt.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1.0f, 1.0f)).func_206830_a("primed_lightning_tnt").setRegistryName("primed_lightning_tnt");

	public PrimedLightningTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedLightningTNTRenderer.ModelRegisterHandler());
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
		// Own fuse counter, hiding the parent's private one
		public int field_70516_a = 160;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// d0 is a random angle in [0, 2π); horizontal motion of size 0.02 points opposite its
			// sine and cosine, e.g. d0 = π/2 gives x = -0.02 and z ≈ 0, and every spawn gets 0.2
			// upward.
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

		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			// Reads the subclass counter, not the parent's, so callers see the value the update
			// method counts down.
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn) {
			// Keeps the parent's fuse and this counter equal after each call.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			if (!this.func_189652_ae()) {
				// Motion loses 0.04 vertically unless func_189652_ae() is true, is applied, then
				// scaled by 0.98; on the ground the vertical part flips and halves, e.g. -0.4
				// becomes 0.2, while horizontal parts keep 70%.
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
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), (double) 0.0F, (double) 0.0F, (double) 0.0F);
			}
			// Strike lightning on the highest solid block at a random offset
			if (this.field_70516_a < 120 && this.field_70170_p instanceof ServerWorld) {
				// With the default 160 the counter first drops below 120 on the 41st tick, so up
				// to 120 strikes follow, one per tick through the tick that reaches 0; each offset
				// is the difference of two draws from [0, 20), landing in (-20, 20) and most often
				// near 0.
				double x = this.func_226277_ct_() + (Math.random() * 20 - Math.random() * 20);
				double z = this.func_226281_cx_() + (Math.random() * 20 - Math.random() * 20);
				// found limits each tick to one bolt: scanning y from 256 down to 1, the first
				// block whose material is not Material.field_151579_a and that is not a
				// FlowingFluidBlock gets a bolt one above it, and a column with no such block gets
				// none.
				boolean found = false;
				for (int y = 256; y > 0; y--) {
					if (this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a() != Material.field_151579_a
							&& !(this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c() instanceof FlowingFluidBlock)
							&& !found) {
						Entity entityToSpawn = new LightningBoltEntity(EntityType.field_200728_aG, field_70170_p);
						entityToSpawn.func_70012_b(x, y + 1, z, 0, 0);
						this.field_70170_p.func_217376_c(entityToSpawn);
						found = true;
					}
				}
			}
			if (this.field_70516_a == 0) {
				// Unlike the strikes this runs on any world type; the explosion has strength 0, no
				// fire, BREAK mode and false on its second call, and removal follows it.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				this.func_70106_y();
			}
		}
	}
}
