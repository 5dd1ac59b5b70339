/*
 * Stand-in for the game's text style: a colour and a click event.
 */
package net.minecraft.unmapped;

import net.minecraft.text.ClickEvent;

public class C_50927867 {
    public C_49122968 color;
    public ClickEvent clickEvent;

    public C_50927867 m_28212849(C_49122968 color) {
        this.color = color;
        return this;
    }

    public C_50927867 setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }
}
