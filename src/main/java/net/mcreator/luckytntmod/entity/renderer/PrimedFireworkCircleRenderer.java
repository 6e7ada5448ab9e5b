/*
 * Draws the primed firework circle entity on the client as the tnt_firework block from
 * BlockRegistry, building on the vanilla TNTRenderer. registerModels gives Forge a factory, and
 * the renderer it builds does the following in order: it places the block, swells it during the
 * last ten ticks and draws it with a flashing overlay. It then posts a RenderNameplateEvent that
 * decides whether a name tag follows.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedFireworkCircleEntity;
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
public class PrimedFireworkCircleRenderer {
   public static class ModelRegisterHandler {
      @SubscribeEvent
      @OnlyIn(Dist.CLIENT)
      public void registerModels(ModelRegistryEvent event) {
         // Forge calls this factory with the render manager and uses the returned renderer for
         // every PrimedFireworkCircleEntity, so the anonymous subclass below holds all drawing
         // logic for it.
         RenderingRegistry.registerEntityRenderingHandler(PrimedFireworkCircleEntity.entity, renderManager -> {
            TNTRenderer customRender = new TNTRenderer(renderManager) {
               @Override
               public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                  matrixStackIn.func_227860_a_();
                  matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
                  // swell slightly during the last ten ticks of the fuse
                  if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                     // Worked example: fuse 4 with partialTicks 0.5 leaves 4.5, so progress is 1 -
                     // 0.45 = 0.55; the clamp keeps it between 0 and 1.
                     float progress = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                     progress = MathHelper.func_76131_a(progress, 0.0F, 1.0F);
                     // Two squarings give the fourth power, keeping the swell small early on: 0.55
                     // becomes about 0.092.
                     progress *= progress;
                     progress *= progress;
                     // Scale grows from 1.0 to at most 1.3 as the remaining fuse reaches zero;
                     // 0.092 gives about 1.027.
                     float scale = 1.0F + progress * 0.3F;
                     matrixStackIn.func_227862_a_(scale, scale, scale);
                  }

                  matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                  matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                  // For the draw call below, integer division makes fuse values 0 to 4 and 10 to
                  // 14 pass true and 5 to 9 pass false.
                  matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                  // the last argument makes the block flash white every five ticks
                  TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt_firework.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                  // Ends the transform block started at the top of the method, so the lift, scale
                  // and rotations stay off the name tag.
                  matrixStackIn.func_227865_b_();
                  RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                  MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                  // DENY suppresses the tag, ALLOW forces it, and any other result defers to
                  // func_177070_b; the text drawn is the event's content, so a handler can
                  // substitute it.
                  if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                     this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                  }

               }

               @Override
               public ResourceLocation func_110775_a(TNTEntity entity) {
                  return AtlasTexture.field_110575_b;
               }
            };
            return (EntityRenderer) customRender;
         });
      }
   }
}
