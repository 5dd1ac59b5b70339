/*
 * Stand-in for OSL's event: registered listeners, called by the invoker that the factory builds.
 */
package net.ornithemc.osl.core.api.events

import java.util.function.Consumer

class Event<T> private constructor(invokerFactory: (List<T>) -> T) {
    private val listeners = mutableListOf<T>()
    private val invoker = invokerFactory(listeners)

    fun register(listener: T) {
        listeners.add(listener)
    }

    fun invoker() = invoker

    companion object {
        fun <T> of(invokerFactory: (List<T>) -> T) = Event(invokerFactory)

        fun <T> consumer(): Event<Consumer<T>> = of { listeners -> Consumer { value -> listeners.forEach { it.accept(value) } } }
    }
}
