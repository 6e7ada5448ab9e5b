/*
 * Draws the hailstone projectile as a solid block model instead of a sprite, shrinking it near the
 * end of its fuse and flashing it like primed TNT. Each frame the render method builds a transform
 * on the matrix stack, draws the block, restores the stack, and then lets a Forge nameplate event
 * decide whether the entity's name is shown.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.HailstoneItem;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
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
public class HailstoneRenderer {

	public static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(HailstoneItem.arrow, renderManager -> new HailstoneItemRenderer(renderManager));
		}

	}

	public static class HailstoneItemRenderer extends EntityRenderer<HailstoneItem.ArrowCustomEntity> {
		public HailstoneItemRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(HailstoneItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {

			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(0.0D, (double) 0.5, (double) 0.0D);
			// f3 is the remaining fuse smoothed by the partial tick plus one: fuse 8 at
			// partialTicks 0.5 gives 8.5, below 10, so the branch runs; fuse 9 at partialTicks 0
			// gives exactly 10 and it does not.
			float f3 = ((float) entityIn.getFuse() - partialTicks + 1.0F);
			if (f3 < 10.0F) {
				float f4 = 1.0F - f3 / 10.0F;
				f4 = MathHelper.func_76131_a(f4, 0.0F, 1.0F);
				f4 = f4 * f4;
				f4 = f4 * f4;
				float f5 = 1.0F + f4 * 0.3F;
				// Inside this branch the block is drawn at 0.125 scale around the point half a
				// block above the origin; outside it the block is full size, spanning 0 to 1 above
				// the origin.
				matrixStackIn.func_227862_a_(0.125F, 0.125F, 0.125F);
			}
			// Rotating, shifting by (-0.5,-0.5,0.5) and rotating back nets out to a plain shift of
			// (-0.5,-0.5,-0.5), which centres the unit block model on the current origin.
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// The last argument alternates every five fuse ticks by integer division: fuse 7 gives
			// 1, odd, so false; fuse 12 gives 2, even, so true.
			TNTMinecartRenderer.func_229127_a_(Blocks.field_150403_cj.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);
			// Popping before the nameplate keeps the label free of the scale and rotation and
			// leaves the caller's stack balanced.
			matrixStackIn.func_227865_b_();
			RenderNameplateEvent evt = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			MinecraftForge.EVENT_BUS.post(evt);
			// DENY always hides the label, ALLOW always shows it, and any other result falls back
			// to the renderer's own visibility check; the text drawn is the event's content, which
			// listeners may have replaced.
			if (evt.getResult() != Event.Result.DENY && (evt.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn)))
				this.func_225629_a_(entityIn, evt.getContent(), matrixStackIn, bufferIn, packedLightIn);

		}

		@Override
		public ResourceLocation func_110775_a(HailstoneItem.ArrowCustomEntity entity) {
			// The model is a block, so the texture reported is the block atlas.
			return AtlasTexture.field_110575_b;
		}
	}
}
