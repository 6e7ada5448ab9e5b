// Part of the Minecraft/Forge stand-in: shared block base with its Properties and the state base class.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J; // material
    protected final boolean field_235688_at_; // canCollide
    protected final float field_235689_au_; // blastResistance
    protected final boolean field_149789_z; // ticksRandomly
    protected final SoundType field_149762_H; // soundType
    protected final AbstractBlock.Properties field_235684_aB_; // properties

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.field_149764_J = properties.material;
        this.field_235688_at_ = properties.blocksMovement;
        this.field_235689_au_ = properties.resistance;
        this.field_149789_z = properties.ticksRandomly;
        this.field_149762_H = properties.soundType;
        this.field_235684_aB_ = properties;
    }

    // Called by the world (or a test) when this block's state has just been placed.
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) { // onBlockAdded
    }

    // Called when a neighbouring block changed.
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) { // neighborChanged
    }

    // A player right-clicks the block.
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { // onBlockActivated
        return ActionResultType.PASS;
    }

    // A projectile hit the block.
    public void func_220066_a(World world, BlockState state, BlockRayTraceResult hit, ProjectileEntity projectile) { // onProjectileCollision
    }

    public abstract static class AbstractBlockState extends StateHolder<Block, BlockState> {
        private final Material material;
        private final MaterialColor color;
        private final float hardness;
        private final boolean isSolid;
        private final boolean isAir;

        protected AbstractBlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
            super(block, values);
            AbstractBlock.Properties p = block.field_235684_aB_;
            this.material = p.material;
            this.color = p.color;
            this.hardness = p.hardness;
            this.isSolid = p.isSolid;
            this.isAir = block instanceof AirBlock;
        }

        public Block func_177230_c() { // getBlock
            return field_235892_c_;
        }

        public Material func_185904_a() { // getMaterial
            return material;
        }

        public float func_185887_b(IBlockReader world, BlockPos pos) { // getBlockHardness
            return hardness;
        }

        public MaterialColor func_185909_g(IBlockReader world, BlockPos pos) { // getMaterialColor
            return color;
        }

        public boolean func_200132_m() { // isSolid
            return isSolid;
        }

        public boolean func_196958_f() { // isAir
            return isAir;
        }

        public void func_215705_a(World world, BlockPos pos, BlockState oldState, boolean isMoving) { // onBlockAdded
            field_235892_c_.func_220082_b((BlockState) this, world, pos, oldState, isMoving);
        }

        public void func_215697_a(World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) { // neighborChanged
            field_235892_c_.func_220069_a((BlockState) this, world, pos, fromBlock, fromPos, isMoving);
        }

        public ActionResultType func_227031_a_(World world, PlayerEntity player, Hand hand, BlockRayTraceResult hit) { // onBlockActivated
            return field_235892_c_.func_225533_a_((BlockState) this, world, hit.func_216350_a(), player, hand, hit);
        }

        public void func_215690_a(World world, BlockState state, BlockRayTraceResult hit, ProjectileEntity projectile) { // onProjectileCollision
            field_235892_c_.func_220066_a(world, state, hit, projectile);
        }
    }

    public static class Properties {
        private Material material;
        private MaterialColor color;
        private boolean blocksMovement = true;
        private SoundType soundType = SoundType.field_185851_d;
        private float resistance;
        private float hardness;
        private boolean ticksRandomly;
        private boolean isSolid;
        private boolean fullCube = true;
        private boolean noDrops;
        private ToIntFunction<BlockState> lightLevel = s -> 0;

        private Properties(Material material, MaterialColor color) {
            this.material = material;
            this.color = color;
            this.isSolid = material.func_76230_c();
        }

        public static Properties func_200945_a(Material material) { // create
            return new Properties(material, material.func_151565_r());
        }

        public static Properties func_200949_a(Material material, MaterialColor color) { // create
            return new Properties(material, color);
        }

        public Properties func_200942_a() { // doesNotBlockMovement
            blocksMovement = false;
            isSolid = false;
            fullCube = false;
            return this;
        }

        public Properties func_226896_b_() { // notSolid
            isSolid = false;
            return this;
        }

        /**
         * The slipperiness argument is ignored in this stub, unlike Minecraft, where this setter
         * stores it and ice-type blocks use it to make entities slide.
         */
        public Properties func_200941_a(float slipperiness) { // slipperiness
            return this;
        }

        public Properties func_200947_a(SoundType sound) { // sound
            this.soundType = sound;
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) { // setLightLevel
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties func_200948_a(float hardness, float resistance) { // hardnessAndResistance
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties func_200946_b() { // zeroHardnessAndResistance
            return func_200948_a(0.0F, 0.0F);
        }

        public Properties func_222380_e() { // noDrops
            noDrops = true;
            return this;
        }

        Properties notFullCube() { // stand-in only: the top face is not a full solid square
            fullCube = false;
            isSolid = false;
            return this;
        }

        boolean isFullCube() {
            return fullCube;
        }

        boolean hasNoDrops() {
            return noDrops;
        }

        int lightOf(BlockState state) {
            return lightLevel.applyAsInt(state);
        }
    }
}
