/*
 * Adds the client command smescreenshotcopy, which takes one integer pos and hands it to
 * ScreenshotManager.copyScreenshot with true as the second argument. register() only subscribes to
 * the client command event, and the command tree is built when that event supplies a dispatcher.
 */
package pelravan.screenshotmessageenhancer.commands

import com.mojang.brigadier.arguments.IntegerArgumentType

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback

import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

object SMEScreenshotCopyCommand {
    fun register() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("smescreenshotcopy")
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
                                // integer() sets no bounds, so any int, including a negative one,
                                // is passed through unchecked.
                                ScreenshotManager.copyScreenshot(pos, true)
                                1
                            }
                    )
            )
        }
    }
}
