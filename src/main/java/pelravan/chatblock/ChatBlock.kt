/*
 * Client mod entry point: on initialization it registers the incoming and outgoing chat filters,
 * the chatblock command and the config, then logs the mod version.
 */
package pelravan.chatblock

import net.ornithemc.osl.entrypoints.api.ModInitializer
import pelravan.chatblock.chat.BlockReceivingMessages
import pelravan.chatblock.chat.BlockSendingWords
import pelravan.chatblock.commands.ChatBlockCommand
import pelravan.chatblock.config.ChatBlockConfig
import pelravan.chatblock.utils.Constants
import pelravan.chatblock.utils.Debug

class ChatBlock : ModInitializer {
    override fun init() {
        BlockReceivingMessages.register()
        BlockSendingWords.register()
        ChatBlockCommand.register()
        ChatBlockConfig.register()
        Debug.forceLog("${Constants.MOD_VERSION} Initialized!")
    }
}
