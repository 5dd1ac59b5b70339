/*
 * Stand-in for the game's literal text component.
 */
package net.minecraft.unmapped;

public class C_69136080 extends C_95231345 {
    public C_69136080(String text) {
        super(text);
    }
}
