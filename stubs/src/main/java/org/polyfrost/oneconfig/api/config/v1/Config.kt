/*
 * Stand-in for OneConfig's config: preload() loads the fields from <game dir>/config/<id> when
 * that JSON file exists.
 */
package org.polyfrost.oneconfig.api.config.v1

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import net.minecraft.client.Minecraft

abstract class Config(val id: String, val iconPath: String?, val title: String, val category: Category) {
    enum class Category { CHAT, QOL }

    fun preload() {
        val file = File(Minecraft.m_20213497().gameDir, "config/$id")
        if (!file.exists()) return
        for ((name, value) in Gson().fromJson(file.readText(), JsonObject::class.java).entrySet()) {
            val field = javaClass.declaredFields.find { it.name == name } ?: continue
            field.isAccessible = true
            field.set(this, Gson().fromJson(value, field.genericType))
        }
    }
}
