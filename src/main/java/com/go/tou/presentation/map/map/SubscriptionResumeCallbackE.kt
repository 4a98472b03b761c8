package com.go.tou.presentation.map.map

import gh.c_2
import gh.e_2
import `is`.o_2

/**
 * Resumes the waiting continuation with the value delivered to the callback.
 */
internal class SubscriptionResumeCallbackE(
    private val continuation: o_2<c_2>,
) : e_2 {
    /**
     * Wraps the value in a success result; no failure path exists here.
     */
    override fun a(it: c_2) {
        continuation.resumeWith(Result.success(it))
    }
}
