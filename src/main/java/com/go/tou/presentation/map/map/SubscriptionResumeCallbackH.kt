package com.go.tou.presentation.map.map

import gh.c_2
import gh.e_2
import `is`.o_2

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackH(
    private val continuation: o_2<c_2>,
) : e_2 {
    /**
     * Every delivered value becomes a success result for the waiting continuation.
     */
    override fun a(it: c_2) {
        continuation.resumeWith(Result.success(it))
    }
}
