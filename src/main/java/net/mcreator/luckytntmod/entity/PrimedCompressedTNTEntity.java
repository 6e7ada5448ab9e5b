/*
 * Defines a primed explosive entity type and adds it to the mod's element list. The nested
 * CustomEntity counts a 200-step fuse down, then blasts with power 8 and scatters
 * BlockRegistry.dense_tnt blocks at random through a sphere of radius 7. The outer element builds
 * the static EntityType once at class load, hooks a renderer handler into the mod event bus, hands
 * the type to elements.entities in initElements and registers ground spawn placement in init.
 * During the blast the game rule GameRules.field_223603_f is switched off, and afterwards it is
 * switched back on only if it was on beforehand.
 */
package net.mcreator.luckytntmod.entity;

import Custom.blocks.BlockRegistry;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedCompressedTNTRenderer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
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
public class PrimedCompressedTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once when the class loads and shared by every CustomEntity constructor below;
     * func_206830_a and setRegistryName both use the id "primed_compressed_tnt", and
     * setCustomClientFactory lets the client build instances through the spawn-packet constructor.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f).func_206830_a("primed_compressed_tnt")
            .setRegistryName("primed_compressed_tnt"));

    /**
     * Passes 2 to the ModElement base as is, then registers the renderer's ModelRegisterHandler on
     * the mod bus and this element on the Forge bus.
     */
    public PrimedCompressedTNTEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedCompressedTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // A supplier is added rather than the type itself, so the static entity field is read only
        // when the supplier is called.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Uses MonsterEntity::func_223324_d as the spawn predicate, with ON_GROUND placement on
        // the MOTION_BLOCKING_NO_LEAVES heightmap.
        EntitySpawnPlacementRegistry.func_209343_a(entity,
                EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                MonsterEntity::func_223324_d);

    }

    /**
     * Keeps its own fuse counter in field_70516_a; func_184536_l returns it, func_70037_a loads it
     * from NBT, and func_70071_h_ counts it down and acts on it.
     */
    public static class CustomEntity extends TNTEntity {
        /**
         * Starts at 200, so a fresh entity blasts during its 200th call to func_70071_h_.
         */
        public int field_70516_a = 200;
        @Nullable
        public LivingEntity igniter;

        /**
         * Set to false only when the drop rule is already off at blast time; it decides whether
         * that rule is turned back on afterwards.
         */
        public boolean tilesDropping = true;
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * The random angle d0 in [0, 2π) gives a horizontal push of length 0.02 plus 0.2 upward:
         * for d0 = π/2 the velocity is (-0.02, 0.2, 0).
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

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        protected void func_70037_a(CompoundNBT compound) {
            super.func_70037_a(compound);
            // Overwrites the 200 default with the stored "Fuse" value after the superclass has
            // read its own data.
            this.field_70516_a = compound.func_74765_d("Fuse");
        }

        @Override
        public void func_70071_h_() {
            // Each call adds -0.04 vertically unless func_189652_ae is true, moves, damps by 0.98,
            // then on field_70122_E scales by (0.7, -0.5, 0.7); a vertical speed of -0.2 becomes
            // -0.196 and then 0.098.
            if (!this.func_189652_ae()) {
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }

            // The counter drops by one per call while it is positive, so it reaches zero once and
            // the block below runs in that same call.
            if (field_70516_a > 0) {
                field_70516_a--;
                this.func_70030_z();
                field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D,
                        this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);

            }

            // Runs once per entity, since func_70106_y at its end removes the entity.
            if (field_70516_a == 0) {

                // Turn off tile drops for the blast; restored afterwards only if it was on before
                if (!field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
                    tilesDropping = false;
                }
                // Sets the rule to false through the server from func_73046_m, whatever its
                // previous value was.
                field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());

                // Power 8, flag true, Mode.BREAK; func_77278_a runs only when func_201670_d is
                // false, while func_77279_a(false) runs on both sides.
                Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 8, true, Explosion.Mode.BREAK);
                if (!field_70170_p.func_201670_d()) {

                    explosion.func_77278_a();
                }

                explosion.func_77279_a(false);
                if (!field_70170_p.func_201670_d()) {
                    // Walks offsets -7 to 7 on each axis (15³ = 3,375 cells) and keeps only those
                    // strictly inside radius 7: (6,0,0) at 6 qualifies, while (2,3,6) at exactly 7
                    // and (3,4,5) at about 7.07 do not.
                    for (int offX = -7; offX < 8; offX++)
                        for (int offY = -7; offY < 8; offY++)
                            for (int offZ = -7; offZ < 8; offZ++) {
                                double distance = Math.sqrt((Math.pow(offX, 2)) + (Math.pow(offY, 2) + (Math.pow(offZ, 2))));

                                // Each cell inside the sphere is picked with 5% chance; with
                                // roughly 1,400 such cells, about 70 are tried per blast, and
                                // fewer pass the checks below.
                                if (Math.random() < 0.05F && distance < 7) {
                                    // A picked cell needs a func_149638_a() value below 200 and a
                                    // material other than Material.field_151579_a or
                                    // Material.field_151581_o; the block state is read again for
                                    // each check.
                                    if (field_70170_p
                                            .func_180495_p(
                                                    new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY,
                                                            this.func_226281_cx_() + offZ))
                                            .func_177230_c().func_149638_a() < 200) {
                                        if (field_70170_p
                                                .func_180495_p(new BlockPos(this.func_226277_ct_() + offX,
                                                        this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
                                                .func_185904_a() != Material.field_151579_a
                                                && field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX,
                                                this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ))
                                                .func_185904_a() != Material.field_151581_o) {
                                            // Replaces the cell with the default state of
                                            // BlockRegistry.dense_tnt, using flag 3.
                                            field_70170_p.func_180501_a(new BlockPos(this.func_226277_ct_() + offX,
                                                            this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ),
                                                    BlockRegistry.dense_tnt.func_176223_P(), 3);
                                        }
                                    }
                                }
                            }
                }


                // Turns the rule back on only when tilesDropping stayed true, so a rule that was
                // already off stays off.
                if (tilesDropping) {
                    field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
                }
                this.func_70106_y();
            }

        }
    }
}
