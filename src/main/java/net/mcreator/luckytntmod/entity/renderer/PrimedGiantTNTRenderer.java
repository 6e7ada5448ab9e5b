/*
 * Supplies the client renderer for PrimedGiantTNTEntity, drawing the BlockRegistry.tnt block at
 * ten times normal size. registerModels runs on the model registry event and stores a factory that
 * builds an anonymous TNTRenderer. Its draw method lifts and swells the block, enlarges it
 * tenfold, shifts it, draws it and restores the transform. It then offers the nameplate to a Forge
 * event.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedGiantTNTEntity;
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
public class PrimedGiantTNTRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(PrimedGiantTNTEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {

                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
                        // The swell uses f = 1 - (v - partialTicks + 1) / 10, where v =
                        // func_184536_l(), clamped and then raised to the fourth power. Example: v
                        // = 0 and partialTicks 0.5 give f = 0.95, then 0.8145, so f1 ≈ 1.244.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }

                        // Every step after this is multiplied by ten on top of f1, which is why
                        // the shift below is small. With f1 = 1, its 0.05 part moves 0.5 units and
                        // its 0.5 parts move 5. Changing this factor changes how far that shift
                        // moves the model.
                        matrixStackIn.func_227862_a_(10, 10, 10);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.05D, 0.5D);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
                                entityIn.func_184536_l() / 5 % 2 == 0);
                        // Restoring before the nameplate keeps the label at normal size rather
                        // than ten times larger.
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn,
                                bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // A DENY result suppresses the label and ALLOW forces it. Any other result
                        // falls back to the renderer's func_177070_b check, and the event's
                        // content supplies the text.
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
