/*
 * Registers a client-only renderer that draws PrimedWoodhouseTNTEntity as the default state of
 * BlockRegistry.woodhouse_tnt. On a ModelRegistryEvent, registerModels gives RenderingRegistry a
 * factory that builds an anonymous TNTRenderer. Each frame, that renderer's override offsets the
 * pose, grows the block as a countdown value nears zero, draws it with a flash flag through
 * TNTMinecartRenderer, and then posts a Forge nameplate event.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedWoodhouseTNTEntity;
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
public class PrimedWoodhouseTNTRenderer {

public static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(PrimedWoodhouseTNTEntity.entity, renderManager -> {
				TNTRenderer customRender = new TNTRenderer(renderManager) {
				    	@Override
				    	public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
				    			IRenderTypeBuffer bufferIn, int packedLightIn) {
				    		matrixStackIn.func_227860_a_();
				    matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
				    		// With v = func_184536_l() - partialTicks + 1, the block grows only
				    		// while v is under 10; at 10 or more it keeps its normal size.
				    		if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
				    		// f = 1 - v/10 is clamped to 0..1 and raised to the fourth power. For
				    		// example, v = 1 gives 0.9, then 0.6561, for a scale of about 1.197.
				    		// When v is 0 or below, the clamp holds f at 1 and the scale reaches
				    		// its 1.3 maximum.
				    		float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
				    		f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
				    		f = f * f;
				    		f = f * f;
				    		float f1 = 1.0F + f * 0.3F;
				    		matrixStackIn.func_227862_a_(f1, f1, f1);
				    		}
				    		matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
				     matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
				     matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
				     // The final flag is true when the value divided by 5 is even. With integer
				     // division it is true for 0 to 4, false for 5 to 9, and keeps alternating
				     // every five.
				     TNTMinecartRenderer.func_229127_a_(BlockRegistry.woodhouse_tnt.func_176223_P(), matrixStackIn, bufferIn,
				       packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
				     matrixStackIn.func_227865_b_();
				    	RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
				    	MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
				    	// A DENY result always hides the name and ALLOW always draws it. Any other
				    	// result defers to func_177070_b. The text drawn is the event's content,
				    	// which listeners may replace.
				    	if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
				    		this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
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
