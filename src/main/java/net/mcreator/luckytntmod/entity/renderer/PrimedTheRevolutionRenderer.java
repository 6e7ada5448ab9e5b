/*
 * Registers a client-side renderer for PrimedTheRevolutionEntity that draws it as the default
 * state of BlockRegistry.the_revolution. registerModels responds to ModelRegistryEvent by giving
 * RenderingRegistry a factory, and each factory call builds an anonymous TNTRenderer around the
 * supplied renderManager. On every frame that renderer offsets the stack and enlarges it during
 * the final ticks of the func_184536_l count. It then draws the block with a flag that alternates
 * every five ticks, restores the stack, and lets a posted RenderNameplateEvent decide on the name
 * tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTheRevolutionEntity;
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
public class PrimedTheRevolutionRenderer {
    /**
     * Because registerModels is not static, this handler only runs once an instance of it has been
     * registered on an event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event)
        {
            RenderingRegistry.registerEntityRenderingHandler(PrimedTheRevolutionEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        // The enlargement applies only below a threshold of 10: a count of 9 with
                        // partialTicks 0.5 gives 9.5, which qualifies, while a count of 9 with
                        // partialTicks 0 gives exactly 10, which does not.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // For the 9.5 case f = 1 - 0.95 = 0.05, and the clamp to 0..1 keeps
                            // the later power from exceeding 1.
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // After the two squarings, f is the fourth power of its clamped value,
                            // so 0.05 shrinks to 0.00000625 and growth is barely visible this
                            // early.
                            f = f * f;
                            f = f * f;
                            // The scale stays between 1.0 and 1.3; a count of 2 with partialTicks
                            // 0 gives f = 0.7, then 0.2401, then a scale of 1.07203.
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The opposite turns about one axis leave the orientation unchanged, so
                        // the translation between them acts as an offset in the turned frame.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, (double) 0.5F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The flag comes from func_184536_l / 5 % 2 == 0, using integer division:
                        // a count of 7 gives 1, which is odd, so the flag is false, while a count
                        // of 12 gives 2, so it is true.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.the_revolution.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        // This closes the frame opened by func_227860_a_, which keeps the
                        // enlargement out of the nameplate rendering that follows.
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // Listeners can force the tag with ALLOW or suppress it with DENY; DEFAULT
                        // leaves the choice to func_177070_b.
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
