/*
 * Adds the client command smescreenshotupload, which parses one integer pos and forwards it to
 * ScreenshotManager.uploadScreenshot. The executor returns as soon as that call returns, and it
 * reports 1 to Brigadier whatever the upload's outcome.
 */
package pelravan.screenshotmessageenhancer.commands

import com.mojang.brigadier.arguments.IntegerArgumentType

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback

import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

object SMEScreenshotUploadCommand {
    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("smescreenshotupload")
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
                                // integer() has no bounds, so every int, negatives included, is
                                // passed on unchanged; if the number is missing, the command is
                                // incomplete and never gets here.
                                ScreenshotManager.uploadScreenshot(pos)
                                1
                            }
                    )
            )
        }
    }
}
