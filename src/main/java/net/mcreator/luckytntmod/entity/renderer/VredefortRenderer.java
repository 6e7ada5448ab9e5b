/*
 * Draws the Vredefort entity on the client as a block state through the TNT minecart helper,
 * enlarged sixfold in its last ten fuse ticks, with the helper's flag flipping every five ticks,
 * then shows its name tag when allowed. ModelRegisterHandler binds VredefortEntityRenderer to the
 * VredefortEntity.entity type once the model registry event arrives. The block is drawn inside one
 * pushed matrix level, popped before the name tag step, so the tag keeps normal size and
 * placement.
 */
package net.mcreator.luckytntmod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.VredefortEntity;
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
public class VredefortRenderer {
	public static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(VredefortEntity.entity,
					(renderManager) -> new VredefortEntityRenderer(renderManager));
		}
	}

	public static class VredefortEntityRenderer extends EntityRenderer<VredefortEntity.CustomEntity> {
		public VredefortEntityRenderer(EntityRendererManager manager) {
			super(manager);
		}

		@Override
		public void func_225623_a_(VredefortEntity.CustomEntity entityIn, float entityYaw, float partialTicks,
				MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
			matrixStackIn.func_227860_a_();
			// The half-block lift comes before any scale, so the enlargement grows the block about
			// this raised point rather than its base.
			matrixStackIn.func_227861_a_(0, 0.5D, 0);
			// Once fuse minus partialTicks plus one drops under 10 (fuse 9 with partialTicks 0.5
			// gives 9.5), the stack is scaled by 6 on every axis; at higher values the block draws
			// at unit size, so the size jumps rather than ramps.
			if (((float) entityIn.getFuse() - partialTicks + 1.0F) < 10.0F) {
				float f = 1.0F - ((float) entityIn.getFuse() - partialTicks + 1.0F) / 10.0F;
				f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
				f = f * f;
				f = f * f;
				float f1 = 1.0F + f * 0.3F;
				matrixStackIn.func_227862_a_(6.0F, 6.0F, 6.0F);
			}
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
			matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			// The last argument is true when fuse divided by 5 (integer division) is even,
			// flipping every five ticks: fuse 14 gives 2 and true, fuse 9 gives 1 and false.
			TNTMinecartRenderer.func_229127_a_(Blocks.field_196814_hQ.func_176223_P(), matrixStackIn, bufferIn, packedLightIn,
					entityIn.getFuse() / 5 % 2 == 0);
			matrixStackIn.func_227865_b_();
			net.minecraftforge.client.event.RenderNameplateEvent renderNameplateEvent = new net.minecraftforge.client.event.RenderNameplateEvent(
					entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
			// Name tag handling happens here instead of a base class render call: DENY from a
			// listener hides the tag, ALLOW forces it, any other result defers to func_177070_b,
			// and the drawn text is the event's content.
			MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
			if (renderNameplateEvent.getResult() != Event.Result.DENY
					&& (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
				this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
			}
		}

		@Override
		public ResourceLocation func_110775_a(VredefortEntity.CustomEntity entity) {
			// Same atlas location for every entity; nothing in the render method above calls this.
			return AtlasTexture.field_110575_b;
		}
	}
}
