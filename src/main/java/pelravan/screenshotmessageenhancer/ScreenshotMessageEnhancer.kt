/*
 * Runs once as the mod's entry point: it clears AWT headless mode on non-macOS systems, has each
 * chat command object and the config hook register itself, and then writes a forced log line. The
 * headless step comes first, so it precedes everything the later registrations set in motion.
 */
package pelravan.screenshotmessageenhancer

import java.util.Locale

import net.ornithemc.osl.entrypoints.api.ModInitializer

import pelravan.screenshotmessageenhancer.commands.SMEScreenshotCopyCommand
import pelravan.screenshotmessageenhancer.commands.SMEScreenshotDeleteCommand
import pelravan.screenshotmessageenhancer.commands.SMEScreenshotOpenCommand
import pelravan.screenshotmessageenhancer.commands.SMEScreenshotOpenFolderCommand
import pelravan.screenshotmessageenhancer.commands.SMEScreenshotUploadCommand
import pelravan.screenshotmessageenhancer.commands.ScreenshotMessageEnhancerCommand
import pelravan.screenshotmessageenhancer.config.ScreenshotMessageEnhancerConfig
import pelravan.screenshotmessageenhancer.utils.Constants
import pelravan.screenshotmessageenhancer.utils.Debug

class ScreenshotMessageEnhancer: ModInitializer {
    override fun init() {
        val currentOS = System.getProperty("os.name").lowercase(Locale.ROOT)
        // Turn off AWT headless mode everywhere except macOS
        if (!currentOS.contains("mac")) {
            // AWT reads this property when it first initialises, so setting it after the first AWT
            // use would have no effect.
            System.setProperty("java.awt.headless", "false")
        }

        ScreenshotMessageEnhancerCommand.register()
        SMEScreenshotCopyCommand.register()
        SMEScreenshotDeleteCommand.register()
        SMEScreenshotOpenCommand.register()
        SMEScreenshotOpenFolderCommand.register()
        SMEScreenshotUploadCommand.register()
        ScreenshotMessageEnhancerConfig.register()
        Debug.forceLog("${Constants.MOD_VERSION} Initialized!")
    }
}
