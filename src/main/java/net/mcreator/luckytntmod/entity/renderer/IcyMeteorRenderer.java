/*
 * Draws the icy meteor projectile as a double-size block model taken from a custom block registry,
 * flashing with its fuse like primed TNT. Each frame the render method builds a transform on the
 * matrix stack, draws the block, restores the stack, and then posts a Forge nameplate event to
 * decide whether to draw the entity's name.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.IcyMeteorItem;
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

@OnlyIn(Dist.CLIENT)
public class IcyMeteorRenderer {
	
	public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(IcyMeteorItem.arrow, renderManager -> new IcyMeteorItemRenderer(renderManager));
        }
	}
	
	public static class IcyMeteorItemRenderer extends EntityRenderer<IcyMeteorItem.ArrowCustomEntity> {
		public IcyMeteorItemRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(IcyMeteorItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			
			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(0.0D, (double) 0.5, (double) 0.0D);
			// Scaling by 2 after lifting by 0.5 doubles the model about the point half a block
			// above the entity.
			matrixStackIn.func_227862_a_(2F, 2F, 2F);
			
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			// Between the two opposite rotations this shift works out to (-0.5,-0.25,-0.5) in
			// unrotated terms; doubled and added to the 0.5 lift, the block spans 0 to 2 above the
			// origin and -1 to 1 horizontally.
			matrixStackIn.func_227861_a_(-0.5D, -0.25D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// The default state of BlockRegistry.ice_meteor is read each frame; the last argument
			// flips every five fuse ticks, true for fuse 0 to 4 and false for 5 to 9.
			TNTMinecartRenderer.func_229127_a_(BlockRegistry.ice_meteor.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
			// Restoring the stack before the label keeps the name tag at normal size rather than
			// doubled.
			matrixStackIn.func_227865_b_();
			RenderNameplateEvent evt = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			MinecraftForge.EVENT_BUS.post(evt);
			// A DENY result suppresses the name, ALLOW forces it, and otherwise the renderer's own
			// check decides.
			if (evt.getResult() != Event.Result.DENY && (evt.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
				this.func_225629_a_(entityIn, evt.getContent(), matrixStackIn, bufferIn, packedLightIn);
		}

		@Override
		public ResourceLocation func_110775_a(IcyMeteorItem.ArrowCustomEntity entity) {
			// Block atlas, because the model drawn is a block.
			return AtlasTexture.field_110575_b;
		}
	}
}
