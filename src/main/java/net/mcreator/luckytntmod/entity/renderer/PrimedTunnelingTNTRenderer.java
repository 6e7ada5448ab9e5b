/*
 * Registers a client-side renderer for PrimedTunnelingTNTEntity that draws the entity as
 * BlockRegistry.tunneling_tnt, turned to match the entity's direction2 value. On
 * ModelRegistryEvent, registerModels hands RenderingRegistry a factory that builds an anonymous
 * TNTRenderer. Each draw offsets and grows the matrix stack like the other primed renderers, then
 * maps direction2 to a block state whose TunnelingTNTBlock.FACING property matches. Afterwards it
 * restores the stack and posts a RenderNameplateEvent to settle the name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;
import Custom.blocks.TunnelingTNTBlock;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedTunnelingTNTEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.Direction;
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
public class PrimedTunnelingTNTRenderer {
    /**
     * registerModels is an instance method, so the handler must be registered as an object on the
     * event bus for the renderer to be installed.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event)
        {
            RenderingRegistry.registerEntityRenderingHandler(PrimedTunnelingTNTEntity.entity, (renderManager) -> {
                TNTRenderer customRender = new TNTRenderer(renderManager) {
                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0D, (double) 0.5F, 0.0D);
                        // Growth applies only while func_184536_l - partialTicks + 1 is under 10;
                        // a count of 4 with partialTicks 0 gives 5.
                        if ((float) entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F) {
                            // Continuing the example, f = 1 - 5/10 = 0.5, which the 0..1 clamp
                            // leaves as it is.
                            float f = 1.0F - ((float) entityIn.func_184536_l() - partialTicks + 1.0F) / 10.0F;
                            f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
                            // After the fourth power, f is 0.0625, so the model stays close to its
                            // normal size until the count is nearly spent.
                            f = f * f;
                            f = f * f;
                            // The factor 1 + 0.0625 * 0.3 = 1.01875 is applied on every axis; its
                            // ceiling is 1.3, reached when f is 1.
                            float f1 = 1.0F + f * 0.3F;
                            matrixStackIn.func_227862_a_(f1, f1, f1);
                        }
                        // The opposing turns around one axis cancel in orientation, so the block
                        // is offset by (-0.5, -0.5, 0.5) in the turned frame.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                        matrixStackIn.func_227861_a_(-0.5D, -0.5D, (double) 0.5F);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
                        // No block is drawn when the entity is not a
                        // PrimedTunnelingTNTEntity.CustomEntity, or when its direction2 is null;
                        // the nameplate step still runs.
                        if (entityIn instanceof PrimedTunnelingTNTEntity.CustomEntity && ((PrimedTunnelingTNTEntity.CustomEntity)entityIn).direction2 != null) {
                            // Only NORTH, SOUTH, EAST and WEST have cases, so any other Direction
                            // value, such as UP or DOWN, also skips the block draw.
                            switch (((PrimedTunnelingTNTEntity.CustomEntity)entityIn).direction2){
                                case NORTH:
                                    // NORTH draws the block's default state unchanged, without
                                    // calling func_206870_a, so it looks north only if that
                                    // default FACING is NORTH.
                                    TNTMinecartRenderer.func_229127_a_(BlockRegistry.tunneling_tnt.func_176223_P(), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                                    break;
                                case SOUTH:
                                    // SOUTH, EAST and WEST each copy the default state with FACING
                                    // set to the matching Direction through func_206870_a.
                                    TNTMinecartRenderer.func_229127_a_(BlockRegistry.tunneling_tnt.func_176223_P().func_206870_a(TunnelingTNTBlock.FACING, Direction.SOUTH), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                                    break;
                                case EAST:
                                    // All four cases share the blink flag func_184536_l / 5 % 2 ==
                                    // 0; a count of 8 gives 1 under integer division, so the flag
                                    // is false.
                                    TNTMinecartRenderer.func_229127_a_(BlockRegistry.tunneling_tnt.func_176223_P().func_206870_a(TunnelingTNTBlock.FACING, Direction.EAST), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                                    break;
                                case WEST:
                                    TNTMinecartRenderer.func_229127_a_(BlockRegistry.tunneling_tnt.func_176223_P().func_206870_a(TunnelingTNTBlock.FACING, Direction.WEST), matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                                    break;
                            }
                        }
                        // This balances the opening func_227860_a_ whether or not a case drew
                        // anything, so the stack stays even on every path.
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn,
                                entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);

                        // If the event result is DENY, the tag is skipped; if it is ALLOW, the tag
                        // is drawn; any other result falls through to func_177070_b.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY
                                && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn,
                                    packedLightIn);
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
