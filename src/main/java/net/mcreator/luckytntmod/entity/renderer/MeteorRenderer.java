/*
 * Binds MeteorEntity.entity to MeteorEntityRenderer on the client when ModelRegisterHandler is on
 * an event bus and the model registry event fires. Each frame the renderer applies a 0.5 offset,
 * the 2.0F scale and two turns, draws the magma block through TNTMinecartRenderer with a flash
 * flag taken from getFuse(), and calls func_227865_b_. It then posts a nameplate event whose
 * result picks whether the name is drawn and whose content picks what is drawn.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.MeteorEntity;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Client-only; draws the meteor as a magma block scaled 2.0F, with the TNT flash and an optional
 * nameplate.
 */
@OnlyIn(Dist.CLIENT)
public class MeteorRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// Each render manager passed in gets its own MeteorEntityRenderer. The handler must be
			// registered on an event bus before this runs at all.
			RenderingRegistry.registerEntityRenderingHandler(MeteorEntity.entity, renderManager -> new MeteorEntityRenderer(renderManager));
		}
	}

	/**
	 * Parameterised on MeteorEntity.CustomEntity; the fuse value comes from that class's
	 * getFuse(), not from the TNT fuse field.
	 */
	public static class MeteorEntityRenderer extends EntityRenderer<MeteorEntity.CustomEntity> {
		public MeteorEntityRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(MeteorEntity.CustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			matrixStackIn.func_227860_a_();
			// For the test below, getFuse() 5 and partialTicks 0.9 give 5 - 0.9 + 1 = 5.1, below
			// 10, so the 2.0F scale is used on that frame.
			matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
			// getFuse() is always 5, so this always holds and the block is always drawn enlarged.
			if ((float) entityIn.getFuse() - partialTicks + 1.0F < 10.0F)
				matrixStackIn.func_227862_a_(2.0F, 2.0F, 2.0F);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// A fuse of 5 gives 1, so no white flash.
			TNTMinecartRenderer.func_229127_a_(Blocks.field_196814_hQ.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
			// Matches the func_227860_a_ call at the top of the method, so code added between them
			// must not leave early.
			matrixStackIn.func_227865_b_();
			// The name content starts as func_145748_c_ but can be swapped by listeners. The drawn
			// name is getContent() after posting.
			RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
			// DENY hides the name, ALLOW shows it, otherwise func_177070_b decides.
			if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
				this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
		}

		@Override
		public ResourceLocation func_110775_a(MeteorEntity.CustomEntity entity) {
			// MeteorEntityRenderer returns AtlasTexture.field_110575_b whatever meteor is passed.
			return AtlasTexture.field_110575_b;
		}
	}
}
