/*
 * Registers a client-side renderer for PrimedTimerTNTEntity that draws the entity as the default
 * state of BlockRegistry.timer_tnt. On ModelRegistryEvent, registerModels gives RenderingRegistry
 * a factory that builds one anonymous TNTRenderer per renderManager. Each draw pushes the matrix
 * stack, raises the model by half a block, and scales it up as func_184536_l nears zero. It then
 * draws the block through TNTMinecartRenderer with a blinking flag, pops the stack, and finally
 * consults a posted RenderNameplateEvent about showing the name.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTimerTNTEntity;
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
public class PrimedTimerTNTRenderer {
    /**
     * This handler object must be registered with the event bus, since its subscriber method is an
     * instance method.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event)
        {
            RenderingRegistry.registerEntityRenderingHandler(PrimedTimerTNTEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        // Only when the count term drops below 10 does the model grow; a count of
                        // 3 with partialTicks 0.25 gives 3.75.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // Continuing that case, f = 1 - 3.75/10 = 0.625, and the clamp bounds
                            // it to 0..1 before it is powered.
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // Two squarings leave f at its fourth power, so 0.625 becomes about
                            // 0.1526.
                            f = f * f;
                            f = f * f;
                            // The size factor ranges from 1.0 to 1.3; the example gives 1 + 0.1526
                            // * 0.3 ≈ 1.0458.
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The paired turns cancel in orientation, so the middle translation acts
                        // as an offset rotated into the turned frame.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, (double) 0.5F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The flash flag is true for even values of func_184536_l / 5 under
                        // integer division: a count of 14 gives 2, so it is true, and a count of 6
                        // gives 1, so it is false.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.timer_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        // This undoes the transforms stacked since func_227860_a_, before the
                        // stack is handed to the nameplate event.
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // The result of the posted event takes priority: DENY blocks the tag,
                        // ALLOW forces it, and otherwise func_177070_b decides.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY
                                && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn,
                                    packedLightIn);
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
