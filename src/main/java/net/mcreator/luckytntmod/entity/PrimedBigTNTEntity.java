/*
 * Registers a large 2-by-2 primed TNT that falls and skids on the ground, burns a 120-tick fuse
 * and then explodes with power 10. Its tick method replaces the parent's tick completely. The tick
 * applies gravity, moves the entity, damps its speed and counts down the fuse, and at zero it runs
 * the explosion with a world game rule switched off and then restored. The fuse is kept in this
 * class's own field, which the getter and setter overrides read and write.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedBigTNTRenderer;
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
public class PrimedBigTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * The hitbox is 2 by 2, with tracking range 80 and update interval 3, and the packet
     * constructor serves as the client factory.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)
            .setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(2f, 2f).func_206830_a("primed_big_tnt")
            .setRegistryName("primed_big_tnt");

    public PrimedBigTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedBigTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Sets the type's spawn placement to on-ground, using the motion-blocking-no-leaves
        // heightmap and the monster spawn check from MonsterEntity.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * This class's own fuse counter. The getter and setter overrides below use it, and the
         * tick counts it down.
         */
        public int field_70516_a = 120;

        public boolean tilesDropping = true;

        @Nullable
        public LivingEntity igniter;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * The ignition constructor launches the entity at 0.2 upward and 0.02 in a random
         * horizontal direction d0 in [0, 2π). For example, d0 = π/2 gives the velocity (-0.02,
         * 0.2, 0). The previous position is set to the spawn point so movement starts there.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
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
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Writes both the parent's fuse and this class's field, keeping them equal. The tick
            // reads only this class's field.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // The parent tick is never called, so gravity, movement, damping and the fuse are all
            // handled here. Each tick takes 0.04 off Y unless the entity has no gravity.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            // On the ground, horizontal speed drops to 70% and vertical speed is flipped and
            // halved. For example, (0.1, -0.3, 0.1) becomes (0.07, 0.15, 0.07).
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // The fuse is lowered before the zero check, so a fuse of 120 explodes on the 120th
            // tick. The base tick and the particle run only while the fuse is above zero.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;

                this.func_70030_z();
                // The particle sits 1.5 above the feet, three quarters of the way up the 2-tall
                // hitbox.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 1.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            if (this.field_70516_a == 0) {

                // mobGriefing is switched off for the explosion and switched back on only if it was on before
                if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                    tilesDropping = false;

                // The rule was read just above, before this line switches it off; otherwise the
                // restore below could never happen.
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());

                // Power 10, with no fire and block-breaking mode, centred on the entity.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), (float) 10, false,
                        Explosion.Mode.BREAK);

                // The first pass runs only where func_201670_d is false, while the finishing pass
                // below runs on every side.
                if (!this.field_70170_p.func_201670_d()) {
                    explosion.func_77278_a();
                }

                explosion.func_77279_a(false);

                if (tilesDropping) {
                    this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m());
                }

                // The entity is removed right after exploding, so the zero check fires once.
                func_70106_y();
            }
        }

    }
}
