/*
 * The mod's OneConfig screen, with its icon; register() loads the saved values.
 */
package pelravan.screenshotmessageenhancer.config

import org.polyfrost.oneconfig.api.config.v1.Config
import pelravan.screenshotmessageenhancer.utils.Constants

object ScreenshotMessageEnhancerConfig :
    Config("screenshotmessageenhancer.json", Constants.MOD_ICON, Constants.MOD_NAME, Category.QOL) {
    fun register() = preload()
}
