/*
 * Draws PrimedStructureTNTEntity on the client as the structure_tnt block from BlockRegistry,
 * choosing the block's structure value from a name kept in the entity's persistent data. When
 * ModelRegistryEvent fires, the handler registers a factory that builds an anonymous TNTRenderer
 * for PrimedStructureTNTEntity.entity. On each frame, the render override swells the block near
 * the end of the count from func_184536_l and picks the block state. It then draws that state
 * through TNTMinecartRenderer with a flash flag and posts a RenderNameplateEvent that decides
 * whether the name shows. The name is read again on every frame, so a change to the stored string
 * shows on the next frame.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;
import Custom.blocks.state.LTMBlockStateProperties;
import Custom.blocks.state.StructureTNTStructure;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedStructureTNTEntity;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(value = Dist.CLIENT)
public class PrimedStructureTNTRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value = Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The registry calls this factory with a render manager and keeps the renderer it
            // returns, so PrimedStructureTNTEntity.entity must already be set when the event
            // fires.
            RenderingRegistry.registerEntityRenderingHandler(PrimedStructureTNTEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                               IRenderTypeBuffer bufferIn, int packedLightIn) {
                        /* PRE */
                        matrixStackIn.func_227860_a_();
                        // Lifting by half a block before the scale makes the swell grow about that
                        // raised point rather than about the base.
                        matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
                        // With t = func_184536_l() - partialTicks + 1, the swell applies only
                        // while t is under 10; otherwise the block keeps its normal size.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // Squaring twice raises f to the fourth power, so growth stays faint
                            // until the very end: t = 5 gives f = 0.5 and scale 1.01875, while t =
                            // 1 gives f = 0.9 and scale about 1.197.
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        /* Custom Model RENDER */
                        BlockState blockstate = BlockRegistry.structure_tnt.func_176223_P();
                        // EnumProperty is used here as a raw type, so each func_206870_a result
                        // below has to be cast back to BlockState.
                        EnumProperty structure = LTMBlockStateProperties.STRUCTURE;
                        // Matching is exact and case-sensitive against the fourteen names below,
                        // and any other string keeps the structure value of the default state.
                        String name = entityIn.getPersistentData().func_74779_i("structure");
                        if (name.equals("pillager_outpost"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.PILLAGER_OUTPOST);
                        else if (name.equals("mansion"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.MANSION);
                        else if (name.equals("jungle_pyramid"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.JUNGLE_PYRAMID);
                        else if (name.equals("desert_pyramid"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.DESERT_PYRAMID);
                        else if (name.equals("stronghold"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.STRONGHOLD);
                        else if (name.equals("monument"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.MONUMENT);
                        else if (name.equals("fortress"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.FORTRESS);
                        else if (name.equals("end_city"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.END_CITY);
                        else if (name.equals("bastion"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.BASTION);
                        else if (name.equals("village_plains"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.VILLAGE_PLAINS);
                        else if (name.equals("village_desert"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.VILLAGE_DESERT);
                        else if (name.equals("village_savanna"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.VILLAGE_SAVANNA);
                        else if (name.equals("village_snowy"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.VILLAGE_SNOWY);
                        else if (name.equals("village_taiga"))
                            blockstate = (BlockState) blockstate.func_206870_a(structure, StructureTNTStructure.VILLAGE_TAIGA);
                        // The two opposite turns about one axis cancel, so only the offset between
                        // them remains, applied in the turned frame.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // Integer division makes this flag flip every five units: values 0 to 4
                        // give true, 5 to 9 give false, and 10 to 14 give true again.
                        TNTMinecartRenderer.func_229127_a_(blockstate, matrixStackIn, bufferIn, packedLightIn,
                                entityIn.func_184536_l() / 5 % 2 == 0);
                        /* POST */
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY always hides the name, ALLOW always shows it, and any other result
                        // defers to func_177070_b.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY
                                && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                    }

                    @Override
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        return AtlasTexture.field_110575_b;
                    }
                };
                return customRender;
            });
        }
    }
}
