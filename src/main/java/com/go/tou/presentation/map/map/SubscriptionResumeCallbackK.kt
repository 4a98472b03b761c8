package com.go.tou.presentation.map.map

import gh.c_2
import gh.e_2
import `is`.o_2

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackK(
    private val continuation: o_2<c_2>,
) : e_2 {
    /**
     * Delivers the value as a success result and never as an exception.
     */
    override fun a(it: c_2) {
        continuation.resumeWith(Result.success(it))
    }
}
