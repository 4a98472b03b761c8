/*
 * Wraps ShopApi for buying a product, loading the shop main page and loading one product's
 * details. Each method returns the decoded body on a successful status and throws an HttpException
 * with the response otherwise.
 */
package app.data.remote

import api.ShopApi
import com.go.tou.data.network.BuyProductBody
import retrofit2.HttpException
import com.go.tou.presentation.shop.data.ShopProductDetails
import com.go.tou.presentation.shop.data.ShopMainPageResponse
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem

class ShopRepository(
    val shopApi: ShopApi,
) {
    /**
     * Here and in both fetch methods, a successful response with no body throws a
     * NullPointerException from the !! rather than an HttpException.
     */
    suspend fun buyProduct(product: BuyProductBody): ShopHistoryOrderItem {
        val response = shopApi.buyProduct(product)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    suspend fun fetchProducts(): ShopMainPageResponse {
        val response = shopApi.getShopInfo()
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    suspend fun fetchProduct(id: Long): ShopProductDetails {
        val response = shopApi.getProductDetails(id)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw HttpException(response)
        }
    }
}
