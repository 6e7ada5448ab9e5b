/*
 * Draws the primed entity as the multiplying_tnt block. registerModels, fired by a
 * ModelRegistryEvent, registers a factory with RenderingRegistry that yields an anonymous
 * TNTRenderer subclass. That subclass scales the block as the value from func_184536_l falls under
 * 10, toggles a white overlay, pops the stack, then posts a RenderNameplateEvent to decide the
 * label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedMultiplyingTNTEntity;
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
public class PrimedMultiplyingTNTRenderer {
  public static class ModelRegisterHandler {
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
      RenderingRegistry.registerEntityRenderingHandler(PrimedMultiplyingTNTEntity.entity, renderManager -> new TNTRenderer(renderManager) {
        @Override
        public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
          matrixStackIn.func_227860_a_();
          // Lifting half a block first lets the scale below expand evenly from the block's centre.
          matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
          // With value 6 and partialTicks 0 the sum is 7, so f = 0.3, f⁴ = 0.0081 and the scale is
          // just ≈ 1.0024.
          if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
            float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
            // The clamp only bites if the value goes negative, capping f at 1 and the scale at
            // 1.3.
            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
            f *= f;
            f *= f;
            float f1 = 1.0F + f * 0.3F;
            matrixStackIn.func_227862_a_(f1, f1, f1);
          }
          // The rotations cancel out, leaving the rotated offset to place the block's corner so
          // the block sits centred with its base at the entity.
          matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
          matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
          // The overlay flag passed to the draw alternates in runs of five values, for example on
          // for 0–4, off for 5–9.
          matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));

          // customtnt 렌더
          TNTMinecartRenderer.func_229127_a_(BlockRegistry.multiplying_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, (entityIn.func_184536_l() / 5 % 2 == 0));

          matrixStackIn.func_227865_b_();

          // super를 호출하지 않으므로 이름표를 직접 렌더
          RenderNameplateEvent event = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
          // Listeners may swap the text or set a result; the label draws event.getContent().
          MinecraftForge.EVENT_BUS.post(event);
          // DENY always hides, ALLOW always shows, and otherwise func_177070_b decides.
          if (event.getResult() != Event.Result.DENY && (event.getResult() == Event.Result.ALLOW || func_177070_b(entityIn)))
            func_225629_a_(entityIn, event.getContent(), matrixStackIn, bufferIn, packedLightIn);
        }

        @Override
        public ResourceLocation func_110775_a(TNTEntity entity) {
          return AtlasTexture.field_110575_b;
        }
      });
    }
  }
}
