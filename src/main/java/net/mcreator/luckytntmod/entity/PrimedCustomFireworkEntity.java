/*
 * Registers a primed firework entity that rises during a 40-step fuse and then launches the block
 * it was placed on. The positional constructor records the block state under the spawn point. At
 * zero, the server uses that state 200 times, calling AbstractTNTBlock.explodus,
 * TNTBlock.catchFire or spawning a falling-block copy depending on the block's class. Afterwards,
 * on each side, falling blocks and TNT entities within 8 blocks get random velocities, and the
 * entity removes itself.
 */
package net.mcreator.luckytntmod.entity;

import Custom.blocks.AbstractTNTBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedCustomFireworkRenderer;
import net.minecraft.block.BlockState;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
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
public class PrimedCustomFireworkEntity extends LuckytntmodModElements.ModElement {
    /**
     * Shared type whose builder id and registry name are both "primed_custom_firework".
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_custom_firework")
            .setRegistryName("primed_custom_firework"));

    public PrimedCustomFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedCustomFireworkRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        EntitySpawnPlacementRegistry.func_209343_a(entity,
                EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);
    }

    public static class CustomEntity extends TNTEntity {
        /**
         * 40 calls by default; func_184534_a keeps it equal to the superclass fuse.
         */
        public int field_70516_a = 40;
        @Nullable
        public LivingEntity igniter;
        /**
         * Set only by the positional constructor; instances built from a spawn packet or from the
         * type alone keep null, which skips the launch loop.
         */
        public BlockState state;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * No starting velocity is given here, unlike the TNT entities; upward motion comes only
         * from func_70071_h_.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // The block below the spawn point is what the firework launches
            state = this.field_70170_p.func_180495_p(new BlockPos(x, y - 1, z));
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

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
                // Adds +0.05 instead of subtracting, so from rest the vertical speed is 0.049
                // after one call (0.05 × 0.98) and climbs toward 2.45, where the push balances the
                // 2% damping.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // Only a particle is produced per counting call; func_70030_z is not called here.
            if (field_70516_a > 0) {
                field_70516_a--;
                field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);

            }

            if (field_70516_a == 0) {
                // Power 0, flag false, created and run on both sides before the server-only
                // launch.
                Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);

                // The launch needs a recorded state and func_201670_d to be false.
                if (!field_70170_p.func_201670_d() && state != null) {

                    // Each of the 200 passes uses the same state and the entity's current
                    // position: TNT blocks are triggered 200 times in place, and any other block
                    // yields 200 falling copies at one point.
                    for (int i = 0; i < 200; i++) {

                        // AbstractTNTBlock is tested first, so a block matching both classes takes
                        // the explodus path; blocks matching neither reach the falling-block
                        // branch.
                        if (state.func_177230_c() instanceof AbstractTNTBlock) {
                            ((AbstractTNTBlock) state.func_177230_c())
                                    .explodus(field_70170_p, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()), igniter);
                        }else if (state.func_177230_c() instanceof TNTBlock) {
                            ((TNTBlock) state.func_177230_c())
                                    .catchFire(state, field_70170_p, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
                                            Direction.UP, igniter);
                        }else if (!(state.func_177230_c() instanceof AbstractTNTBlock) || !(state.func_177230_c() instanceof TNTBlock)) {
                            // Each copy has field_145812_b set to 100 and field_145813_c set to
                            // false before func_217376_c adds it to the world.
                            FallingBlockEntity sand = new FallingBlockEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                                    this.func_226281_cx_(), state);
                            sand.field_145812_b = 100;
                            sand.field_145813_c = false;
                            sand.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                            field_70170_p.func_217376_c(sand);
                        }

                    }
                }

                // Scatter nearby falling blocks and TNT in random directions
                List<Entity> entityList = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(
                        this.func_226277_ct_() - 8, this.func_226278_cu_() - 8, this.func_226281_cx_() - 8, this.func_226277_ct_() + 8,
                        this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
                // The box reaches 8 blocks each way from the entity; each velocity component is
                // the difference of two values in [0, 1.5), so it lies in (-1.5, 1.5) and clusters
                // near 0.
                for (int i = 0; i < entityList.size(); i++) {
                    Entity localEntity = entityList.get(i);
                    // Because every CustomEntity here extends TNTEntity, other primed entities of
                    // these types nearby are pushed too.
                    if ((localEntity instanceof FallingBlockEntity) || (localEntity instanceof TNTEntity)) {
                        localEntity.func_213293_j(Math.random() * 1.5 - Math.random() * 1.5,
                                Math.random() * 1.5 - Math.random() * 1.5, Math.random() * 1.5 - Math.random() * 1.5);

                    }
                }
                this.func_70106_y();
            }

        }
    }
}
