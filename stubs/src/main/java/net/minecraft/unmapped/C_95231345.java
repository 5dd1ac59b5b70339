/*
 * Stand-in for the game's text component: a string with a style, and siblings appended after it.
 */
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_95231345 {
    public final String text;
    public C_50927867 style = new C_50927867();
    public final List<C_95231345> siblings = new ArrayList<>();

    public C_95231345(String text) {
        this.text = text;
    }

    public C_95231345 m_37197707(C_50927867 style) {
        this.style = style;
        return this;
    }

    public C_95231345 append(C_95231345 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String m_30058393() {
        // Uncoloured siblings stay uncoloured here; in the game, siblings inherit their parent's
        // style.
        StringBuilder formatted = new StringBuilder(style.color == null ? "" : "§" + style.color.code);
        formatted.append(text).append("§r");
        for (C_95231345 sibling : siblings) {
            formatted.append(sibling.m_30058393());
        }
        return formatted.toString();
    }
}
