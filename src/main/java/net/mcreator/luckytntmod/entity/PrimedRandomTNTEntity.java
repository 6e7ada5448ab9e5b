/*
 * Registers a primed TNT entity whose explosion strength is random. CustomEntity draws a power
 * from nextInt(20) when it is built. It falls and bounces while a 120-step fuse counts down with a
 * particle each step, then explodes with that power and removes itself. As in the pumpkin bomb,
 * the tile-drop game rule is forced off for the blast and set back on only if it was on before.
 * The outer class builds the EntityType, lists it with the mod's elements and registers spawn
 * placement at common setup.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedRandomTNTRenderer;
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
public class PrimedRandomTNTEntity extends LuckytntmodModElements.ModElement {

    /**
     * Built once and shared by every constructor; "primed_random_tnt" is both the builder id and
     * the registry name.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_random_tnt").setRegistryName("primed_random_tnt"));

    public PrimedRandomTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedRandomTNTRenderer.ModelRegisterHandler());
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
         * Fuse counter, 120 by default; detonation happens in the step where it reaches exactly 0.
         */
        public int field_70516_a = 120;
        /**
         * Explosion power, drawn from nextInt(20) in a field initialiser, so it runs on every
         * constructor path. The integer is stored as a float, so 7 becomes 7.0F, and a draw of 0
         * gives a power-0 explosion. The client-built instance makes its own draw, separate from
         * the server's.
         */
        public float field_213325_aI = field_70146_Z.nextInt(20);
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
         * Launch of 0.2 upward and 0.02 sideways, at an angle drawn in [0, 2π).
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, 0.2F, -Math.cos(d0) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Copies the value into this class's counter so the countdown uses it.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        /**
         * Motion and countdown match the pumpkin bomb: 0.04 taken from vertical motion, 0.98
         * scaling and a bounce when field_70122_E is set. With a fuse of 120, detonation comes on
         * the 120th call.
         */
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                func_70030_z();

                // Particle ParticleTypes.field_197601_L half a block above the position, with zero
                // speed.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
                        this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            if (this.field_70516_a == 0) {
                World world = this.field_70170_p;
                double x = this.func_226277_ct_();
                double y = this.func_226278_cu_();
                double z = this.func_226281_cx_();

                // Switch the tile-drop rule off for the explosion, turning it back on afterwards only if it was on
                if (!(Boolean) field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a())
                    tilesDropping = false;
                // Written false whatever the earlier value; tilesDropping decides the restore
                // below.
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
                // Uses the per-instance random power with BREAK mode and no fire; func_77278_a
                // runs only when func_201670_d() is false.
                Explosion explosion = (new Explosion(world, this, null, null, x, y, z, field_213325_aI, false, Explosion.Mode.BREAK));
                if (!field_70170_p.func_201670_d())
                    explosion.func_77278_a();
                explosion.func_77279_a(false);
                if (tilesDropping)
                    field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
                // Removed right after the rule is restored, so the detonation block runs once.
                this.func_70106_y();
            }
        }
    }
}
