/*
 * Defines and registers a firework-style TNT entity that climbs while its countdown runs and then
 * bursts into ten PrimedFireworkCircleEntity children. The outer element builds one shared
 * EntityType, adds it to the element list in initElements and sets its spawn placement in init.
 * CustomEntity keeps its own countdown in field_70516_a, and func_70071_h_ drives the movement,
 * the particles, the zero-strength explosion and the child spawns.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedNewYearsFireworkRenderer;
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedNewYearsFireworkEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once and shared by every CustomEntity constructor. The custom client factory is the
     * packet constructor, which pairs with the spawn packet that func_213297_N returns.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_new_years_firework").setRegistryName("primed_new_years_firework"));

    public PrimedNewYearsFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedNewYearsFireworkRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Countdown in calls to func_70071_h_. It replaces the parent's fuse because func_184536_l
         * and func_184534_a both go through this field.
         */
        public int field_70516_a = 40;
        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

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
            // Both the parent and field_70516_a end up holding fuseIn. A negative value skips both
            // branches in func_70071_h_, so no burst follows.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Adds 0.05 upward unless func_189652_ae is true. With the 0.98 factor below, the
            // vertical speed tends toward 0.05 × 0.98 / 0.02 = 2.45.
            if (!this.func_189652_ae()) this.func_213317_d(this.func_213322_ci().func_72441_c(0, 0.05, 0));
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            // While field_70122_E is set, horizontal velocity drops to 70% and vertical velocity
            // flips at half strength, so −0.2 becomes 0.1.
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The countdown is decremented before the zero check, so a value of 1 reaches 0 here
            // and the burst runs in the same call. Starting from 40, the burst comes on the 40th
            // call.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
            }

            if (this.field_70516_a == 0) {
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Children spawn only where func_201670_d returns false, but func_70106_y below
                // runs in either case.
                if (!this.field_70170_p.func_201670_d()) {
                    for (int i = 0; i < 10; i++) {
                        PrimedFireworkCircleEntity.Type type = null;
                        // nextInt(100) yields 0–99, which maps to 40% CIRCLE, 40% STAR and 20%
                        // CREEPER. The branches cover every value, so each of the ten passes
                        // spawns one child.
                        int random = this.field_70146_Z.nextInt(100);
                        if(random < 40){
                            type = PrimedFireworkCircleEntity.Type.CIRCLE;
                        }else if(random >= 40 && random < 80){
                            type = PrimedFireworkCircleEntity.Type.STAR;
                        }else if(random >= 80){
                            type = PrimedFireworkCircleEntity.Type.CREEPER;
                        }
                        if(type != null) {
                            Vector3d vector = new Vector3d(this.func_70040_Z().func_82615_a(), this.func_70040_Z().func_82617_b(), this.func_70040_Z().func_82616_c()).func_72432_b().func_186678_a(2.0D);
                            // Each child starts at this position, shares igniter and gets a fuse
                            // of 20 to 39 from (int)(20 + Math.random() * 20).
                            Entity ent = new PrimedFireworkCircleEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.igniter, (int)(20 + Math.random() * 20), type);
                            ent.func_213317_d(vector);
                            this.field_70170_p.func_217376_c(ent);
                            // field_70177_z grows by 36 per child, 360 over ten passes, and the
                            // next pass reads func_70040_Z after the change.
                            this.field_70177_z += 36;
                        }
                    }
                }
                // Removed right after the burst so a countdown of 0 cannot set it off again.
                this.func_70106_y();
            }
        }
    }
}
