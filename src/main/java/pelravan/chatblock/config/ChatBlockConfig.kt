/*
 * Chat Block's options, read by the chat filters on every message; register() loads them.
 */
package pelravan.chatblock.config

import org.polyfrost.oneconfig.api.config.v1.Config
import org.polyfrost.oneconfig.api.config.v1.annotations.Slider
import org.polyfrost.oneconfig.api.config.v1.annotations.Switch
import org.polyfrost.oneconfig.api.config.v1.annotations.TextList
import pelravan.chatblock.utils.Constants

/**
 * Saved to chatblock.json under the mod's name in the chat category; unlike the screenshot mod's
 * config, no icon is passed.
 */
object ChatBlockConfig : Config("chatblock.json", null, Constants.MOD_NAME, Category.CHAT) {
    /**
     * Each entry must match a received message's whole text; an entry that doesn't compile drops
     * every non-overlay message.
     */
    @TextList(title = "Messages to block receiving (regex)")
    var messagesToBlockReceiving = listOf<String>()

    @Switch(title = "Case sensitive")
    var blockReceivingCaseSensitive = false

    @Switch(title = "Info message on blocked receiving")
    var blockReceivingInfoMessage = false

    @TextList(title = "Words to block sending")
    var wordsToBlockSending = listOf<String>()

    @Switch(title = "Info message on blocked sending")
    var blockSendingInfoMessage = false

    /**
     * A percentage: a sent word at least this similar to a listed word is blocked, so at 80 a
     * score of exactly 80% blocks.
     */
    @Slider(title = "Similarity to block sending (%)")
    var blockSendingSimilarity = 80f

    /**
     * Call before any option is read, so saved values replace the defaults.
     */
    fun register() = preload()
}
