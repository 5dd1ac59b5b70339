/*
 * Gives Mod Menu a factory that builds a new ChatBlockConfig screen each time it is invoked.
 */
package pelravan.chatblock.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import org.polyfrost.oneconfig.utils.v1.dsl.createScreen

class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        return ConfigScreenFactory {
            ChatBlockConfig.createScreen()
        }
    }
}
