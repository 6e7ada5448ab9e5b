/*
 * Registers a client-side renderer factory for PrimedPoseidonsWaveEntity.entity, in which every
 * renderer is an anonymous TNTRenderer subclass. Its func_225623_a_ draws the state of
 * BlockRegistry.poseidons_wave through TNTMinecartRenderer.func_229127_a_ on every call, enlarging
 * it as func_184536_l() nears zero. It then posts a RenderNameplateEvent whose result decides
 * whether a label is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedPoseidonsWaveEntity;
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
public class PrimedPoseidonsWaveRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // Each invocation of this factory yields a separate renderer tied to the supplied
            // renderManager.
            RenderingRegistry.registerEntityRenderingHandler(PrimedPoseidonsWaveEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // All matrix changes up to func_227865_b_ are applied to matrixStackIn
                        // before the nameplate step reuses that stack.
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double)0.5F, 0.0D);
                        // Scaling starts once v = func_184536_l() - partialTicks + 1 falls below
                        // 10. At v = 8, f = 0.2, f to the fourth is 0.0016, and f1 = 1.00048, so
                        // the growth is tiny at first and steep near the end.
                        if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }

                        // Two calls with the same Vector3f.field_229181_d_ and opposite angles,
                        // -90 and 90, bracket the (-0.5, -0.5, 0.5) offset.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The flag passed last is true when func_184536_l() / 5 % 2 equals zero;
                        // for whole values it is true for 0 to 4 and false for 5 to 9.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.poseidons_wave.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // A DENY result always hides the label, ALLOW always shows it, and
                        // otherwise this.func_177070_b(entityIn) decides.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            // The event's content is drawn, so a listener can change the text.
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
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
