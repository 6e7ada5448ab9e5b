/*
 * Registers a primed TNT entity and defines how it behaves. The outer element builds one shared
 * entity type, adds it to the mod's entity list, and registers its renderer handler and its ground
 * spawn placement. The nested CustomEntity falls, bounces and counts down its own fuse. When the
 * fuse reaches zero it runs a strength-0 explosion and then, on the server only, works through a
 * 9-layer slice of a radius-30 sphere that starts at its own level: it drops ores, turns other
 * blocks to air and sometimes places torches on the bottom layer.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedMiningflatTNTRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedMiningflatTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once in a static field and shared by every constructor below; the custom client
     * factory points at the packet constructor, which is how a client builds its copy from the
     * packet that func_213297_N returns.
     */
    public static EntityType entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1.0F, 1.0F).func_206830_a("primed_miningflat_tnt").setRegistryName("primed_miningflat_tnt");

    /**
     * Runs when the element is constructed, hooking the renderer's model handler into the mod bus
     * and this element into the Forge bus.
     */
    public PrimedMiningflatTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedMiningflatTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier for the shared type rather than the type itself.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {

        /**
         * Fuse counter starting at 80; func_184536_l reads it, func_184534_a writes it together
         * with the parent's value, and only this copy is counted down in the tick method.
         */
        public int field_70516_a = 80;
        @Nullable
        public LivingEntity igniter;

        /**
         * Used by the client factory; the packet's contents are ignored, so a client copy starts
         * with the default fuse of 80 and no igniter.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Places the TNT and gives it a random sideways push: an angle d0 in [0, 2π) sets
         * horizontal speed 0.02 in that direction plus 0.2 upward, e.g. d0 = π/2 gives (-0.02,
         * 0.2, 0).
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * ((float) Math.PI * 2F);
            func_213293_j(-Math.sin(d0) * 0.02, (double) 0.2F, -Math.cos(d0) * 0.02);
            // The spawn point is copied into these three fields as well, so they agree with the
            // position set above.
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
            // Adds 0.04 of downward speed each tick unless func_189652_ae is true, then moves and
            // keeps 98% of the velocity.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            // On the ground the vertical speed is reversed and halved and the horizontal speed
            // drops to 70%, so landing at -0.2 bounces up at 0.1.
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The decrement comes before the zero check in the same tick, so the default 80 goes
            // off on the 80th tick; a fuse set to 0 goes off on the next tick without particles,
            // and a negative fuse never reaches zero.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(),
                        0.0D, 0.0D, 0.0D);
            }
            if (this.field_70516_a == 0) {
                // With strength 0 the explosion itself clears nothing here; it is still run, and
                // the same object is handed to every block removed below through func_180652_a.
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (this.field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                // nothing is cleared when the TNT goes off inside a fluid
                if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                        .func_177230_c() instanceof FlowingFluidBlock)
                    ;
                else {
                    // Offsets run from -30 to 30 on x and z and from 0 to 8 upward; at yi = 8 the
                    // kept disc shrinks to a radius of about 28.9. Each BlockPos takes the TNT's
                    // fractional coordinate plus the offset and rounds down, e.g. x = 10.5 with xi
                    // = -3 gives block 7.
                    for (int xi = -30; xi < 31; ++xi) {
                        for (int yi = 0; yi < 9; ++yi) {
                            for (int zi = -30; zi < 31; ++zi) {
                                // This is the square root of the summed squares, the straight-line
                                // distance, so the limit is the radius 30 itself: (30, 0, 0) is
                                // kept, and (22, 0, 21) at about 30.4 is not.
                                double distanceSq = Math.sqrt((xi) * (xi) + (yi) * (yi) + (zi) * (zi));
                                {
                                    if (distanceSq <= 30) {
                                        // Blocks whose func_149638_a value is 100 or more fall
                                        // into the empty branch and stay; only values below 100
                                        // are changed.
                                        if (!(field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                this.func_226281_cx_() + zi)).func_177230_c().func_149638_a() < 100)) {
                                        } else {
                                            // ores drop as items, everything else is replaced by air
                                            if (field_70170_p
                                                    .func_180495_p(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                            this.func_226281_cx_() + zi))
                                                    .func_177230_c() instanceof OreBlock) {
                                                field_70170_p.func_175655_b(
                                                        new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi, this.func_226281_cx_() + zi),
                                                        true);
                                            } else {
                                                // A non-ore block gets func_180652_a with the shared
                                                // explosion before it is overwritten with air.
                                                Block bl = field_70170_p
                                                        .func_180495_p(new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                                this.func_226281_cx_() + zi))
                                                        .func_177230_c();
                                                bl.func_180652_a(field_70170_p,
                                                        new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi,
                                                                this.func_226281_cx_() + zi),
                                                        explosion);
                                                field_70170_p.func_180501_a(
                                                        new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi, this.func_226281_cx_() + zi),
                                                        Blocks.field_150350_a.func_176223_P(), 3);
                                            }
                                            // occasionally place a torch on the cleared floor
                                            if ((yi == 0)) {
                                                if (!this.field_70170_p.func_201670_d()) {
                                                    // Only cells on the bottom layer that were just
                                                    // cleared get this 5% roll. With about 2,800 cells
                                                    // inside radius 30 on that layer, roughly 140 rolls
                                                    // succeed, and a torch is placed only where
                                                    // Block.func_220064_c accepts the block one below.
                                                    if ((Math.random() < 0.05F)) {
                                                        field_70170_p
                                                                .func_180495_p(new BlockPos(this.func_226277_ct_() + xi,
                                                                        this.func_226278_cu_() + yi - 1, this.func_226281_cx_() + zi))
                                                                .func_177230_c();
                                                        if ((Block.func_220064_c(this.field_70170_p,
                                                                new BlockPos(this.func_226277_ct_() + xi, this.func_226278_cu_() + yi - 1,
                                                                        this.func_226281_cx_() + zi)))) {
                                                            field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + xi,
                                                                    this.func_226278_cu_() + yi, this.func_226281_cx_() + zi),
                                                                    Blocks.field_150478_aa.func_176223_P(), 3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Removed once the clearing is done; the client copy was already removed by the
                // early return above.
                this.func_70106_y();
            }
        }
    }
}
