/*
 * Registers a client /chatblock command that only sets a flag. A tick-end listener then opens the
 * config UI and clears the flag, so the screen opens from the client tick rather than during
 * command execution.
 */
package pelravan.chatblock.commands

import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents
import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback
import org.polyfrost.oneconfig.utils.v1.dsl.openUI
import pelravan.chatblock.config.ChatBlockConfig

object ChatBlockCommand {
    private var shouldOpenConfig = false

    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("chatblock").executes {
                    shouldOpenConfig = true
                    // 1 is the command's success result.
                    1
                }
            )
        }
        MinecraftClientEvents.TICK_END.register { _ ->
            if (shouldOpenConfig) {
                ChatBlockConfig.openUI()
                shouldOpenConfig = false
            }
        }
    }
}
