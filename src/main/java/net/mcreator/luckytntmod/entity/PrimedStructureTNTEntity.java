/*
 * Registers a TNT-like entity that, when its counter reaches zero, builds a named structure around
 * the spot where it stands. PrimedStructureTNTEntity adds the entity type to the mod's element
 * list and to the event buses. CustomEntity keeps the counter and the motion, and does the
 * per-call work in func_70071_h_. On the side that casts the world to ServerWorld, that method
 * reads the "structure" string from persistent data and builds a matching structure Start. It lays
 * out pieces with func_230364_a_ and then places them with func_230366_a_, or with the local
 * generate for taiga villages. MansionStart, EndCityStart and BastionStructure are subclasses used
 * by some of those branches.
 */
package net.mcreator.luckytntmod.entity;

import Custom.feature.TaigaPools;
import Custom.network.UpdateStructurePacket;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.luckytntmod.LuckytntmodMod;
import net.mcreator.luckytntmod.LuckytntmodModElements;
import net.mcreator.luckytntmod.entity.renderer.PrimedStructureTNTRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.Explosion;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.FeatureJigsawPiece;
import net.minecraft.world.gen.feature.jigsaw.JigsawPiece;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.BastionRemnantsPieces;
import net.minecraft.world.gen.feature.structure.DesertPyramidStructure;
import net.minecraft.world.gen.feature.structure.DesertVillagePools;
import net.minecraft.world.gen.feature.structure.EndCityPieces;
import net.minecraft.world.gen.feature.structure.EndCityStructure;
import net.minecraft.world.gen.feature.structure.FortressStructure;
import net.minecraft.world.gen.feature.structure.JigsawStructure;
import net.minecraft.world.gen.feature.structure.JunglePyramidStructure;
import net.minecraft.world.gen.feature.structure.OceanMonumentStructure;
import net.minecraft.world.gen.feature.structure.PillagerOutpostPools;
import net.minecraft.world.gen.feature.structure.PlainsVillagePools;
import net.minecraft.world.gen.feature.structure.SavannaVillagePools;
import net.minecraft.world.gen.feature.structure.SnowyVillagePools;
import net.minecraft.world.gen.feature.structure.StrongholdStructure;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureManager;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.structure.WoodlandMansionPieces;
import net.minecraft.world.gen.feature.structure.WoodlandMansionStructure;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.PacketDistributor;

@LuckytntmodModElements.ModElement.Tag
public class PrimedStructureTNTEntity extends LuckytntmodModElements.ModElement {
    /**
     * Shared entity type for every CustomEntity, registered as primed_structure_tnt with tracking
     * range 80 and update interval 3. The custom client factory points at the packet constructor,
     * so instances made from the packet built by func_213297_N use that constructor.
     */
    public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(1f, 1f)).func_206830_a("primed_structure_tnt").setRegistryName("primed_structure_tnt");
    public PrimedStructureTNTEntity(LuckytntmodModElements instance) {
        // Passes the mod instance and the value 2 through to the ModElement base unchanged.
        super(instance,2);
        // The renderer's model handler listens on the mod event bus, and this element listens on
        // the Forge bus, so each receives only its own bus's events.
        FMLJavaModLoadingContext.get().getModEventBus().register(new PrimedStructureTNTRenderer.ModelRegisterHandler());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void initElements() {
        // Adds a supplier rather than the value, so the list reads the static entity field only
        // when it asks for it.
        elements.entities.add(() -> entity);
    }

    @Override
    public void init(FMLCommonSetupEvent event) {
        // Registers spawn placement for the type with ON_GROUND, the MOTION_BLOCKING_NO_LEAVES
        // heightmap and the MonsterEntity::func_223324_d predicate.
        EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223324_d);
    }
    public static class CustomEntity extends TNTEntity {
        /**
         * Counter read by func_184536_l and set by func_184534_a; func_70071_h_ lowers it by one
         * per call and builds the structure on the call where it is 0.
         */
        public int field_70516_a = 200;
        @Nullable
        public LivingEntity igniter;

       /**
        * Client-side factory: the packet contents are ignored, and the entity is built from the
        * shared type alone.
        */
       public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            this(entity,world);
        }
        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
        }
        /**
         * Places the entity at x, y, z and gives it a small push in a random horizontal direction
         * plus a fixed upward speed.
         */
        public CustomEntity(World worldIn,double x, double y, double z, @Nullable LivingEntity igniter) {
            this(entity, worldIn);
            this.func_70107_b(x, y, z);
            // Random angle in the range 0 to 2π drawn from the world's field_73012_v generator.
            double d0 = worldIn.field_73012_v.nextDouble() * (double)((float)Math.PI * 2F);
            // Horizontal speed is 0.02 split by sin and cos of the angle, and vertical speed is
            // 0.2. For example, an angle of π/2 gives x speed -0.02, z speed about 0, and y speed
            // 0.2.
            this.func_213293_j(-Math.sin(d0) * 0.02D, (double)0.2F, -Math.cos(d0) * 0.02D);
            // The three previous-position fields are set to the spawn point too, so previous and
            // current positions start out equal.
            this.field_70169_q = x;
            this.field_70167_r = y;
            this.field_70166_s = z;
            this.igniter = igniter;
        }
        public IPacket<?> func_213297_N() {
            // Uses the Forge spawning packet so the client builds the entity through the custom
            // client factory set on the type.
            return NetworkHooks.getEntitySpawningPacket(this);
        }
        @Override
        public int func_184536_l() {
            return this.field_70516_a;
        }

        @Override
        public void func_184534_a(int fuseIn) {
            // Calls the superclass setter first, then mirrors the value into this class's own
            // field, because func_70071_h_ counts down from field_70516_a and not from any
            // superclass state.
            super.func_184534_a(fuseIn);
            this.field_70516_a = fuseIn;
        }
        // Places the village pieces inside the box, skipping random_patch feature pieces
        public void generate(ISeedReader reader, StructureManager manager, ChunkGenerator generator, Random rand, MutableBoundingBox box, ChunkPos chunkpos, List<StructurePiece> components) {
                // Locks on the piece list for the whole pass, because pieces are removed from it
                // while iterating.
                synchronized(components) {
                   // An empty list places nothing and returns at once.
                   if (!components.isEmpty()) {
                      // The reference position for every piece comes from the first piece's box: x
                      // and z from the vector func_215126_f returns, and y from the box's
                      // field_78895_b.
                      MutableBoundingBox mutableboundingbox = components.get(0).func_74874_b();
                      Vector3i vector3i = mutableboundingbox.func_215126_f();
                      BlockPos blockpos = new BlockPos(vector3i.func_177958_n(), mutableboundingbox.field_78895_b, vector3i.func_177952_p());
                      // An explicit iterator is used so iterator.remove() can drop pieces during
                      // the loop without a concurrent-modification failure.
                      Iterator<StructurePiece> iterator = components.iterator();

                      while(iterator.hasNext()) {
                         StructurePiece structurepiece = iterator.next();
                         // Only pieces whose box passes func_78884_a against the given box are
                         // considered; the others stay in the list untouched.
                         if (structurepiece.func_74874_b().func_78884_a(box)) {
                             // Pieces that are not AbstractVillagePiece are neither placed nor
                             // removed.
                             if(structurepiece instanceof AbstractVillagePiece) {
                                 JigsawPiece jigsawtemplate = ((AbstractVillagePiece) structurepiece).func_214826_b();
                                 if(jigsawtemplate instanceof FeatureJigsawPiece) {
                                     // Compares against the toString form of the feature piece, so
                                     // a random_patch feature piece is left in the list and never
                                     // placed.
                                     if(!jigsawtemplate.toString().equals("Feature[minecraft:random_patch]")) {
                                         // A piece whose func_230383_a_ call returns false is
                                         // removed from the list; a piece that returns true stays.
                                         if (!structurepiece.func_230383_a_(reader, manager, generator, rand, box, chunkpos, blockpos))
                                             iterator.remove();
                                     }
                                 } else {
                                     // Non-feature jigsaw pieces always go through func_230383_a_,
                                     // with the same removal on false.
                                     if (!structurepiece.func_230383_a_(reader, manager, generator, rand, box, chunkpos, blockpos)) {
                                         iterator.remove();
                                     }
                                 }
                             }
                         }
                      }
                   }
                }
        }
        @Override
        public void func_70071_h_() {
            String structure;
            MutableBoundingBox bounding;
            MutableBoundingBox chunk;
            ServerWorld sworld;
            // Sends the entity id and its current "structure" string to every client tracking it,
            // on every call, so clients always hold the latest value.
            if(!this.field_70170_p.func_201670_d())
                LuckytntmodMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> this), new UpdateStructurePacket(func_145782_y(), this.getPersistentData().func_74779_i("structure")));
            // When func_189652_ae is false, vertical speed drops by 0.04 per call.
            if (!this.func_189652_ae()) {
                // For example, the constructor's vertical speed of 0.2 becomes 0.16 here on the
                // first call.
                this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
            }
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            // After moving, all speed components are scaled by 0.98, so the 0.16 above becomes
            // 0.1568.
            this.func_213317_d(this.func_213322_ci().func_186678_a(0.98D));
            if (this.field_70122_E) {
                // When field_70122_E is set, horizontal speed is cut to 70% and vertical speed is
                // flipped and halved, so -0.2 becomes 0.1.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0.7D, -0.5D, 0.7D));
            }
            // The counter only counts down while positive, so it stops at 0 and never goes
            // negative.
            if (this.field_70516_a > 0) {
                --this.field_70516_a;
                this.func_70030_z();
                // Smoke-style particle 0.5 above the entity's position on every call during the
                // countdown.
                this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
            }
            // Checked after the decrement, so the call that takes the counter from 1 to 0 also
            // builds the structure; a starting value of 200 builds on the 200th call.
            if(field_70516_a == 0) {
                // Explosion with size 0f and mode BREAK, run as func_77278_a followed by
                // func_77279_a(false).
                Explosion explosion = new Explosion(this.field_70170_p, this, null, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0f, false, Explosion.Mode.BREAK);
                explosion.func_77278_a();
                explosion.func_77279_a(false);
                // Structure building runs only under this check; the explosion above and the
                // func_70106_y call below run on both sides.
                if(!field_70170_p.func_201670_d()) {
                    structure = this.getPersistentData().func_74779_i("structure");
                    // Box reaching 150 blocks in every direction from the entity, with int casts
                    // truncating toward zero. For example, x = -10.7 gives a min of (int)-160.7 =
                    // -160 and a max of (int)139.3 = 139.
                    bounding = new MutableBoundingBox((int)(this.func_226277_ct_() - 150),(int)(this.func_226278_cu_() - 150),(int)(this.func_226281_cx_() - 150),(int)(this.func_226277_ct_() + 150),(int)(this.func_226278_cu_() + 150),(int)(this.func_226281_cx_() + 150));
                    // Same coordinates as bounding, kept as a separate object: bounding goes to
                    // the Start constructor, and this one goes to placement and generate.
                    chunk = new MutableBoundingBox((int)(this.func_226277_ct_() - 150),(int)(this.func_226278_cu_() - 150),(int)(this.func_226281_cx_() - 150),(int)(this.func_226277_ct_() + 150),(int)(this.func_226278_cu_() + 150),(int)(this.func_226281_cx_() + 150));
                    sworld = (ServerWorld)this.field_70170_p;
                    // Built on every countdown end with the entity's truncated y as height, but
                    // only the bastion branch uses it.
                    BastionStructure struct = new BastionStructure(VillageConfig.field_236533_a_, (int)this.func_226278_cu_());
                    // Names are matched exactly; any other string matches no branch, so only the
                    // explosion and func_70106_y happen.
                    if(structure.equals("pillager_outpost")) {
                        // Every branch follows one order: build a Start with the entity's
                        // field_70176_ah and field_70164_aj, the 150-block box, 20 and the world's
                        // func_72905_C value; lay out pieces with func_230364_a_; then place them.
                        // Placing before layout would find no pieces.
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236366_b_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        // The outpost pool is passed with the value 7, where the bastion and
                        // village branches pass 6.
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> PillagerOutpostPools.field_244088_a, 7));
                        // Placement gets a fresh unseeded Random, so repeated detonations can
                        // place different pieces.
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("mansion")) {
                        MansionStart start = new MansionStart(Structure.field_236368_d_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        // MansionStart's override reads only the chunk generator, the template
                        // manager and the chunk coordinates, so null registries, biome and config
                        // are never touched there.
                        start.func_230364_a_(null, sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("jungle_pyramid")) {
                        JunglePyramidStructure.Start start = new JunglePyramidStructure.Start(Structure.field_236369_e_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(null, null, null, this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("desert_pyramid")) {
                        DesertPyramidStructure.Start start = new DesertPyramidStructure.Start(Structure.field_236370_f_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(null, null, null, this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("stronghold")) {
                        StrongholdStructure.Start start = new StrongholdStructure.Start(Structure.field_236375_k_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("monument")) {
                        OceanMonumentStructure.Start start = new OceanMonumentStructure.Start(Structure.field_236376_l_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        // The monument is the only branch that passes a biome, read from the world
                        // at func_233580_cy_.
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, this.field_70170_p.func_226691_t_(this.func_233580_cy_()), null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("fortress")) {
                        FortressStructure.Start start = new FortressStructure.Start(Structure.field_236378_n_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(null, null, null, this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("end_city")) {
                        EndCityStart start = new EndCityStart(Structure.field_236379_o_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, null);
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("bastion")) {
                        // Uses the local BastionStructure built above instead of a registered
                        // Structure constant.
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) struct, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> BastionRemnantsPieces.field_243686_a, 6));
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("village_plains")) {
                        // All five village branches share Structure.field_236381_q_ and differ
                        // only in the pool supplier handed to VillageConfig.
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236381_q_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> PlainsVillagePools.field_244090_a, 6));
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("village_desert")) {
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236381_q_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> DesertVillagePools.field_243774_a, 6));
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("village_savanna")) {
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236381_q_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> SavannaVillagePools.field_244128_a, 6));
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("village_snowy")) {
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236381_q_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> SnowyVillagePools.field_244129_a, 6));
                        start.func_230366_a_((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()));
                    } else if(structure.equals("village_taiga")) {
                        JigsawStructure.Start start = new JigsawStructure.Start((JigsawStructure) Structure.field_236381_q_, this.field_70176_ah, this.field_70164_aj, bounding, 20, ((ServerWorld)this.field_70170_p).func_72905_C());
                        start.func_230364_a_(sworld.func_241828_r(), sworld.func_72863_F().func_201711_g(), sworld.func_184163_y(), this.field_70176_ah, this.field_70164_aj, null, new VillageConfig(() -> TaigaPools.field_244193_a, 6));
                        // Taiga villages are placed through the local generate with the Start's
                        // piece list from func_186161_c, rather than through func_230366_a_.
                        generate((ISeedReader)this.field_70170_p, sworld.func_241112_a_(), sworld.func_72863_F().func_201711_g(), new Random(), chunk, new ChunkPos(this.func_233580_cy_()), start.func_186161_c());
                    }
                }
                // Called after the explosion and any structure work, on the same call where the
                // counter hit 0.
                this.func_70106_y();
            }
        }
    }
    /**
     * Mansion Start whose layout samples surface height through the generator passed in, so it
     * needs no registries or biome.
     */
    public static class MansionStart extends WoodlandMansionStructure.Start {
        public MansionStart(Structure<NoFeatureConfig> structure, int chunkPosX, int chunkPosZ, MutableBoundingBox box, int ref, long seed) {
            super(structure, chunkPosX, chunkPosZ, box, ref, seed);
        }
        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator chunkgenerator, TemplateManager manager, int chunkPosX, int chunkPosZ, Biome biome, NoFeatureConfig config) {
            // Rotation comes from the Start's own field_214631_d, so the sampled corners and the
            // built pieces use the same rotation.
            Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
            // Corner offsets: none gives (5, 5), CLOCKWISE_90 gives (-5, 5), CLOCKWISE_180 gives
            // (-5, -5), and COUNTERCLOCKWISE_90 gives (5, -5).
            int i = 5;
            int j = 5;
            if (rotation == Rotation.CLOCKWISE_90) {
               i = -5;
            } else if (rotation == Rotation.CLOCKWISE_180) {
               i = -5;
               j = -5;
            } else if (rotation == Rotation.COUNTERCLOCKWISE_90) {
               j = -5;
            }

            // Chunk coordinate times 16 plus 7; chunkPosX = 3 gives 55, and with CLOCKWISE_180 the
            // x samples fall at 55 and 50.
            int k = (chunkPosX << 4) + 7;
            int l = (chunkPosZ << 4) + 7;
            int i1 = chunkgenerator.func_222531_c(k, l, net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE);
            int j1 = chunkgenerator.func_222531_c(k, l + j, net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE);
            int k1 = chunkgenerator.func_222531_c(k + i, l, net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE);
            int l1 = chunkgenerator.func_222531_c(k + i, l + j, net.minecraft.world.gen.Heightmap.Type.WORLD_SURFACE);
            // Lowest of the four WORLD_SURFACE samples, so the mansion sits on the lowest sampled
            // corner.
            int i2 = Math.min(Math.min(i1, j1), Math.min(k1, l1));
            // If the lowest sample is below 60, no pieces are added and the piece list stays
            // empty.
            if (i2 >= 60) {
               // Block position at chunk times 16 plus 8, one above the lowest sample; chunkPosX =
               // 3 gives x = 56.
               BlockPos blockpos = new BlockPos(chunkPosX * 16 + 8, i2 + 1, chunkPosZ * 16 + 8);
               List<WoodlandMansionPieces.MansionTemplate> list = Lists.newLinkedList();
               WoodlandMansionPieces.func_191152_a(manager, blockpos, rotation, list, this.field_214631_d);
               // Pieces are built into a separate linked list first, then appended to the Start's
               // field_75075_a list, and func_202500_a is called once they are in.
               this.field_75075_a.addAll(list);
               this.func_202500_a();
            }
        }
    }
    /**
     * Jigsaw structure built with a caller-chosen height and two false flags passed straight to
     * JigsawStructure.
     */
    public static class BastionStructure extends JigsawStructure {
        public BastionStructure(Codec<VillageConfig> codec, int height) {
            super(codec, height, false, false);
        }
        @Override
        protected boolean func_230363_a_(ChunkGenerator chunkgenerator, BiomeProvider provider, long seed, SharedSeedRandom sharedseedrandom, int chunkposX, int chunkposZ, Biome biome, ChunkPos chunkpos, VillageConfig config) {
            // Returns true for draws 2, 3 and 4 out of 0 to 4, which is three values in five.
            return sharedseedrandom.nextInt(5) >= 2;
        }
    }
    /**
     * End city Start that takes its base height from getYPosForStructure, using the generator
     * passed in.
     */
    public static class EndCityStart extends EndCityStructure.Start {
        public EndCityStart(Structure<NoFeatureConfig> structure, int chunkPosX, int chunkPosZ, MutableBoundingBox box, int ref, long seed) {
            super(structure, chunkPosX, chunkPosZ, box, ref, seed);
        }
        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator chunkgenerator, TemplateManager manager, int chunkPosX, int chunkPosZ, Biome biome, NoFeatureConfig config) {
            // Pieces use the Start's field_214631_d rotation, while the height below uses its own
            // rotation drawn from a chunk-seeded Random; the two can differ.
            Rotation rotation = Rotation.func_222466_a(this.field_214631_d);
            int i = getYPosForStructure(chunkPosX, chunkPosZ, chunkgenerator);
            // Below 60, no pieces are added and func_202500_a is not called.
            if (i >= 60) {
               // Unlike the mansion, y is the lowest sample itself, not one above it.
               BlockPos blockpos = new BlockPos(chunkPosX * 16 + 8, i, chunkPosZ * 16 + 8);
               // EndCityPieces.func_191087_a writes straight into the Start's field_75075_a list.
               EndCityPieces.func_191087_a(manager, blockpos, rotation, this.field_75075_a, this.field_214631_d);
               this.func_202500_a();
            }
        }
        public static int getYPosForStructure(int chunkX, int chunkY, ChunkGenerator generatorIn) {
            // The seed is computed in int arithmetic, where large values wrap, and then widened to
            // long. For example, chunkX = 2 and chunkY = 1 give seed 10387315.
            Random sharedseedrandom = new Random(chunkX + chunkY * 10387313);
            Rotation rotation = Rotation.func_222466_a(sharedseedrandom);
            // Same corner offsets as MansionStart: the signs of i and j follow the rotation drawn
            // from this seeded Random.
            int i = 5;
            int j = 5;
            if (rotation == Rotation.CLOCKWISE_90) {
               i = -5;
            } else if (rotation == Rotation.CLOCKWISE_180) {
               i = -5;
               j = -5;
            } else if (rotation == Rotation.COUNTERCLOCKWISE_90) {
               j = -5;
            }

            int k = (chunkX << 4) + 7;
            int l = (chunkY << 4) + 7;
            int i1 = generatorIn.func_222531_c(k, l, Heightmap.Type.WORLD_SURFACE);
            int j1 = generatorIn.func_222531_c(k, l + j, Heightmap.Type.WORLD_SURFACE);
            int k1 = generatorIn.func_222531_c(k + i, l, Heightmap.Type.WORLD_SURFACE);
            int l1 = generatorIn.func_222531_c(k + i, l + j, Heightmap.Type.WORLD_SURFACE);
            // Returns the lowest of the four WORLD_SURFACE samples taken at the chunk point 7
            // blocks in and at its three offset corners.
            return Math.min(Math.min(i1, j1), Math.min(k1, l1));
        }
    }
}
