/*
 * Keeps the session's screenshots at fixed positions, answers each new one with its actions, and
 * carries them out, reporting in chat; a position with no screenshot, or a failure, is red.
 */
package pelravan.screenshotmessageenhancer.screenshots

import java.awt.Desktop
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import net.minecraft.client.Minecraft
import net.minecraft.text.ClickEvent
import net.minecraft.unmapped.C_49122968
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_69136080
import net.minecraft.unmapped.C_95231345
import pelravan.screenshotmessageenhancer.compat.getStyledChatMessage
import pelravan.screenshotmessageenhancer.compat.sendChatMessage
import pelravan.screenshotmessageenhancer.utils.Constants

object ScreenshotManager {
    // A deleted screenshot leaves null behind, so later positions don't move.
    private val screenshots = mutableListOf<File?>()

    /**
     * The position is the list size before adding, so a session's first screenshot is 0, the next
     * 1, and deleted slots are never reused. The answer is the save line followed by five aqua
     * links, each running a slash command, in a fixed order that callers index by.
     */
    fun addScreenshot(file: File): C_95231345 {
        val pos = screenshots.size
        screenshots.add(file)
        return C_69136080("Saved screenshot $pos as ${file.name}")
            .append(action("Open", "/${Constants.SCREENSHOT_OPEN_COMMAND} $pos"))
            .append(action("Open Folder", "/${Constants.SCREENSHOT_OPEN_FOLDER_COMMAND}"))
            .append(action("Copy", "/${Constants.SCREENSHOT_COPY_COMMAND} $pos"))
            .append(action("Delete", "/${Constants.SCREENSHOT_DELETE_COMMAND} $pos"))
            .append(action("Upload", "/${Constants.SCREENSHOT_UPLOAD_COMMAND} $pos"))
    }

    /**
     * A missing position makes screenshot() throw, which report() turns into a red line instead of
     * opening anything.
     */
    fun openScreenshot(pos: Int) = report {
        Desktop.getDesktop().open(screenshot(pos))
        done("Opened screenshot $pos")
    }

    fun openScreenshotFolder() = report {
        // The game directory is read at each call, not when the screenshot was taken.
        Desktop.getDesktop().open(File(Minecraft.m_20213497().gameDir, "screenshots"))
        done("Opened the screenshot folder")
    }

    /**
     * showMessage goes to sendChatMessage along with whichever text report() produced, success or
     * failure.
     */
    fun copyScreenshot(pos: Int, showMessage: Boolean) = report(showMessage) {
        val image = ImageIO.read(screenshot(pos))
        // Offers only the image flavour and answers the image whatever flavour is asked; with a
        // null owner, nothing is told when the clipboard is replaced.
        Toolkit.getDefaultToolkit().systemClipboard.setContents(object : Transferable {
            override fun getTransferDataFlavors() = arrayOf(DataFlavor.imageFlavor)

            override fun isDataFlavorSupported(flavor: DataFlavor) = flavor == DataFlavor.imageFlavor

            override fun getTransferData(flavor: DataFlavor) = image
        }, null)
        done("Copied screenshot $pos")
    }

    fun deleteScreenshot(pos: Int) = report {
        // The slot is cleared only once the file is gone, so a failed delete leaves the position
        // usable and reports in red.
        if (!screenshot(pos).delete()) error("Couldn't delete screenshot $pos")
        screenshots[pos] = null
        done("Deleted screenshot $pos")
    }

    // Uploads on its own thread so the game goes on meanwhile; the file is the one at pos when asked.
    fun uploadScreenshot(pos: Int) {
        // Looked up on the calling thread; a lookup failure is kept and rethrown inside report()
        // on the worker thread, so it shows in red.
        val screenshot = runCatching { screenshot(pos) }
        thread {
            report {
                val file = screenshot.getOrThrow()
                // A boundary must not occur in the body; a nanosecond timestamp gives each upload
                // its own.
                val boundary = "----${System.nanoTime()}"
                val url = System.getProperty("screenshotmessageenhancer.uploadUrl", Constants.SCREENSHOT_UPLOAD_URL)
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.outputStream.use {
                    // A multipart form: a reqtype field set to fileupload, then the file as
                    // fileToUpload with its name and a PNG type, then the closing boundary, each
                    // line ended by CRLF.
                    it.write(("--$boundary\r\nContent-Disposition: form-data; name=\"reqtype\"\r\n\r\nfileupload\r\n" +
                        "--$boundary\r\nContent-Disposition: form-data; name=\"fileToUpload\"; filename=\"${file.name}\"\r\n" +
                        "Content-Type: image/png\r\n\r\n").toByteArray())
                    it.write(file.readBytes())
                    it.write("\r\n--$boundary--\r\n".toByteArray())
                }
                // The trimmed response body is taken as the link; an error status makes
                // inputStream throw, which shows in red.
                val link = connection.inputStream.bufferedReader().use { it.readText().trim() }
                // The link becomes its own aqua entry that opens the URL instead of running a
                // command.
                done("Uploaded screenshot $pos:").append(action(link, link, ClickEvent.Action.OPEN_URL))
            }
        }
    }

    /**
     * getOrNull gives null for a negative or too-large position, and a deleted slot holds null, so
     * all three throw the same IllegalStateException message.
     */
    private fun screenshot(pos: Int) = screenshots.getOrNull(pos) ?: error("No screenshot at position $pos")

    /**
     * The leading space keeps each link apart from the text before it; links run a command unless
     * another action is given.
     */
    private fun action(name: String, value: String, action: ClickEvent.Action = ClickEvent.Action.RUN_COMMAND) =
        C_69136080(" [$name]").m_37197707(C_50927867().m_28212849(C_49122968.AQUA).setClickEvent(ClickEvent(action, value)))

    private fun done(message: String) = getStyledChatMessage(message, C_49122968.GREEN)

    // Shows what the action answers, or its failure in red.
    private fun report(showMessage: Boolean = true, action: () -> C_95231345) = sendChatMessage(
        try {
            action()
        } catch (e: Exception) {
            getStyledChatMessage(e.message ?: e.toString(), C_49122968.f_40250287)
        },
        showMessage
    )
}
