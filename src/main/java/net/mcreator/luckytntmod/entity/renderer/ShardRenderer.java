/*
 * Registers a client renderer for the projectile entity type in ShardItem.arrow and defines that
 * renderer. ShardItemRenderer draws each entity as the default state of Blocks.field_196884_jh
 * shrunk to one eighth of a block, and its blink follows the entity's getFuse() value. Afterwards
 * it handles the nameplate through Forge's RenderNameplateEvent. Textures come from the block
 * atlas because the model is a block model.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.ShardItem;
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

@OnlyIn(Dist.CLIENT)
public class ShardRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The registry calls this factory later with the renderer manager, and each call
			// creates a new ShardItemRenderer.
			RenderingRegistry.registerEntityRenderingHandler(ShardItem.arrow, renderManager -> new ShardItemRenderer(renderManager));
		}
	}

	public static class ShardItemRenderer extends EntityRenderer<ShardItem.ArrowCustomEntity> {
		public ShardItemRenderer(EntityRendererManager manager) {
			super(manager);
		}

		public void func_225623_a_(ShardItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
				int packedLightIn) {
			matrixStackIn.func_227860_a_();
			// The half-block lift is applied before the one-eighth scale, so the scale is centred
			// at that raised point.
			matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);

			// drawn as a block shrunk to one eighth of its size
			matrixStackIn.func_227862_a_(0.125F, 0.125F, 0.125F);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			// These offsets are in the shrunken space, so every unit is one eighth of a block. The
			// -4 becomes half a block down, which cancels the earlier lift and puts the cube's
			// base at the entity position. The -0.5 offsets become a sixteenth of a block, which
			// centres the eighth-wide cube horizontally.
			matrixStackIn.func_227861_a_(-0.5D, -4.0D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// The last flag comes from getFuse() divided by five and tested for an even result,
			// the same blink test that the primed TNT renderers apply.
			TNTMinecartRenderer.func_229127_a_(Blocks.field_196884_jh.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
			// The matrix is restored before the nameplate so the name is not shrunk or rotated
			// along with the cube.
			matrixStackIn.func_227865_b_();
			RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
			// DENY hides the name and ALLOW forces it. Any other result defers to
			// this.func_177070_b(entityIn). The event's content is the text that gets drawn.
			if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
				this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
			}
		}

		public ResourceLocation func_110775_a(ShardItem.ArrowCustomEntity entity) {
			// The block atlas is returned because the shard is drawn with block textures.
			return AtlasTexture.field_110575_b;
		}
	}
}
