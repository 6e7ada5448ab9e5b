/*
 * Registers a primed explosive entity that starts a thunderstorm on the server and plays a sound
 * when it is created at a position. It then falls and counts down a 180-tick fuse, emitting one
 * particle per tick. At fuse 0 it runs a zero-strength explosion on both sides. On the server it
 * also spawns 20 squids at its position and replaces most non-stone blocks in a wide bowl at and
 * below it with water. The outer element builds the static EntityType, adds it to the shared list
 * and sets spawn placement. The inner CustomEntity carries the fuse, the igniter and all tick
 * logic.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedPoseidonsWaveRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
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
public class PrimedPoseidonsWaveEntity extends LuckytntmodModElements.ModElement {
    /**
     * Registers the renderer's model handler on the mod bus and this element on the Forge bus, as
     * the Pompeii element does.
     */
    public PrimedPoseidonsWaveEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedPoseidonsWaveRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Uses the same builder settings as the Pompeii type, plus a call to func_220320_c before the
     * 1 by 1 size.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f))
            .func_206830_a("primed_poseidons_wave")
            .setRegistryName("primed_poseidons_wave");

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Ground spawn placement on the MOTION_BLOCKING_NO_LEAVES heightmap, using the monster
        // spawn check.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
                Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);

    }

    public static class CustomEntity extends TNTEntity {
        /**
         * Fuse counter: 180 calls of func_70071_h_ before the flood. The getter and setter below
         * both use this field.
         */
        public int field_70516_a = 180;

        @Nullable
        public LivingEntity igniter;

        /**
         * Ignores the packet contents and builds a bare entity of the static type.
         */
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Sets the position and gives a 0.02 horizontal push in a random direction plus 0.2
         * upward. It stores the igniter, then changes the weather and plays a sound.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);

            func_70107_b(x, y, z);

            // A random heading anywhere on the circle. For example, 0.5 gives about π, so the push
            // is roughly (0, 0.2, 0.02).
            double angle = worldIn.field_73012_v.nextDouble() * 6.2831854820251465D;

            func_213293_j(-Math.sin(angle) * 0.02D, 0.20000000298023224D, -Math.cos(angle) * 0.02D);

            field_70169_q = x;
            field_70167_r = y;
            field_70166_s = z;

            this.igniter = igniter;

            // Start a thunderstorm on the server side
            if (!worldIn.func_201670_d()){
                ((ServerWorld)worldIn).func_241113_a_(0, 6000, true, true);
            }

            // Played at the spawn block in the WEATHER category with volume and pitch 1. This call
            // is not limited to the server side.
            worldIn.func_184133_a(null, new BlockPos(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), SoundEvents.field_187754_de, SoundCategory.WEATHER, 1, 1);

        }

        @Override
        public IPacket<?> func_213297_N() {
            // Forge's spawn packet, so the client builds the entity through the custom client
            // factory.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Keeps the parent's value and the local counter equal.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Same motion step as the Pompeii entity: 0.04 gravity, 98% drag, and on the ground
            // 0.7, -0.5, 0.7 scaling.
            if (!func_189652_ae())
                func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            func_213315_a(MoverType.SELF, func_213322_ci());
            func_213317_d(func_213322_ci().func_186678_a(0.98D));
            if (field_70122_E)
                func_213317_d(func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            // Decrements only while positive. The flood branch below runs on the call that reaches
            // 0.
            if (field_70516_a > 0) {
                field_70516_a--;
                func_70030_z();

                field_70170_p.func_195594_a(ParticleTypes.field_218422_X, func_226277_ct_(), func_226278_cu_() + 1, func_226281_cx_(), 0,  0.0d, 0);
            }

            if (field_70516_a == 0) {
                // xpl is built before the client check because the flood loop below passes it to
                // every block it replaces.
                Explosion xpl = new Explosion(field_70170_p, (TNTEntity) this, null,null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);

                xpl.func_77278_a();
                xpl.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (field_70170_p.func_201670_d()) {
                    func_70106_y();
                    return;
                }

                // Twenty squids are placed at the exact entity position and added to the world one
                // at a time.
                for (int count = 0; count < 20; count++) {
                    Entity squid = (new SquidEntity(EntityType.field_200749_ao, field_70170_p));
                    squid.func_70107_b(func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
                    field_70170_p.func_217376_c(squid);
                }

                // Flood the lower half-sphere with water, sparing stone and very blast-resistant blocks
                for (int offX = -60; offX < 60; offX++) {
                    // offX and offZ run from -60 to 59 and offY from -20 to 0, so 120 × 21 × 120 =
                    // 302,400 positions are tested in one call.
                    for (int offY = -20; offY < 1; offY++) {
                        for (int offZ = -60; offZ < 60; offZ++) {
                            double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                                // Because |offY| is at most 20, this check only trims the sides.
                                // At offY 0 the kept disk has radius 60; at offY -20 its radius is
                                // about 56.6.
                                if (distance <= 60) {
                                    // BlockPos floors each double sum. Since the offsets are whole
                                    // numbers, the grid lines up with the block that contains the
                                    // entity.
                                    if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_185904_a() != Material.field_151576_e) {
                                        // Blocks whose func_149638_a value is 200 or more stay in
                                        // place. The state is fetched again for each check at the
                                        // same position.
                                        if (field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200) {
                                            Block blockAt = field_70170_p.func_180495_p(new BlockPos(func_226277_ct_() +offX, func_226278_cu_() + offY, func_226281_cx_() +offZ)).func_177230_c();
                                            // Called on the old block with xpl before the position
                                            // is overwritten, so the block is still in place when
                                            // it runs.
                                            blockAt.func_180652_a(field_70170_p, new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), xpl);
                                            field_70170_p.func_175656_a(new BlockPos(func_226277_ct_() + offX, func_226278_cu_() + offY, func_226281_cx_() + offZ), Blocks.field_150355_j.func_176223_P());
                                        }
                                }
                            }
                        }
                    }
                }
                // Runs only after every position has been handled, so the whole flood finishes
                // within this one call.
                func_70106_y();
            }
        }
    }


}
