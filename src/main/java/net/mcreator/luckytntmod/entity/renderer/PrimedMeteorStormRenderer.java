/*
 * Sets up client-side drawing for PrimedMeteorStormEntity so that it looks like the default state
 * of BlockRegistry.meteor_storm. On ModelRegistryEvent, registerModels registers a factory, and
 * the factory creates an anonymous TNTRenderer subclass for the given render manager. Each render
 * call places the block, grows it by up to 30% in the last stretch before func_184536_l runs out,
 * and draws it with a blinking flag. Finally it posts a RenderNameplateEvent, whose result and
 * content control the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedMeteorStormEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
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

@OnlyIn(value=Dist.CLIENT)
public class PrimedMeteorStormRenderer {
    /**
     * The non-static handler only fires if an instance of this class has been registered with the
     * event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value=Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(PrimedMeteorStormEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager){
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                        // The growth uses n = func_184536_l() - partialTicks + 1, so partialTicks
                        // smooths it between ticks. At n = 8, f = 0.2, f to the fourth = 0.0016
                        // and the scale is about 1.0005, so the swell is barely visible until n
                        // nears 1.
                        if ((float)entityIn.func_184536_l() - partialTicks + 1.0f < 10.0f) {
                            float f = 1.0f - ((float)entityIn.func_184536_l() - partialTicks + 1.0f) / 10.0f;
                            f = MathHelper.func_76131_a(f, 0.0f, 1.0f);
                            f *= f;
                            f *= f;
                            float f1 = 1.0f + f * 0.3f;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The same axis is turned by -90 and then by +90, so orientation is
                        // unchanged and only the offset between the turns is affected by them.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0f));
                        matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0f));
                        // The flag toggles in blocks of five: func_184536_l values 0 to 4 and 10
                        // to 14 give true, and 5 to 9 give false.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.meteor_storm.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), (EntityRenderer<?>)this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post((Event)renderNameplateEvent);
                        // A DENY result suppresses the tag even when func_177070_b would allow it.
                        // ALLOW shows it regardless, and the event's content is used as the label.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    // Returns the AtlasTexture constant, matching the block-model drawing above
                    // rather than an entity skin.
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        return AtlasTexture.field_110575_b;
                    }
                };
                return customRender;
            });
        }
    }
}
