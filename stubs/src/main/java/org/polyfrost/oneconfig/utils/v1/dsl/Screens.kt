/*
 * Stand-in for OneConfig's screen helpers: a screen titled after the config, with its icon loaded.
 */
package org.polyfrost.oneconfig.utils.v1.dsl

import javax.imageio.ImageIO
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import org.polyfrost.oneconfig.api.config.v1.Config

fun Config.createScreen(): Screen {
    iconPath?.let { ImageIO.read(javaClass.getResource(it)) }
    return Screen(title)
}

fun Config.openUI() = Minecraft.m_20213497().openScreen(createScreen())
