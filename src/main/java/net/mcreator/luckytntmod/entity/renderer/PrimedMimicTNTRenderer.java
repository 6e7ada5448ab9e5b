/*
 * Registers a client renderer for PrimedMimicTNTEntity that makes the primed entity look like the
 * block directly beneath it. registerModels, run on ModelRegistryEvent, registers a factory that
 * builds an anonymous TNTRenderer subclass per render manager. Each frame, the override reads the
 * world at the position one below the entity. It then picks that block's state or the default
 * state of BlockRegistry.mimic_tnt and draws it with a blinking flag. Unlike the other primed
 * renderers, it applies no end-of-countdown growth, and a RenderNameplateEvent still decides the
 * name tag.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedMimicTNTEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.TNTBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.entity.TNTRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

@OnlyIn(value=Dist.CLIENT)
public class PrimedMimicTNTRenderer {
    /**
     * registerModels is not static, so it runs only when an instance of this handler is registered
     * on the event bus.
     */
    public static class ModelRegisterHandler {
        @SubscribeEvent
        @OnlyIn(value=Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {
            RenderingRegistry.registerEntityRenderingHandler(PrimedMimicTNTEntity.entity, renderManager -> {
                TNTRenderer customRender = new TNTRenderer(renderManager){

                    public void func_225623_a_(TNTEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
                        // field_76989_e is set to 0 on every call before anything is drawn.
                        this.field_76989_e = 0.0f;
                        matrixStackIn.func_227860_a_();
                        matrixStackIn.func_227861_a_(0.0, 0.5, 0.0);
                        World world = entityIn.field_70170_p;
                        // Disguise as the block below, falling back to the mimic block for air or instantly breakable non-TNT blocks
                        BlockState blockstate;
                        // Because && binds tighter than ||, the fallback is chosen when the block
                        // below is not a TNTBlock and func_185887_b returns 0, or whenever its
                        // material equals Material.field_151579_a. A TNTBlock below whose
                        // func_185887_b is 0 is still copied, unless the material test matches.
                        if (!(world.func_180495_p(entityIn.func_233580_cy_().func_177977_b()).func_177230_c() instanceof TNTBlock) && world.func_180495_p(entityIn.func_233580_cy_().func_177977_b()).func_185887_b(world, entityIn.func_233580_cy_().func_177977_b()) == 0.0f || world.func_180495_p(entityIn.func_233580_cy_().func_177977_b()).func_185904_a() == Material.field_151579_a) {
                            blockstate = BlockRegistry.mimic_tnt.func_176223_P();
                        } else {
                            // The block below is read from the world again here; nothing is cached
                            // between frames, so the disguise follows changes beneath the entity.
                            blockstate = world.func_180495_p(entityIn.func_233580_cy_().func_177977_b());
                        }
                        // There is no scaling step before these turns, so the disguise keeps a
                        // constant size. The -90/+90 pair about one axis only redirects the offset
                        // between them.
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0f));
                        matrixStackIn.func_227861_a_(-0.5, -0.5, 0.5);
                        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0f));
                        // The chosen state may be any block from the world. The flag is true for
                        // func_184536_l values 0 to 4, false for 5 to 9, and so on, using integer
                        // division.
                        TNTMinecartRenderer.func_229127_a_(blockstate, matrixStackIn, bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0);
                        matrixStackIn.func_227865_b_();
                        RenderNameplateEvent renderNameplateEvent = new RenderNameplateEvent(entityIn, entityIn.func_145748_c_(), this, matrixStackIn, bufferIn, packedLightIn, partialTicks);
                        MinecraftForge.EVENT_BUS.post(renderNameplateEvent);
                        // DENY hides the tag and ALLOW forces it. With no explicit result,
                        // func_177070_b decides, and the label is the event's possibly replaced
                        // content.
                        if (renderNameplateEvent.getResult() != Event.Result.DENY && (renderNameplateEvent.getResult() == Event.Result.ALLOW || this.func_177070_b(entityIn))) {
                            this.func_225629_a_(entityIn, renderNameplateEvent.getContent(), matrixStackIn, bufferIn, packedLightIn);
                        }
                    }

                    // Returns the AtlasTexture constant, since the body is drawn from a block
                    // state, whichever block was chosen.
                    public ResourceLocation func_110775_a(TNTEntity entity) {
                        return AtlasTexture.field_110575_b;
                    }
                };
                // The factory returns the renderer cast to the raw EntityRenderer type.
                return (EntityRenderer)customRender;
            });
        }
    }
}
