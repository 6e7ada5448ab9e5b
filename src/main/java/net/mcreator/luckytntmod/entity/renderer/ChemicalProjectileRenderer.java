/*
 * Registers, on the client, the renderer for ChemicalProjectileEntity.entity. The renderer is an
 * anonymous TNTRenderer subclass that draws the default state of BlockRegistry.chemical_tnt in
 * place of the usual block. On each frame it lifts the block, swells it during the last ten units
 * of func_184536_l and toggles a flash flag every five units. It then posts a RenderNameplateEvent
 * so other listeners can force or block the name label.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.ChemicalProjectileEntity;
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
public class ChemicalProjectileRenderer {

    /**
     * registerModels is an instance method, so an instance of this handler, not the class, has to
     * be on the bus that fires ModelRegistryEvent.
     */
    public static class ModelRegisterHandler {

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(ChemicalProjectileEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks,
                            MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        // The scaling below happens about this point half a block up, so the block
                        // grows around its centre rather than its base.
                        matrixStackIn.func_227861_a_(0, 0.5, 0);
                        // With func_184536_l at 5 and partialTicks at 0 the sum is 6, which is
                        // under 10, so f = 1 - 0.6 = 0.4; at 0 the sum is 1 and f is 0.9.
                        if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            float f = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // Squaring twice gives f to the fourth power, so 0.4 becomes 0.0256
                            // and the scale 1.0077, while 0.9 becomes 0.6561 and the scale about
                            // 1.197.
                            f = f * f;
                            f = f * f;
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The two turns about the vertical axis cancel, so the shift between them
                        // lands as (-0.5, -0.5, -0.5): the unit block is centred horizontally and
                        // its bottom returns to the entity's height after the 0.5 lift.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // Integer division makes the flag true for 0 to 4, false for 5 to 9 and
                        // true again for 10 to 14, so the overlay blinks in five-unit steps.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.chemical_tnt.func_176223_P(), matrixStackIn,
                                bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(),
                                this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY always hides the label, ALLOW always shows it, and any other result
                        // falls back to func_177070_b.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent
                                .getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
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
