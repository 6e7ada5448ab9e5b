/*
 * Supplies the client renderer for PrimedGrandeFinaleEntity, drawing it as the grande_finale
 * block. registerModels is called on the model registry event and stores a factory for an
 * anonymous TNTRenderer. Each render pushes a transform, swells the block near the end of v,
 * positions and draws it, then pops the transform. A RenderNameplateEvent then decides whether the
 * display name is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedGrandeFinaleEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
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

@OnlyIn(Dist.CLIENT)
public class PrimedGrandeFinaleRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda builds a new renderer each time it is run with a render manager. The
            // handler must be registered on the bus as an instance, because registerModels is not
            // static.
            RenderingRegistry.registerEntityRenderingHandler(PrimedGrandeFinaleEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
                                     int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                        // The clamp matters at both ends. If v - partialTicks + 1 went negative,
                        // for example with v = -2 and partialTicks 0, f would be 1.1, which is
                        // clamped to 1 to give the 1.3 ceiling. Values near 10 give f near 0 and a
                        // scale near 1.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }

                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The boolean is true for v 0–4, false for 5–9 and true for 10–14, because
                        // v / 5 uses integer division.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.grande_finale.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
                                entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn,
                                bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY suppresses the label and ALLOW forces it; otherwise func_177070_b
                        // decides. The label text comes from the event, so it can differ from
                        // func_145748_c_().
                        if (renderNameplateEvent.getResult() != Event.Result.DENY
                                && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
                            func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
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
