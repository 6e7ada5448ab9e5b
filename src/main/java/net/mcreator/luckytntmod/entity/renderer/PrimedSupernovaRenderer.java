/*
 * Draws PrimedSupernovaEntity on the client as the supernova block from BlockRegistry. When
 * ModelRegistryEvent fires, the handler registers a factory that builds an anonymous TNTRenderer
 * for PrimedSupernovaEntity.entity. On each frame, the render override swells the block near the
 * end of the count from func_184536_l. It then draws the block state through TNTMinecartRenderer
 * with a flash flag and posts a RenderNameplateEvent that decides whether the name shows.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedSupernovaEntity;
import net.minecraft.block.BlockState;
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

@OnlyIn(value = Dist.CLIENT)
public class PrimedSupernovaRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value = Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The registry calls this factory with a render manager and keeps the renderer it
            // returns, so PrimedSupernovaEntity.entity must already be set when the event fires.
            RenderingRegistry.registerEntityRenderingHandler(PrimedSupernovaEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                               IRenderTypeBuffer bufferIn, int packedLightIn) {
                        /* PRE */
                        matrixStackIn.func_227860_a_();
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
                        BlockState blockstate = BlockRegistry.supernova.func_176223_P();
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
