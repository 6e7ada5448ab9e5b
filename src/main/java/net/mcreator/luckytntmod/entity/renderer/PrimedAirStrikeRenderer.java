/*
 * Client-only rendering for the primed air strike entity. When the model registry event fires, its
 * type is bound to an anonymous subclass of the vanilla TNT renderer. That subclass draws the air
 * strike block's default state, swells it during the last fuse ticks and toggles an overlay flag
 * every five fuse values. Last, it posts a nameplate event that decides whether the entity's name
 * is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedAirStrikeEntity;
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

@OnlyIn(value = Dist.CLIENT)
public class PrimedAirStrikeRenderer {
    /**
     * The subscriber is not static, so an instance of this handler has to be registered on the
     * event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value = Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The factory runs with the render manager and returns a fresh anonymous renderer each
            // time it is invoked.
            RenderingRegistry.registerEntityRenderingHandler(PrimedAirStrikeEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager){

                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // Opens a stack state that the closing call after the block draw ends, so
                        // the swell and turns never reach the nameplate step.
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                        int i = entityIn.func_184536_l();
                        // swell shortly before the fuse runs out
                        if ((float)i - partialTicks + 1.0f < 10.0f) {
                            // Example with i = 4 and partialTicks = 0.5: 4 - 0.5 + 1 = 4.5, which
                            // is under 10, and f = 1 - 0.45 = 0.55. The clamp keeps f between 0
                            // and 1 for any fuse value.
                            float f = 1.0f - ((float)i - partialTicks + 1.0f) / 10.0f;
                            f = MathHelper.func_76131_a(f, 0.0f, 1.0f);
                            // The left operand squares f and stores it before the right operand
                            // reads f, so f1 is the original f to the fourth power. For 0.55 that
                            // is about 0.0915, giving f2 of about 1.027. At f = 1 the scale peaks
                            // at 1.3.
                            float f1 = (f *= f) * f;
                            float f2 = 1.0f + f1 * 0.3f;
                            matrixStackIn.func_227862_a_(f2, f2, f2);
                        }
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0f));
                        matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0f));
                        // The flag reads the fuse again. Values 0 to 4 give true and 5 to 9 give
                        // false, and the pattern repeats every ten.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.air_strike.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY always suppresses the name and ALLOW always forces it. Otherwise
                        // the inherited check on the entity decides.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    @Override
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        // Returns the atlas constant, since the look comes from the block state
                        // drawn in the render method.
                        return AtlasTexture.field_110575_b;
                    }
                };
                // The raw cast lets the TNT-typed anonymous renderer be returned from the factory
                // given for this entity type.
                return (EntityRenderer) customRender;
            });
        }
    }
}
