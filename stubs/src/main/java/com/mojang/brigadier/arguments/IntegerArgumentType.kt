/*
 * Stand-in for Brigadier's unbounded integer argument.
 */
package com.mojang.brigadier.arguments

import com.mojang.brigadier.CommandContext
import com.mojang.brigadier.CommandSyntaxException

class IntegerArgumentType {
    /**
     * Takes a whole word; Brigadier's reads a StringReader.
     */
    fun parse(word: String) = word.toIntOrNull() ?: throw CommandSyntaxException("Invalid integer '$word'")

    companion object {
        fun integer() = IntegerArgumentType()

        fun getInteger(context: CommandContext<*>, name: String): Int = context.getArgument(name, Int::class.javaObjectType)
    }
}
