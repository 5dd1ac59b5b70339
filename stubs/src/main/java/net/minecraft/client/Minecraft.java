/*
 * Stand-in for the game's client: the player, the game directory and the open screen.
 */
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.entity.living.player.LocalClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalClientPlayerEntity f_28396371 = new LocalClientPlayerEntity();
    public File gameDir = new File("run");
    public Screen screen;

    public static Minecraft m_20213497() {
        return INSTANCE;
    }

    public void openScreen(Screen screen) {
        this.screen = screen;
        System.out.println("[SCREEN] " + screen.title);
    }
}
