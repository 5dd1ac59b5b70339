/*
 * Stand-in for OneConfig's command builders.
 */
package org.polyfrost.oneconfig.api.commands.v1

import com.mojang.brigadier.ArgumentBuilder
import com.mojang.brigadier.arguments.IntegerArgumentType

object CommandManager {
    fun literal(name: String) = ArgumentBuilder<Any?>(name, null)

    fun argument(name: String, type: IntegerArgumentType) = ArgumentBuilder<Any?>(name, type)
}
