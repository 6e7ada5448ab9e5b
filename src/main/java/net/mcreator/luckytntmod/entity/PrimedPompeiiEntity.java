/*
 * Registers a primed explosive entity and defines how it behaves each tick. It falls with drag and
 * a ground bounce, and counts down a 220-tick fuse while emitting particles at four corners and
 * the centre. Once the fuse is below 150 it fires volleys of 30 burning projectiles upward every
 * 15 ticks, and it finishes with a zero-strength explosion. The outer element builds the static
 * EntityType, adds it to the shared entity list and sets its spawn placement in common setup. The
 * inner CustomEntity holds the fuse and volley counter and is built either from a spawn packet or
 * from a position and igniter.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPompeiiRenderer;
import net.mcreator.luckytntmod.item.PompeiiProjectileItem;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedPompeiiEntity extends LuckytntmodModElements.ModElement {
    /**
     * Registers the renderer's model handler on the mod event bus and this element on the Forge
     * event bus as soon as the element is constructed.
     */
    public PrimedPompeiiEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPompeiiRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Built once during static initialisation with MISC classification, tracking range 80, update
     * interval 3 and a 1 by 1 size. setCustomClientFactory sends client spawns to the packet
     * constructor, which pairs with the NetworkHooks spawn packet returned below.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220321_a(1f, 1f))
            .func_206830_a("primed_pompeii")
            .setRegistryName("primed_pompeii");

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Gives the type ground spawn placement on the MOTION_BLOCKING_NO_LEAVES heightmap, using
        // the monster spawn check.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Fuse counter, counted in calls of func_70071_h_. The getter and setter below both use
         * this field rather than reading the parent's value.
         */
        public int field_70516_a = 220;

        @Nullable
        public LivingEntity igniter;

        /**
         * Ignores the packet contents and builds a bare entity of the static type.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);

            func_70107_b(x, y, z);

            // nextDouble in [0, 1) times about 2π gives a heading anywhere on the circle. For
            // example, 0.25 gives about π/2, so the push is (-0.02, 0.2, 0).
            double angle = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;

            func_213293_j(-Math.sin(angle) * 0.02D, 0.20000000298023224D, -Math.cos(angle) * 0.02D);

            field_70169_q = x;
            field_70167_r = y;
            field_70166_s = z;

            this.igniter = igniter;

            func_70015_d(100);//Just set it on fire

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

        /**
         * Calls left until the next volley. It starts at 0, so the first volley fires on the first
         * call where the fuse is below 150.
         */
        public int nextTNT;

        @Override
        public void func_70071_h_() {
            // Motion step: add 0.04 downward unless func_189652_ae is true, move, then keep 98% of
            // the motion. On the ground, motion is scaled by 0.7, -0.5 and 0.7, which flips the
            // vertical part and halves it.
            if (!func_189652_ae())
                func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            func_213315_a(MoverType.SELF, func_213322_ci());
            func_213317_d(func_213322_ci().func_186678_a(0.98D));
            if (field_70122_E)
                func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            // Decrements only while positive, so the fuse stops at 0. The explosion branch below
            // runs on the same call that brings it to 0.
            if (field_70516_a > 0) {
                field_70516_a--;
                func_70030_z();

                // Four particles one block up at the ±0.5 corners, each drifting outward and
                // upward, plus one still particle above the centre.
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_() + 0.5, func_226278_cu_() + 1, func_226281_cx_() + 0.5, 0.05d, 0.2d, 0.05D);
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_() - 0.5, func_226278_cu_() + 1, func_226281_cx_() - 0.5, -0.05d, 0.2d, -0.05D);
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_() + 0.5, func_226278_cu_() + 1, func_226281_cx_() - 0.5, 0.05d, 0.2d, -0.05D);
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_() - 0.5, func_226278_cu_() + 1, func_226281_cx_() + 0.5, -0.05d, 0.2d, 0.05D);

                field_70170_p.func_195594_a(ParticleTypes.field_197595_F, func_226277_ct_(), func_226278_cu_() + 1, func_226281_cx_(), 0, 0.0d, 0);
            }

            // Once the fuse drops below 150, throw a volley of burning projectiles every 15 ticks
            if (field_70516_a < 150) {
                // With a 220 fuse, volleys fire at fuse 149, 134, 119 and so on down to 14, giving
                // ten volleys of 30. This spacing holds because nextTNT is set to 15 and then
                // decremented on the same call.
                if (nextTNT == 0) {

                    for (int count = 0; count < 30; count++) {
                        Entity projectile = PompeiiProjectileItem.shoot(field_70170_p, this, 1F, 0, 0);
                        // Each horizontal speed is the difference of two randoms times 1.5, so it
                        // falls in (-1.5, 1.5). The vertical speed falls in [3, 5).
                        projectile.func_213293_j(Math.random() * 1.5 - Math.random() * 1.5, 3 + Math.random() * 2, Math.random() * 1.5 - Math.random() * 1.5);
                        // Same call as in the constructor, here with 80 + 20 = 100.
                        projectile.func_70015_d(80 + 20);
                    }

                    nextTNT = 15;
                    field_70170_p.func_184133_a(null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), SoundEvents.field_187904_gd, SoundCategory.NEUTRAL, 3.0F, 1.0F);
                }
                nextTNT--;
            }

            if (field_70516_a == 0) {
                // Zero-strength explosion centred on the entity, with the entity itself as source.
                // Both xpl calls run in this order before func_70106_y.
                Explosion xpl = new Explosion(field_70170_p, (TNTEntity) this, null,null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);

                xpl.func_77278_a();
                xpl.func_77279_a(false);

                func_70106_y();
            }

        }


    }


}
