/*
 * Defines a mob that attacks players and iron golems from range through DynamiteItem.shoot, and
 * registers it with the mod. The static EntityType is built once when the class loads.
 * initElements hands it to the shared element list, and the constructor puts two handlers on the
 * mod event bus: one for the renderer model and one that supplies the attribute map. CustomEntity
 * holds the live behaviour. Its goal setup adds a RangedAttackGoal whose attacks end in
 * func_82196_d.
 */
package net.mcreator.luckytntmod.entity;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.AngryMinerRenderer;
import net.mcreator.luckytntmod.item.DynamiteItem;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class AngryMinerEntity extends LuckytntmodModElements.ModElement {
    /**
     * Client copies are built by the packet constructor named in setCustomClientFactory, and that
     * constructor reads this same static field, so the field must be set before any spawn packet
     * is handled.
     */
    public static EntityType entity = (EntityType.Builder.<AngryMinerEntity.CustomEntity>func_220322_a(AngryMinerEntity.CustomEntity::new, EntityClassification.MONSTER)).setShouldReceiveVelocityUpdates(true).setTrackingRange(300)
            .setUpdateInterval(3).setCustomClientFactory(AngryMinerEntity.CustomEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("angry_miner").setRegistryName("angry_miner");

    public AngryMinerEntity(LuckytntmodModElements instance) {
        super(instance, 134);
        // Both handlers go on the mod bus because model registration and
        // EntityAttributeCreationEvent are fired there, not on the game bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(new AngryMinerRenderer.ModelRegisterHandler());
        FMLJavaModLoadingContext.get().getModEventBus().register(new AngryMinerEntity.EntityAttributesRegisterHandler());
    }

    @Override
    public void initElements() {
        // A supplier is stored rather than the value, so whoever drains elements.entities reads
        // the field at that time.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
    }

    private static class EntityAttributesRegisterHandler {
        @SubscribeEvent
        public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Starts from the MobEntity base map and sets four attributes to 0.3, 30, 0 and 0.
            // Each func_233815_a_ call returns the builder, which is reassigned, and
            // func_233813_a_ produces the finished map that is registered for entity.
            AttributeModifierMap.MutableAttribute builder = MobEntity.func_233666_p_();
            builder = builder.func_233815_a_(Attributes.field_233821_d_, 0.3);
            builder = builder.func_233815_a_(Attributes.field_233818_a_, 30);
            builder = builder.func_233815_a_(Attributes.field_233826_i_, 0);
            builder = builder.func_233815_a_(Attributes.field_233823_f_, 0);
            event.put(entity, builder.func_233813_a_());
        }
    }

    public static class CustomEntity extends MonsterEntity implements IRangedAttackMob {
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // Packet spawns ignore the packet contents and build from the static type, so a client
            // copy starts in the same constructor state as the server one.
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            // These steps run for every instance, client copies included, so each entity gets its
            // own new DynamiteItem stack in the MAINHAND slot.
            field_70728_aV = 1;
            func_94061_f(false);
            func_110163_bv();
            func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(DynamiteItem.block));
        }

        public IPacket<?> func_213297_N() {
            // The Forge spawning packet is what the custom client factory on the type consumes to
            // rebuild the entity.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // super runs first so the inherited goals stay. Within each selector a lower number
            // takes precedence, so the RangedAttackGoal added last at priority 1 still ranks ahead
            // of priorities 4 to 7.
            super.func_184651_r();
            this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false, false));
            this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, false, false));
            this.field_70715_bh.func_75776_a(3, (new HurtByTargetGoal(this)).func_220794_a(new Class[0]));
            this.field_70714_bg.func_75776_a(4, new PanicGoal(this, 1.2D));
            this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
            this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
            this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
            // Arguments are move speed 1.25, attack interval 20 ticks and range 10.0F. The
            // override returns func_75250_a on every query.
            this.field_70714_bg.func_75776_a(1, new RangedAttackGoal(this, 1.25D, 20, 10.0F) {
                public boolean func_75253_b() {
                    return func_75250_a();
                }
            });
        }

        public CreatureAttribute func_70668_bt() {
            return CreatureAttribute.field_223222_a_;
        }

        /**
         * Returns false for every distance; the argument is unused.
         */
        public boolean func_213397_c(double distanceToClosestPlayer) {
            return false;
        }

        @Override
        protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
            // super runs first, then one extra new DynamiteItem stack is passed to func_199701_a_,
            // whatever the source, looting level or recent-hit flag.
            super.func_213333_a(source, looting, recentlyHitIn);
            this.func_199701_a_(new ItemStack(DynamiteItem.block));
        }

        public SoundEvent func_184601_bQ(DamageSource ds) {
            // The damage source is ignored, and the sound is looked up by name in the Forge
            // registry on each call.
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
        }

        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
        }

        /**
         * The float argument is ignored; all attack behaviour lives in DynamiteItem.shoot.
         */
        public void func_82196_d(LivingEntity target, float flval) {
            DynamiteItem.shoot(this, target);
        }
    }
}
