package com.go.tou.data.network

import com.squareup.moshi.Json

/**
 * The shop purchase request (ShopApi.buyProduct): the product and the price chosen for it.
 */
data class BuyProductBody(
    @Json(name = "productId") val productId: Long,
    @Json(name = "priceId") val priceId: Long
)
