/*
 * Runs the screenshot actions end to end against a local upload server, a game directory under
 * target/run, and the desktop clipboard and opener. load() points the game at that directory,
 * starts the server on a free port and hands its URL to the mod by system property, then
 * initialises the mod and registers its commands. Each test saves a screenshot along the path the
 * mixin takes, then clicks its actions by running the command stored in the matching link. The
 * mod's list of screenshots is shared, so positions grow across tests and are read from each
 * screenshot's links.
 */
package pelravan.screenshotmessageenhancer

import com.mojang.brigadier.CommandDispatcher
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import net.minecraft.client.Minecraft
import net.minecraft.client.util.ScreenshotUtils
import net.minecraft.unmapped.C_95231345
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback
import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager
import uploadservice.startUploadServer

class ScreenshotMessageEnhancerTest {
    companion object {
        val mc: Minecraft = Minecraft.m_20213497()
        val dispatcher = CommandDispatcher<Any?>()

        @JvmStatic
        @BeforeAll
        fun load() {
            mc.gameDir = File("target/run")
            // Port 0 lets the system pick a free port, read back from the bound address.
            val port = startUploadServer(0).address.port
            // ScreenshotManager reads this property at each upload, falling back to its built-in
            // URL when it is unset.
            System.setProperty("screenshotmessageenhancer.uploadUrl", "http://127.0.0.1:$port/user/api.php")
            ScreenshotMessageEnhancer().init()
            ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null)
        }
    }

    // Saves a screenshot; answers its file and the text that the mixin puts in chat.
    private fun screenshot(): Pair<File, C_95231345> {
        val file = ScreenshotUtils.getTimestampedFile(mc.gameDir)
        ScreenshotUtils.saveScreenshot(file)
        return file to ScreenshotManager.addScreenshot(file)
    }

    /**
     * The click values of the appended links in the order Open, Open Folder, Copy, Delete, Upload,
     * which click() indexes 0 to 4.
     */
    private fun commands(text: C_95231345) = text.siblings.map { it.style.clickEvent.value }

    private fun click(text: C_95231345, action: Int) = dispatcher.execute(commands(text)[action].substring(1), mc)

    private fun lastChat() = mc.f_28396371.chat.last()

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 50 ms for up to 10 s, then asserts once more so that a timeout fails the
        // test.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(condition())
    }

    @Test
    fun `screenshotmessageenhancer opens the config screen at the next tick end`() {
        mc.screen = null
        dispatcher.execute("screenshotmessageenhancer", mc)
        assertNull(mc.screen)
        MinecraftClientEvents.TICK_END.invoker().accept(mc)
        assertEquals("Screenshot Message Enhancer", mc.screen.title)
    }

    @Test
    fun `each new screenshot gets the five actions at its own position`() {
        val actions = List(2) { commands(screenshot().second) }
        // Earlier tests may have saved screenshots, so the first position is read from its Open
        // link rather than assumed to be 0.
        val pos = actions[0][0].substringAfter(" ").toInt()
        for ((i, commands) in actions.withIndex()) {
            // The second screenshot's position is one higher, as positions are the list size at
            // saving; Open Folder carries no position.
            val expected = listOf("open ${pos + i}", "openfolder", "copy ${pos + i}", "delete ${pos + i}", "upload ${pos + i}")
            assertEquals(expected.map { "/smescreenshot$it" }, commands)
        }
    }

    @Test
    fun `open and open folder hand the file and its folder to the desktop`() {
        val (file, text) = screenshot()
        // The test environment's opener is expected to record each opened path here; deleting
        // first keeps lines from earlier runs from passing the check.
        val opened = File(System.getenv("XDG_DATA_HOME"), "opened.txt")
        opened.delete()
        click(text, 0)
        click(text, 1)
        waitFor { opened.exists() && opened.readLines().containsAll(listOf(file.absolutePath, file.parentFile.absolutePath)) }
    }

    @Test
    fun `copy puts the image on the clipboard`() {
        click(screenshot().second, 2)
        val image = Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.imageFlavor) as BufferedImage
        // 854 by 480 is the size of the blank image saveScreenshot writes.
        assertEquals(854 to 480, image.width to image.height)
    }

    @Test
    fun `a deleted or never taken position is reported in red`() {
        val (file, text) = screenshot()
        val pos = commands(text)[0].substringAfter(" ")
        // Delete removes the file and empties its slot, so Open on that position then reports it
        // missing.
        click(text, 3)
        assertFalse(file.exists())
        click(text, 0)
        assertEquals("§cNo screenshot at position $pos§r", lastChat().m_30058393())
        // A position never taken gives the same message.
        dispatcher.execute("smescreenshotcopy 99999", mc)
        assertEquals("§cNo screenshot at position 99999§r", lastChat().m_30058393())
    }

    @Test
    fun `upload sends the file and chat links to a URL that serves it`() {
        val (file, text) = screenshot()
        click(text, 4)
        // The upload ends on its own thread, so the test waits for its chat line; text is only the
        // head of that line, without its link.
        waitFor { lastChat().text.startsWith("Uploaded screenshot") }
        // The link's click value is the URL the server answered, and fetching it must give back
        // the file's exact bytes.
        assertArrayEquals(file.readBytes(), URL(commands(lastChat())[0]).readBytes())
    }
}
