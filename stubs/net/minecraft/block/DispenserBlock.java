// Part of the Minecraft/Forge stand-in: the dispenser: behaviours per item, and the dispense step.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IDispenseItemBehavior;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.PositionImpl;
import net.minecraft.dispenser.ProxyBlockSource;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.DispenserTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DispenserBlock extends Block {
    public static final DirectionProperty field_176441_a = BlockStateProperties.field_208155_H; // FACING
    public static final BooleanProperty field_176440_b = BooleanProperty.func_177716_a("triggered"); // TRIGGERED
    private static final Map<Item, IDispenseItemBehavior> field_149943_a = new HashMap<Item, IDispenseItemBehavior>(); // DISPENSE_BEHAVIOR_REGISTRY
    private static final IDispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();

    public DispenserBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_176441_a, Direction.NORTH).func_206870_a(field_176440_b, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176441_a, field_176440_b);
    }

    public static void func_199774_a(IItemProvider item, IDispenseItemBehavior behavior) { // registerDispenseBehavior
        field_149943_a.put(item.func_199767_j(), behavior);
    }

    protected IDispenseItemBehavior func_149940_a(ItemStack stack) { // getBehavior
        IDispenseItemBehavior b = field_149943_a.get(stack.func_77973_b());
        return b != null ? b : DEFAULT;
    }

    // dispense: one item from a random non-empty slot through its behaviour; what it returns goes back in the slot.
    public void func_176439_d(ServerWorld world, BlockPos pos) {
        ProxyBlockSource source = new ProxyBlockSource(world, pos);
        TileEntity te = source.func_150835_j();
        if (!(te instanceof DispenserTileEntity))
            return;
        DispenserTileEntity dispenser = (DispenserTileEntity) te;
        int slot = dispenser.func_195547_h();
        // A negative slot means no stack is left to dispense; this stub then just returns, unlike
        // vanilla, which also plays the dispenser's failure sound event at this point.
        if (slot < 0)
            return;
        ItemStack stack = dispenser.func_70301_a(slot);
        IDispenseItemBehavior behavior = func_149940_a(stack);
        if (behavior != IDispenseItemBehavior.field_223216_a_)
            dispenser.func_70299_a(slot, behavior.func_82482_a(source, stack));
    }

    // Rising edge of redstone power dispenses once (vanilla waits 4 ticks; here it is immediate).
    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        boolean powered = Blocks.isPowered(world, pos);
        boolean triggered = state.func_177229_b(field_176440_b);
        if (powered && !triggered) {
            world.func_180501_a(pos, state.func_206870_a(field_176440_b, true), 4);
            if (world instanceof ServerWorld)
                func_176439_d((ServerWorld) world, pos);
        } else if (!powered && triggered) {
            world.func_180501_a(pos, state.func_206870_a(field_176440_b, false), 4);
        }
    }

    public static IPosition func_149939_a(IBlockSource source) { // getDispensePosition: 0.7 in front of the centre
        Direction d = source.func_189992_e().func_177229_b(field_176441_a);
        return new PositionImpl(source.func_82615_a() + 0.7D * d.func_82601_c(), source.func_82617_b() + 0.7D * d.func_96559_d(),
                source.func_82616_c() + 0.7D * d.func_82599_e());
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new DispenserTileEntity();
    }
}
