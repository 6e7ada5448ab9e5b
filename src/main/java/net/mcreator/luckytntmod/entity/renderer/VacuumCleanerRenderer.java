/*
 * Draws the vacuum cleaner projectile on the client as a block through the TNT minecart helper;
 * the block swells in its last ten fuse ticks and the helper's flag flips every five ticks, after
 * which the name tag is shown if allowed. ModelRegisterHandler binds VacuumCleanerItemRenderer to
 * the VacuumCleanerItem.arrow entity type once the model registry event arrives. The block is
 * drawn inside one pushed matrix level that is popped before the name tag step, so the tag gets
 * none of the lift, swell or turns.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.item.VacuumCleanerItem;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(Dist.CLIENT)
public class VacuumCleanerRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(VacuumCleanerItem.arrow,
					(renderManager) -> new VacuumCleanerItemRenderer(renderManager));
		}
	}

	public static class VacuumCleanerItemRenderer extends EntityRenderer<VacuumCleanerItem.ArrowCustomEntity> {
		public VacuumCleanerItemRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(VacuumCleanerItem.ArrowCustomEntity entityIn, float entityYaw, float partialTicks,
				MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			// field_76989_e is set to 0 at the start of every call, before anything is drawn.
			field_76989_e = 0F;
			matrixStackIn.func_227860_a_();
			// The half-block lift comes before the scale, so the swell grows the block about this
			// raised point rather than its base.
			matrixStackIn.func_227861_a_(0, 0.5D, 0);
			// Swell starts once fuse minus partialTicks plus one is under 10: fuse 5 and
			// partialTicks 0.5 give 5.5, f = 1 - 0.55 = 0.45, raised to the fourth power is about
			// 0.041, so the scale is about 1.012; it reaches 1.3 when the value hits 0.
			if (((float) entityIn.getFuse() - partialTicks + 1.0F) < 10.0F) {
				float f = 1.0F - ((float) entityIn.getFuse() - partialTicks + 1.0F) / 10.0F;
				f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
				f = f * f;
				f = f * f;
				float f1 = 1.0F + f * 0.3F;
				matrixStackIn.func_227862_a_(f1, f1, f1);
			}
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// The last argument is true when fuse divided by 5 (integer division) is even, so it
			// flips every five ticks: fuse 12 gives 2 and true, fuse 7 gives 1 and false.
			TNTMinecartRenderer.func_229127_a_(Blocks.field_150350_a.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
					entityIn.getFuse() / 5 % 2 == 0);
			matrixStackIn.func_227865_b_();
			net.minecraftforge.client.event.RenderNameplateEvent renderNameplateEvent = new net.minecraftforge.client.event.RenderNameplateEvent(
					entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			// Name tag handling happens here instead of a base class render call: a listener's
			// DENY hides the tag, ALLOW forces it, any other result defers to func_177070_b, and
			// the text comes from the event so listeners may replace it.
			MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
			if (renderNameplateEvent.getResult() != Event.Result.DENY
					&& (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
				this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
			}
		}

		@Override
		public ResourceLocation func_110775_a(VacuumCleanerItem.ArrowCustomEntity entity) {
			// Same atlas location for every entity; nothing in the render method above calls this.
			return AtlasTexture.field_110575_b;
		}
	}
}
