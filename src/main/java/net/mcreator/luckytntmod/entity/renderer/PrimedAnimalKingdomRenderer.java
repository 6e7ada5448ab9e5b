/*
 * Hooks a TNTRenderer subclass up to PrimedAnimalKingdomEntity.entity through RenderingRegistry
 * when registerModels handles a ModelRegistryEvent, drawing BlockRegistry.animal_kingdom through
 * TNTMinecartRenderer.func_229127_a_. Each call first checks the sign of func_184536_l(). Only
 * non-negative values get the matrix calls, the block and the RenderNameplateEvent, and the sign
 * also decides what is written to the inherited field_76989_e.
 */
package net.mcreator.luckytntmod.entity.renderer;

import Custom.blocks.BlockRegistry;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.luckytntmod.entity.PrimedAnimalKingdomEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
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

/**
 * Primed Animal Kingdom Renderer
 */
@OnlyIn(Dist.CLIENT)
public class PrimedAnimalKingdomRenderer
{
    public static class ModelRegisterHandler
    {
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels( ModelRegistryEvent event )
        {
            RenderingRegistry.registerEntityRenderingHandler
            ( PrimedAnimalKingdomEntity.entity, manager
            -> {
                TNTRenderer customRender
                = new TNTRenderer( manager ) {
                    // This field is initialised after the TNTRenderer constructor has run, so it
                    // holds whatever that constructor left in field_76989_e. It is the only source
                    // for restoring that field after a negative value has written 0 to it.
                    private final float defaultShadowSize = this.field_76989_e;
                    
                    @Override
                    public void func_225623_a_( TNTEntity entityIn, float entityYaw,
                            float partialTicks, MatrixStack matrixStackIn,
                            IRenderTypeBuffer bufferIn, int packedLightIn )
                    {
                        // Zero counts as non-negative, so it is drawn, with t = 1 - partialTicks
                        // in the check below and a true last argument to func_229127_a_.
                        if ( entityIn.func_184536_l() >= 0 )
                        {
                            matrixStackIn.func_227860_a_();
                            matrixStackIn.func_227861_a_
                            ( 0.0D, 0.5D, 0.0D );
                            float f1;
                            // The int from func_184536_l() is promoted to float by the
                            // subtraction. With t = func_184536_l() - partialTicks + 1, f2 is
                            // computed only while t < 10, so a value of 9 at partialTicks 0 (t =
                            // 10) skips it.
                            if ( entityIn.func_184536_l() - partialTicks + 1.0F < 10.0F )
                            {
                                f1 = 1.0F - ( entityIn.func_184536_l() - partialTicks + 1.0F ) / 10.0F;
                                f1 = MathHelper.func_76131_a( f1, 0.0F, 1.0F );
                                f1 *= f1;
                                // After two squarings f1 is its fourth power: t = 2 gives 0.8,
                                // then 0.64, then 0.4096, so f2 = 1 + 0.4096 * 0.3 = 1.12288.
                                f1 *= f1;
                                float f2 = 1.0F + f1 * 0.3F;
                                matrixStackIn.func_227862_a_( f2, f2, f2 );
                            }
                            matrixStackIn.func_227863_a_
                            ( Vector3f.field_229181_d_.func_229187_a_( -90.0F ) );
                            matrixStackIn.func_227861_a_( -0.5D, -0.5D, 0.5D );
                            matrixStackIn.func_227863_a_
                            ( Vector3f.field_229181_d_.func_229187_a_( 90.0F ) );
                            // The last argument is true for 0 to 4, false for 5 to 9 and so on in
                            // runs of five; negative values never reach this call.
                            TNTMinecartRenderer.func_229127_a_
                            ( BlockRegistry.animal_kingdom.func_176223_P(), matrixStackIn,
                                    bufferIn, packedLightIn, entityIn.func_184536_l() / 5 % 2 == 0 );
                            matrixStackIn.func_227865_b_();
                            RenderNameplateEvent renderNameplateEvent
                            = new RenderNameplateEvent(
                                    entityIn, entityIn.func_145748_c_(), this,
                                    matrixStackIn, bufferIn, packedLightIn, partialTicks
                            );
                            MinecraftForge.EVENT_BUS.post
                            ( renderNameplateEvent );
                            // A DENY result skips func_225629_a_ outright, ALLOW calls it without
                            // consulting func_177070_b, and any other result defers to
                            // func_177070_b.
                            if ( renderNameplateEvent.getResult() != Event.Result.DENY
                                    && ( renderNameplateEvent.getResult()
                                            == Event.Result.ALLOW || this.func_177070_b( entityIn ) ) )
                            {
                                func_225629_a_ ( entityIn, renderNameplateEvent.getContent(),
                                        matrixStackIn, bufferIn, packedLightIn );
                            }
                        }
                        // For a negative value nothing is drawn and no nameplate event is posted.
                        // Instead, field_76989_e is set to 0; any other value sets it back.
                        if ( entityIn.func_184536_l() < 0 )
                        {
                            field_76989_e = 0.0F;
                        }
                        else
                        {
                            // field_76989_e belongs to this single renderer object. Without this
                            // reset on every non-negative call, a 0 written for one negative value
                            // would persist into every later call.
                            field_76989_e = defaultShadowSize;
                        }
                    }
                    
                    @Override
                    public ResourceLocation func_110775_a( TNTEntity entity )
                    {
                        return AtlasTexture.field_110575_b;
                    }
                };
                return (EntityRenderer) customRender;
            }
            );
        }
    }
}
