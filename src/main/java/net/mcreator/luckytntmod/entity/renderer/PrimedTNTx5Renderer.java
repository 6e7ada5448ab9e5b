/*
 * Registers a client-side renderer for PrimedTNTx5Entity that draws the entity as the default
 * state of BlockRegistry.tnt_x5. When a ModelRegistryEvent reaches registerModels, a factory
 * lambda is handed to RenderingRegistry, and each call of that factory builds an anonymous
 * TNTRenderer. Its draw method grows the block as the func_184536_l count nears zero, passes a
 * flashing flag, and restores the stack. It then posts a RenderNameplateEvent so listeners can
 * decide whether the name tag appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTNTx5Entity;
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
public class PrimedTNTx5Renderer {
    /**
     * registerModels is an instance method, so an instance of this handler has to be registered on
     * the event bus before Forge will call it.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event)
        {
            RenderingRegistry.registerEntityRenderingHandler(PrimedTNTx5Entity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        // Growth starts only when func_184536_l minus partialTicks plus one falls
                        // below 10; a count of 20 gives 21, so the size is left alone.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // f climbs from 0 toward 1 as the count falls: a count of 5 with
                            // partialTicks 0 gives 1 - 6/10 = 0.4.
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // The two squarings raise f to the fourth power, so growth stays
                            // slight at first and speeds up near the end: 0.4 becomes 0.0256.
                            f = f * f;
                            f = f * f;
                            // The factor tops out at 1.3 when f is 1; the count of 5 gives 1 +
                            // 0.0256 * 0.3 = 1.00768, and a count of 0 gives f = 0.9, then 0.6561,
                            // then 1.19683.
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The -90 and +90 turns about the same axis cancel in orientation, so what
                        // remains is the (-0.5, -0.5, 0.5) offset expressed in the turned frame.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, (double) 0.5F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // Integer division makes the flag true for counts 0-4 and 10-14 and false
                        // for 5-9, so it toggles every five ticks.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt_x5.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        // This balances the func_227860_a_ call at the top, so the scale and
                        // offsets do not carry over into the nameplate step.
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // DENY always hides the tag and ALLOW always shows it; any other result
                        // falls back to func_177070_b on this renderer.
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
