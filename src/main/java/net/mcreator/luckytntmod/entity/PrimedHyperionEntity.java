/*
 * Registers an entity type for a primed TNT and defines how it moves and explodes. The constructor
 * registers a renderer handler on the mod bus and this element on the Forge bus. initElements adds
 * the type to the shared entity list, and init gives it ground spawn placement rules. CustomEntity
 * is built from a spawn packet on the client, or with a position and igniter when lit. Each tick
 * it applies gravity, drag and a ground bounce, counts its fuse down, and at zero explodes and
 * removes itself.
 */
package net.mcreator.luckytntmod.entity;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedHyperionRenderer;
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

/**
 * Registers the primed Hyperion TNT. No caller reveals a special effect, so it does what the plain
 * primed TNT does: a size-4 explosion after 80 counts, with the block-drop game
 * rule held off for that one explosion.
 */
@LuckytntmodModElements.ModElement.Tag
public class PrimedHyperionEntity extends LuckytntmodModElements.ModElement {
    /**
     * Built once when the class loads and used by every constructor; the custom client factory
     * lets the packet from func_213297_N rebuild the entity on the client.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
            .setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)
            .func_206830_a("primed_hyperion").setRegistryName("primed_hyperion"));
    public PrimedHyperionEntity(LuckytntmodModElements instance) {
        super(instance, 2);
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedHyperionRenderer.ModelRegisterHandler());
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
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }

        /**
         * A random angle in [0, 2π) gives a 0.02 horizontal push plus 0.2 upward. For example,
         * angle 0 gives motion (0, 0.2, -0.02). The previous position is set to the spawn point so
         * the first rendered frame starts there.
         */
        public CustomEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            double angle = worldIn.field_73012_v.nextDouble() * (double) ((float) Math.PI * 2F);
            this.func_213293_j(-Math.sin(angle) * 0.02D, (double) 0.2F, -Math.cos(angle) * 0.02D);
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        /**
         * The fuse counts down once per tick; the getter below reads this field, and the setter
         * writes both it and the superclass value.
         */
        public int field_70516_a = 80;
        @Nullable
        public LivingEntity igniter;
        /**
         * Set to false only when the block-drop rule was already off before the blast, so that
         * rule is not turned on afterwards.
         */
        public boolean tilesDropping = true;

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
         * Order per tick: subtract 0.04 from vertical motion unless gravity is off, move, multiply
         * motion by 0.98, then on the ground scale horizontal by 0.7 and flip and halve vertical.
         * For example, a vertical 0.2 becomes 0.16, then 0.1568.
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

            // Starting from 80, the fuse reaches 0 on the 80th tick, and the explosion happens in
            // that same tick.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(),
                        this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            if (this.field_70516_a == 0) {
                // block drops are switched off for this explosion and restored afterwards if they were on
                if (!this.field_70170_p.func_82736_K()
                        .func_223585_a(GameRules.field_223603_f).func_223572_a())
                    this.tilesDropping = false;
                // The rule is turned off before the explosion is built and run, so the blocks it
                // breaks drop nothing.
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)
                        .func_223570_a(false, this.field_70170_p.func_73046_m());
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(),
                        this.func_226278_cu_(), this.func_226281_cx_(), 4.0F, false, Explosion.Mode.BREAK);
                // Affected blocks are computed only on the server; the effects step below runs on
                // both sides.
                if (!this.field_70170_p.func_201670_d()) {
                    explosion.func_77278_a();
                }
                explosion.func_77279_a(false);
                if (tilesDropping) {
                    this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)
                            .func_223570_a(true, this.field_70170_p.func_73046_m());
                }
                // Removed in the same tick, so the fuse check cannot fire a second time.
                this.func_70106_y();
            }
        }
    }
}
