/*
 * Registers a firework-style TNT that rises for 40 ticks, then bursts with a zero-strength
 * explosion. The burst scatters 200 of this package's standard primed TNT around itself and flings
 * TNT within 8 blocks away. The outer mod element builds the entity type, adds it to the element
 * list and sets its ground spawn placement, while the nested CustomEntity carries the countdown
 * and per-tick logic. The spawned TNT carry this entity's igniter and their own 80-tick countdown,
 * so they go off well after the burst.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedTNTFireworkRenderer;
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
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedTNTFireworkEntity extends LuckytntmodModElements.ModElement {
    /**
     * Shared static type named primed_tnt_firework, with the same tracking and update settings as
     * the other primed TNT types here.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_tnt_firework").setRegistryName("primed_tnt_firework"));
    public PrimedTNTFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedTNTFireworkRenderer.ModelRegisterHandler());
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
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Starts with 0.02 horizontal speed in a random direction and 0.2 upward, which the
         * per-tick lift then builds on.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double angle = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * Countdown of 40 ticks, half that of the standard TNT; the setter below keeps the base in
         * step.
         */
        public int field_70516_a = 40;
        @Nullable
        public LivingEntity igniter;

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // Instead of gravity, 0.05 is added upward each tick unless func_189652_ae() is
                // true; with 2 percent drag, upward speed in open air heads toward 0.05 × 0.98 /
                // 0.02, about 2.45 blocks per tick.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));

            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // Each counting tick emits one field_197631_x particle at the entity's own position.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            if (this.field_70516_a == 0) {
                // Zero strength and no fire; both explosion steps run on every side.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Each of the 200 TNT is built at the burst point and then moved to a random
                // offset of -2 to 2 on x and z and -3.5 to 0.5 on y: each axis adds one random
                // value times 2 and subtracts another, and y is also lowered by 1.5.
                for (int i = 0; i < 200; ++i) {
                    Entity tnt = new PrimedTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(),
                            this.func_226278_cu_(), this.func_226281_cx_(), this.igniter);
                    tnt.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
                            this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
                            this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
                    this.field_70170_p.func_217376_c(tnt);
                }
                // fling nearby TNT away from the burst
                List<Entity> list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(
                        this.func_226277_ct_() - 8.0D, this.func_226278_cu_() - 8.0D, this.func_226281_cx_() - 8.0D,
                        this.func_226277_ct_() + 8.0D, this.func_226278_cu_() + 8.0D, this.func_226281_cx_() + 8.0D));
                // Only TNTEntity instances are flung, which includes this package's primed types
                // since they extend it.
                for (int i = 0; i < list.size(); i++) {
                    Entity entityLocal = list.get(i);
                    if (entityLocal instanceof TNTEntity) {
                        // The velocity is set straight to the offset, so speed grows with
                        // distance; as written, y works out to the height difference plus 2, so a
                        // TNT 1 block below gets 1 upward and one level with the burst gets 2.
                        double x = entityLocal.func_226277_ct_() - this.func_226277_ct_();
                        double y = entityLocal.func_226278_cu_() + 1 - this.func_226278_cu_() + 1;
                        double z = entityLocal.func_226281_cx_() - this.func_226281_cx_();
                        entityLocal.func_213317_d(new Vector3d(x, y, z));
                    }
                }
                // Removal right after the burst means it fires once.
                this.func_70106_y();
            }
        }
    }
}
