/*
 * Fixed mod name, id and version; the version is logged at startup.
 */
package pelravan.chatblock.utils

object Constants {
    const val MOD_NAME = "Chat Block"
    const val MOD_ID = "chatblock"
    const val MOD_VERSION = "1.7.1"
}
