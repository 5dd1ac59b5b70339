/*
 * Two helpers: one builds a C_95231345 from a string with a color applied through C_50927867, and
 * the other hands such a message to mc.f_28396371.
 */
package pelravan.screenshotmessageenhancer.compat

import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_49122968
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_69136080
import net.minecraft.unmapped.C_95231345

fun getStyledChatMessage(message: String, color: C_49122968): C_95231345 {
    return C_69136080(message)
        .m_37197707(C_50927867().m_28212849(color))
}

fun sendChatMessage(message: C_95231345, showMessage: Boolean) {
    val mc = Minecraft.m_20213497()

    // If showMessage is false or f_28396371 is null, the message is dropped without any notice.
    if (showMessage && mc.f_28396371 != null) {
        mc.f_28396371.m_28323918(message)
    }
}
