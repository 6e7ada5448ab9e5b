/*
 * Registers a client-side renderer for PrimedStaticTNTEntity.entity when Forge fires
 * ModelRegistryEvent, drawing the entity as the default state of BlockRegistry.static_tnt through
 * an anonymous TNTRenderer. Each frame the render override offsets the block and, once
 * func_184536_l() runs low, scales it. It then passes the block to
 * TNTMinecartRenderer.func_229127_a_ with an alternating flag, and lets a posted
 * RenderNameplateEvent decide on the label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedStaticTNTEntity;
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
public class PrimedStaticTNTRenderer {
	/**
	 * Forge calls this instance method only if an instance of the class, not the class itself, is
	 * registered on the event bus.
	 */
	public static class ModelRegisterHandler {
		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedStaticTNTEntity.entity, renderManager -> {
				return new TNTRenderer(renderManager) {
					public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
						// Opens a group that func_227865_b_ closes before the nameplate step, so
						// the offset, scale and turns affect only the block.
						matrixStackIn.func_227860_a_();
						matrixStackIn.func_227861_a_(0, 0.5, 0);
						// swell slightly during the last ten ticks of the fuse
						if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
							// Let t = func_184536_l() - partialTicks + 1. At t = 5, f1 = 0.5,
							// which becomes 0.0625 after the two squarings, so f = 1.01875; at t
							// of 0 or below, f1 clamps to 1 and f reaches 1.3.
							float f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
							f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
							f1 = f1 * f1;
							f1 = f1 * f1;
							float f = 1.0F + f1 * 0.3F;
							matrixStackIn.func_227862_a_(f, f, f);
						}
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
						matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
						matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
						// the block flashes white every five ticks
						TNTMinecartRenderer.func_229127_a_(BlockRegistry.static_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
						// The flag passed to func_229127_a_ just above is true while
						// func_184536_l() / 5 is even and false while it is odd.
						matrixStackIn.func_227865_b_();
						RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
						MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
						// DENY always hides the label and ALLOW always shows it; any other result
						// falls back to func_177070_b. The text drawn is getContent(), so
						// listeners may replace the name taken from func_145748_c_.
						if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
							this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
					}

					public ResourceLocation func_110775_a(TNTEntity entity) {
						return AtlasTexture.field_110575_b;
					}
				};
			});
		}
	}
}
