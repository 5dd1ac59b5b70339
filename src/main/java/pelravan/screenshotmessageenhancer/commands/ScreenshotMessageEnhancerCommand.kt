/*
 * Adds the client command screenshotmessageenhancer, which opens the config screen through the
 * shared shouldOpenConfig flag: the command only sets the flag, and a TICK_END listener opens the
 * UI and then clears it.
 */
package pelravan.screenshotmessageenhancer.commands

import net.minecraft.client.Minecraft
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback
import org.polyfrost.oneconfig.utils.v1.dsl.openUI

import pelravan.screenshotmessageenhancer.config.ScreenshotMessageEnhancerConfig

object ScreenshotMessageEnhancerCommand {
    private var shouldOpenConfig = false
    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("screenshotmessageenhancer")
                    .executes {
                        shouldOpenConfig = true
                        1
                    }
            )
        }
        // The config screen is opened on the next client tick rather than inside the command
        MinecraftClientEvents.TICK_END.register { minecraft: Minecraft ->
            if (!shouldOpenConfig) return@register
            ScreenshotMessageEnhancerConfig.openUI()
            // The flag is cleared after openUI so the screen opens only once, and several uses of
            // the command before one tick end collapse into that single open.
            shouldOpenConfig = false
        }
    }
}
