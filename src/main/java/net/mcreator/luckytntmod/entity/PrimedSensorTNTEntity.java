/*
 * Defines and registers a TNT-like entity that counts down for a very long time and, on each step,
 * scans a box around itself for players. The outer element builds the EntityType, adds it to the
 * shared elements list, hooks up the renderer handler and registers a spawn placement. The nested
 * CustomEntity carries the per-instance state. The placing constructor stores the igniter's UUID
 * string in persistent data, and func_70071_h_ compares each nearby player against it, so the
 * stored player never sets it off. Around its explosion it forces a world game rule to false and
 * may set it back, so the rule's prior value must be read first.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedSensorTNTRenderer;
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
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedSensorTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once at class load: a 1x1 box, tracked out to 80 with updates every 3 steps, and a
     * client factory pointing at the packet constructor so the packet from func_213297_N can be
     * turned back into an entity on the client.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true)

            .setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_sensor_tnt")
            .setRegistryName("primed_sensor_tnt");

    /**
     * Passes 2 to the parent element, then registers the renderer's model handler on the mod bus
     * and this element on the Forge bus.
     */
    public PrimedSensorTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedSensorTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Ground placement on the MOTION_BLOCKING_NO_LEAVES heightmap with the monster spawn
        // predicate, the same settings the other primed elements use.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Decremented once per func_70071_h_ call while positive; when it reaches zero,
         * func_70106_y is called with no explosion, so only the player scan produces one.
         */
        public int field_70516_a = 10000; // Sensor TNT's fuse starts off HUGE
        @Nullable
        public LivingEntity igniter; // Igniter
        /**
         * Starts true and is cleared only when the game rule was already false at trigger time, so
         * the rule is restored afterwards only if this entity turned it off.
         */
        public boolean tilesDropping = true;

        /**
         * Client path: builds a bare entity from the spawn packet, with no position, velocity or
         * igniterUUID set here.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(PrimedSensorTNTEntity.entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Example: if nextDouble() returns 0.25, d0 is about 1.571, a quarter turn, so the
         * velocity is about (-0.02, 0.2, 0), a small horizontal push plus a fixed upward 0.2.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(PrimedSensorTNTEntity.entity, worldIn);
            func_70107_b(x, y, z);
            // With a null igniter no key is written to persistent data.
            if (!(igniter == null)) {
                this.getPersistentData().func_74778_a("igniterUUID", igniter.func_110124_au().toString()); // Get the igniter's owner id to protect from being blown up
            }
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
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
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Per-step motion: 0.04 gravity unless func_189652_ae, then the move, then 0.98
            // damping, then a (0.7, -0.5, 0.7) scale when field_70122_E holds; the launch speed of
            // 0.2 upward becomes (0.2 - 0.04) * 0.98 = 0.1568 after one step.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The particle and the scan run only while the count is positive; the step that takes
            // it from 1 to 0 still scans once.
            if (field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();

                // Particles
                this.field_70170_p.func_195594_a(new RedstoneParticleData(1.0F, 0.0F, 0.0F, 1.0F), this.func_226277_ct_(), this.func_226278_cu_() + 1.0D, this.func_226281_cx_(),
                        0.0D, 0.0D, 0.0D);

                // Main logic
                List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 6d, this.func_226278_cu_() - 6d, this.func_226281_cx_() - 6d,
                        this.func_226277_ct_() + 6d,
                        this.func_226278_cu_() + 6d, this.func_226281_cx_() + 6d)); // Get all entities within a 6 block radius
                // The box reaches 6 blocks each way on every axis, a 12x12x12 cube rather than a
                // sphere, so a player at offset (6, 6, 6), about 10.39 blocks away, is still
                // found.
                for (Entity ent : entityList) { // Cycle through all found entities
                    // Entities other than players are ignored, and so are players whenever
                    // func_201670_d() is true.
                    if (ent instanceof PlayerEntity && !field_70170_p.func_201670_d()) {
                        PlayerEntity player = ((PlayerEntity) ent); // Players
                        if (!player.func_110124_au().toString().equals(this.getPersistentData().func_74779_i("igniterUUID"))) { // If you are not the igniter
                            // The rule must be read before the next line forces it to false;
                            // otherwise the restore step could not tell whether this entity
                            // changed it.
                            if (!(boolean) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) // If tile drops are already off, don't turn it back on
                                tilesDropping = false;
                            field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m()); // Explosion TNT does not drop tiles
                            // Strength 10 with fire off, with this entity as the source.
                            Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                                    this.func_226281_cx_(), 10f, false, Explosion.Mode.BREAK); // Create explosion
                            if (!field_70170_p.func_201670_d()) {
                                explosion.func_77278_a();
                            }
                            explosion.func_77279_a(false);
                            // Set back to true only if it was true before this trigger, so a world
                            // that had it off keeps it off.
                            if (tilesDropping)
                                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m()); // Reset tile drops rule
                            this.func_70106_y(); // Remove TNT
                            // Stops after the first qualifying player, so one entity makes at most
                            // one explosion per step.
                            break;
                        }
                    }
                }
            }
            if (field_70516_a == 0)
                this.func_70106_y();
        }
    }
}
