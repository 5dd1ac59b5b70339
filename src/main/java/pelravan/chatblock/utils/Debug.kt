/*
 * The mod's log: log at debug level, forceLog at info level.
 */
package pelravan.chatblock.utils

import org.apache.logging.log4j.LogManager

object Debug {
    private val logger = LogManager.getLogger(Constants.MOD_NAME)

    fun log(message: String) = logger.debug(message)

    fun forceLog(message: String) = logger.info(message)
}
