/*
 * Registers a primed explosive entity whose CustomEntity counts an 80-step fuse down and then
 * hollows out a 5x5x5 cube around itself. Registration follows the same path as the other
 * entities: a static EntityType built at class load, a renderer handler on the mod bus, a supplier
 * in elements.entities and a ground spawn placement in init. At zero the entity builds a power-0
 * Explosion and runs both of its methods on each side. On the server only, it then rewrites
 * qualifying blocks in the cube before removing itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedCubicTNTRenderer;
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
public class PrimedCubicTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Shared by every constructor below; the builder and the registry name both use the id
     * "primed_cubic_tnt".
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_cubic_tnt")
            .setRegistryName("primed_cubic_tnt"));

    public PrimedCubicTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedCubicTNTRenderer.ModelRegisterHandler());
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
         * Starts at 80; func_184534_a overwrites it, so a fuse set after construction is the one
         * counted down.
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

        /**
         * Launches the same way as the compressed entity: the angle d0 picks a horizontal push of
         * length 0.02, plus 0.2 upward.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double d0 = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            func_213293_j(-Math.sin(d0) * 0.02d, 0.2F, -Math.cos(d0) * 0.02d);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        /**
         * The Forge spawning packet lets the client build the entity through
         * setCustomClientFactory and the packet constructor.
         */
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        public int func_184536_l() {
            return this.field_70516_a;
        }

        /**
         * Keeps the superclass fuse and field_70516_a equal; without the second assignment,
         * field_70516_a would stay at 80.
         */
        @Override
        public void func_184534_a(int fuseIn) {
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }

        @Override
        public void func_70071_h_() {
            // Same motion steps as the other TNT entity: -0.04 gravity, a move, 0.98 damping, then
            // a (0.7, -0.5, 0.7) scale on field_70122_E.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // With the default fuse the counter reaches zero on the 80th call; func_70030_z and
            // one particle run on each counting call.
            if (field_70516_a > 0) {
                field_70516_a--;
                this.func_70030_z();
                field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
                        this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);

            }

            if (field_70516_a == 0) {
                // Power 0 with flag false; the same object is later passed to func_180652_a for
                // every cleared block.
                Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 0, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // A client copy stops here: the blocks below are rewritten on the server only.
                if (field_70170_p.func_201670_d()) {
                    this.func_70106_y();
                    return;
                }
                // Clear a 5x5x5 cube of weak blocks, unless the entity sits in a fluid
                if (!(field_70170_p
                        .func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                        .func_177230_c() instanceof FlowingFluidBlock)) {
                    // Offsets -2 to 2 on each axis give 125 cells; BlockPos floors the double
                    // coordinates, so at x = 10.7 the cube spans x = 8 to 12.
                    for (int offX = -2; offX < 3; offX++)
                        for (int offY = -2; offY < 3; offY++)
                            for (int offZ = -2; offZ < 3; offZ++) {
                                // Only blocks whose func_149638_a() value is below 100 are
                                // cleared; anything at or above 100 stays.
                                if (field_70170_p
                                        .func_180495_p(
                                                new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                                        this.func_226281_cx_() + offZ))
                                        .func_177230_c().func_149638_a() < 100) {
                                    // Read again because the check above kept no reference to the
                                    // block.
                                    Block blockAt = field_70170_p.func_180495_p(
                                            new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                                    this.func_226281_cx_() + offZ))
                                            .func_177230_c();
                                    // func_180652_a gets the explosion while the old block is
                                    // still in place, before it is replaced.
                                    blockAt.func_180652_a(field_70170_p,
                                            new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                                    this.func_226281_cx_() + offZ),
                                            explosion);
                                    // Replaced with the default state of Blocks.field_150350_a,
                                    // using flag 3.
                                    field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX,
                                                    this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
                                            Blocks.field_150350_a.func_176223_P(), 3);
                                }


                            }
                }
                // Reached only on the server; the client branch above removes its copy of the
                // entity itself.
                this.func_70106_y();
            }

        }
    }
}
