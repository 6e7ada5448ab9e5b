/*
 * Registers a one-block falling mob that blows up once its vertical speed drops. The static entity
 * type is built once and handed to the mod's element list in initElements. The constructor hooks a
 * renderer handler and an attribute handler onto the mod event bus, and the attribute handler
 * supplies the base values this living entity needs. Each instance starts moving straight down at
 * one block per tick and ignores most damage. On every base tick it checks its vertical speed, and
 * at 0.5 or less it fires a power-4 explosion with fire, with a game rule switched off for the
 * blast, then removes itself.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.MiniMeteorRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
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
public class MiniMeteorEntity extends LuckytntmodModElements.ModElement {

    /**
     * The type is tracked within 64 blocks and synced every 3 ticks with velocity updates, so
     * clients follow the fall. The client factory builds the client-side instance from the spawn
     * packet through the packet constructor.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("mini_meteor").setRegistryName("mini_meteor");

    public MiniMeteorEntity(LuckytntmodModElements instance) {
        super(instance, 44);
        // Both handlers go on the mod bus, where model registration and attribute creation events
        // are fired.
        FMLJavaModLoadingContext.get().getModEventBus().register(new MiniMeteorRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    private static class EntityAttributesRegisterHandler {

        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Starts from the generic mob attribute set and overrides four base values (0.3, 1024,
            // 0 and 3), then registers the finished map for this type.
            AttributeModifierMap.MutableAttribute attributeBuilder = MobEntity.func_233666_p_();
            attributeBuilder = attributeBuilder.func_233815_a_(Attributes.field_233821_d_, (double) 0.3);
            attributeBuilder = attributeBuilder.func_233815_a_(Attributes.field_233818_a_, (double) 1024);
            attributeBuilder = attributeBuilder.func_233815_a_(Attributes.field_233826_i_, (double) 0);
            attributeBuilder = attributeBuilder.func_233815_a_(Attributes.field_233823_f_, (double) 3);
            event.put(entity, attributeBuilder.func_233813_a_());
        }
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    public static class CustomEntity extends CreatureEntity {

        /**
         * Records whether the game rule toggled around the blast was on beforehand, so the tick
         * can put it back. It starts true and is cleared only when the rule was already off.
         */
        public boolean tilesDropping = true;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            // The entity gives zero experience, keeps its AI, is made persistent, and starts with
            // motion (0, -1, 0). A vertical speed of 1 is above the 0.5 trigger, so the blast does
            // not fire on the first tick.
            this.field_70728_aV = 0;
            this.func_94061_f(false);
            this.func_110163_bv();
            this.func_213293_j(0, -1, 0);
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Uses the Forge spawn packet so the client creates this type through the custom
            // client factory set on the type.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        public int getFuse() {
            return 5;
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        /**
         * Never despawns, whatever the distance to the nearest player.
         */
        @Override
        public boolean func_213397_c(double distanceToClosestPlayer) {
            return false;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource damagesourceIn) {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
        }

        /**
         * Ignores damage whose immediate source is an arrow, a player or a thrown potion. It also
         * ignores any explosion, several fixed built-in sources (matched by identity), and the
         * damage types named "trident" and "witherSkull". Only other sources reach normal mob
         * damage handling, so nearby blasts cannot kill it before it lands.
         */
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            if (source.func_76364_f() instanceof ArrowEntity)
                return false;
            if (source.func_76364_f() instanceof PlayerEntity)
                return false;
            if (source.func_76364_f() instanceof PotionEntity)
                return false;
            if (source == DamageSource.field_76379_h)
                return false;
            if (source == DamageSource.field_76367_g)
                return false;
            if (source == DamageSource.field_76369_e)
                return false;
            if (source == DamageSource.field_180137_b)
                return false;
            if (source.func_94541_c())
                return false;
            if (source.func_76355_l().equals("trident"))
                return false;
            if (source == DamageSource.field_82728_o)
                return false;
            if (source == DamageSource.field_188407_q)
                return false;
            if (source == DamageSource.field_82727_n)
                return false;
            if (source.func_76355_l().equals("witherSkull"))
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70030_z() {
            super.func_70030_z();
            // Leaves one motionless particle at the entity's position every tick, forming a trail.
            this.field_70170_p.func_195594_a(ParticleTypes.field_197627_t, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0,
                    0, 0);
            // Uses the magnitude of vertical speed. For example, at spawn it is 1, so nothing
            // happens; once contact with a block cuts it to 0.5 or below, the blast fires.
            if (Math.abs(this.func_213322_ci().func_82617_b()) <= 0.5) {
                // If the rule is already off, tilesDropping is cleared, so the rule stays off
                // afterwards instead of being switched on.
                if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
                    tilesDropping = false;
                }
                // The rule is forced off before the explosion is built, because the block breaking
                // happens inside the two explosion calls below.
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
                // Power 4 with fire, breaking blocks, with this entity as the exploder and no
                // explicit damage source or context.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 4f, true, Explosion.Mode.BREAK);
                // The first explosion stage runs only on the server. The second stage, with
                // particles turned off, runs on both sides.
                if (!this.field_70170_p.func_201670_d())
                    explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Turns the rule back on only if it was on before, so the rule ends as it started.
                if (tilesDropping) {
                    field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
                }
                // Removing the entity straight after the blast keeps it to a single explosion.
                this.func_70106_y();
            }
        }

        @Override
        public boolean func_70104_M() {
            return false;
        }

        @Override
        protected void func_82167_n(Entity entityIn) {
            // do nothing
        }

        @Override
        protected void func_85033_bc() {
            // do nothing
        }
    }
}
