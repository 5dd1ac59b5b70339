/*
 * Fired for each chat message, or command without its /, before it is sent; the first false
 * answer cancels it.
 */
package pelravan.chatblock.event

import net.ornithemc.osl.core.api.events.Event

object ClientSendMessageEvents {
    @JvmField
    val ALLOW_CHAT = allowEvent()

    @JvmField
    val ALLOW_COMMAND = allowEvent()

    private fun allowEvent(): Event<AllowSend> = Event.of { listeners ->
        AllowSend { message -> listeners.all { it.allowSendMessage(message) } }
    }

    fun interface AllowSend {
        fun allowSendMessage(message: String): Boolean
    }
}
