// Part of the Minecraft/Forge stand-in: primed TNT: falls, counts its own fuse down and explodes with power 4.
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class TNTEntity extends Entity {
    private static final EntityType<TNTEntity> TYPE = EntityType.Builder.<TNTEntity>func_220322_a(TNTEntity::new, EntityClassification.MISC)
            .func_220320_c().func_220321_a(0.98F, 0.98F).func_206830_a("tnt");
    private int fuse = 80;

    public TNTEntity(EntityType<? extends TNTEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * The igniter argument is ignored; Minecraft keeps it as the entity that placed the TNT.
     */
    public TNTEntity(World worldIn, double x, double y, double z, @Nullable LivingEntity igniter) {
        this(TYPE, worldIn);
        this.func_70107_b(x, y, z);
        double angle = worldIn.field_73012_v.nextDouble() * (Math.PI * 2D);
        this.func_213293_j(-Math.sin(angle) * 0.02D, 0.2D, -Math.cos(angle) * 0.02D);
        this.fuse = 80;
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    @Override
    public void func_70071_h_() {
        if (!this.func_189652_ae())
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
        if (this.field_70122_E)
            this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
        --this.fuse;
        if (this.fuse <= 0) {
            this.func_70106_y();
            if (!this.field_70170_p.func_201670_d())
                this.func_70515_d();
        } else {
            this.func_70030_z();
        }
    }

    protected void func_70515_d() { // explode
        Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg() / 16.0D,
                this.func_226281_cx_(), 4.0F, false, Explosion.Mode.BREAK);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) { // writeAdditional
        compound.func_74777_a("Fuse", (short) this.func_184536_l());
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) { // readAdditional
        this.func_184534_a(compound.func_74765_d("Fuse"));
    }

    /**
     * Only the field is set; Minecraft also writes the fuse to synced data for clients.
     */
    public void func_184534_a(int fuseIn) { // setFuse
        this.fuse = fuseIn;
    }

    public int func_184536_l() { // getFuse
        return this.fuse;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public float func_70047_e() {
        return 0.15F;
    }
}
