/*
 * Stand-in for the game's chat colours, each with its § code.
 */
package net.minecraft.unmapped;

public enum C_49122968 {
    GREEN('a'), AQUA('b'), f_40250287('c');

    public final char code;

    C_49122968(char code) {
        this.code = code;
    }
}
