/*
 * Wraps wallet API calls for paying, reading the balance and topping up the wallet, and holds the
 * page shape used when wallet transaction lists are decoded with Moshi. pay and fetchBalance
 * unwrap the response body themselves, while the replenish calls pass on a field or the whole
 * reply.
 */
package com.go.tou.data.database.repository

import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.go.tou.data.network.rest.requestbody.PaymentBody
import com.go.tou.domain.entities.user.ReplenishWalletDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.WalletApi

class WalletRepo(val api: WalletApi) {
    /**
     * Gives the body only when the call succeeded and a body is present; a successful call with an
     * empty body throws the same generic Exception as a failed one.
     */
    suspend fun pay(paymentBody: PaymentBody) = api.calculateAmount(paymentBody).let {
        if (it.isSuccessful && it.body() != null) {
            it.body()!!
        } else throw Exception("Some backend error")
    }

    /**
     * Moshi code generation builds the adapter for this class from these JSON names.
     */
    @JsonClass(generateAdapter = true)
    data class WalletPageResponse(
        @Json(name = "totalPages")
        var totalPages: Long,

        @Json(name = "size")
        var size: Long,

        @Json(name = "last")
        var last: Boolean,

        @Json(name = "content")
        var content: List<CardTransactions>,

        )

    suspend fun fetchBalance() = api.getWallets().let {
        if (it.isSuccessful && it.body() != null) {
            it.body()!!
        } else throw Exception("Some backend error")
    }

    /**
     * Returns just the data field of the reply, whereas replenishRaw returns the whole reply.
     */
    suspend fun replenish(replenishWalletDTO: ReplenishWalletDTO) = api.replenishIpay(replenishWalletDTO).data

    suspend fun replenishWithFee(replenishWalletDTO: ReplenishWalletDTO) =
        api.replenishLiqpay(replenishWalletDTO).data

    suspend fun replenishRaw(replenishWalletDTO: ReplenishWalletDTO) = api.createStripePayment(replenishWalletDTO)

}
