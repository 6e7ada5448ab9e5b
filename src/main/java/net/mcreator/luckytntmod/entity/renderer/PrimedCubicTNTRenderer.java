/*
 * Gives PrimedCubicTNTEntity.entity a client-side look: the BlockRegistry.cubic_tnt block state at
 * normal size. Registration happens when ModelRegistryEvent reaches ModelRegisterHandler, which
 * passes RenderingRegistry a factory for an anonymous TNTRenderer. Each render pushes the stack,
 * swells the block late in its count and shifts it into place. It then draws the block, pops, and
 * asks Forge listeners about the nameplate.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedCubicTNTEntity;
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

@OnlyIn(Dist.CLIENT) public class PrimedCubicTNTRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent @OnlyIn(Dist.CLIENT) public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedCubicTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
					@Override public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
					                                     IRenderTypeBuffer bufferIn, int packedLightIn) {
						// Pairs with the pop after the block draw, so the transforms below affect
						// only this block.
						matrixStackIn.func_227860_a_(); //push
						float f1, f2;
						matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
						// Example: a sum of exactly 0 gives f1 = 1 and f2 = 1.3, the largest
						// swell. A sum of 5 gives f1 = 0.5, a fourth power of 0.0625 and f2 of
						// about 1.019.
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							f1 *= f1;
							f1 *= f1;
							f2 = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f2, f2, f2);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						// The -90 and 90 turns about field_229181_d_ cancel each other except for
						// the direction of this offset. Changing either angle alone would leave
						// the block turned.
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.cubic_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						matrixStackIn.func_227865_b_(); //pop
						// The event is built after the pop, so the nameplate uses the stack as it
						// was before the model transforms.
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
						}
					}

					@Override
					public ResourceLocation func_110775_a(TNTEntity entity) {
						// The block state is drawn from the AtlasTexture constant, so no
						// per-entity texture is looked up.
						return AtlasTexture.field_110575_b;
					}
				};
				return customRender;
			});
		}
	}
}
