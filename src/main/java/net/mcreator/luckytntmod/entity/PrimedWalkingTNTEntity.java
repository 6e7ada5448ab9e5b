/*
 * Defines a small walking mob that wanders for a fixed number of base updates while giving off
 * particles, and then explodes with strength 4. The mod element registers the renderer and an
 * attribute handler on the mod event bus, initElements adds the entity type to the shared list,
 * and init does nothing. CustomEntity combines wandering AI goals, a damage filter that lets only
 * one damage source through, and a countdown in func_70030_z. When the countdown runs out, it
 * switches a game rule off around the blast and may switch it back on afterwards. The fuse and
 * tilesDropping fields are per-entity state used only by that countdown and by getFuse.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedWalkingTNTRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class PrimedWalkingTNTEntity extends LuckytntmodModElements.ModElement {
	/**
	 * MONSTER classification and a 0.5×0.5 size; the client factory rebuilds the entity from the
	 * spawn packet made in func_213297_N.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
			.func_220321_a(0.5f, 0.5f)).func_206830_a("primed_walking_tnt").setRegistryName("primed_walking_tnt");
	public PrimedWalkingTNTEntity(LuckytntmodModElements instance) {
		super(instance, 122);
		FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedWalkingTNTRenderer.ModelRegisterHandler());

		// The attribute map for this type is supplied only through this handler's event.put.
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
	}
	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			// Starts from the standard mob attribute set and overrides four base values with 0.5,
			// 1024, 0 and 0; each builder call returns the builder, which is reassigned every
			// time.
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.5);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 1024);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 0);
			event.put(entity, ammma.func_233813_a_());

		}
		
	}
	
	public static class CustomEntity extends CreatureEntity {
		
		/**
		 * Drops by one on each func_70030_z call, so from 200 the blast comes on the 200th call;
		 * only the exact value 0 triggers it.
		 */
		public int fuse = 200;
		
		/**
		 * Records whether the block-drop rule is to be switched back on after the blast; it starts
		 * true and is set false only when the rule was already off.
		 */
		public boolean tilesDropping = true;
		
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// The packet constructor also runs through here, so these settings apply to client
			// copies as well.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goal priorities 1 to 3, where a lower number is tried first, so wandering ranks
			// above looking around and swimming.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1.0));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}
		
		public int getFuse() {
			
			return fuse;
			
		}
		
		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if ((source.func_76364_f() instanceof AbstractArrowEntity))
				return false;
			if ((source.func_76364_f() instanceof PlayerEntity))
				return false;
			if ((source.func_76364_f() instanceof PotionEntity)) {
				return false;
			}
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			if (source == DamageSource.field_76367_g) {
				return false;
			}
			if (source == DamageSource.field_76369_e) {
				return false;
			}
			if (source == DamageSource.field_180137_b) {
				return false;
			}
			if (source.func_94541_c()) {
				return false;
			}
			// Compares the source's name string rather than its identity, so any source with that
			// name is caught.
			if (source.func_76355_l().equals("trident")) {
				return false;
			}
			if (source == DamageSource.field_82728_o) {
				return false;
			}
			if (source == DamageSource.field_188407_q) {
				return false;
			}
			if (source == DamageSource.field_82727_n) {
				return false;
			}
			if (source.func_76355_l().equals("witherSkull")) {
				return false;
			}
			// every source other than this one is ignored
			if (source != DamageSource.field_76380_i) {
				return false;
			} else {
				return super.func_70097_a(source, amount);
			}
		}
		
		@Override
		public void func_70030_z() {
			
			// The parent's base update runs first; after it, every call counts down once and
			// spawns one particle half a block above the entity's position.
			super.func_70030_z();

			--fuse;
			
			this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			
			if (fuse == 0) {
				
				// block drops are switched off for the blast and switched back on afterwards if they were on
				if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
			
					tilesDropping = false;
				
				}
			
				// The rule is changed through the world's server reference before the explosion is
				// built, so the blast runs with drops off.
				this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
				Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4, false, Explosion.Mode.BREAK);
				// The first stage runs only when func_201670_d is false; the second stage, with
				// false, runs on every side.
				if (!this.field_70170_p.func_201670_d()) {
					explosion.func_77278_a();
				
				}
				
				explosion.func_77279_a(false);
				
				if (tilesDropping) {
					
					this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
					
				}
				
				// Removal in the same call that reaches 0 ends the entity, so the zero test is not
				// met a second time.
				this.func_70106_y();
				
			}
			
		}

	}
}
