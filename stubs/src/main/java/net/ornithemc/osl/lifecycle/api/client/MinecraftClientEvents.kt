/*
 * Stand-in for OSL's client lifecycle events: the end of each client tick.
 */
package net.ornithemc.osl.lifecycle.api.client

import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.ornithemc.osl.core.api.events.Event

object MinecraftClientEvents {
    val TICK_END: Event<Consumer<Minecraft>> = Event.consumer()
}
