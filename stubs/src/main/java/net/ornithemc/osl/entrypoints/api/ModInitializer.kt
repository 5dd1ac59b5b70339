/*
 * Stand-in for OSL's mod entrypoint, called once when the game starts.
 */
package net.ornithemc.osl.entrypoints.api

interface ModInitializer {
    fun init()
}
