/*
 * Draws PrimedColossalTNTEntity.entity on the client as the BlockRegistry.tnt block state at
 * twenty times its normal size. On ModelRegistryEvent the handler gives RenderingRegistry a
 * factory for an anonymous TNTRenderer. Each render call then transforms the matrix stack, draws
 * the block through TNTMinecartRenderer and restores the stack. After that it lets Forge nameplate
 * listeners decide whether a label is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedColossalTNTEntity;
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

@OnlyIn(Dist.CLIENT) public class PrimedColossalTNTRenderer {
	public static class ModelRegisterHandler {
		/**
		 * This is an instance method, so it fires only if an instance of ModelRegisterHandler is
		 * registered on the event bus.
		 */
		@SubscribeEvent @OnlyIn(Dist.CLIENT) public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedColossalTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					@Override public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
					                                     IRenderTypeBuffer bufferIn, int packedLightIn) {
						matrixStackIn.func_227860_a_(); //push
						float f1, f2;
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// Swell near the end of the count. Example: func_184536_l() at 5 and
						// partialTicks 0.5 give 5.5, so f1 = 0.45. Raised to the fourth power that
						// is about 0.041, which makes f2 about 1.012. With f1 at 1, f2 reaches
						// 1.3.
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							f1 *= f1;
							f1 *= f1;
							f2 = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f2, f2, f2);
						}
						// Scale the tnt model 20x
						matrixStackIn.func_227862_a_(20.0F,20.0F,20.0F);
						// Everything from here on sits under both scales, so they multiply and the
						// block can reach 26 times normal size. The offset between the two
						// opposite turns is also scaled by 20: -0.025 moves 0.5 units and each 0.5
						// moves 10 units in the space before scaling.
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.025D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_(); //pop
						// This is posted after the pop, so the label is placed without the 20x
						// scale. DENY hides it, ALLOW forces it, and otherwise func_177070_b
						// decides. The text drawn is whatever the event holds.
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}
