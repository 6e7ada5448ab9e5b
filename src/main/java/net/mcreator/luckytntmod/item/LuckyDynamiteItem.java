/*
 * Registers a dynamite item that, when thrown, picks one item at random from TNTLists.DYNAMITES
 * and lets that item do the work. onUsingTick runs the chosen item's own onUsingTick with an empty
 * stack, then takes one lucky dynamite unless func_184812_l_ is true. getDynamite instead returns
 * the chosen item's projectile. The item gets a dispenser behaviour here but is not added to the
 * list itself.
 */
package net.mcreator.luckytntmod.item;

import java.util.Random;

import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.TNTLists;
import net.mcreator.luckytntmod.itemgroup.DynamitesItemGroup;
import net.minecraft.block.DispenserBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@LuckytntmodModElements.ModElement.Tag
public class LuckyDynamiteItem extends LuckytntmodModElements.ModElement {
    @ObjectHolder("luckytntmod:lucky_dynamite")
    public static Item block = null;

    public LuckyDynamiteItem(LuckytntmodModElements instance) {
        super(instance, 300);
    }

    @Override
    public void initElements() {
        block = new ItemRanged();
        elements.items.add(() -> block);
        // Uses the same dispenser behaviour factory as the other dynamites.
        DispenserBlock.func_199774_a(block, DynamiteDispenseBehaviour.createBehaviour(block));
    }

    public static class ItemRanged extends AbstractArrowItem {
        public ItemRanged() {
            super(new Item.Properties().func_200916_a(DynamitesItemGroup.tab).func_200917_a(64));
            setRegistryName("lucky_dynamite");
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
            entity.func_184598_c(hand);
            return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
        }

        public UseAction func_77661_b(ItemStack itemstack) {
            return UseAction.NONE;
        }

        public int func_77626_a(ItemStack itemstack) {
            return 72000;
        }

        @Override
        public AbstractArrowEntity getDynamite(World world, double x, double y, double z, Vector3d dir) {
            AbstractArrowEntity ent = null;
            //gets a random dynamite from the list and returns that
            Random random = new Random();
            // nextInt(size) gives 0 to size - 1, for example 0 to 4 for five entries. An empty
            // list makes nextInt throw IllegalArgumentException, so DYNAMITES must be filled
            // before this runs.
            int rand = random.nextInt(TNTLists.DYNAMITES.size());
            Item item = TNTLists.DYNAMITES.get(rand);
            // An entry that is not an AbstractArrowItem leaves ent null, and that null is what the
            // caller receives.
            if(item != null && item instanceof AbstractArrowItem) {
                ent = ((AbstractArrowItem)item).getDynamite(world, x, y, z, dir);
            }
            return ent;
        }

        @Override
        public void onUsingTick(ItemStack itemstack, LivingEntity entityLiving, int count) {
            World world = entityLiving.field_70170_p;
            if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
                ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
                Random random = new Random();
                // A separate draw with a fresh Random, independent of any getDynamite call.
                int rand = random.nextInt(TNTLists.DYNAMITES.size());
                Item item = TNTLists.DYNAMITES.get(rand);
                if(item != null) {
                    // The chosen item runs its whole server logic with ItemStack.field_190927_a
                    // and count 0, so any shrinking it does lands on that empty stack, not on the
                    // player's lucky dynamite.
                    item.onUsingTick(ItemStack.field_190927_a, entityLiving, 0);
                }
                // The lucky stack itself loses one item here, once per throw.
                if (!((PlayerEntity) entityLiving).func_184812_l_()) {
                    itemstack.func_190918_g(1);
                }
                entity.func_184597_cx();
            }
        }
    }
}
