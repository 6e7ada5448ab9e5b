/*
 * Registers a primed entity that hops each time it lands, blasts on every landing after the first,
 * and ends with a bigger blast. The outer element follows the same pattern as the other primed
 * entities in this package: a static EntityType, a renderer handler on the mod bus, and spawn
 * placement in init. CustomEntity carries the countdown field_70516_a, the landing counter bounces
 * and the tilesDropping flag across update calls. Only the coordinate constructor sets igniter.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedLeapingTNTRenderer;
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
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedLeapingTNTEntity extends LuckytntmodModElements.ModElement {

    public static EntityType entity = (EntityType.Builder.<PrimedLeapingTNTEntity.CustomEntity>func_220322_a(PrimedLeapingTNTEntity.CustomEntity::new, EntityClassification.MISC)
    .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(PrimedLeapingTNTEntity.CustomEntity::new)
    .func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_leaping_tnt").setRegistryName("primed_leaping_tnt");

    public PrimedLeapingTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedLeapingTNTRenderer.ModelRegisterHandler());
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

        public int field_70516_a = 10000; //Fuse long enough that it doesn't run out while bouncing

        /**
         * This counter advances only on landings while the countdown is positive. It is 0 at the
         * first landing, so that landing hops without exploding.
         */
        public int bounces = 0;

        /**
         * Nothing sets this back to true, so after any blast that finds the rule off, every later
         * blast from this entity leaves the rule off.
         */
        public boolean tilesDropping = true; //Whether tile drops were on before the explosion turned them off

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

            // This gives the same random 0.02 sideways push and 0.2 upward motion as the other
            // primed entities, but plays no sound.
            double d0 = worldIn.field_73012_v.nextDouble() * ((float)Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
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
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                // The -0.04 y offset is applied every call unless func_189652_ae returns true.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
               this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // All hopping is gated on the countdown, so once 10000 calls have passed, landings no
            // longer hop or count.
            if (this.field_70516_a > 0) {
               --this.field_70516_a;
               this.func_70030_z();
               this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double)0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);

               if (this.field_70122_E){
                   // The x and z values passed each lie in (-1.5, 1.5) and y in [0, 2); a
                   // hostile-category sound plays at the entity's block.
                   this.func_70024_g(Math.random() * 1.5f - Math.random() * 1.5f, Math.random() * 2, Math.random() * 1.5f - Math.random() * 1.5f);
                   this.field_70170_p.func_184133_a(null, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), SoundEvents.field_187882_fq, SoundCategory.HOSTILE, 1, 1);
                    // Example: landing one only moves bounces from 0 to 1, and landings two
                    // through twenty-four each run the 10f blast with rule field_223603_f switched
                    // off around it.
                    if (bounces >= 1){
                        if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) tilesDropping = false; //Make sure if tile drops is already off it isn't turned on
                        this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
                        Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 10f, false, Explosion.Mode.BREAK);
                        // func_77278_a is skipped when func_201670_d is true, while
                        // func_77279_a(false) runs either way.
                        if (!field_70170_p.func_201670_d())
                            explosion.func_77278_a();
                        explosion.func_77279_a(false);
                        if (tilesDropping) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m()); //Turn drops on again if it was on previously
                    }
                   bounces++;
               }
            }
            // bounces first reaches 24 inside the block above, on the 24th counted landing.
            // Nothing in this method assigns field_70122_E in between, so that same call also runs
            // this 20f blast.
            if (bounces >= 24 && field_70122_E){
                if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) tilesDropping = false; //Make sure if tile drops is already off it isn't turned on
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, this.field_70170_p.func_73046_m());
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 20f, false, Explosion.Mode.BREAK);
                if (!field_70170_p.func_201670_d())
                    explosion.func_77278_a();
                explosion.func_77279_a(false);
                if (tilesDropping) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, this.field_70170_p.func_73046_m()); //Turn drops on again if it was on previously
                // The rule is restored before func_70106_y runs.
                this.func_70106_y();
            }
        }
    }
}
