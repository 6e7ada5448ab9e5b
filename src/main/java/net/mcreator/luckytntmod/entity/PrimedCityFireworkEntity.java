/*
 * Defines a primed entity whose countdown, starting at 40, ends by scattering fifty house-type
 * charges around it. It then sets a new vector on each TNTEntity found in the box around it. The
 * ModElement half matches the other entity elements: one shared EntityType, renderer and event-bus
 * hookup at construction, and spawn placement in common setup. CustomEntity's func_70071_h_ adds
 * an upward 0.05 per call unless func_189652_ae() is true, and emits one particle per call while
 * counting down. At zero it builds an explosion object, spawns the charges with its own igniter,
 * pushes the nearby TNT entities and removes itself.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedCityFireworkRenderer;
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
public class PrimedCityFireworkEntity extends LuckytntmodModElements.ModElement {
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_city_firework").setRegistryName("primed_city_firework"));

    public PrimedCityFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedCityFireworkRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Counts down 40 calls of func_70071_h_. The zero branch runs in the call that takes it
         * from 1 to 0.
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

        /**
         * Unlike the chunk charge, this constructor spawns nothing. It places the entity, gives
         * the random 0.02 horizontal and about 0.2 upward push, and records the igniter, which is
         * later passed to every spawned charge.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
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
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // This adds positive 0.05 where the house and chunk charges add -0.04. The
                // vertical component therefore grows upward each call, while the 0.98 factor below
                // limits the build-up.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05d, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                        0, 0, 0);
            }
            if (this.field_70516_a == 0) {
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(),
                        0F, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Fifty picks. Each entity is first constructed at this entity's own position and
                // then moved to a random offset.
                for (int i = 0; i < 50; i++) {
                    Entity tnt = null;
                    // Math.round over [0, 3) gives 0 and 3 a one-in-six chance each, and 1 and 2 a
                    // one-in-three chance each. Only half-width intervals round to the two end
                    // values.
                    int rand = (int) Math.round(Math.random() * 3);
                    switch (rand) {
                    case 0:
                        tnt = new PrimedCobblestoneHouseTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                                this.func_226281_cx_(), this.igniter);
                        break;
                    case 1:
                        tnt = new PrimedWoodhouseTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                                this.func_226281_cx_(), this.igniter);
                        break;
                    case 2:
                        tnt = new PrimedBrickhouseTNTEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                                this.func_226281_cx_(), this.igniter);
                        break;
                    case 3:
                        // There is no break after case 3, so control falls into the default break,
                        // which gives the same result as a break here.
                        tnt = new PrimedMankindsMarkEntity.CustomEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                                this.func_226281_cx_(), this.igniter);
                    default:
                        break;
                    }
                    // rand only takes values 0 to 3, so each pick sets tnt to a new entity before
                    // this test.
                    if (tnt != null) {
                        // Each axis offset is the difference of two draws in [0, 2), clustered
                        // toward zero. So x and z fall in (-2, 2), and y, with the extra -2, falls
                        // in (-4, 0).
                        tnt.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
                                this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 2,
                                this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
                        this.field_70170_p.func_217376_c(tnt);
                    }
                }
                // The box reaches 8 blocks each way from this entity's coordinates, 16 on a side.
                List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(
                        this.func_226277_ct_() - 8, this.func_226278_cu_() - 8, this.func_226281_cx_() - 8,
                        this.func_226277_ct_() + 8, this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
                for (int i = 0; i < entityList.size(); i++) {
                    Entity localEntity = (Entity) entityList.get(i);
                    if (localEntity instanceof TNTEntity) {
                        double x = localEntity.func_226277_ct_() - this.func_226277_ct_();
                        // This works out to the vertical difference plus 2, since the two +1 terms
                        // add. An entity 3 blocks below gets y = -1, and one level with this
                        // entity gets 2.
                        double y = localEntity.func_226278_cu_() + 1 - this.func_226278_cu_() + 1;
                        double z = localEntity.func_226281_cx_() - this.func_226281_cx_();
                        // The new vector replaces the existing one instead of adding to it, so any
                        // caught entity loses the push it already had, including the random one
                        // from a spawned charge's constructor.
                        localEntity.func_213317_d(new Vector3d(x, y, z));
                    }
                }
                // Removal comes after spawning and pushing, all in the single call where the
                // counter reached zero.
                this.func_70106_y();
            }
        }
    }
}
