/*
 * Defines a TNTEntity subclass whose fuse counts down every tick. While the fuse burns, it removes
 * blocks in a rough sphere around itself, then plays a sound and calls func_70106_y. The module
 * registers the entity type and renderer handler, and in init a spawn placement rule. CustomEntity
 * replaces the inherited tick without calling super: motion comes first, then the fuse work, so
 * the sphere is cut around the position after this tick's move. Its own fuse field backs both the
 * getter and setter overrides.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.ChemicalProjectileRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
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
public class ChemicalProjectileEntity extends LuckytntmodModElements.ModElement {
    /**
     * MISC classification, tracking range 80 and update interval 3. As with the mob, client copies
     * come from the packet constructor, which reads this field.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)).setShouldReceiveVelocityUpdates(true).setTrackingRange(80)
            .setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("chemical_projectile")
            .setRegistryName("chemical_projectile");

    public ChemicalProjectileEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new ChemicalProjectileRenderer.ModelRegisterHandler());
        // Registers this element on the game event bus, separate from the renderer handler on the
        // mod bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Spawn placement uses ON_GROUND with MOTION_BLOCKING_NO_LEAVES and MonsterEntity's
        // func_223324_d predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * Fuse in ticks, 80 by default. The tick reads only this field, and func_184534_a writes
         * it together with the parent's value.
         */
        public int field_70516_a = 80;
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
            // d0 is a random angle in [0, 2π).
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(d0) * 0.02, (double) 0.2F, -Math.cos(d0) * 0.02);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
            // Replaces the motion set above, so this call decides the launch. Each horizontal part
            // is a difference of two randoms, so it lies in (-1.5, 1.5) and clusters near 0; for
            // example 0.9 - 0.3 gives 0.6.
            func_213293_j(Math.random() * 1.5 - Math.random() * 1.5, 0.2, Math.random() * 1.5 - Math.random() * 1.5);
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            // Keeps the parent's fuse and this field equal, so the getter override and the parent
            // agree.
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Y motion drops by 0.04 unless func_189652_ae() is true. Then the entity moves,
            // motion is scaled by 0.98, and when field_70122_E is set x and z are scaled by 0.7
            // and y by -0.5. So a y of -0.4 bounces to 0.2.
            if (!func_189652_ae()) {
                func_213317_d(func_213322_ci().func_72441_c(0, -0.04, 0));
            }

            func_213315_a(MoverType.SELF, func_213322_ci());
            func_213317_d(func_213322_ci().func_186678_a(0.98));
            if (field_70122_E) {
                func_213317_d(func_213322_ci().func_216372_d(0.7, -0.5, 0.7));
            }

            // Starting at 80, the fuse reaches 0 on the 80th tick, and the equality check below
            // fires that same tick. A fuse set to 0 fires on the next tick with no carving. A
            // negative fuse matches neither branch, so this method never removes the entity.
            if (field_70516_a > 0) {
                field_70516_a--;
                func_70030_z();
                field_70170_p.func_195594_a(ParticleTypes.field_197601_L, func_226277_ct_(), func_226278_cu_() + (double) 0.5F, func_226281_cx_(), 0, 0, 0);
                if (!field_70170_p.func_201670_d()) {
                    // Carving is skipped entirely while the entity's own block is a
                    // FlowingFluidBlock.
                    if (!(field_70170_p.func_180495_p(new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_())).func_177230_c() instanceof FlowingFluidBlock)) {
                        // The loops cover 9×9×9 = 729 offsets, but the distance must be below 3
                        // plus a random value in [0,1), so always below 4. Any offset with a ±4
                        // part never passes. (3,0,0) passes whenever the random value is above 0,
                        // and (2,2,2), at about 3.46, passes about 54% of the time. The random
                        // value is drawn again for each position on every fuse tick, so the sphere
                        // is re-cut each tick with a ragged edge.
                        for (int ox = -4; ox < 5; ox++) {
                            for (int oy = -4; oy < 5; oy++) {
                                for (int oz = -4; oz < 5; oz++) {
                                    double distance = Math.sqrt(ox * ox + oy * oy + oz * oz);
                                    if (distance < 3 + Math.random() && field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + ox, func_226278_cu_() + oy, func_226281_cx_() + oz)).func_177230_c().func_149638_a() < 100) {
                                        Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + ox, func_226278_cu_() + oy, func_226281_cx_() + oz)).func_177230_c();
                                        // Each chosen block first gets func_180652_a with a new
                                        // BREAK explosion of power 0 and no fire, sourced at this
                                        // entity. It is then set to the default state of
                                        // Blocks.field_150350_a with flag 3.
                                        blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + ox, func_226278_cu_() + oy, func_226281_cx_() + oz), new Explosion(field_70170_p, this, null, null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0, false, Explosion.Mode.BREAK));
                                        field_70170_p.func_180501_a(new BlockPos(func_226277_ct_() + ox, func_226278_cu_() + oy, func_226281_cx_() + oz), Blocks.field_150350_a.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Has no side check, so it runs on both sides: it plays the sound at the current block
            // with MASTER category, volume 1 and pitch 1, then calls func_70106_y.
            if (field_70516_a == 0) {
                field_70170_p.func_184133_a(null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), SoundEvents.field_187646_bt, SoundCategory.MASTER, 1, 1);
                func_70106_y();
            }
        }
    }
}
