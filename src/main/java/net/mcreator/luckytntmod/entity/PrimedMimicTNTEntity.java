/*
 * Defines a primed TNT that stays put and acts as a proximity trigger. Each tick it scans a box
 * around itself, and the first player in the list, checked only when func_201670_d is false, whose
 * UUID differs from the one stored at spawn sets off a strength-20 explosion with tile drops
 * switched off through a game rule, after which func_70106_y is called. field_70516_a counts down
 * from 10000, and when it runs out func_70106_y is called without an explosion. func_184536_l
 * always reports 55 regardless of that counter. Registration follows the same element pattern as
 * the other primed entities.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMimicTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedMimicTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_mimic_tnt").setRegistryName("primed_mimic_tnt");

	public PrimedMimicTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMimicTNTRenderer.ModelRegisterHandler());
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
		 * The igniter's UUID string goes into persistent data under igniterUUID, which the tick
		 * reads back to spare that player; with a null igniter nothing is written.
		 */
		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			if (igniter != null) {
				this.getPersistentData().func_74778_a("igniterUUID", igniter.func_110124_au().toString());
			}
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		public int field_70516_a = 10000; //crazy big number
		@Nullable
		public LivingEntity igniter;

		@Override
		public int func_184536_l() {
			return 55;
		}

		/**
		 * Records whether the drop game rule was on before the explosion; once it is set false it
		 * stays false for this entity.
		 */
		public boolean tilesDropping = true;

		@Override
		public void func_70071_h_() {
			Entity entity = this;

			// func_213293_j is given zeros every tick and func_213315_a is never called here,
			// unlike in the other primed entities.
			entity.func_213293_j(0, 0, 0);
			if (field_70516_a > 0) {
				field_70516_a = field_70516_a - 1;
				entity.func_70030_z();

				// A 12-block cube reaching 6 each way from the entity, excluding the entity
				// itself.
				List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(entity.func_226277_ct_() -6, entity.func_226278_cu_() - 6, entity.func_226281_cx_() - 6, entity.func_226277_ct_() + 6, entity.func_226278_cu_() + 6, entity.func_226281_cx_() + 6));

				for (Entity ent : entityList) {
					if (ent instanceof PlayerEntity && !ent.field_70170_p.func_201670_d()) {
						PlayerEntity player = (PlayerEntity) ent;
						// the player who lit it does not trigger it
						if (!(player.func_110124_au().toString().equals(entity.getPersistentData().func_74779_i("igniterUUID")))) {
							// explode without drops, then turn tile drops back on if they were on
							if (!entity.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
								// If the rule was already false, the flag goes false and the rule
								// is left false afterwards. If it was true, it is switched off for
								// this explosion and switched back on right after.
								tilesDropping = false;
							}
							entity.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, entity.field_70170_p.func_73046_m());
							Explosion explosion = new Explosion(entity.field_70170_p, entity, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 20 , false, Explosion.Mode.BREAK);
							if (!entity.field_70170_p.func_201670_d())
								explosion.func_77278_a();
							explosion.func_77279_a(false);
							if (tilesDropping)
								entity.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, entity.field_70170_p.func_73046_m());
							entity.func_70106_y();
							// Stops the scan so that other players in the same list cannot set off
							// a second explosion in this tick.
							break;
						}
					}
				}
			}
			// Reached after 10000 ticks without a trigger.
			if (field_70516_a == 0) {
				entity.func_70106_y();
			}
		}
	}
}
