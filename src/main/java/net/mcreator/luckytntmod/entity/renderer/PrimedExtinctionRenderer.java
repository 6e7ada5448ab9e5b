/*
 * Sets up a client-only renderer for PrimedExtinctionEntity.entity that shows the default state of
 * BlockRegistry.extinction rather than a primed TNT model. Per frame it pushes the matrix stack,
 * lifts it, swells it while the value of func_184536_l() is small, and centres the unit block. It
 * then draws the block and pops the stack before a Forge event decides the name label. The white
 * flash tracks func_184536_l() / 5 being even, so 0 to 4 and 10 to 14 flash and 5 to 9 do not.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedExtinctionEntity;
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
public class PrimedExtinctionRenderer {
    /**
     * registerModels is non-static, so the ModelRegistryEvent reaches it only through an instance
     * of this class registered on an event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(PrimedExtinctionEntity.entity, renderManager -> {
                // 以自定义方块渲染点燃的 TNT 实体
                TNTRenderer customRender = new TNTRenderer(renderManager) {

                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                               IRenderTypeBuffer bufferIn, int packedLightIn) {

                        // 保存当前渲染状态
                        matrixStackIn.func_227860_a_();

                        // 向上偏移 0.5
                        matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);

                        // The test uses the counter plus one, minus partialTicks, so the swell
                        // eases in between ticks. It applies below 10; for example, a counter of 8
                        // at partialTicks 0 gives 9.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // 计算即将爆炸时的膨胀缩放比例
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            f = f * f;
                            // After clamping, two squarings give f^4 in 0..1, so the scale stays
                            // within 1 to 1.3. A counter of 0 at partialTicks 0 gives f 0.9, then
                            // 0.6561, for a scale of about 1.197. A counter of 4 at partialTicks
                            // 0.5 gives f 0.55, then 0.0915, for a scale of about 1.027.
                            f = f * f;

                            // 根据膨胀效果调整缩放比例
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }

                        // 应用变换以渲染方块
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));  // 绕 Y 轴旋转 -90 度
                        // Within the -90 degree turn, this offset equals -0.5 on each world axis.
                        // The unit block then sits centred horizontally, reaching one block up
                        // from the entity's position, and the swell grows it about its centre.
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);  // 使方块模型居中
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));   // 绕 Y 轴旋转 90 度

                        // 渲染 TNT 方块（使用自定义的 extinction 方块）
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.extinction.func_176223_P(),
                                matrixStackIn, bufferIn, packedLightIn,
                                entityIn.func_184536_l() / 5 % 2 == 0);  // 每 5 刻切换一次白色闪烁

                        // 恢复渲染状态
                        matrixStackIn.func_227865_b_();

                        // 处理实体名牌渲染事件
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // DENY blocks the label, ALLOW forces it, and any other result defers to
                        // this.func_177070_b(entityIn). The popped stack keeps the label clear of
                        // the block's lift and swell.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW
                                || this.func_177070_b(entityIn))) {
                            // 渲染名牌
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    // 指定渲染的纹理资源
                    @Override
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        // The block atlas is reported because the block model's sprites are stored
                        // there.
                        return AtlasTexture.field_110575_b;  // 使用方块图集纹理
                    }
                };
                return customRender;
            });
        }
    }
}
