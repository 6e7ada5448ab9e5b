/*
 * Renders the toxic cloud entity on the client through an anonymous subclass of the vanilla
 * TNTRenderer, built inside the registration factory. Registration takes place when the handler's
 * instance is subscribed and the model registry event fires. Each render zeroes an inherited field
 * and draws a block state, swelling and flashing it by the value of func_184536_l. It then posts a
 * Forge nameplate event to decide on a name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.ToxicCloudEntity;
import net.minecraft.block.Blocks;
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

@OnlyIn(Dist.CLIENT)
public class ToxicCloudRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(ToxicCloudEntity.entity, renderManager -> {
                // Each factory call creates a new anonymous renderer. The wildcard type lets it be
                // returned for this entity type while its methods take TNTEntity.
                EntityRenderer<? super TNTEntity> customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                                IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // The inherited field_76989_e is set to zero on every frame, so its value
                        // is zero whenever this renderer draws, whatever the constructor set.
                        this.field_76989_e = 0.0F;
                        // Everything pushed here is popped before the nameplate is handled, which
                        // keeps the caller's stack balanced.
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        // This is the TNT swelling curve. With func_184536_l at 3 and partialTicks
                        // 0 the value is 4, so f = 0.6, then about 0.13 after the fourth power,
                        // giving a scale of about 1.039.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The quarter turns around the half-block offset place the corner-anchored
                        // block model relative to the entity, as in the vanilla TNT drawing.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The flash flag uses integer division: 14/5 = 2 gives true and 9/5 = 1
                        // gives false, so it toggles every five units.
                        TNTMinecartRenderer.func_229127_a_(Blocks.field_150350_a.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();

                        // The event carries the display name and this renderer, so listeners can
                        // replace the text or set the result.
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn,
                                packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // DENY hides the tag, ALLOW shows it, and any other result defers to
                        // func_177070_b.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    @Override
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        // Returns the block atlas, matching the block-state drawing rather than a
                        // per-entity texture.
                        return AtlasTexture.field_110575_b;
                    }
                };
                return customRender;
            });
        }
    }
}
