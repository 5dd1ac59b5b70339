/*
 * Stand-in for the game's click event on a text: runs a command or opens a URL.
 */
package net.minecraft.text;

public class ClickEvent {
    public enum Action { RUN_COMMAND, OPEN_URL }

    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }
}
