// Part of the Minecraft/Forge stand-in: a lightning bolt: lives a few ticks, sets fire and strikes entities nearby.
package net.minecraft.entity.effect;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity {
    private int life;
    private boolean struck;

    public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World worldIn) {
        super(type, worldIn);
        this.life = 2 + this.field_70146_Z.nextInt(3);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!struck && !this.field_70170_p.func_201670_d()) {
            struck = true;
            BlockPos pos = this.func_233580_cy_();
            if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a
                    && this.field_70170_p.func_180495_p(pos.func_177977_b()).func_200132_m())
                this.field_70170_p.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
            double x = this.func_226277_ct_(), y = this.func_226278_cu_(), z = this.func_226281_cx_();
            List<Entity> hit = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(x - 3.0D, y - 3.0D, z - 3.0D, x + 3.0D, y + 9.0D, z + 3.0D));
            // Each entity is struck only once, with fire and damage set directly; Minecraft
            // strikes on every flash tick and calls each entity's own lightning handler, which
            // some entities override.
            for (Entity e : hit) {
                if (!e.func_70089_S())
                    continue;
                e.func_70015_d(8);
                e.func_70097_a(DamageSource.field_180137_b, 5.0F);
            }
        }
        if (--this.life < 0)
            this.func_70106_y();
    }
}
