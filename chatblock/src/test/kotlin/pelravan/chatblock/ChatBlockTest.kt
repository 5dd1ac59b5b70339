/*
 * Drives Chat Block's filters through its events and its command through a dispatcher, checking
 * results on the shared client. load() runs the mod's init once, then fires the command
 * registration callback into the companion's dispatcher, which the tests execute. Receive and send
 * checks call the event invokers as the mixins would, so true means a message goes through, and
 * what the mod shows is read back from the player's chat list. Options are set on the
 * ChatBlockConfig object, whose values stay set from one test to the next.
 */
package pelravan.chatblock

import com.mojang.brigadier.CommandDispatcher
import com.terraformersmc.modmenu.api.ModMenuApi
import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_49122968
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_69136080
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback
import pelravan.chatblock.config.ChatBlockConfig
import pelravan.chatblock.event.ClientReceiveMessageEvents
import pelravan.chatblock.event.ClientSendMessageEvents

class ChatBlockTest {
    companion object {
        val mc: Minecraft = Minecraft.m_20213497()
        val dispatcher = CommandDispatcher<Any?>()

        @JvmStatic
        @BeforeAll
        fun load() {
            // Init runs before the callback fires, so listeners registered during init receive
            // this dispatcher and add their commands to it.
            ChatBlock().init()
            ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null)
        }
    }

    private fun receive(text: String, overlay: Boolean = false) =
        ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(C_69136080(text), overlay)

    private fun chat(message: String) = ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendMessage(message)

    /**
     * The newest chat line in formatted form: each part's § colour code, its text and a §r reset.
     */
    private fun lastChat() = mc.f_28396371.chat.last().m_30058393()

    @Test
    fun `chatblock opens the config screen at the next tick end`() {
        mc.screen = null
        dispatcher.execute("chatblock", mc)
        assertNull(mc.screen)
        // Opening is deferred to the end of a tick, so the screen appears only once TICK_END
        // fires.
        MinecraftClientEvents.TICK_END.invoker().accept(mc)
        assertEquals("Chat Block", mc.screen.title)
    }

    @Test
    fun `the modmenu entrypoint builds the chat block screen`() {
        val mod = javaClass.getResource("/fabric.mod.json")!!.readText()
        // Takes the first class named in the modmenu entrypoint array of fabric.mod.json on the
        // test classpath; a missing file or key fails at !!.
        val entrypoint = Regex(""""modmenu": \["(.+?)"""").find(mod)!!.groupValues[1]
        val api = Class.forName(entrypoint).getDeclaredConstructor().newInstance() as ModMenuApi
        assertEquals("Chat Block", api.getModConfigScreenFactory().create(null).title)
    }

    @Test
    fun `a received message is dropped only when a pattern matches all of its visible text`() {
        ChatBlockConfig.messagesToBlockReceiving = listOf("spam.*")
        ChatBlockConfig.blockReceivingCaseSensitive = false
        // With case ignored, spam.* matches SPAM offer as a whole, while no spam does not start
        // with spam and so passes.
        assertFalse(receive("SPAM offer"))
        assertTrue(receive("no spam"))
        // The same word coloured red is still dropped, so the pattern is matched against the text,
        // not its form with § codes.
        val red = C_69136080("spam").m_37197707(C_50927867().m_28212849(C_49122968.f_40250287))
        assertFalse(ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(red, false))
        ChatBlockConfig.blockReceivingCaseSensitive = true
        assertTrue(receive("SPAM offer"))
    }

    @Test
    fun `an invalid pattern blocks and an overlay message passes`() {
        ChatBlockConfig.messagesToBlockReceiving = listOf("[")
        // A pattern that doesn't compile drops the plain message, yet the overlay one still
        // passes.
        assertFalse(receive("anything"))
        assertTrue(receive("anything", overlay = true))
    }

    @Test
    fun `the player is told of a blocked received message only when switched on`() {
        ChatBlockConfig.messagesToBlockReceiving = listOf("spam")
        ChatBlockConfig.blockReceivingInfoMessage = false
        val shown = mc.f_28396371.chat.size
        receive("spam")
        assertEquals(shown, mc.f_28396371.chat.size)
        ChatBlockConfig.blockReceivingInfoMessage = true
        receive("spam")
        // The info line is red and names both the message and the pattern that matched it.
        assertEquals("§cBlocked receiving message: spam, regex: spam§r", lastChat())
    }

    @Test
    fun `a word at the similarity threshold is vetoed in chat and commands`() {
        ChatBlockConfig.wordsToBlockSending = listOf("hello")
        ChatBlockConfig.blockSendingSimilarity = 80f
        ChatBlockConfig.blockSendingInfoMessage = true
        // Commands are checked too, without their slash; the test's name puts HELL at exactly 80%
        // against hello, so a score equal to the threshold blocks, regardless of letter case.
        assertFalse(ClientSendMessageEvents.ALLOW_COMMAND.invoker().allowSendMessage("msg bob HELL"))
        assertTrue(chat("help there"))
        assertFalse(chat("hellos all"))
        // The info line names the message, the word that matched, the listed word and the score to
        // one decimal: 83.3% for hellos against hello.
        assertEquals("§cBlocked sending message: hellos all, matched: hellos with hello (83.3% similarity)§r", lastChat())
    }
}
