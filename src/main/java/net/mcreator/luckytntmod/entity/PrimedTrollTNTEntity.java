/*
 * Defines a TNT entity that stays in place and explodes on its first tick, and registers it with
 * the mod. The outer element builds the entity type, registers its renderer and ground spawn rule,
 * and adds the type to the shared element list. The inner entity keeps its own one-tick fuse. When
 * that fuse runs out, it switches block drops off, runs a power-4 explosion and restores the rule
 * if it was on before, then removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTrollTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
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
public class PrimedTrollTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * Shared type, 1 by 1, tracked within 80 blocks and updated every 3 ticks; the client factory
	 * builds the entity from the spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_troll_tnt").setRegistryName("primed_troll_tnt"));

	public PrimedTrollTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTrollTNTRenderer.ModelRegisterHandler());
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
		 * Fuse of 1 tick: on the first update it drops to 0 and the entity explodes in that same
		 * update.
		 */
		public int field_70516_a = 1;
		@Nullable
		public LivingEntity igniter;
		public boolean tilesDropping = true;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		/**
		 * Unlike the other primed variants, no initial hop is given; only the position and
		 * previous position are set, so the entity starts still.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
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
			// Updates both the parent's fuse and this class's counter, which the getter returns.
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_() {
			// Velocity is zeroed every tick, so knockback or other pushes never move it.
			this.func_213293_j(0D, 0D, 0D);
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
			}
			if (this.field_70516_a == 0) {
				// Block drops are switched off for this explosion and restored afterwards if they were on
				if (this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a() == true) {
					this.tilesDropping = true;
				} else if (this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a() == false) {
					this.tilesDropping = false;
				}
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				// Power 4, no fire, block-breaking, sourced from this entity.
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
						this.func_226278_cu_(), this.func_226281_cx_(), 4.0F, false, Explosion.Mode.BREAK);
				// Only the first explosion stage is limited to the non-client side; the second
				// stage runs on both.
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				}
				explosion.func_77279_a(false);
				// Restores drops only when they were on before the explosion.
				if (this.tilesDropping) {
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
				}
				// Removal after the blast keeps it from exploding again.
				this.func_70106_y();
			}
		}
	}
}
