/*
 * Stand-in for the game's local player: prints and keeps its chat, and prints what it sends.
 */
package net.minecraft.client.entity.living.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.unmapped.C_95231345;

public class LocalClientPlayerEntity {
    public final List<C_95231345> chat = new ArrayList<>();

    public void m_28323918(C_95231345 text) {
        chat.add(text);
        System.out.println("[CHAT] " + text.m_30058393().replaceAll("§.", ""));
    }

    public void sendChat(String message) {
        System.out.println("[SENT] " + message);
    }
}
