// Part of the Minecraft/Forge stand-in: configuration of a random patch (what, how, how often, on what).
package net.minecraft.world.gen.feature;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

public class BlockClusterFeatureConfig implements IFeatureConfig {
    public final BlockStateProvider stateProvider;
    public final BlockPlacer blockPlacer;
    public final Set<Block> whitelist;
    public final Set<BlockState> blacklist;
    public final int tries;
    public final int xSpread;
    public final int ySpread;
    public final int zSpread;
    public final boolean canReplace;
    /**
     * The game's config also has a flag requiring water beside the block below; this stub lacks
     * it.
     */
    public final boolean project;

    private BlockClusterFeatureConfig(Builder b) {
        stateProvider = b.stateProvider;
        blockPlacer = b.blockPlacer;
        whitelist = b.whitelist;
        blacklist = b.blacklist;
        tries = b.tries;
        xSpread = b.xSpread;
        ySpread = b.ySpread;
        zSpread = b.zSpread;
        canReplace = b.canReplace;
        project = b.project;
    }

    public static class Builder {
        private final BlockStateProvider stateProvider;
        private final BlockPlacer blockPlacer;
        private Set<Block> whitelist = ImmutableSet.of();
        private Set<BlockState> blacklist = ImmutableSet.of();
        private int tries = 64;
        /**
         * Spreads stay at these defaults here, since this Builder has no setters for them, unlike
         * the game's.
         */
        private int xSpread = 7;
        private int ySpread = 3;
        private int zSpread = 7;
        private boolean canReplace;
        private boolean project = true;

        public Builder(BlockStateProvider stateProvider, BlockPlacer blockPlacer) {
            this.stateProvider = stateProvider;
            this.blockPlacer = blockPlacer;
        }

        public Builder func_227316_a_(Set<Block> whitelist) { // whitelist: blocks allowed below
            this.whitelist = whitelist;
            return this;
        }

        public Builder func_227319_b_(Set<BlockState> blacklist) { // blacklist: states refused below
            this.blacklist = blacklist;
            return this;
        }

        public Builder func_227315_a_(int tries) { // tries
            this.tries = tries;
            return this;
        }

        public Builder func_227314_a_() { // replaceable: may replace plants
            this.canReplace = true;
            return this;
        }

        public Builder func_227317_b_() { // no projection to the surface: spread around the given position
            this.project = false;
            return this;
        }

        public BlockClusterFeatureConfig func_227322_d_() { // build
            return new BlockClusterFeatureConfig(this);
        }
    }
}
