/*
 * Defines a primed entity that explodes at the nearest player instead of where it sits.
 * CustomEntity counts field_70516_a down from 80 and plays the luckytntmod:say_goodbye sound when
 * 30 remain. At zero it switches the GameRules.field_223603_f rule off and fires a power-10
 * DESTROY explosion at the closest player within 30 blocks, if one exists. It then turns the rule
 * back on only if it had been on, and removes itself. tilesDropping carries the rule's earlier
 * state across that sequence.
 */
package net.mcreator.luckytntmod.entity;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSayGoodbyeRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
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
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class PrimedSayGoodbyeEntity extends LuckytntmodModElements.ModElement {
	/**
	 * This is the shared type with id primed_say_goodbye, built like the other primed entity
	 * types.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
			.func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_say_goodbye").setRegistryName("primed_say_goodbye");
	public PrimedSayGoodbyeEntity(LuckytntmodModElements instance) {
		super(instance, 2);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSayGoodbyeRenderer.ModelRegisterHandler());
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
		 * The default countdown is 80 updates. Replacing it through func_184534_a also shifts when
		 * the sound plays, because the sound cue is fixed at 30.
		 */
		public int field_70516_a = 80;
		@Nullable
	    public LivingEntity igniter;
		/**
		 * It starts true and goes false only during detonation, when the rule was already off.
		 * While false it keeps the rule from being switched back on.
		 */
		public boolean tilesDropping = true;
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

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
			if (!this.func_189652_ae())
				this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
			if (this.field_70122_E) {
				this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
			}
			if (this.field_70516_a > 0) {
				--this.field_70516_a;
				this.func_70030_z();
				this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
						this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
			// The count is tested after the decrement, so with the default 80 the sound plays on
			// the 50th call. It plays at volume 20 and pitch 1 in the HOSTILE category, with a
			// null player argument.
			if (field_70516_a == 30) {
				field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("luckytntmod:say_goodbye")), SoundCategory.HOSTILE, 20, 1);
			}
			if (field_70516_a == 0) {
				// block drops are switched off during the blast and restored afterwards if they were on
				if(!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
					tilesDropping = false;
                // The rule is written only after it has been read. Reversing these two steps would
                // leave tilesDropping true and turn the rule on afterwards even when it started
                // off.
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
                // To find the nearest player, it takes every PlayerEntity in a ±30 box, sorts them
                // by func_70092_e to this entity's position, and takes the first; the result is
                // null when the box holds none.
                Entity ent = (Entity) field_70170_p.func_175647_a(PlayerEntity.class, new AxisAlignedBB((double) func_226277_ct_() - 30D, (double) func_226278_cu_()- 30D, (double) func_226281_cx_() - 30D, (double) func_226277_ct_() + 30D, (double) func_226278_cu_() + 30D, (double) func_226281_cx_() + 30D), null).stream().sorted(new Object() {
	            	Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
	            		return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
	            	}
                }.compareDistOf(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).findFirst().orElse(null);
                // With no player in range there is no explosion, but the rule is still restored
                // and the entity is still removed.
                if(ent != null) {
                	double entX = ent.func_226277_ct_();
                	double entY = ent.func_226278_cu_();
                	double entZ = ent.func_226281_cx_();
                	// The blast is centred on the player's position rather than this entity's:
                	// power 10, fire off, DESTROY mode, with a damage source named sayGoodbye.
                	Explosion explosion = new Explosion(field_70170_p, this, new DamageSource("sayGoodbye"), null,
                			entX, entY, entZ, 10F, false, Explosion.Mode.DESTROY);
		            // func_77278_a runs only when func_201670_d() is false, while
		            // func_77279_a(true) runs in both cases.
		            if (!field_70170_p.func_201670_d()) {
		              explosion.func_77278_a();
		            }
		            explosion.func_77279_a(true);
                }
                if(tilesDropping)
                	field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
                // Removal comes after the rule is restored, so one call performs the whole
                // detonation sequence.
                this.func_70106_y();
			}
		}
	}

}
