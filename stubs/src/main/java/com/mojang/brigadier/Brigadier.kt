/*
 * Stand-in for Brigadier: nodes (literals, or typed arguments), a dispatcher that walks them word
 * by word, and its syntax error, which tells an unknown command from one that doesn't parse.
 */
package com.mojang.brigadier

import com.mojang.brigadier.arguments.IntegerArgumentType

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandContext<S>(val source: S, private val arguments: Map<String, Any>) {
    /**
     * A name with no parsed argument gives null here, where Brigadier's CommandContext.getArgument
     * throws IllegalArgumentException.
     */
    fun <V> getArgument(name: String, type: Class<V>): V = type.cast(arguments[name])
}

class CommandSyntaxException(message: String, val unknownCommand: Boolean = false) : Exception(message)

class ArgumentBuilder<S>(val name: String, val type: IntegerArgumentType?) {
    val children = mutableListOf<ArgumentBuilder<S>>()
    var command: Command<S>? = null

    fun then(child: ArgumentBuilder<S>) = apply { children.add(child) }

    fun executes(command: Command<S>) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("", null)

    fun register(command: ArgumentBuilder<S>) {
        root.then(command)
    }

    fun execute(input: String, source: S): Int {
        var node = root
        val arguments = mutableMapOf<String, Any>()
        for (word in input.split(" ")) {
            var error: CommandSyntaxException? = null
            node = node.children.firstOrNull { child ->
                try {
                    if (child.type != null) arguments[child.name] = child.type.parse(word)
                    child.type != null || child.name == word
                } catch (e: CommandSyntaxException) {
                    error = e
                    false
                }
            } ?: throw error ?: if (node == root) CommandSyntaxException("Unknown command", true)
            else CommandSyntaxException("Incorrect argument for command: $word")
        }
        val command = node.command ?: throw CommandSyntaxException("Unknown or incomplete command")
        return command.run(CommandContext(source, arguments))
    }
}
