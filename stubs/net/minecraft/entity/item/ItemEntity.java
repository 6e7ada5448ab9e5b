// Part of the Minecraft/Forge stand-in: an item stack lying in the world; players pick it up after its delay.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC)
            .func_220321_a(0.25F, 0.25F).func_206830_a("item");
    private ItemStack item = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
        this(TYPE, worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.func_213293_j(this.field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, this.field_70146_Z.nextDouble() * 0.2D - 0.1D);
        this.item = stack;
    }

    public ItemStack func_92059_d() { // getItem
        return item;
    }

    public void func_92058_a(ItemStack stack) { // setItem
        this.item = stack;
    }

    public void func_174867_a(int ticks) { // setPickupDelay
        this.pickupDelay = ticks;
    }

    public void func_174869_p() { // setDefaultPickupDelay
        this.pickupDelay = 10;
    }

    public boolean func_174874_s() { // cannotPickup
        return pickupDelay > 0;
    }

    @Override
    public void func_70071_h_() {
        if (item.func_190926_b()) {
            this.func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767)
            --pickupDelay;
        if (!this.func_189652_ae())
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        // No merging with nearby stacks and no floating in water, unlike Minecraft.
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        // Ground friction uses a fixed 0.6 instead of the slipperiness of the block below, so ice
        // slides no further than stone.
        double f = this.field_70122_E ? 0.98D * 0.6D : 0.98D;
        this.func_213317_d(this.func_213322_ci().func_216372_d(f, 0.98D, f));
        if (this.field_70122_E)
            this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, -0.5D, 1.0D));
        if (age != -32768)
            ++age;
        // Despawns at a fixed 6000 ticks, where Forge uses the item's own lifespan.
        if (!this.field_70170_p.func_201670_d() && age >= 6000)
            this.func_70106_y();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source) || this.field_70170_p.func_201670_d())
            return false;
        health = (int) (health - amount);
        if (health <= 0)
            this.func_70106_y();
        return false;
    }
}
