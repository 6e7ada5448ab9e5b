/*
 * Registers a small hostile mob that chases and strikes players while burning down a 200-tick
 * fuse, then explodes with power 4 and removes itself. initElements hands the one static entity
 * type to the element list. The constructor puts two handlers on the mod event bus, and the
 * attribute handler supplies the type's attribute map. Each base tick lowers the fuse, and at zero
 * the explosion runs with a world game rule switched off and then put back.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedAttackingTNTRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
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
public class PrimedAttackingTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * The type is built once when the class loads. The custom client factory sends spawn packets
     * to the packet constructor, which rebuilds the entity from this same static type. The hitbox
     * is 0.5 by 0.5, with tracking range 64 and update interval 3.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.5f, 0.5f)
            .func_206830_a("primed_attacking_tnt").setRegistryName("primed_attacking_tnt");

    public PrimedAttackingTNTEntity(LuckytntmodModElements instance) {
        super(instance, 121);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedAttackingTNTRenderer.ModelRegisterHandler());
        // The attribute creation event is posted on the mod event bus, so this handler has to be
        // registered there to give the type its attribute map.
        FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    /**
     * Starts from the default mob attribute map, overrides four base values and stores the
     * finished map for this type. Each func_233815_a_ call returns the builder, which is why ammap
     * is reassigned every time.
     */
    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            AttributeModifierMap.MutableAttribute ammap = MobEntity.func_233666_p_();
            ammap = ammap.func_233815_a_(Attributes.field_233821_d_, 0.4);
            ammap = ammap.func_233815_a_(Attributes.field_233818_a_, 1024);
            ammap = ammap.func_233815_a_(Attributes.field_233826_i_, 0);
            ammap = ammap.func_233815_a_(Attributes.field_233823_f_, 5);
            event.put(entity, ammap.func_233813_a_());
        }
    }

    /**
     * This is the living mob. Its fuse drops once per base tick, so it explodes 200 ticks after
     * spawning unless the fuse is changed, and it takes damage from only one source.
     */
    public static class CustomEntity extends MonsterEntity {

        /**
         * The field is public and mutable, so other code can change the countdown. The explosion
         * check is for exactly 0.
         */
        public int fuse = 200;

        /**
         * Records whether the game rule was on before the explosion. It is cleared when the rule
         * was off, so the rule is not switched back on afterwards.
         */
        public boolean tilesDropping = true;

        /**
         * On the client, spawn data arrives as a packet and the entity is rebuilt from the static
         * type, as set in the builder's client factory.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            field_70728_aV = 0;
            func_94061_f(false);
            func_110163_bv();
        }

        @Override
        public IPacket<?> func_213297_N() {
            // Uses Forge's spawn packet so the client builds the entity through the custom client
            // factory set on the type.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // The parent's goals are kept. The player target goal goes into field_70715_bh and the
            // action goals into field_70714_bg. Lower numbers win when goals compete, so striking
            // takes precedence over opening doors, wandering, looking and swimming.
            super.func_184651_r();
            this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
            this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1, false));

            this.field_70714_bg.func_75776_a(3, new OpenDoorGoal(this, true));
            this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 1));
            this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(6, new SwimGoal(this));
        }

        @Override
        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        public int getFuse() {
            return this.fuse;
        }

        @Override
        public boolean func_213397_c(double distanceToClosestPlayer) {
            // Answers false whatever the distance to the closest player.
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
            // Only damage from DamageSource.field_76380_i reaches the parent and can hurt the mob.
            // Each earlier test refuses one kind of source, and the last test refuses every other
            // source. So hits whose direct source is a player, arrow or potion, and all the listed
            // sources, return false with no damage applied.
            if (source.func_76364_f() instanceof AbstractArrowEntity)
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
            if (!(source == DamageSource.field_76380_i))
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70030_z() {
            // The parent base tick runs first and then the fuse drops by one. A fuse of 200
            // reaches 0 on the 200th call, and the explosion happens in that same call.
            super.func_70030_z();
            --this.fuse;
            // The particle appears half a block above the feet, which is the top of the 0.5-tall
            // hitbox.
            this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            if (this.fuse == 0) {

                // mobGriefing is switched off for the explosion and switched back on only if it was on before
                if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                    tilesDropping = false;

                // The rule has to be read before this line switches it off. Read afterwards it
                // would always be false, and the rule would never be restored.
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());

                // The explosion has power 4, no fire and block-breaking mode. It is centred on the
                // mob's current position with the mob as the exploding entity, and null is passed
                // for the two optional arguments.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 4, false,
                        Explosion.Mode.BREAK);

                // The first explosion pass runs only on the side where func_201670_d is false.
                if (!this.field_70170_p.func_201670_d()) {
                    explosion.func_77278_a();
                }

                // The finishing pass runs on every side, even where the first pass was skipped.
                explosion.func_77279_a(false);

                // Turns the rule back on only if it was on before, so a world that had it off
                // keeps it off.
                if (tilesDropping) {
                    this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
                }

                // The mob is removed in the same tick it explodes, so the zero check fires once.
                func_70106_y();
            }
        }
    }
}
