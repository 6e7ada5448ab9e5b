/*
 * Registers a client-side renderer factory for PrimedPickyTNTEntity.entity, where each renderer is
 * an anonymous TNTRenderer subclass. Its func_225623_a_ draws the state from
 * BlockRegistry.picky_tnt through TNTMinecartRenderer.func_229127_a_, enlarges it as
 * func_184536_l() approaches zero, and posts a RenderNameplateEvent to decide on the label. A
 * negative func_184536_l() draws nothing and sets field_76989_e to 0, and any other value restores
 * the copy taken at construction.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedPickyTNTEntity;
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
public class PrimedPickyTNTRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // Each call of this factory builds a fresh renderer for the given renderManager, so
            // every renderer keeps its own copy of the default.
            RenderingRegistry.registerEntityRenderingHandler(PrimedPickyTNTEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    // Field initializers of an anonymous class run after the TNTRenderer
                    // constructor returns, so this copies whatever value that constructor left in
                    // field_76989_e.
                    private final float defaultShadowSize = this.field_76989_e;
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // Negative values skip both the drawing and the nameplate.
                        if (entityIn.func_184536_l() >= 0) {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_(0.0D, (double)0.5F, 0.0D);
                            // With v = func_184536_l() - partialTicks + 1, scaling applies only
                            // below 10. For example, 4 with partialTicks 0 gives v = 5, f = 0.5, f
                            // to the fourth 0.0625, and f1 = 1.01875, while an f of 1 gives 1.3.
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
                            // The flag is true when func_184536_l() / 5 % 2 is zero: whole values
                            // 0 to 4 give true, 5 to 9 give false, and 10 to 14 give true again.
                            TNTMinecartRenderer.func_229127_a_(BlockRegistry.picky_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                            matrixStackIn.func_227865_b_();
                            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                            // DENY hides the label, ALLOW forces it, and any other result defers
                            // to this.func_177070_b(entityIn).
                            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                                // The text comes from the event's content, so a listener's
                                // replacement is what gets drawn.
                                this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                            }
                        }
                        // This is the only place the field is zeroed, and it is set back to its
                        // default for any other entity.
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
