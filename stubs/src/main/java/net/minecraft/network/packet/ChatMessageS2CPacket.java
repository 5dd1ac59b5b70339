/*
 * Stand-in for the game's incoming chat message packet: the text and its type (2 is the overlay).
 */
package net.minecraft.network.packet;

import net.minecraft.unmapped.C_95231345;

public class ChatMessageS2CPacket {
    public final C_95231345 text;
    public final byte type;

    public ChatMessageS2CPacket(C_95231345 text, byte type) {
        this.text = text;
        this.type = type;
    }
}
