/*
 * The start: does the part of the loader, the libraries and the game for both mods (see the
 * README for the lines it reads), calling the mods' events as their mixins do.
 */
package example

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.CommandSyntaxException
import com.terraformersmc.modmenu.api.ModMenuApi
import net.minecraft.client.Minecraft
import net.minecraft.client.network.ClientPlayNetworkHandler
import net.minecraft.client.util.ScreenshotUtils
import net.minecraft.network.packet.ChatMessageS2CPacket
import net.minecraft.unmapped.C_69136080
import net.ornithemc.osl.entrypoints.api.ModInitializer
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents
import org.polyfrost.oneconfig.internal.legacy.command.ClientCommandRegistrationCallback
import pelravan.chatblock.event.ClientReceiveMessageEvents
import pelravan.chatblock.event.ClientSendMessageEvents
import pelravan.screenshotmessageenhancer.screenshots.ScreenshotManager

/**
 * Reads commands from standard input, one per line, until it ends; the first word picks the action
 * and the rest of the line is its text.
 */
fun main() {
    // Set before any mod loads, so Log4j sees it when it first configures; at INFO, Debug.log
    // lines are hidden and forceLog lines are shown.
    System.setProperty("org.apache.logging.log4j.level", "INFO")
    val mc = Minecraft.m_20213497()
    // Collects the entrypoints object of every fabric.mod.json the class loader finds.
    val mods = Thread.currentThread().contextClassLoader.getResources("fabric.mod.json").toList()
        .map { Gson().fromJson(it.readText(), JsonObject::class.java).getAsJsonObject("entrypoints") }
    // Makes new instances through each class's no-argument constructor on every call; a mod
    // without the key adds nothing.
    fun entrypoints(key: String) = mods.flatMap { mod ->
        mod.getAsJsonArray(key)?.map { Class.forName(it.asString).getDeclaredConstructor().newInstance() } ?: listOf()
    }
    // All mods initialise before the command callback fires below.
    entrypoints("init").forEach { (it as ModInitializer).init() }
    val dispatcher = CommandDispatcher<Any?>()
    ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null)
    val player = mc.f_28396371
    generateSequence(::readLine).forEach { line ->
        val text = line.substringAfter(" ", "")
        when (val word = line.substringBefore(" ")) {
            "chat" -> if (ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendMessage(text)) player.sendChat(text)
            "receive", "overlay" -> {
                // Type 2 marks an overlay, which the filter event learns through its second
                // argument.
                val packet = ChatMessageS2CPacket(C_69136080(text), if (word == "overlay") 2 else 0)
                if (ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(packet.text, packet.type.toInt() == 2)) {
                    ClientPlayNetworkHandler().handleChatMessage(packet)
                }
            }
            "screenshot" -> {
                val file = ScreenshotUtils.getTimestampedFile(mc.gameDir)
                ScreenshotUtils.saveScreenshot(file)
                // The game's own text from saveScreenshot is discarded; the manager's text with
                // its action links goes to chat, as the mixin arranges.
                player.m_28323918(ScreenshotManager.addScreenshot(file))
            }
            "modmenu" -> entrypoints("modmenu").forEach {
                // Each mod's screen opens in turn with the previous one as parent, so the last
                // mod's screen stays open.
                mc.openScreen((it as ModMenuApi).getModConfigScreenFactory().create(mc.screen))
            }
            else -> if (line.startsWith("/") && ClientSendMessageEvents.ALLOW_COMMAND.invoker().allowSendMessage(line.substring(1))) {
                try {
                    dispatcher.execute(line.substring(1), mc)
                } catch (e: CommandSyntaxException) {
                    // An unknown command is passed on as chat, while any other syntax error is
                    // shown in chat.
                    if (e.unknownCommand) player.sendChat(line) else player.m_28323918(C_69136080(e.message))
                }
            }
        }
        // Fired after every line, so work a command defers to the tick end, such as opening a
        // config screen, is done before the next line is read.
        MinecraftClientEvents.TICK_END.invoker().accept(mc)
    }
}
