/*
 * Draws PrimedDividingTNTEntity as BlockRegistry.dividing_tnt on the client, but only while its
 * fuse is zero or more. registerModels, on ModelRegistryEvent, gives RenderingRegistry a factory
 * that produces an anonymous TNTRenderer subclass. That subclass remembers the first value of
 * field_76989_e. For a non-negative fuse it draws the block and the nameplate. Afterwards it sets
 * field_76989_e to 0 or back to the remembered value.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedDividingTNTEntity;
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
public class PrimedDividingTNTRenderer {
   public static class ModelRegisterHandler {
      @SubscribeEvent
      @OnlyIn(Dist.CLIENT)
      public void registerModels(ModelRegistryEvent event) {
         RenderingRegistry.registerEntityRenderingHandler(PrimedDividingTNTEntity.entity, (renderManager) -> {
            return new TNTRenderer(renderManager) {
               // Field initializers run after the superclass constructor, so this captures the
               // value field_76989_e holds once TNTRenderer's construction is done.
               private final float defaultShadowSize = this.field_76989_e;

               @Override
               public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
            	  // A negative fuse skips both the block and the nameplate.
            	  if (entityIn.func_184536_l() >= 0) {	  
                     matrixStackIn.func_227860_a_();
                     matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                     // E.g. fuse 5 with partialTicks 0 gives 6, shrink 0.4, 0.4^4 = 0.0256 and
                     // scale ≈ 1.008.
                     if ((entityIn.func_184536_l() - partialTicks) + 1F < 10F) {
                        float shrink = 1.0F - ((entityIn.func_184536_l() - partialTicks) + 1F) / 10F;
                        shrink = MathHelper.func_76131_a(shrink, 0.0F, 1.0F);
                        shrink *= shrink;
                        shrink *= shrink;
                        float scale = 1.0F + shrink * 0.3F;
                        matrixStackIn.func_227862_a_(scale, scale, scale);
                     }
                     matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                     matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                     matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                     // With the fuse known to be non-negative here, the flag is true for 0–4 and
                     // 10–14 and false for 5–9.
                     TNTMinecartRenderer.func_229127_a_(BlockRegistry.dividing_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                     matrixStackIn.func_227865_b_();
                     RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                     MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                     // DENY hides the name, ALLOW shows it, and other results leave it to
                     // func_177070_b.
                     if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                        this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                     }
            	  }   
            	  // a negative fuse hides the block and its shadow
            	  if (entityIn.func_184536_l() < 0) {
            		  // field_76989_e belongs to this renderer object, not to the entity, so a
            		  // value set here carries over to the next entity this renderer draws.
            		  this.field_76989_e = 0.0F;
            	  } else {
            		  // Restoring the remembered value keeps one negative-fuse entity from leaving
            		  // the field at 0 for later entities with a non-negative fuse.
            		  this.field_76989_e = this.defaultShadowSize;
            	  }
               }

               @Override
               public ResourceLocation func_110775_a(TNTEntity entity) {
                  // Returns the same AtlasTexture constant for every entity.
                  return AtlasTexture.field_110575_b;
               }
            };
         });
      }
   }
}
