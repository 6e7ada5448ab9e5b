/*
 * Defines a primed TNT entity that throws out items while its countdown runs and then throws out a
 * larger burst of items. The outer mod element builds the shared entity type, adds it to the
 * element list in initElements and registers its spawn placement in init. CustomEntity keeps its
 * own countdown in field_70516_a. Each call of func_70071_h_ moves the entity, lowers the counter
 * and drops ten items; at zero it runs a zero-power explosion, drops 500 more items and removes
 * itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSpammingTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedSpammingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * The type is built once in a static field, so the element and every CustomEntity constructor
	 * share it. The packet constructor serves as the client factory.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_spamming_tnt").setRegistryName("primed_spamming_tnt"));

	public PrimedSpammingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSpammingTNTRenderer.ModelRegisterHandler());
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
		 * The counter starts at 80, so the explosion comes on the 80th call of func_70071_h_. By
		 * then the countdown has dropped 80 × 10 = 800 items, which makes 1300 items with the
		 * final burst.
		 */
		public int field_70516_a = 80;
		public boolean	tilesDropping	= true;
		@Nullable
		public LivingEntity	igniter;
		/**
		 * The packet's contents are ignored and the copy is built from the static type, which
		 * matches setCustomClientFactory above.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * The random angle d0 in [0, 2π) picks the sideways direction. For d0 = π/2 the vector
		 * passed to func_213293_j is (-0.02, 0.2, 0).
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
			// The Forge spawning packet makes the client build its copy through the packet
			// constructor that is registered as the custom client factory.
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
				// The vertical part gets -0.04 unless func_189652_ae is true. Starting from 0.2,
				// this gives 0.16, and the 0.98 scaling after the move then gives 0.1568.
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				// When field_70122_E is set, the factors 0.7, -0.5 and 0.7 turn a vertical part of
				// -0.3 into 0.15.
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
				// Each of the ten items gets sideways parts in (-1, 1), taken from the difference
				// of two randoms, and an upward part in [0, 2).
				for (int count = 0; count < 10; count++) {
					ItemEntity entityToSpawn = new ItemEntity(this.field_70170_p, (this.func_226277_ct_()), (this.func_226278_cu_()),
							(this.func_226281_cx_()), (new ItemStack(Items.field_221582_j, 1)));
					entityToSpawn.func_213293_j(Math.random() - Math.random(), Math.random() * 2, Math.random() - Math.random());
					entityToSpawn.func_174867_a(60);
					this.field_70170_p.func_217376_c(entityToSpawn);
				}
			}
			// This is checked after the decrement, so a counter at 1 reaches zero and explodes in
			// the same call. A 0 set through func_184534_a explodes on the next call with no
			// countdown drops.
			if (this.field_70516_a == 0) {
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
						this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				// The final burst is wider: its sideways parts are in (-2, 2) and its upward part
				// in [0, 3).
				for (int count = 0; count < 500; count++) {
					ItemEntity entityToSpawn = new ItemEntity(this.field_70170_p, (this.func_226277_ct_()), (this.func_226278_cu_()),
							(this.func_226281_cx_()), (new ItemStack(Items.field_221582_j, 1)));
					entityToSpawn.func_213293_j(Math.random() * 2 - Math.random() * 2, Math.random() * 3, Math.random() * 2 - Math.random() * 2);//y height
					entityToSpawn.func_174867_a(60);
					this.field_70170_p.func_217376_c(entityToSpawn);
				}
				// Without this call the counter would stay at 0, and another 500 items would be
				// spawned on every later call.
				this.func_70106_y();
			}
		}
	}
}
