// Part of the Minecraft/Forge stand-in: a block that falls and is placed where it lands (or dropped as an item).
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity {
    private static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>func_220322_a(FallingBlockEntity::new, EntityClassification.MISC)
            .func_220321_a(0.98F, 0.98F).func_206830_a("falling_block");
    private BlockState fallTile = Blocks.field_150354_m.func_176223_P();
    public int field_145812_b; // fallTime
    public boolean field_145813_c = true; // shouldDropItem

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public FallingBlockEntity(World worldIn, double x, double y, double z, BlockState fallingBlockState) {
        this(TYPE, worldIn);
        this.fallTile = fallingBlockState;
        this.func_70107_b(x, y, z);
        this.func_213293_j(0.0D, 0.0D, 0.0D);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    public BlockState func_195054_l() { // getBlockState
        return fallTile;
    }

    @Override
    public void func_70071_h_() {
        // Only this one block counts as empty, where Minecraft removes the entity for any air
        // state.
        if (fallTile.func_177230_c() == Blocks.field_150350_a) {
            this.func_70106_y();
            return;
        }
        this.field_70169_q = this.func_226277_ct_();
        this.field_70167_r = this.func_226278_cu_();
        this.field_70166_s = this.func_226281_cx_();
        Block block = fallTile.func_177230_c();
        if (this.field_145812_b++ == 0) {
            BlockPos start = this.func_233580_cy_();
            if (this.field_70170_p.func_180495_p(start).func_177230_c() == block) {
                this.field_70170_p.func_180501_a(start, Blocks.field_150350_a.func_176223_P(), 3);
            } else if (!this.field_70170_p.func_201670_d()) {
                this.func_70106_y();
                return;
            }
        }
        if (!this.func_189652_ae())
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        if (!this.field_70170_p.func_201670_d()) {
            BlockPos pos = this.func_233580_cy_();
            if (this.field_70122_E) {
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
                this.func_70106_y();
                BlockState there = this.field_70170_p.func_180495_p(pos);
                // Placement only needs a non-solid spot with y in 0..255; Minecraft also needs the
                // spot to be replaceable and the block to be valid there, and it applies tile
                // entity data and falling damage.
                if (!there.func_200132_m() && pos.func_177956_o() >= 0 && pos.func_177956_o() < 256) {
                    this.field_70170_p.func_180501_a(pos, fallTile, 3);
                } else if (this.field_145813_c) {
                    // Drops ignore the doEntityDrops game rule, which Minecraft checks.
                    this.func_199701_a_(new ItemStack(block));
                }
            } else if (this.field_145812_b > 100 && (pos.func_177956_o() < 1 || pos.func_177956_o() > 256) || this.field_145812_b > 600) {
                if (this.field_145813_c)
                    this.func_199701_a_(new ItemStack(block));
                this.func_70106_y();
            }
        }
        this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }
}
