/*
 * Vetoes outgoing chat and commands that contain a word close to a configured blocked word. Both
 * send events route to allowSending. It splits the message on single spaces and scores every word
 * against every blocked word with a case-insensitive edit-distance similarity. It rejects the
 * message on the first score at or above the configured percentage threshold.
 */
package pelravan.chatblock.chat

import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_49122968
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_69136080
import pelravan.chatblock.config.ChatBlockConfig
import pelravan.chatblock.event.ClientSendMessageEvents

object BlockSendingWords {
    fun register() {
        ClientSendMessageEvents.ALLOW_CHAT.register { message ->
            allowSending(message)
        }

        ClientSendMessageEvents.ALLOW_COMMAND.register { message ->
            allowSending(message)
        }
    }

    fun allowSending(
        message: String
    ): Boolean {
        if (message.isEmpty()) {
            return true
        }

        for (wordToBlock in ChatBlockConfig.wordsToBlockSending) {
            if (wordToBlock.isNotEmpty()) {
                // Consecutive spaces produce empty words, and an empty word scores 0 against any
                // non-empty blocked word.
                val wordsInMessage = message.split(" ")
                for (word in wordsInMessage) {
                    // Scaled to a percentage. For example, hell against hello has distance 1 over
                    // length 5, which gives 80 and blocks whenever the threshold is 80 or lower.
                    val similarity = 100 * similarity(word, wordToBlock)
                    if (similarity >= ChatBlockConfig.blockSendingSimilarity) {
                        if (ChatBlockConfig.blockSendingInfoMessage) {
                            Minecraft.m_20213497().f_28396371.m_28323918(
                                C_69136080(
                                    "Blocked sending message: $message, matched: $word with $wordToBlock (${
                                        Math.rint((10 * similarity).toDouble()).toFloat() / 10
                                    }% similarity)"
                                ).m_37197707(
                                    C_50927867().m_28212849(
                                        C_49122968.f_40250287
                                    )
                                )
                            )
                        }

                        return false
                    }
                }
            }
        }

        return true
    }

    // Case-insensitive Levenshtein similarity between 0 and 1
    private fun similarity(a: String, b: String): Float {
        if (a.isEmpty() && b.isEmpty()) {
            return 1f
        }

        // The shorter string sets the row width, so memory grows only with the shorter length.
        val (string1, string2) = if (a.length <= b.length) a to b else b to a

        var previousRow = IntArray(string1.length + 1) { it }
        var currentRow = IntArray(string1.length + 1)

        for (i in 1..string2.length) {
            currentRow[0] = i
            for (j in 1..string1.length) {
                val cost = if (string2[i - 1].lowercaseChar() == string1[j - 1].lowercaseChar()) 0 else 1
                // Takes the cheapest of deletion, insertion, or substitution (free when the
                // characters match ignoring case).
                currentRow[j] = minOf(previousRow[j] + 1, currentRow[j - 1] + 1, previousRow[j - 1] + cost)
            }
            val temp = previousRow
            previousRow = currentRow
            currentRow = temp
        }

        // After the last swap, previousRow holds the final row. Dividing the distance by the
        // longer length keeps the result between 0 and 1.
        return 1f - previousRow[string1.length] / maxOf(a.length, b.length).toFloat()
    }
}
