/*
 * Defines a primed TNT entity that drifts slightly upward and, in the last 60 steps of its
 * 140-step countdown, fires through SpiralItem.shoot while turning. The outer mod element builds
 * the shared entity type, adds it to the element list and registers its spawn placement.
 * func_70071_h_ updates three pieces of state together: the countdown field_70516_a, the gap
 * counter nextTNT and the shot strength power. A zero-power explosion and removal follow when the
 * countdown ends.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSpiralTNTRenderer;
import net.mcreator.luckytntmod.item.SpiralItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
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
public class PrimedSpiralTNTEntity extends LuckytntmodModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
			.func_206830_a("primed_spiral_tnt").setRegistryName("primed_spiral_tnt"));

	public PrimedSpiralTNTEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSpiralTNTRenderer.ModelRegisterHandler());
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
		 * Starting at 140, the counter first reads below 60 on the 81st call of func_70071_h_,
		 * just after it drops to 59.
		 */
		public int	field_70516_a	= 140;
		@Nullable
		public LivingEntity	igniter;
		/**
		 * The default 0 makes the first call under 60 fire at once.
		 */
		public int nextTNT;
		/**
		 * This strength is passed to SpiralItem.shoot. The type constructor sets it to 0.1, and
		 * the packet constructor also goes through that constructor, so client copies start from
		 * the same value.
		 */
		public float power;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			power = 0.1f;
		}

		public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
			this(entity, worldIn);
			this.func_70107_b(x, y, z);
			// The launch matches the other primed TNT: a vertical part of 0.2 and a sideways
			// length of 0.02 toward the random angle d0.
			double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
			this.func_213293_j(-Math.sin(d0) * 0.02D, (double) 0.2F, -Math.cos(d0) * 0.02D);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
			this.igniter = igniter;
			this.power = 0.1f;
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
				{
					Entity _ent = this;
					// The vertical part gains 0.0005 on each call. With the 0.98 scaling, free
					// flight settles near 0.98 × 0.0005 / 0.02 ≈ 0.0245 upward.
					_ent.func_213317_d(_ent.func_213322_ci().func_72441_c(0, (0.0005D), (0)));
				}
			}
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
						0.0D, 0.0D, 0.0D);
			}
			// During the last 60 ticks, shoot a TNT every 3 ticks while turning, with growing power
			if(this.field_70516_a < 60) {
				// nextTNT goes 3, 2, 1 and fires at 0. While the counter runs from 59 to 0, shots
				// fall at 59, 56, …, 2: twenty shots, the last with power 0.1 + 19 × 0.03 = 0.67.
				if(this.nextTNT == 0)
				{
					SpiralItem.shoot(this.field_70170_p, this, this.power, 0, 0);
					// Consecutive shots are made at field_70177_z values 30 apart, which adds up
					// to 600 over twenty shots.
					this.field_70177_z += 30f;
					this.power += 0.03;
					this.nextTNT = 3;
				}
				// This decrement also runs in the call that fires, so the 3 set above is already 2
				// when the call ends.
				this.nextTNT--;
				
			}
			// The explosion at zero uses power 0 and has no func_201670_d check, and the last shot
			// came two calls earlier.
			if (field_70516_a == 0) {
				{
					Explosion explosion = new Explosion(this.field_70170_p,this,null,null, this.func_226277_ct_(), this.func_226278_cu_(),
							this.func_226281_cx_(), (float) 0, false, Explosion.Mode.BREAK);
					explosion.func_77278_a();
					explosion.func_77279_a(false);
				}
				{
					{
						this.func_70106_y();
					}
				}
			}
		}
	}
}
