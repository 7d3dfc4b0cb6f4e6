package com.torleren.module

import android.content.Context
import com.torleren.util.PolicyChecker
import com.torleren.util.sp.IntArrayPref
import com.torleren.util.sp.PrefsStore

class LiveOperationPrefs(
    private val context: Context
) : PrefsStore(context, "liveOperation") {

    companion object {
        /**
         * Prefix of the keys under which PolicyChecker stores each red envelope id already shown.
         */
        const val RED_ENVELOPE_KEY = "strEvent_key_red_envelope"
    }

    /**
     * Ids of lotteries already recorded, persisted as an int array.
     */
    private var liveLotteryQuestionnaire by IntArrayPref("liveLotteryQuestionnaire")

    /**
     * Returns true only the first time an id is seen. A repeat id leaves the prefs untouched.
     */
    fun recordLotteryId(liveLotteryId: Int): Boolean {
        return if (liveLotteryId !in liveLotteryQuestionnaire) {
            liveLotteryQuestionnaire += liveLotteryId
            apply()
            true
        } else {
            false
        }
    }

    /**
     * Returns true only the first time an envelope id is seen, which is then recorded.
     */
    fun consumeRedEnvelope(redEnvelopeId: String): Boolean {
        val key = RED_ENVELOPE_KEY + redEnvelopeId
        return if (!PolicyChecker.contains(context, key)) {
            PolicyChecker.save(context, key, redEnvelopeId)
            true
        } else {
            false
        }
    }
}
