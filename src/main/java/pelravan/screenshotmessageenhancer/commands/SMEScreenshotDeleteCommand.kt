/*
 * Adds the client command smescreenshotdelete, which parses one integer pos and passes it to
 * ScreenshotManager.deleteScreenshot. Only the pos node has an executor, so Brigadier rejects the
 * bare literal without a number as incomplete.
 */
package pelravan.screenshotmessageenhancer.commands

import com.mojang.brigadier.arguments.IntegerArgumentType

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback

import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

object SMEScreenshotDeleteCommand {
    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("smescreenshotdelete")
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
                                ScreenshotManager.deleteScreenshot(pos)
                                // Brigadier reads the returned 1 as the success count, whether or
                                // not the deletion did anything.
                                1
                            }
                    )
            )
        }
    }
}
