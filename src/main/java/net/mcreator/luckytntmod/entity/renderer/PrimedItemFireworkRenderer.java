/*
 * Draws the primed item-firework entity as the item_firework block, using an anonymous TNTRenderer
 * subclass that is registered when the model registry event fires. On each frame the render method
 * checks the entity's fuse. A negative fuse draws nothing and sets the shadow to zero. Otherwise
 * the block swells near the end of the fuse, flashes white on a five-tick cycle and may be
 * followed by a nameplate that a Forge event helps decide.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedItemFireworkEntity;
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
public class PrimedItemFireworkRenderer {

       /**
        * The subscriber method is not static, so it only gets events if an instance of this class
        * is registered on the event bus.
        */
       public static class ModelRegisterHandler {
              @SubscribeEvent
              @OnlyIn(Dist.CLIENT)
              public void registerModels(ModelRegistryEvent event) {
                     RenderingRegistry.registerEntityRenderingHandler(PrimedItemFireworkEntity.entity, renderManager -> {
                            return new TNTRenderer(renderManager) {
                                   // An instance initializer runs after the TNTRenderer
                                   // constructor has set the shadow radius, so this holds that
                                   // radius for restoring after a hidden frame.
                                   private final float defaultShadowSize = this.field_76989_e;

                                   public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                                          if (entityIn.func_184536_l() >= 0) {
                                                 // This push is paired with the pop after the block
                                                 // draw, so the scale and rotations never reach the
                                                 // nameplate.
                                                 matrixStackIn.func_227860_a_();
                                                 // Lifting to the block's centre makes the swell
                                                 // below grow the cube about its middle.
                                                 matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                                                 // swell during the last ticks before the explosion
                                                 if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                                                        // Example: fuse 5 at partialTicks 0.5 gives 5.5, so
                                                        // f = 0.45, which squares twice to about 0.041 for a
                                                        // scale near 1.012. Fuse 0 at partialTicks 0 gives f
                                                        // = 0.9, which becomes 0.656 and a scale near 1.197.
                                                        float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                                                        f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                                                        f *= f;
                                                        f *= f;
                                                        float f1 = 1.0F + f * 0.3F;
                                                        matrixStackIn.func_227862_a_(f1, f1, f1);
                                                 }
                                                 // Together with the earlier lift, rotating, shifting
                                                 // half a block and rotating back places the unit
                                                 // cube centred on the entity with its base at the
                                                 // entity's position.
                                                 matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                                                 matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                                                 matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                                                 // Integer division makes the flag true for fuse 0–4,
                                                 // false for 5–9, true for 10–14 and so on.
                                                 TNTMinecartRenderer.func_229127_a_(BlockRegistry.item_firework.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                                                 matrixStackIn.func_227865_b_();
                                                 RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                                                 MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                                                 // DENY always hides the name and ALLOW always shows
                                                 // it. The default result falls back to the
                                                 // renderer's own visibility check, and the drawn
                                                 // text is the event's content.
                                                 if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
                                                        this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                                          }
                                          // negative fuse: not drawn, so hide the shadow as well
                                          this.field_76989_e = entityIn.func_184536_l() < 0 ? 0.0F : defaultShadowSize;
                                   }

                                   // The block model's textures live in the block atlas.
                                   public ResourceLocation func_110775_a(TNTEntity entity) {
                                          return AtlasTexture.field_110575_b;
                                   }
                            };
                     });
              }
       }

}
