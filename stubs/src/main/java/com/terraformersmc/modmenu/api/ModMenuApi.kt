/*
 * Stand-in for Mod Menu's entrypoint and its config screen factory.
 */
package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screen.Screen

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}

fun interface ConfigScreenFactory<S : Screen> {
    fun create(parent: Screen?): S
}
