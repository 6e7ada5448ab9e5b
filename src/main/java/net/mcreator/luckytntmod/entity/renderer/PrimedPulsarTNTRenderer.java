/*
 * Registers a client-side renderer factory for PrimedPulsarTNTEntity.entity, where each renderer
 * is an anonymous TNTRenderer subclass. When func_184536_l() is zero or more, it draws the state
 * from BlockRegistry.pulsar_tnt via TNTMinecartRenderer.func_229127_a_, grows it as that value
 * nears zero, and posts a RenderNameplateEvent for the label. A negative value draws nothing and
 * sets field_76989_e to 0, and otherwise field_76989_e gets back the value copied at construction.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedPulsarTNTEntity;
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
public class PrimedPulsarTNTRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // Every renderer made by this factory holds its own defaultShadowSize, taken from its
            // own constructor run.
            RenderingRegistry.registerEntityRenderingHandler(PrimedPulsarTNTEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    // This initializer runs after the TNTRenderer constructor has finished, so it
                    // reads the value that constructor stored in field_76989_e.
                    private final float defaultShadowSize = this.field_76989_e;
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // Neither the block nor the nameplate is drawn for negative values.
                        if (entityIn.func_184536_l() >= 0) {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, 0.0D);
                            // Given v = func_184536_l() - partialTicks + 1, for example 6 with
                            // partialTicks 0 gives v = 7, f = 0.3, f to the fourth 0.0081, and f1
                            // = 1.00243; an f of 1 would give 1.3.
                            if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                                float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                                f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                                f = f * f;
                                f = f * f;
                                float f1 = 1.0F + f * 0.3F;
                                matrixStackIn.func_227862_a_(f1, f1, f1);
                            }

                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                            // The flag alternates in runs of five: for whole values of
                            // func_184536_l(), 0 to 4 give true and 5 to 9 give false.
                            TNTMinecartRenderer.func_229127_a_(BlockRegistry.pulsar_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                            matrixStackIn.func_227865_b_();
                            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                            // DENY blocks the label, ALLOW forces it, and a default result leaves
                            // the choice to this.func_177070_b(entityIn).
                            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                                // The drawn text is the event's content, which listeners may have
                                // replaced.
                                this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                            }
                        }
                        // The field is zeroed only on this branch and is set back to its default
                        // value otherwise.
                        if (entityIn.func_184536_l() < 0) {
                            this.field_76989_e = 0;
                        } else {
                            this.field_76989_e = this.defaultShadowSize;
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
