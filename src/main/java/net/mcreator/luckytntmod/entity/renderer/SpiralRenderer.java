/*
 * Draws the spiral projectile entity on the client using the spiral_tnt block state from
 * BlockRegistry in place of a model. A handler, once subscribed to the model registry event, binds
 * the entity type to the nested renderer. Each frame the renderer enlarges the block slightly over
 * the last ten fuse units and flashes it every five fuse ticks. It then lets a Forge nameplate
 * event decide whether a name tag appears.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.SpiralItem;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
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
public class SpiralRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(SpiralItem.arrow,
                    renderManager -> new SpiralItemRenderer(renderManager));
        }
    }

    public static class SpiralItemRenderer extends EntityRenderer<SpiralItem.ArrowCustomEntity> {
        public SpiralItemRenderer(EntityRendererManager manager) {
            super(manager);
        }

        @Override
        public void func_225623_a_(SpiralItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                   IRenderTypeBuffer bufferIn, int packedLightIn) {
            matrixStackIn.func_227860_a_();
            matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
            // Example: fuse 0 with partialTicks 0 gives 1, so f = 0.9, then 0.6561 after the two
            // squarings, and f1 is about 1.197. At fuse 9 with partialTicks 0 the value is exactly
            // 10, the branch is skipped, and the scale stays 1.
            if (entityIn.getFuse() - partialTicks + 1.0F < 10.0F) {
                float f = 1.0F - (entityIn.getFuse() - partialTicks + 1.0F) / 10.0F;
                // Inside the branch, f exceeds 1 only when the smoothed fuse drops below zero. The
                // clamp caps the growth at 1.3.
                f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                f = f * f;
                f = f * f;
                float f1 = 1.0F + f * 0.3F;
                matrixStackIn.func_227862_a_(f1, f1, f1);
            }
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
            // Integer division makes the flag flip every five ticks: fuse 12 gives 12/5 = 2, which
            // is even, so it is true; fuse 7 gives 1, which is odd, so it is false.
            TNTMinecartRenderer.func_229127_a_(Custom.blocks.BlockRegistry.spiral_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
                    entityIn.getFuse() / 5 % 2 == 0);
            // The pop comes before the nameplate, so the tag is not scaled or rotated with the
            // block.
            matrixStackIn.func_227865_b_();

            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn,
                    packedLightIn, partialTicks);
            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
            // DENY suppresses the tag and ALLOW forces it; any other result falls back to
            // func_177070_b. The event's content, which may have been changed by a listener, is
            // what gets drawn.
            if (renderNameplateEvent.getResult() != Event.Result.DENY
                    && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
                this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
        }

        @Override
        public ResourceLocation func_110775_a(SpiralItem.ArrowCustomEntity entity) {
            // The block atlas is returned because the drawing uses a block state rather than an
            // entity texture.
            return AtlasTexture.field_110575_b;
        }
    }
}
