/*
 * Registers a primed TNT entity that multiplies in generations before it explodes. On the server,
 * when a CustomEntity's random fuse reaches zero below level 4, the TNT removes itself and throws
 * out 2 × (level + 1) children one level higher, each drawing its own fuse. Level-4 TNTs no longer
 * split; they explode at strength 8 when they touch the ground, switching the tile-drop rule off
 * around the blast and restoring it only if it had been on. The module part matches the other TNT
 * entities: a shared type, renderer and spawn placement registration, and spawn-packet pairing.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMultiplyingTNTRenderer;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedMultiplyingTNTEntity extends LuckytntmodModElements.ModElement {
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1.0F, 1.0F).func_206830_a("primed_multiplying_tnt").setRegistryName("primed_multiplying_tnt");

    public PrimedMultiplyingTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMultiplyingTNTRenderer.ModelRegisterHandler());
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
         * 60 plus the rounded difference of two random values scaled by 15, so the fuse lies
         * between 45 and 75 and clusters near 60; each instance, children included, draws its own.
         */
        public int field_70516_a = 60 + (int) Math.round((Math.random()) * (15) - (Math.random()) * (15));
        /**
         * Generation, 0 by default. From 4 upward a fuse reaching zero does nothing, and the TNT
         * waits to land.
         */
        public int level;
        /**
         * Stays true unless the tile-drop rule was already off before the blast, so the rule is
         * switched back on only when this TNT turned it off.
         */
        public boolean tilesDropping = true;
        @Nullable
        public LivingEntity igniter;

        /**
         * The packet is ignored, so a client copy starts at level 0 with its own random fuse.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            func_213293_j(-Math.sin(d0) * 0.02, (double) 0.2F, -Math.cos(d0) * 0.02);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        /**
         * Like the constructor above, but it also sets the generation; splitting uses it.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter, int level) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            func_213293_j(-Math.sin(d0) * 0.02, (double) 0.2F, -Math.cos(d0) * 0.02);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
            this.level = level;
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
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The decrement comes before the checks below, so a fuse drawn as 60 splits on the
            // 60th tick.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.0D, 0.0D, 0.0D);
            }
            // below the last level, split into 2 * level new TNTs instead of exploding
            if (!this.field_70170_p.func_201670_d() && (this.field_70516_a == 0) && level < 4) {
                // Level is raised before the loop, so both the child count and the child level use
                // the new value: 2, then 4, 6 and 8 children per generation, so one TNT ends as 2
                // × 4 × 6 × 8 = 384 level-4 TNTs.
                level = level + 1;
                for (int index0 = 0; index0 < (2 * level); index0++) {
                    Entity nextTNT = new CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), igniter, level);
                    // Each child's velocity is replaced with sideways speed between -1 and 1 on x
                    // and z and 1 to 1.5 upward, overriding the small push from its constructor.
                    if (nextTNT instanceof CustomEntity) {
                        ((CustomEntity) nextTNT).func_213293_j((double) Math.random() - Math.random(), (double) 1 + Math.random() * 0.5,
                                (double) Math.random() - Math.random());
                        this.field_70170_p.func_217376_c(nextTNT);
                    }
                }
                // Removing the parent and returning keeps it from reaching the landing explosion
                // in the same tick.
                this.func_70106_y();
                return;
            }
            // the last level explodes on landing, with tile drops switched off for the explosion
            if (field_70122_E && level >= 4) {
                // If the rule is on, it stays on in tilesDropping, is turned off for the blast and
                // is set back afterwards (on, off, on); if it was already off, it stays off.
                if (!(this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()))
                    tilesDropping = false;
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 8, false, Explosion.Mode.BREAK);
                // Only the server runs func_77278_a; func_77279_a(false) runs on both sides.
                if (!this.field_70170_p.func_201670_d()) {
                    explosion.func_77278_a();
                }
                explosion.func_77279_a(false);
                if (tilesDropping)
                    this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
                // Removed in the same tick as the blast, so the landing branch fires once.
                this.func_70106_y();
            }
        }
    }
}
