/*
 * Stand-in for the game's screen; it only has a title.
 */
package net.minecraft.client.gui.screen;

public class Screen {
    public final String title;

    public Screen(String title) {
        this.title = title;
    }
}
