/*
 * Draws PrimedCustomFireworkEntity.entity on the client as the default state of
 * BlockRegistry.custom_firework, reusing the TNTRenderer class with two overridden methods.
 * Registration hooks ModelRegistryEvent and gives RenderingRegistry a factory that builds the
 * anonymous renderer. Per frame, the render method brackets its work in a push and pop of the
 * matrix stack: it lifts the model, applies a swell that grows in the final counts, places the
 * block with a rotated offset and draws it through TNTMinecartRenderer. Label handling follows the
 * pop, through a RenderNameplateEvent posted on the Forge bus.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedCustomFireworkEntity;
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

@OnlyIn(Dist.CLIENT) public class PrimedCustomFireworkRenderer {
    public static class ModelRegisterHandler {
        @SubscribeEvent @OnlyIn(Dist.CLIENT) public void registerModels(ModelRegistryEvent event) {
            // The lambda is the factory. It takes a render manager and returns the renderer that
            // Forge uses for this entity type.
            RenderingRegistry.registerEntityRenderingHandler(PrimedCustomFireworkEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    @Override public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
                                                         IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_(); //push
                        float f1, f2;
                        matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
                        // The condition is the same sum used for f1, so the scaling is skipped
                        // whenever the sum is 10 or more.
                        if (entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // Example: a sum of 3 gives f1 = 0.7, which the bounds 0 and 1 leave
                            // alone. Its square is 0.49 and its fourth power is 0.2401, so f2 is
                            // about 1.072.
                            f1 = 1.0F - (entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f1 = MathHelper.func_76131_a(f1, 0.0F, 1.0F);
                            f1 *= f1;
                            f1 *= f1;
                            f2 = 1.0F + f1 * 0.3F;
                            matrixStackIn.func_227862_a_(f2, f2, f2);
                        }
                        // The offset between these turns is rotated with them. With no extra
                        // scale, it moves the block by half a unit on two axes.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, 0.5D);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // The block is drawn from the default state of
                        // BlockRegistry.custom_firework, while light and buffer come straight from
                        // the caller.
                        TNTMinecartRenderer.func_229127_a_(BlockRegistry.custom_firework.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        // The pop must follow the draw and come before the nameplate code, or the
                        // label would pick up the swell and offset.
                        matrixStackIn.func_227865_b_(); //pop
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // ALLOW shows the label even when func_177070_b(entityIn) returns false,
                        // and DENY hides it regardless. Listeners may swap the text through the
                        // event's content.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    @Override
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        // This returns the AtlasTexture constant because the visible model is a
                        // block state, not an entity texture.
                        return AtlasTexture.field_110575_b;
                    }
                };
                return customRender;
            });
        }
    }
}
