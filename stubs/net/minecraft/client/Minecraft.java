// Part of the Minecraft/Forge stand-in: the client singleton (player, world, screen, window, texture/item/font/entity renderers).
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g; // player
    public World field_71441_e; // world (the same world the server side uses)
    public Screen field_71462_r; // currentScreen
    public final KeyboardListener field_195559_v = new KeyboardListener(); // keyboardListener
    public final FontRenderer field_71466_p = new FontRenderer(); // fontRenderer
    private final MainWindow mainWindow = new MainWindow();
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager = new EntityRendererManager();

    public static Minecraft func_71410_x() { // getInstance
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    public TextureManager func_110434_K() { // getTextureManager
        return textureManager;
    }

    public ItemRenderer func_175599_af() { // getItemRenderer
        return itemRenderer;
    }

    public MainWindow func_228018_at_() { // getMainWindow
        return mainWindow;
    }

    public EntityRendererManager func_175598_ae() { // getRenderManager
        return renderManager;
    }

    // displayGuiScreen: the old screen is told it closes, the new one is laid out for the window
    public void func_147108_a(Screen screen) {
        Screen old = field_71462_r;
        field_71462_r = screen;
        if (old != null)
            old.func_231164_f_();
        if (screen != null)
            screen.func_231158_b_(this, mainWindow.func_198107_o(), mainWindow.func_198087_p());
    }
}
