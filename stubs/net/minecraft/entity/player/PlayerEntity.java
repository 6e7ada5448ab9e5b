// Part of the Minecraft/Forge stand-in: a player: inventory, abilities, held items, picking up items nearby.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * A player whose held item, abilities and item pickup live in plain fields here; the game mode is
 * set through setGameMode, which vanilla does not have, and pickup runs in func_70636_d on the
 * server for live, non-spectator players.
 */
public class PlayerEntity extends LivingEntity {
    private static final EntityType<PlayerEntity> TYPE = EntityType.Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC)
            .func_220321_a(0.6F, 1.8F).func_206830_a("player");
    public final PlayerInventory field_71071_by = new PlayerInventory(this); // inventory
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities(); // abilities
    private final String name;
    private boolean spectator;

    /** A player named name in the given world; its UUID is derived from the name. */
    public PlayerEntity(World worldIn, String name) {
        super(TYPE, worldIn);
        this.name = name;
        this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean func_184812_l_() { // isCreative
        return field_71075_bZ.field_75098_d;
    }

    public net.minecraft.util.ActionResultType func_190775_a(net.minecraft.entity.Entity entity, net.minecraft.util.Hand hand) { // interactOn: right click on an entity
        return entity.func_184230_a(this, hand);
    }

    @Override
    public boolean func_175149_v() {
        return spectator;
    }

    /** Creative: may fly, takes no damage; spectator: also ignored by mobs and projectiles. */
    public void setGameMode(boolean creative, boolean spectatorIn) {
        // Unlike vanilla spectator mode, which also turns flying on, this leaves flying as it was
        // when spectatorIn is true.
        this.spectator = spectatorIn;
        field_71075_bZ.field_75098_d = creative;
        field_71075_bZ.field_75102_a = creative || spectatorIn;
        field_71075_bZ.field_75101_c = creative || spectatorIn;
        if (!field_71075_bZ.field_75101_c)
            field_71075_bZ.field_75100_b = false;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        if (slotIn == EquipmentSlotType.MAINHAND)
            return field_71071_by.func_70448_g();
        return super.func_184582_a(slotIn);
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        if (slotIn == EquipmentSlotType.MAINHAND)
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack == null ? ItemStack.field_190927_a : stack);
        else
            super.func_184201_a(slotIn, stack);
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        return super.func_180431_b(source) || (field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i);
    }

    @Override
    public boolean func_189652_ae() {
        return field_71075_bZ.field_75100_b || super.func_189652_ae();
    }

    @Override
    public float func_70047_e() {
        // Fixed at 1.62 in this stub, whereas vanilla lowers the eye height for poses such as
        // sneaking or swimming.
        return 1.62F;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!field_70170_p.func_201670_d() && func_70089_S() && !spectator) {
            AxisAlignedBB reach = func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D);
            List<ItemEntity> items = field_70170_p.func_175647_a(ItemEntity.class, reach, null);
            for (ItemEntity item : items) {
                if (item.func_174874_s() || !item.func_70089_S())
                    continue;
                ItemStack stack = item.func_92059_d();
                field_71071_by.func_70441_a(stack);
                if (stack.func_190926_b())
                    item.func_70106_y();
            }
        }
    }
}
