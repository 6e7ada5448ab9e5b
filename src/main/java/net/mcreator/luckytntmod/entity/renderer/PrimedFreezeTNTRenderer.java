/*
 * Supplies the client renderer for PrimedFreezeTNTEntity, drawing it as the default state of the
 * freeze_tnt block. When the model registry event fires, registerModels stores a factory that
 * builds an anonymous TNTRenderer. Its draw method lifts, swells and shifts the block, draws it,
 * and restores the transform. It then lets a nameplate event choose whether a label appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedFreezeTNTEntity;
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
public class PrimedFreezeTNTRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // Only the factory is stored here, and the render manager is handed to it later. The
            // handler method is not static, so an instance of ModelRegisterHandler must be
            // registered on the event bus for it to run.
            RenderingRegistry.registerEntityRenderingHandler(PrimedFreezeTNTEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
                                     int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                        // With v = func_184536_l(), the swell applies once v - partialTicks + 1
                        // drops below 10. f is clamped to 0..1 and raised to the fourth power.
                        // Example: v = 5 and partialTicks 0 give f = 1 - 6/10 = 0.4, then 0.0256,
                        // so the scale is 1.0077. The scale never exceeds 1.3.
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
                        // The flag is true while v / 5 is even under integer division. So v 0–4
                        // gives true, 5–9 false and 10–14 true again.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.freeze_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
                                entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn,
                                bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY always hides the label and ALLOW always shows it; any other result
                        // leaves it to func_177070_b. The event's content is what gets drawn, so
                        // listeners can change the text.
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
