/*
 * Stand-in for the game's packet handler: shows a chat message, or prints an overlay one.
 */
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.ChatMessageS2CPacket;

public class ClientPlayNetworkHandler {
    public void handleChatMessage(ChatMessageS2CPacket packet) {
        if (packet.type == 2) {
            System.out.println("[OVERLAY] " + packet.text.m_30058393().replaceAll("§.", ""));
        } else {
            Minecraft.m_20213497().f_28396371.m_28323918(packet.text);
        }
    }
}
