package com.go.tou.presentation.shopitem

import android.content.Context
import android.os.Looper
import android.provider.Settings
import api.AuthApi
import api.ShopApi
import app.data.remote.AuthRepository
import app.data.remote.ShopRepository
import app.network.interceptors.HeadersInterceptor
import auth.AuthSession
import auth.AuthTokenStore
import backend.BackendStandIn
import com.go.tou.data.network.rest.requestbody.GTCaptcha4Response
import com.go.tou.data.network.rest.requestbody.NewLoginRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationRequestBody
import com.go.tou.data.network.rest.requestbody.PhoneVerificationType
import com.go.tou.data.network.rest.requestbody.SignUpRequestBody
import com.go.tou.data.network.rest.responsebody.NewLoginResponseBody
import com.go.tou.data.network.rest.responsebody.SignUpResponseBody
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.go.tou.presentation.shopitem.livedata.ShopItemViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Buying a product with bonus units through the product screen's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopItemBuyTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var shop: ShopRepository

    @Before
    fun signUpANewUserWith100Bonuses() {
        System.setProperty("backend.url", "http://127.0.0.1:${BackendStandIn.start()}")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val session = AuthSession(AuthTokenStore(context))
        val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(Attribute::class.java, "type")
                .withSubtype(Attribute.ExpandableAttribute.ProductDetailsTextAttribute::class.java, "DETAIL_INFO"))
            .add(KotlinJsonAdapterFactory())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url")!!)
            .client(OkHttpClient.Builder().addInterceptor(HeadersInterceptor(session, context)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        runBlocking {
            val auth = AuthRepository(retrofit.create(AuthApi::class.java), context)
            val phone = "+380501112299"
            auth.requestPhoneVerification(PhoneVerificationRequestBody(null, phone, PhoneVerificationType.SMS, GTCaptcha4Response("lot", "pass", "0", "output")))
            val login = auth.login(NewLoginRequestBody(phone, BackendStandIn.lastCode(phone)!!)) as NewLoginResponseBody
            session.saveToken((auth.signUp(SignUpRequestBody("Ann", "Lee", phone, login.registrationToken!!)) as SignUpResponseBody).token)
        }
        shop = ShopRepository(retrofit.create(ShopApi::class.java))
    }

    @After
    fun stop() {
        BackendStandIn.stop()
        System.clearProperty("backend.url")
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun balance() = runBlocking { shop.fetchProducts().bonusCount }

    @Test
    fun buyingSpendsTheBonusesAndMakesTheOrderAndTooFewBonusesAreRefused() {
        val cappuccino = ShopItemViewModel(shop)
        cappuccino.loadProductDetails(501)
        waitFor { cappuccino.productDetails.value }
        cappuccino.buyProduct()

        val order = waitFor { cappuccino.purchaseResult.value }.content
        assertEquals("Cappuccino", order.title)
        assertEquals(order.code, runBlocking { shop.shopApi.getOrderHistory(20, 0).body()!!.content.single().code })
        assertEquals(60, balance())

        val carWash = ShopItemViewModel(shop)
        carWash.loadProductDetails(503)
        waitFor { carWash.productDetails.value }
        carWash.buyProduct()

        assertEquals(402, (waitFor { carWash.failureState.value }.content as HttpException).code())
        assertEquals(60, balance())
    }
}
