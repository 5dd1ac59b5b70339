/*
 * Stand-ins for OneConfig's option annotations; they only mark a field as an option.
 */
package org.polyfrost.oneconfig.api.config.v1.annotations

annotation class Switch(val title: String)

annotation class Slider(val title: String)

annotation class TextList(val title: String)
