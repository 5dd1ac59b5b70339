/*
 * Filters incoming game chat. A handler on the allow-game receive event converts each message to
 * plain text, tests it against every configured pattern, and vetoes it on the first full match.
 * Overlay messages and null components always pass through. Case sensitivity, and whether the
 * player is told about a block, are read from ChatBlockConfig on every message.
 */
package pelravan.chatblock.chat

import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_49122968
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_69136080
import net.minecraft.unmapped.C_95231345
import pelravan.chatblock.config.ChatBlockConfig
import pelravan.chatblock.event.ClientReceiveMessageEvents
import pelravan.chatblock.utils.Debug

object BlockReceivingMessages {
    fun register() {
        ClientReceiveMessageEvents.ALLOW_GAME.register { text, overlay ->
            allowReceiving(text, overlay)
        }
    }

    private fun allowReceiving(component: C_95231345?, overlay: Boolean): Boolean {
        if (!overlay && component != null) {
            // Removes each § and the character after it, so colour and format codes don't stop
            // patterns from matching the visible text.
            val message = component.m_30058393().replace("§.".toRegex(), "")

            for (messageToBlock in ChatBlockConfig.messagesToBlockReceiving) {
                // An invalid pattern counts as a match and blocks the message
                if (messageToBlock.isNotEmpty() && try {
                        // matches needs the whole message to fit, not a substring, so a pattern
                        // such as spam blocks only a message that is exactly spam; DOT_MATCHES_ALL
                        // lets .* reach across line breaks.
                        messageToBlock.toRegex(
                            if (ChatBlockConfig.blockReceivingCaseSensitive) setOf(RegexOption.DOT_MATCHES_ALL)
                            else setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                        ).matches(message)
                    } catch (e: Exception) {
                        Debug.log("Invalid regex: $messageToBlock")
                        true
                    }
                ) {
                    if (ChatBlockConfig.blockReceivingInfoMessage) {
                        Minecraft.m_20213497().f_28396371.m_28323918(
                            C_69136080(
                                "Blocked receiving message: $message, regex: $messageToBlock"
                            ).m_37197707(
                                C_50927867().m_28212849(
                                    C_49122968.f_40250287
                                )
                            )
                        )

                    }
                    // Returning false drops the message, and no later patterns are tested.
                    return false
                }
            }

            return true
        }

        return true
    }
}
