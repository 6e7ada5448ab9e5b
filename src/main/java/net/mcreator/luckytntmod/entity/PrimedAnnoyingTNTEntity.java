/*
 * Defines a primed TNT entity with the same fall, bounce and 80-tick fuse behaviour as the mod's
 * other primed TNT. Instead of an animal burst, it releases mobs of the mod's `LeKoopaEntity`
 * type. The mod element registers the type, the renderer handler and the ground spawn placement.
 * The inner entity ticks its physics, emits yellow dust while the fuse burns, and then detonates
 * once.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAnnoyingTNTRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedAnnoyingTNTEntity extends LuckytntmodModElements.ModElement
{
	/**
	 * Shared type keyed "primed_annoying_tnt", with a 1×1 box, an 80-block tracking range, a
	 * 3-tick update interval and a client factory for the custom spawn packet.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_annoying_tnt").setRegistryName("primed_annoying_tnt");

	public PrimedAnnoyingTNTEntity(LuckytntmodModElements instance)
	{
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAnnoyingTNTRenderer.ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements()
	{
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event)
	{
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
	}

	public static class CustomEntity extends TNTEntity
	{
		/**
		 * Fuse in ticks, starting at 80. The setter below keeps it in sync with the superclass,
		 * and `func_70071_h_` counts it down.
		 */
		public int field_70516_a = 80;
		@Nullable
		public LivingEntity igniter;

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world)
		{
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world)
		{
			super(type, world);
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter)
		{
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			double angle = worldIn.field_73012_v.nextDouble() * (float) (2 * Math.PI);
			this.func_213293_j(-Math.sin(angle) * 0.02, 0.2F, -Math.cos(angle) * 0.02);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
		}

		@Override
		public IPacket<?> func_213297_N()
		{
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		public int func_184536_l()
		{
			return this.field_70516_a;
		}

		@Override
		public void func_184534_a(int fuseIn)
		{
			super.func_184534_a(fuseIn);
			this.field_70516_a = fuseIn;
		}

		@Override
		public void func_70071_h_()
		{
			if (!this.func_189652_ae())
			{
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E)
			{
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0)
			{
				--this.field_70516_a;
				this.func_70030_z();
				// Dust colour (1, 1, 0) is full red plus full green, which gives yellow, at scale
				// 1. It appears one block above the entity, higher than the other TNT's half-block
				// offset.
				this.field_70170_p.func_195594_a(new RedstoneParticleData(1, 1, 0, 1), this.func_226277_ct_(), this.func_226278_cu_() + 1,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// Reached on the tick the fuse hits exactly 0. The zero-strength explosion runs its
			// two stages, and then the entity removes itself.
			if (this.field_70516_a == 0)
			{
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null,
						this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				if (!this.field_70170_p.func_201670_d())
				{
					// The counter runs through 0, 1 and 2, so three mobs are spawned. Being a
					// double does not change the count.
					for (double count = 0; count < 3; count++)
					{
						// Each mob is built from `LeKoopaEntity`'s shared type and placed at the
						// TNT's position. Before it is added, it goes through initial-spawn setup
						// as summoned, using the local difficulty at its block.
						Entity ent = new LeKoopaEntity.CustomEntity(LeKoopaEntity.entity, this.field_70170_p);
						ent.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						((MobEntity) ent).func_213386_a((ServerWorld) this.field_70170_p,
								this.field_70170_p.func_175649_E(ent.func_233580_cy_()), SpawnReason.MOB_SUMMONED, null, null);
						this.field_70170_p.func_217376_c(ent);
					}
				}
				// Removal follows the spawn block, so the entity leaves the world once its mobs
				// are out.
				this.func_70106_y();
			}
		}
	}
}
