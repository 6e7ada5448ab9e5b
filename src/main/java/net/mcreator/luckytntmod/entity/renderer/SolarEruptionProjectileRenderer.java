/*
 * Draws the solar eruption projectile entity on the client as a block model instead of a textured
 * model. A registration handler, once its instance is subscribed to the model registry event,
 * binds the entity type to a factory that builds the nested renderer. Each frame that renderer
 * positions and draws the block, flashing on the entity's fuse count, then posts a Forge nameplate
 * event whose result decides whether a name tag is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.SolarEruptionProjectileItem;
import net.minecraft.block.Blocks;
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
public class SolarEruptionProjectileRenderer {
    /**
     * Its method is an instance method, so it runs only if an instance of this class is registered
     * on an event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(net.mcreator.luckytntmod.item.SolarEruptionProjectileItem.arrow,
                    renderManager -> new SolarEruptionProjectileItemRenderer(renderManager));
        }
    }

    public static class SolarEruptionProjectileItemRenderer extends EntityRenderer<SolarEruptionProjectileItem.ArrowCustomEntity> {
        public SolarEruptionProjectileItemRenderer(EntityRendererManager manager) {
            super(manager);
        }

        @Override
        public void func_225623_a_(SolarEruptionProjectileItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                   IRenderTypeBuffer bufferIn, int packedLightIn) {
            // Every transform below is undone by the matching pop before the nameplate step, so
            // the name tag is placed without the block's offset and rotation.
            matrixStackIn.func_227860_a_();
            
            matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
            
            // The fuse is smoothed by the partial tick, so fuse 5 with partialTicks 0.5 gives 5.5;
            // only the last ten units enter the branch.
            float f = entityIn.getFuse() - partialTicks + 1.0F;
            if (f < 10.0F) {
                // Example: f = 5.5 gives 0.45. The clamp keeps it in [0,1], and squaring twice
                // gives about 0.041, so f2 is about 1.012. The fourth power keeps the value small
                // early and steep as the fuse nears zero.
                float f1 = 1.0F - f / 10.0F;
                f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
                f1 = f1 * f1;
                f1 = f1 * f1;
                float f2 = 1.0F + f1 * 0.3F;
                matrixStackIn.func_227862_a_(1.0F, 1.0F, 1.0F);
            }
            
            // The quarter turn about the vertical axis, the half-block offset and the reverse turn
            // together place the block model, which is drawn from its corner, relative to the
            // entity.
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
            matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
            
            // Draw the block, flashing every five ticks of the fuse
            TNTMinecartRenderer.func_229127_a_(Blocks.field_196814_hQ.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
                    entityIn.getFuse() / 5 % 2 == 0);
            
            // Popping here keeps the push and pop balanced, so the caller's matrix stack is left
            // as it was received.
            matrixStackIn.func_227865_b_();

            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn,
                    packedLightIn, partialTicks);
            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
            // DENY always hides the tag and ALLOW always shows it; otherwise func_177070_b
            // decides. The text drawn is the event's content, so a listener's replacement is used.
            if (renderNameplateEvent.getResult() != Event.Result.DENY
                    && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
                this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
        }

        @Override
        public ResourceLocation func_110775_a(SolarEruptionProjectileItem.ArrowCustomEntity entity) {
            // Returns the block texture atlas, to match the block-model drawing above.
            return AtlasTexture.field_110575_b;
        }
    }
}
