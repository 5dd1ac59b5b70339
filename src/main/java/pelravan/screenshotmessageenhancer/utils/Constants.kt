/*
 * Holds fixed strings shared across the mod: its identity and icon path, the command names its
 * screenshot actions use, and the endpoint that uploads go to.
 */
package pelravan.screenshotmessageenhancer.utils

object Constants {
    const val MOD_NAME = "Screenshot Message Enhancer"
    const val MOD_ID = "screenshotmessageenhancer"
    const val MOD_VERSION = "2.5.1"
    const val MOD_ICON = "/assets/screenshotmessageenhancer/icon.png"

    /**
     * Each command name begins with the same lowercase prefix and ends in a distinct action word,
     * so every screenshot action has its own name.
     */
    const val SCREENSHOT_OPEN_COMMAND = "smescreenshotopen"
    const val SCREENSHOT_OPEN_FOLDER_COMMAND = "smescreenshotopenfolder"
    const val SCREENSHOT_COPY_COMMAND = "smescreenshotcopy"
    const val SCREENSHOT_DELETE_COMMAND = "smescreenshotdelete"
    const val SCREENSHOT_UPLOAD_COMMAND = "smescreenshotupload"
    const val SCREENSHOT_UPLOAD_URL = "https://catbox.moe/user/api.php"
}
