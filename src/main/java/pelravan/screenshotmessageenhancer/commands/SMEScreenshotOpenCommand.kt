/*
 * Adds the client command smescreenshotopen, which reads an integer pos and forwards it to
 * ScreenshotManager.openScreenshot. Like the sibling commands, it subscribes to
 * ClientCommandRegistrationCallback and builds its node only when that event hands it a
 * dispatcher.
 */
package pelravan.screenshotmessageenhancer.commands

import com.mojang.brigadier.arguments.IntegerArgumentType

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback

import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

object SMEScreenshotOpenCommand {
    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("smescreenshotopen")
                    .then(
                        CommandManager.argument(
                            "pos",
                            IntegerArgumentType.integer()
                        )
                            .executes { context ->
                                val pos = IntegerArgumentType.getInteger(
                                    context,
                                    "pos"
                                )
                                // The argument is unbounded, so negative or very large positions
                                // reach openScreenshot exactly as typed.
                                ScreenshotManager.openScreenshot(pos)
                                1
                            }
                    )
            )
        }
    }
}
