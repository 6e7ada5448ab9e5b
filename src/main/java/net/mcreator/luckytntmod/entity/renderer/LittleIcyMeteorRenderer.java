/*
 * Client-only rendering for the little icy meteor projectile. When the model registry event fires,
 * a nested handler ties the item's arrow entity type to a factory that builds the nested renderer.
 * Each frame that renderer draws the ice meteor block's default state at double size, with an
 * overlay flag that follows the fuse. It then posts a nameplate event whose result decides whether
 * the entity's name is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.LittleIcyMeteorItem;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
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

@OnlyIn(value = Dist.CLIENT)
public class LittleIcyMeteorRenderer {
    /**
     * The subscriber method is an instance method, so an object of this class, not the class
     * itself, has to be registered on the event bus for it to run.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value = Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The lambda is a factory that receives the render manager and builds a fresh renderer
            // each time it is invoked.
            RenderingRegistry.registerEntityRenderingHandler(LittleIcyMeteorItem.arrow, renderManager -> new LittleIcyMeteorEntityRenderer(renderManager));
        }
    }

    public static class LittleIcyMeteorEntityRenderer
    extends EntityRenderer<LittleIcyMeteorItem.ArrowCustomEntity> {
        public LittleIcyMeteorEntityRenderer(EntityRendererManager manager) {
            super(manager);
        }

        @Override
        public void func_225623_a_(LittleIcyMeteorItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
            // This opening stack call pairs with the closing one after the block draw, so the
            // move, scale and turns only affect the block and the nameplate step starts from the
            // caller's state.
            matrixStackIn.func_227860_a_();
            matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
            // Uniform factor of 2 on every axis, and it does not depend on the fuse, so this
            // projectile never swells.
            matrixStackIn.func_227862_a_(2.0f, 2.0f, 2.0f);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0f));
            matrixStackIn.func_227861_a_(-0.5, -0.25, 0.5);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0f));
            // The last argument is true when fuse / 5 is even. Fuse values 0 to 4 give true, 5 to
            // 9 give false and 10 to 14 give true again, so it flips every five fuse values.
            TNTMinecartRenderer.func_229127_a_(BlockRegistry.ice_meteor.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
            matrixStackIn.func_227865_b_();
            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
            // DENY always hides the name and ALLOW always shows it. Any other result falls back to
            // the renderer's own check on the entity.
            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
            }
        }

        @Override
        public ResourceLocation func_110775_a(LittleIcyMeteorItem.ArrowCustomEntity entity) {
            // The entity has no texture of its own, because its look comes from the block state
            // drawn in the render method.
            return AtlasTexture.field_110575_b;
        }
    }
}
