/*
 * Defines a 2 by 2 projectile that blows out a spherical crater and lines its rim with ice when it
 * hits a block; only the entity type is registered here. shoot launches it from a living entity's
 * look direction. On a block hit, explode switches GameRules.field_223603_f off and runs an
 * Explosion of size 10 five blocks below. It then clears a ball of radius 18, randomly replaces
 * parts of the shell out to 20, puts the rule back and removes the entity. Entity hits do nothing,
 * and every tick trails ice block particles.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.LittleIcyMeteorRenderer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@LuckytntmodModElements.ModElement.Tag
public class LittleIcyMeteorItem extends LuckytntmodModElements.ModElement {
    /**
     * Tracked within 64 blocks, updated every tick and built on clients through the packet
     * constructor.
     */
    public static final EntityType arrow = (EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
            .setCustomClientFactory(ArrowCustomEntity::new).func_220321_a(2F, 2F)).func_206830_a("little_icy_meteor").setRegistryName("little_icy_meteor");

    public LittleIcyMeteorItem(LuckytntmodModElements instance) {
        super(instance, 294);
        FMLJavaModLoadingContext.get().getModEventBus().register(new LittleIcyMeteorRenderer.ModelRegisterHandler());
    }

    @Override
    public void initElements() {
        elements.entities.add(() -> arrow);
    }

    @OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
    public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
        /**
         * Set false in explode when GameRules.field_223603_f is already off. It decides whether
         * the rule is switched back on afterwards, so the rule ends as it began.
         */
        public boolean tilesDropping = true;

        public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            super(arrow, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
            super(type, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
            super(type, x, y, z, world);
        }

        public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
            super(type, entity, world);
        }

        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        public int getFuse() {
            return 55;
        }

        @OnlyIn(Dist.CLIENT)
        public ItemStack func_184543_l() {
            // Rendered with RedCandyItem's item.
            return new ItemStack(RedCandyItem.block);
        }

        protected ItemStack func_184550_j() {
            return ItemStack.field_190927_a;
        }

        /**
         * Entity hits are dropped without calling the superclass, so only a block hit reaches
         * explode.
         */
        @Override
        public void func_213868_a(EntityRayTraceResult result) {}

        @Override
        public void func_230299_a_(BlockRayTraceResult result) {
            super.func_230299_a_(result);
            // Runs after the superclass handling and explodes on any hit type other than MISS.
            if (result.func_216346_c() != RayTraceResult.Type.MISS) {
                explode();
            }
        }

        public void explode() {
            // A rule that is already off is remembered here, so the restore at the end is skipped
            // and the rule stays off.
            if (!this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223572_a()) {
                tilesDropping = false;
            }
            // The rule stays off for all the func_180652_a calls and block replacements that
            // follow.
            this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(false, field_70170_p.func_73046_m());
            // A size-10 explosion centred five blocks below the entity, using Explosion.Mode.NONE.
            Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_() - 5, this.func_226281_cx_(), 10,true, Explosion.Mode.NONE);
            // func_77278_a runs only when func_201670_d is false, while func_77279_a(false) runs
            // on both sides.
            if (!this.field_70170_p.func_201670_d()) {
                explosion.func_77278_a();
            }
            explosion.func_77279_a(false);

            if(!this.field_70170_p.func_201670_d()) {
                // Scans a cube of 41 by 41 by 41 positions (offsets -20 to 20 on each axis, 68921
                // in all) and sorts each by its straight-line distance from the entity.
                for(int offX = -20; offX < 21; offX++) {
                    for(int offY = -20; offY < 21; offY++) {
                        for(int offZ = -20; offZ < 21; offZ++) {
                            double distance = Math.sqrt(offX * offX + offY * offY + offZ * offZ);
                            BlockPos pos = new BlockPos(this.func_226277_ct_() + offX, this.func_226278_cu_() + offY, this.func_226281_cx_() + offZ);
                            //inner sphere is cleared
                            if(distance <= 18) {
                                // Only blocks whose func_149638_a value is below 101 are removed;
                                // each gets func_180652_a with the explosion before being set with
                                // flag 3.
                                if(this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 101) {
                                    Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
                                    blockAt.func_180652_a(field_70170_p, pos, explosion);
                                    this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                                }
                            }
                            //outer shell: 60% chance to be replaced, half of those with packed ice
                            if(distance <= 20 && distance > 18 && Math.random() < 0.6F) {
                                // Offset (19, 0, 0) has distance 19 and falls in this shell, while
                                // (10, 10, 10) is about 17.3 away and belongs to the inner ball.
                                // Shell blocks must also have a material other than
                                // Material.field_151579_a.
                                if(this.field_70170_p.func_180495_p(pos).func_177230_c().func_149638_a() < 101 && this.field_70170_p.func_180495_p(pos).func_185904_a() != Material.field_151579_a) {
                                    Block blockAt = field_70170_p.func_180495_p(pos).func_177230_c();
                                    blockAt.func_180652_a(field_70170_p, pos, explosion);
                                    if(Math.random() < 0.5) {
                                        this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                                    } else {
                                        this.field_70170_p.func_180501_a(pos, Blocks.field_150403_cj.func_176223_P(), 3);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Switches the rule back on only if it was on when explode started.
            if(tilesDropping) {
                this.field_70170_p.func_82736_K().func_223585_a(GameRules.field_223603_f).func_223570_a(true, field_70170_p.func_73046_m());
            }
            // A single explode ends the entity.
            this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // Ten block particles of Blocks.field_150403_cj per tick, spread up to 0.75 either way
            // on x and z and 1.5 to 2 blocks above the entity.
            for(int i = 0; i < 10; ++i) {
                this.field_70170_p.func_195594_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_150403_cj.func_176223_P()), this.func_226277_ct_() + (Math.random() * 0.75 - (Math.random() * 0.75)), this.func_226278_cu_() + 1.5 + (Math.random() * 0.5), this.func_226281_cx_() + (Math.random() * 0.75 - (Math.random() * 0.75)), 0, 0, 0);
            }
        }
    }

    /**
     * Uses the LivingEntity constructor, aims along func_70676_i(1) at speed power * 2 with no
     * spread, spawns the entity and plays a sound at pitch 1 / (r * 0.5 + 1) + power / 2, where r
     * is in [0, 1). With power 1, the pitch is 1.5 at r = 0 and about 1.17 as r nears 1.
     */
    public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
        ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
        entityarrow.func_70186_c(entity.func_70676_i(1).field_72450_a, entity.func_70676_i(1).field_72448_b, entity.func_70676_i(1).field_72449_c, power * 2, 0);
        entityarrow.func_174810_b(true);
        entityarrow.func_70243_d(false);
        entityarrow.func_70239_b(damage);
        entityarrow.func_70240_a(knockback);
        world.func_217376_c(entityarrow);
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        world.func_184148_a((PlayerEntity)null, x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("")), SoundCategory.PLAYERS, 1, 1 / (random.nextFloat() * 0.5f + 1) + (power / 2));
        return entityarrow;
    }
}
