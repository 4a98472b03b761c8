/*
 * Backs the shop: main page info, a category's products, one product's details, buying a product
 * and the paged order history. Every path starts with a slash, so it resolves from the host root
 * of the base URL.
 */
package api

import com.go.tou.data.network.BuyProductBody
import com.go.tou.presentation.shop.data.ShopCategoryPageResponse
import com.go.tou.presentation.shop.data.ShopHistoryOrderItem
import com.go.tou.presentation.shop.data.ShopHistoryPageResponse
import com.go.tou.presentation.shop.data.ShopMainPageResponse
import com.go.tou.presentation.shop.data.ShopProductDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopApi {

    @GET("/api/shop/v2/info")
    suspend fun getShopInfo(): Response<ShopMainPageResponse>

    /**
     * categoryId fills the path, while sort, size and page follow as query parameters in that
     * order; for example, category 4 gives /api/shop/v2/category/4/products.
     */
    @GET("/api/shop/v2/category/{categoryId}/products")
    suspend fun getCategoryProducts(
        @Path("categoryId") categoryId: Long,
        @Query("sort") sort: String,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Response<ShopCategoryPageResponse>

    @GET("/api/shop/v2/product/{productId}")
    suspend fun getProductDetails(@Path("productId") productId: Long): Response<ShopProductDetails>

    /**
     * Posts the purchase body and returns a ShopHistoryOrderItem for the order.
     */
    @POST("/api/shop/v2/buy")
    suspend fun buyProduct(@Body buyProductBody: BuyProductBody): Response<ShopHistoryOrderItem>

    /**
     * Paged like the category list, with size 20 and page 1 giving ?size=20&page=1.
     */
    @GET("/api/shop/v2/order/history")
    suspend fun getOrderHistory(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Response<ShopHistoryPageResponse>

}
