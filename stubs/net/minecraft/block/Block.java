// Part of the Minecraft/Forge stand-in: a block type with its states, resistance and the Forge block hooks.
package net.minecraft.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;

public class Block extends AbstractBlock implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L; // stateContainer
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<Block, BlockState>(this);
        func_206840_a(builder);
        this.field_176227_L = builder.func_235882_a_(Block::func_176223_P, BlockState::new);
        func_180632_j(field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { // fillStateContainer
    }

    public StateContainer<Block, BlockState> func_176194_O() { // getStateContainer
        return field_176227_L;
    }

    public final BlockState func_176223_P() { // getDefaultState
        return defaultState;
    }

    protected final void func_180632_j(BlockState state) { // setDefaultState
        this.defaultState = state;
    }

    public float func_149638_a() { // getExplosionResistance
        return field_235689_au_;
    }

    // onExplosionDestroy: the block was removed by an explosion (TNT primes itself here).
    public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
    }

    public boolean func_149659_a(Explosion explosion) { // canDropFromExplosion
        return true;
    }

    // getStateForPlacement: the state a block item places (the default state unless overridden).
    @Nullable
    public BlockState func_196258_a(net.minecraft.item.BlockItemUseContext context) {
        return func_176223_P();
    }

    // onBlockHarvested: a player is breaking the block.
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
    }

    // hasSolidSideOnTop: full cube with collision (leaves, plants, fluids, slabs-like blocks do not count)
    public static boolean func_220064_c(IBlockReader world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        Material m = state.func_185904_a();
        return m.func_76230_c() && m != Material.field_151584_j && state.func_177230_c().field_235684_aB_.isFullCube();
    }

    // getDrops: plainly the block's own item (none for air, fluids, fire, no-drop blocks)
    public static List<ItemStack> func_220070_a(BlockState state, ServerWorld world, BlockPos pos, @Nullable TileEntity te) {
        Block block = state.func_177230_c();
        Material m = state.func_185904_a();
        // Minecraft rolls the block's loot table with tool, enchantment and explosion context;
        // this stub returns either one item of the block or nothing.
        if (state.func_196958_f() || m.func_76224_d() || m == Material.field_151581_o || block.field_235684_aB_.hasNoDrops())
            return Collections.emptyList();
        Item item = block.func_199767_j();
        if (item == null || item == Items.field_190931_a)
            return Collections.emptyList();
        return Collections.singletonList(new ItemStack(item));
    }

    @Override
    public Item func_199767_j() { // asItem
        return Item.func_150898_a(this);
    }

    // ---- Forge block hooks ----

    public Block getBlock() {
        return this;
    }

    public void catchFire(BlockState state, World world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
    }

    public void onBlockExploded(BlockState state, World world, BlockPos pos, Explosion explosion) {
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        func_180652_a(world, pos, explosion);
    }

    public float getExplosionResistance(BlockState state, IBlockReader world, BlockPos pos, Explosion explosion) {
        return func_149638_a();
    }

    public int getFlammability(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        Material m = state.func_185904_a();
        // Forge reads the fire block's table, which is set per block; this stub gives fixed values
        // by material, so every block of one flammable material burns alike.
        if (!m.func_76217_h())
            return 0;
        if (m == Material.field_151584_j || m == Material.field_151580_n)
            return 60;
        if (m == Material.field_151593_r || m == Material.field_151582_l)
            return 60;
        if (m == Material.field_151590_u)
            return 100;
        return 20;
    }

    public boolean isFlammable(BlockState state, IBlockReader world, BlockPos pos, Direction face) {
        return getFlammability(state, world, pos, face) > 0;
    }

    // A bush-type plant asks its own ground rule; other plants are not supported here.
    public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
        return plantable instanceof BushBlock && ((BushBlock) plantable).func_200014_a_(state, world, pos);
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        return field_235684_aB_.lightOf(state);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
