/*
 * Client-only rendering for the Pompeii projectile. A nested handler, when the model registry
 * event fires, binds the item's arrow entity type to the nested renderer. Each frame that renderer
 * draws the default state of a vanilla block, with an overlay flag driven by the fuse. It then
 * posts a nameplate event to decide whether the entity's name is shown.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.PompeiiProjectileItem;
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

@OnlyIn(value = Dist.CLIENT)
public class PompeiiProjectileRenderer {
    /**
     * The subscriber is an instance method, so this handler only fires if an instance is
     * registered on the event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value = Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            // The factory makes a new renderer from the supplied manager each time it is invoked.
            RenderingRegistry.registerEntityRenderingHandler(PompeiiProjectileItem.arrow, renderManager -> new PompeiiProjectileItemRenderer(renderManager));
        }
    }

    public static class PompeiiProjectileItemRenderer
    extends EntityRenderer<PompeiiProjectileItem.ArrowCustomEntity> {
        public PompeiiProjectileItemRenderer(EntityRendererManager manager) {
            super(manager);
        }

        @Override
        public void func_225623_a_(PompeiiProjectileItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
            // Pairs with the closing stack call after the block draw, so the transforms up to
            // there do not reach the nameplate step.
            matrixStackIn.func_227860_a_();
            matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
            if ((float)entityIn.getFuse() - partialTicks + 1.0f < 10.0f) {
                float f = 1.0f - ((float)entityIn.getFuse() - partialTicks + 1.0f) / 10.0f;
                f = MathHelper.func_76131_a(f, 0.0f, 1.0f);
                float f1 = (f *= f) * f;
                float f2 = 1.0f + f1 * 0.3f;
                matrixStackIn.func_227862_a_(1.0f, 1.0f, 1.0f);
            }
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0f));
            // The second offset is -0.5 here, while the icy meteor renderer uses -0.25 after a
            // double-size scale.
            matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0f));
            // The drawn block comes from the vanilla block table, not the mod's registry. The flag
            // is true when fuse / 5 is even, for example fuse 0 to 4 gives true and 5 to 9 gives
            // false, so it flips every five fuse values.
            TNTMinecartRenderer.func_229127_a_(Blocks.field_196814_hQ.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
            matrixStackIn.func_227865_b_();
            RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
            MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
            // A DENY result always hides the name and ALLOW always shows it. Any other result
            // defers to the renderer's own check on this entity.
            if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
            }
        }

        @Override
        public ResourceLocation func_110775_a(PompeiiProjectileItem.ArrowCustomEntity entity) {
            // Returns the atlas constant, because the look comes from the block state drawn above
            // rather than from a texture for this entity.
            return AtlasTexture.field_110575_b;
        }
    }
}
