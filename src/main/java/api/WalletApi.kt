/*
 * Declares Retrofit suspend endpoints for wallets: listing them, paging a wallet's history,
 * computing an amount and starting replenishment through Stripe, LiqPay or iPay. The paths have no
 * leading slash, so they resolve under the base URL's path. Calls wrapped in Response report HTTP
 * errors inside it, while createStripePayment returns the body directly and so throws on a non-2xx
 * status.
 */
package api

import com.go.tou.data.database.repository.WalletRepo
import com.go.tou.data.network.rest.requestbody.PaymentBody
import com.go.tou.domain.entities.CalculatedAmountDTO
import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.PaymentIntentDTO
import com.go.tou.domain.entities.UserWallet
import com.go.tou.domain.entities.user.ReplenishWalletDTO
import com.go.tou.domain.entities.user.ReplenishWalletResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    @GET("api/v3/wallet")
    suspend fun getWallets(): Response<List<UserWallet>>

    /**
     * walletId fills the {wallet_id} segment, and sort, size and page are added as query
     * parameters.
     */
    @GET("api/v3.1/wallet/{wallet_id}/history")
    suspend fun getWalletHistory(
        @Path("wallet_id") walletId: Long,
        @Query("sort") sort: String,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Response<WalletRepo.WalletPageResponse>

    @POST("api/v3.1/replenishment/stripe")
    suspend fun createStripePayment(@Body paymentBody: ReplenishWalletDTO): PaymentIntentDTO

    @POST("api/v3/calculateAmount")
    suspend fun calculateAmount(@Body paymentBody: PaymentBody): Response<CalculatedAmountDTO>

    @POST("api/v3.1/replenishment/liqpay")
    suspend fun replenishLiqpay(@Body walletInfo: ReplenishWalletDTO): NetworkResponse<ReplenishWalletResponseDTO>

    @POST("api/v3/replenishment/ipay")
    suspend fun replenishIpay(@Body walletInfo: ReplenishWalletDTO): NetworkResponse<ReplenishWalletResponseDTO>
}
