/*
 * Draws the primed redstone TNT entity on the client as the default state of the redstone_tnt
 * block. It does this through an anonymous TNTRenderer that a factory creates for each render
 * manager after registration in the model registry event. The block is lifted, swollen late in the
 * fuse, reoriented and flash-drawn within one matrix push. It is then popped before a nameplate
 * event decides on the label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedRedstoneTNTEntity;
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
public class PrimedRedstoneTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory ties each new renderer to the type held in
			// PrimedRedstoneTNTEntity.entity at registration time.
			RenderingRegistry.registerEntityRenderingHandler(PrimedRedstoneTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_();
						// The half-block lift comes before the scale so the swell is centered on
						// the cube rather than its base.
						matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
						// Swell slightly during the last ticks before detonation
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// With fuse 1 and partialTicks 0 the ticks left are 2, so f = 1 - 2/10
							// = 0.8.
							float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
							f = f * f;
							f = f * f;
							// 0.8 to the fourth power is 0.4096, so f1 = 1 + 0.4096 * 0.3 ≈ 1.123.
							float f1 = 1.0F + f * 0.3F;
							matrixStackIn.func_227862_a_(f1, f1, f1);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						// Next the block is drawn, flashing white when integer fuse / 5 is even,
						// as for fuses 0 to 4.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// Flash white every five ticks of the fuse
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.redstone_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY always hides the label and ALLOW always shows it. Any other result
						// falls back to the base renderer's own name check.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					// Block atlas, since the cube uses the block's sprites.
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}
