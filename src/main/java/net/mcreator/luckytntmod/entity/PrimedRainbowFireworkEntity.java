/*
 * Registers a primed firework entity that rises instead of falling. CustomEntity gains 0.05
 * vertical speed each step and emits a particle while a 40-step fuse runs, then sets off a power-0
 * explosion at zero. It then spawns 300 falling blocks drawn from twelve block states and pushes
 * every falling block within eight blocks outward by its offset from the firework, before removing
 * itself. The outer class builds the EntityType, lists it with the mod's elements and registers
 * spawn placement at common setup.
 */
package net.mcreator.luckytntmod.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedRainbowFireworkRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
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
import net.minecraft.particles.RedstoneParticleData;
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
public class PrimedRainbowFireworkEntity extends LuckytntmodModElements.ModElement {

    /**
     * Same builder settings as the pumpkin bomb, with "primed_rainbow_firework" as id and registry
     * name; the packet constructor is the client factory.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
            .func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_rainbow_firework").setRegistryName("primed_rainbow_firework"));

    public PrimedRainbowFireworkEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        // Registers the renderer's model handler on the mod bus and this element on the Forge bus.
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedRainbowFireworkRenderer.ModelRegisterHandler());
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
         * Fuse counter: 40 steps by default, decremented each step, with detonation when it is
         * exactly 0.
         */
        public int field_70516_a = 40;
        @Nullable
        public LivingEntity igniter;
        /**
         * Holds the block chosen in each iteration of the 300-block loop; as a field, it keeps the
         * last pick after detonation.
         */
        public Block block;

        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * Launch matches the pumpkin bomb: 0.2 upward and 0.02 sideways at an angle drawn in [0,
         * 2π).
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
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        /**
         * Adds 0.05 upward each step unless func_189652_ae() is true. After the 0.98 scaling,
         * upward speed tends toward 2.45, the point where (v + 0.05) × 0.98 equals v, as long as
         * movement is not blocked.
         */
        public void func_70071_h_() {
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, 0.05D, 0.0D));
            }

            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            if (this.field_70516_a > 0) {
                --this.field_70516_a;

                // Particle values 20, 20, 20 with scale 1, half a block above the position, with
                // zero speed.
                this.field_70170_p.func_195594_a(new RedstoneParticleData(20.0F, 20.0F, 20.0F, 1.0F), this.func_226277_ct_(),
                        this.func_226278_cu_() + (double) 0.5F, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }

            if (this.field_70516_a == 0) {
                // Power 0 with BREAK mode. Unlike the pumpkin bomb, both explosion calls run with
                // no side check, and the tile-drop rule is left alone.
                Explosion explosion = (new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(),
                        this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK));
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                for (int i = 0; i < 300; i++) {
                    // pick rounds Math.random() × 11, so 0 and 11 each cover only half a unit. A
                    // draw below 0.5/11 gives 0 and one of 10.5/11 or more gives 11, making those
                    // two (1/22 each) half as likely as the ten middle states (1/11 each).
                    int pick = (int) Math.round(Math.random() * 11);
                    switch (pick) {
                    case 0:
                        block = Blocks.field_196850_iN;
                        break;
                    case 1:
                        block = Blocks.field_196852_iO;
                        break;
                    case 2:
                        block = Blocks.field_196846_iL;
                        break;
                    case 3:
                        block = Blocks.field_196854_iP;
                        break;
                    case 4:
                        block = Blocks.field_196834_iF;
                        break;
                    case 5:
                        block = Blocks.field_196838_iH;
                        break;
                    case 6:
                        block = Blocks.field_196832_iE;
                        break;
                    case 7:
                        block = Blocks.field_196830_iD;
                        break;
                    case 8:
                        block = Blocks.field_196840_iI;
                        break;
                    case 9:
                        block = Blocks.field_196848_iM;
                        break;
                    case 10:
                        block = Blocks.field_196856_iQ;
                        break;
                    case 11:
                        block = Blocks.field_196836_iG;
                        break;
                    default:
                        break;
                    }
                    FallingBlockEntity fallingBlock = new FallingBlockEntity(field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(),
                            this.func_226281_cx_(), block.func_176223_P());
                    fallingBlock.field_145812_b = 100;
                    fallingBlock.field_145813_c = false;
                    // Offsets are differences of two draws in [0, 2), so x and z land within (-2,
                    // 2) of the firework, and y within (-3.5, 0.5) after 1.5 is taken off.
                    fallingBlock.func_70107_b(this.func_226277_ct_() + Math.random() * 2 - Math.random() * 2,
                            this.func_226278_cu_() + Math.random() * 2 - Math.random() * 2 - 1.5,
                            this.func_226281_cx_() + Math.random() * 2 - Math.random() * 2);
                    field_70170_p.func_217376_c(fallingBlock);
                }
                double x;
                double y;
                double z;
                // Fling the nearby falling blocks outwards from the firework
                List<Entity> entityList = field_70170_p.func_72839_b(this, new AxisAlignedBB(this.func_226277_ct_() - 8, this.func_226278_cu_() - 8,
                        this.func_226281_cx_() - 8, this.func_226277_ct_() + 8, this.func_226278_cu_() + 8, this.func_226281_cx_() + 8));
                // The box reaches eight blocks each way, so it also catches falling blocks that
                // did not come from this firework.
                for (int i = 0; i < entityList.size(); i++) {
                    Entity localEntity = entityList.get(i);
                    if (localEntity instanceof FallingBlockEntity) {
                        x = localEntity.func_226277_ct_() - this.func_226277_ct_();
                        // y works out to the vertical offset plus 2, and nothing is normalised, so
                        // farther blocks fly faster. A block 1.5 east and 1 below the firework
                        // gets motion (1.5, 1, 0).
                        y = (localEntity.func_226278_cu_() + 1) - this.func_226278_cu_() + 1;
                        z = localEntity.func_226281_cx_() - this.func_226281_cx_();
                        localEntity.func_213317_d(new Vector3d(x, y, z));
                    }
                }
                // Removed only after every nearby falling block has had its motion set.
                this.func_70106_y();
            }
        }
    }
}
