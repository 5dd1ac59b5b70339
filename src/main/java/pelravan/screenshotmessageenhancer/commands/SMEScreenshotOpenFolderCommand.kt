/*
 * Adds the argument-free client command smescreenshotopenfolder, which calls
 * ScreenshotManager.openScreenshotFolder and reports success with 1 whatever the outcome.
 */
package pelravan.screenshotmessageenhancer.commands

import org.polyfrost.oneconfig.api.commands.v1.CommandManager
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback

import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

object SMEScreenshotOpenFolderCommand {
    fun register() {
        // The executor sits on the literal itself, so the command needs no further input and
        // accepts none.
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                CommandManager.literal("smescreenshotopenfolder")
                    .executes { context ->
                        ScreenshotManager.openScreenshotFolder()
                        1
                    }
            )
        }
    }
}
