/*
 * Stand-in for OneConfig's legacy client command registration event: listeners get the dispatcher.
 */
package org.polyfrost.oneconfig.internal.legacy.command

import com.mojang.brigadier.CommandDispatcher
import net.ornithemc.osl.core.api.events.Event

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<Any?>, context: Any?)

    companion object {
        val EVENT: Event<ClientCommandRegistrationCallback> = Event.of { listeners ->
            ClientCommandRegistrationCallback { dispatcher, context -> listeners.forEach { it.register(dispatcher, context) } }
        }
    }
}
