/*
 * Registers a primed entity that calls down lightning over a wide area and then strikes exposed
 * entities. Its countdown starts at 160. Once the count falls below 120, each update call on a
 * ServerWorld tries eleven random columns within 75 blocks. At zero it collects entities in a
 * 150-block cube and gives a bolt and a small explosion to each one with no qualifying block above
 * it. The outer element registers the type, renderer handler and spawn placement like the other
 * primed entities.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedLightningStormRenderer;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@LuckytntmodModElements.ModElement.Tag
public class PrimedLightningStormEntity extends LuckytntmodModElements.ModElement {

    public static EntityType entity = (EntityType.Builder.<PrimedLightningStormEntity.CustomEntity>func_220322_a(PrimedLightningStormEntity.CustomEntity::new, EntityClassification.MISC)
    .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(PrimedLightningStormEntity.CustomEntity::new)
    .func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_lightning_storm").setRegistryName("primed_lightning_storm");

    public PrimedLightningStormEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedLightningStormRenderer.ModelRegisterHandler());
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
         * From 160, strikes begin on the 41st call, when the decrement first yields 119. They run
         * for 120 calls, including the call that reaches zero.
         */
        public int field_70516_a = 160;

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
        public void func_184534_a(int fuseIn) {
            // The value is copied into field_70516_a because func_184536_l and the storm
            // thresholds read that field.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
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
               this.func_70030_z();
               this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + (double)0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            // There are 11 tries per call (0 through 10 inclusive), so up to 1320 bolts over the
            // 120 qualifying calls. Outside a ServerWorld the tries do nothing.
            if (this.field_70516_a < 120){
                for(int iteration = 0; iteration <= 10; ++iteration) {
                    if(field_70170_p instanceof ServerWorld){
                        // Each offset is random*75 - random*75, which lies in (-75, 75) and
                        // clusters near 0.
                        double offX = Math.random() * 75 - Math.random() * 75;
                        double offZ = Math.random() * 75 - Math.random() * 75;
                        boolean foundBlock = false;
                        // strike the topmost solid, non-fluid block in the column
                        for (int offY = 256; offY > 0; offY--){
                            if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151579_a && !(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, offY, func_226281_cx_() + offZ)).func_177230_c() instanceof FlowingFluidBlock) && !foundBlock){
                                Entity lightningbolt = new LightningBoltEntity(EntityType.field_200728_aG, field_70170_p);
                                lightningbolt.func_70012_b(func_226277_ct_() + offX, offY + 1, func_226281_cx_() + offZ, 0, 0);
                                field_70170_p.func_217376_c(lightningbolt);
                                foundBlock = true;
                            }
                        }

                    }
                }
            }
            // At zero the storm round above has already run in this same call.
            if (this.field_70516_a == 0) {
                // The box extends 75 blocks each way from this entity's position on all three
                // axes.
                List<Entity> list = this.field_70170_p.func_175674_a(this, new AxisAlignedBB(func_226277_ct_() - 75, func_226278_cu_() - 75, func_226281_cx_() - 75, func_226277_ct_() + 75, func_226278_cu_() + 75, func_226281_cx_() + 75), null);
                for (Entity ent : list) {
                    // only entities with no solid block above them get struck
                    boolean blockFound = false;
                    // The (int) cast truncates, so y 63.9 starts the scan at 63, the entity's own
                    // block row. Any block up to 255 whose material is not Material.field_151579_a
                    // and which is not a FlowingFluidBlock marks the entity as covered.
                    for (int offY = (int) ent.func_226278_cu_(); offY < 256; offY++){
                        BlockPos pos = new BlockPos(ent.func_226277_ct_(), offY, ent.func_226281_cx_());
                        if (field_70170_p.func_180495_p(pos).func_185904_a() != Material.field_151579_a && !(field_70170_p.func_180495_p(pos).func_177230_c() instanceof FlowingFluidBlock) && !blockFound){
                            blockFound = true;
                        }
                    }

                    // An uncovered entity gets a bolt at its exact position and a 2f explosion
                    // centred on it. As in the leaping entity, func_77278_a is skipped when
                    // func_201670_d is true.
                    if (!blockFound){
                        Entity lightningbolt = new LightningBoltEntity(EntityType.field_200728_aG, field_70170_p);

                        lightningbolt.func_70107_b(ent.func_226277_ct_(), ent.func_226278_cu_(), ent.func_226281_cx_());
                        field_70170_p.func_217376_c(lightningbolt);
                        Explosion explosion = new Explosion(this.field_70170_p, this, null, null, ent.func_226277_ct_(), ent.func_226278_cu_(), ent.func_226281_cx_(), 2f, false, Explosion.Mode.BREAK);
                        if (!field_70170_p.func_201670_d())
                            explosion.func_77278_a();
                        explosion.func_77279_a(false);
                    }
                }
                // func_70106_y runs only after every entity in the list has been checked.
                this.func_70106_y();
            }
        }
    }
}
