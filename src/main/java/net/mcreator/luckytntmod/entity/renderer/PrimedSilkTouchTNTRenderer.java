/*
 * Draws the primed silk touch TNT entity on the client as the silk_touch_tnt block. On
 * ModelRegistryEvent, registerModels gives RenderingRegistry a factory for an anonymous
 * TNTRenderer subclass. Its render override swells the block as func_184536_l() nears its end,
 * toggles a flash flag, draws through TNTMinecartRenderer, then posts a RenderNameplateEvent to
 * settle the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedSilkTouchTNTEntity;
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
public class PrimedSilkTouchTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedSilkTouchTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					@Override
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_(); // Prevents matrix bugging the rest of the game
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D); // Matches the render location of the normal entity
						// Only while func_184536_l() - partialTicks + 1 is below 10 does the block
						// swell; above that its scale stays at 1.
						if((float)entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// Example: func_184536_l() = 5 and partialTicks = 0.5 give 1 - 5.5/10
							// = 0.45; the clamp and two squarings leave f near 0.041, so f1 is
							// about 1.012.
							float f = 1.0F - ((float)entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							// The fourth power holds growth back until the end: at 0 with
							// partialTicks 0, f is 0.9^4 = 0.6561 and the scale about 1.197; since
							// f is clamped to 1, the scale never passes 1.3.
							f = f * f;
							f = f * f;
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F)); // This matches the rotation of the normal entity
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D); // This matches the position of the normal entity
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F)); // This matches the rotation of the normal entity
						// Integer division yields true for values 0-4, false for 5-9 and true
						// again for 10-14, so the flash flag flips every five.
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.silk_touch_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_(); // Prevents the matrix bugging the rest of the game
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks); // Lets listeners allow or deny the name tag on the entity
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY always hides the tag, ALLOW always shows it, and any other result
						// defers to this.func_177070_b(entityIn); drawing follows the closing
						// stack call, so the tag has no swell or rotation.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
						{
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}
					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}
