/*
 * Registers a client-side TNTRenderer for PrimedTrollTNTEntity whose draw method never submits a
 * block model, so any visible output comes from the name tag. On ModelRegistryEvent, a factory is
 * handed to RenderingRegistry, and it builds the anonymous renderer. On each frame that renderer
 * zeroes field_76989_e, applies and then releases a set of matrix transforms, and posts a
 * RenderNameplateEvent whose result decides whether the entity's name is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTrollTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.ResourceLocation;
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
public class PrimedTrollTNTRenderer {
    /**
     * registerModels is non-static, so Forge calls it only after an instance of this handler is
     * registered on the bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event)
        {
            RenderingRegistry.registerEntityRenderingHandler(PrimedTrollTNTEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // This resets field_76989_e to 0 on every draw, so the value is forced
                        // back before anything is rendered, whatever it was beforehand.
                        this.field_76989_e = 0;
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        matrixStackIn.func_227862_a_(1.0F, 1.0F, 1.0F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, (double) 0.5F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // Because no draw call sits between func_227860_a_ and this call, the
                        // stack handed to the nameplate event is the same one the method received.
                        matrixStackIn.func_227865_b_();
                        // The event content starts as the entity's func_145748_c_ text and may be
                        // replaced by a listener before getContent is read below.
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // DENY hides the tag even if func_177070_b would allow it; ALLOW shows it
                        // even if that check would refuse.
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
