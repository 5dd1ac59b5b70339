/*
 * Fired for each incoming game message before it is shown; the first false answer drops it.
 */
package pelravan.chatblock.event

import net.minecraft.unmapped.C_95231345
import net.ornithemc.osl.core.api.events.Event

object ClientReceiveMessageEvents {
    @JvmField
    val ALLOW_GAME: Event<AllowGame> = Event.of { listeners ->
        AllowGame { text, overlay -> listeners.all { it.allowReceiveGameMessage(text, overlay) } }
    }

    fun interface AllowGame {
        fun allowReceiveGameMessage(text: C_95231345?, overlay: Boolean): Boolean
    }
}
