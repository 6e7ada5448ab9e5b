// Part of the Minecraft/Forge stand-in: a boat (falls and slides; not rideable here).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.world.World;

public class BoatEntity extends Entity {
    private static final EntityType<BoatEntity> TYPE = EntityType.Builder.<BoatEntity>func_220322_a(BoatEntity::new, EntityClassification.MISC)
            .func_220321_a(1.375F, 0.5625F).func_206830_a("boat");

    public BoatEntity(EntityType<? extends BoatEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public BoatEntity(World worldIn, double x, double y, double z) {
        this(TYPE, worldIn);
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    /**
     * Empty here, so the type is never stored, unlike Minecraft, which keeps it in the entity's
     * synced data.
     */
    public void func_184458_a(BoatEntity.Type boatTypeIn) { // setBoatType
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Gravity applies in water too; Minecraft's boat floats.
        if (!this.func_189652_ae())
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        double f = this.field_70122_E ? 0.5D : 0.9D;
        this.func_213317_d(this.func_213322_ci().func_216372_d(f, 0.98D, f));
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return true;
    }

    public enum Type {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK
    }
}
