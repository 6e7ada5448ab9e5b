/*
 * Registers a projectile entity type with no item of its own, plus a static shoot helper that
 * spawns it from an entity's position. The projectile explodes on an entity hit, except on a
 * player who passes func_184812_l_. It also explodes when the block at its position has a material
 * other than field_151579_a, or when field_70254_i is set. explode switches game rule
 * field_223603_f off while it runs a strength-10 fire explosion and replaces blocks in the lower
 * half-sphere of radius 5. It then turns the rule back on only if it was on before, and removes
 * the entity.
 */
package net.mcreator.luckytntmod.item;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.SolarEruptionProjectileRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Mod element that passes 74's counterpart value 47 to the base element and only adds the entity
 * type.
 */
@LuckytntmodModElements.ModElement.Tag
public class SolarEruptionProjectileItem extends LuckytntmodModElements.ModElement {

    @ObjectHolder("luckytntmod:solar_eruption_projectile")
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
            .setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
            .func_220321_a(1f, 1f)).func_206830_a("solar_eruption_projectile").setRegistryName("solar_eruption_projectile");

    public SolarEruptionProjectileItem(LuckytntmodModElements instance) {
        super(instance, 47);
        FMLJavaModLoadingContext.get().getModEventBus().register(new SolarEruptionProjectileRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> arrow);
    }

    public static class ArrowCustomEntity extends AbstractArrowEntity {

        /**
         * Records whether the rule was on before explode switched it off; it starts true and is
         * set false only when the rule is found off.
         */
        public boolean tilesDropping = true;

        public int getFuse() {
            return 5;
        }

        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(arrow, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z,
                                 World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, x, y, z, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
            super((EntityType<? extends AbstractArrowEntity>) type, entity, world);
        }

        public void explode() {

            // The game rule is switched off during the explosion and restored afterwards if it was on
            if (!((GameRules.BooleanValue) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f)).func_223572_a()) {
                // Keeps the rule off after the explosion when it was already off.
                tilesDropping = false;
            }

            ((GameRules.BooleanValue) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f))
                    .func_223570_a(false, this.field_70170_p.func_73046_m());

            // Strength 10 with fire, in BREAK mode.
            Explosion explosion = new Explosion(field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    10f, true, Explosion.Mode.BREAK);

            // The first phase runs on the server only, while the second runs on both sides.
            if (!field_70170_p.func_201670_d()) {
                explosion.func_77278_a();
            }
            explosion.func_77279_a(false);

            // offY runs from -5 up to 0, so only the lower half of a radius-5 sphere is scanned.
            // For example, (0, -5, 0) and (3, -4, 0) are both at distance 5 and kept, while (4,
            // -4, 0) at about 5.66 is skipped.
            for (int offX = -5; offX < 6; offX++) {
                for (int offY = -5; offY < 1; offY++) {
                    for (int offZ = -5; offZ < 6; offZ++) {
                        double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                        // Blocks are changed only on the server.
                        if (distance <= 5 && !field_70170_p.func_201670_d()) {

                            // Only blocks whose func_149638_a value is below 200 are replaced; the
                            // others stay.
                            if (field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_() + offX,
                                    this.func_226278_cu_() + offY,
                                    this.func_226281_cx_() + offZ)).func_177230_c().func_149638_a() < 200) {

                                BlockPos pos = new BlockPos(this.func_226277_ct_() + offX,
                                        this.func_226278_cu_() + offY,
                                        this.func_226281_cx_() + offZ);
                                Block bl = field_70170_p.func_180495_p(pos).func_177230_c();
                                // The old block's func_180652_a is called with this explosion
                                // before it is overwritten by the default state of
                                // Blocks.field_150353_l with flag 3.
                                bl.func_180652_a(field_70170_p, pos, explosion);
                                field_70170_p.func_180501_a(pos, Blocks.field_150353_l.func_176223_P(), 3);
                            }

                        }
                    }
                }
            }

            // Turns the rule back on only when tilesDropping shows it was on at the start.
            if (tilesDropping) {
                ((GameRules.BooleanValue) this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f))
                        .func_223570_a(true, this.field_70170_p.func_73046_m());
            }

            // Removes the projectile after the explosion and block changes.
            this.func_70106_y();
        }

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected ItemStack func_184550_j() {
            return null;
        }

        @Override
        public void func_213868_a(EntityRayTraceResult result) {
            // Skips results that carry no entity.
            if (result.func_216348_a() != null) {
                super.func_213868_a(result);
                Entity localEntity = result.func_216348_a();
                if (localEntity instanceof PlayerEntity) {
                    if (!((PlayerEntity) localEntity).func_184812_l_()) {
                        explode();
                    }
                } else {
                    explode();
                }
            }
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // A projectile that went off on a hit in the parent tick is gone already.
            if (this.field_70128_L)
                return;

            // Explodes when the block at its position has a material other than field_151579_a, or
            // when field_70254_i is set.
            if (this.field_70170_p.func_180495_p(new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()))
                    .func_185904_a() != Material.field_151579_a || this.field_70254_i) {
                explode();
            }

            // Emits a particle half a block above its position every tick it survives.
            this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(),
                    0, 0, 0);

        }

    }

    /**
     * Spawns the projectile at the entity's feet, not its eyes, aimed along func_70040_Z at speed
     * power * 2 with no spread. It applies the flags, damage and knockback and returns the entity,
     * with no sound played.
     */
    public static ArrowCustomEntity shoot(World world, Entity entity, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                world);
        entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        return entityarrow;
    }

}
