/*
 * Builds the app's networking stack: one shared Moshi instance with polymorphic, date and
 * integer-enum adapters, and an OkHttpClient with fixed timeouts, custom TLS trust, certificate
 * pinning and two interceptors. It also creates a Retrofit-backed implementation for each API
 * interface. Every provide method takes the OkHttpClient and AppConfig from its caller, so the
 * interceptor factories and createOkHttpClient have to produce their results before any API can be
 * created. Each provide call constructs a fresh Retrofit against AppConfig's base URL with the
 * same Moshi converter. The calls differ only in the interface created, the call-adapter factory
 * added and one lenient converter.
 */
package com.go.tou.data._di

import android.content.Context
import api.ArchiveReservationApi
import api.AuthApi
import api.BillingReportApi
import api.CarApi
import api.ChargerInfoApi
import api.DistanceApi
import api.EphemeralKeyApi
import api.FastTrackApi
import api.GeneralApi
import api.ImpactApi
import api.InvitationApi
import api.LocationApi
import api.MapFilterApi
import api.McApi
import api.MonitoringApi
import api.PlugAndChargeApi
import api.ReportProblemApi
import api.ReservationApi
import api.SearchApi
import api.ShopApi
import api.SmartDirectionsApi
import api.UserApi
import api.UserDeviceApi
import api.UserRatingApi
import api.WalletApi
import auth.AuthSession
import com.go.tou.data.network.rest.moshiadapter.CardTransactions
import com.go.tou.data.network.rest.moshiadapter.LocalDateAdapter
import com.go.tou.data.network.rest.moshiadapter.LocalDateTimeAdapter
import com.go.tou.data.network.rest.moshiadapter.enums.ActivationTypeAdapter
import com.go.tou.presentation.shop.data.attribites.Attribute
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AppConfig
import app.resources.MainThreadDispatcher
import ext.Logger
import app.network.interceptors.HeadersInterceptor
import app.network.interceptors.UnauthorizedInterceptor
import navigation.NavigationRouter
import com.go.tou.data.network.rest.moshiadapter.SerializeNullsAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import app.presenter.TouSyncLauncher
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.session.SessionDataCleaner
import java.util.concurrent.TimeUnit

/**
 * Keeps only vals: the two polymorphic factories and moshi are built once per RetrofitModule
 * instance and shared by every Retrofit it creates.
 */
class RetrofitModule {

    /**
     * Chooses the concrete CardTransactions subclass from the string in each object's "type"
     * field. For example, {"type":"RETURN_FUNDS",...} decodes as ReplenishmentRefundType, and that
     * label is written back when serializing. No fallback subtype is configured, so an unlisted
     * label makes Moshi throw a JsonDataException, which fails the whole response that contains
     * it.
     */
    private val cardTransactionsAdapter: PolymorphicJsonAdapterFactory<CardTransactions> =
        PolymorphicJsonAdapterFactory.of(
            CardTransactions::class.java,
            "type"
        )
            .withSubtype(CardTransactions.ReplenishmentStripeType::class.java, "REPLENISH_STRIPE")
            .withSubtype(CardTransactions.ReplenishmentLiqPayType::class.java, "REPLENISH_LIQPAY")
            .withSubtype(CardTransactions.ReplenishmentIPayType::class.java, "REPLENISH_I_PAY")
            .withSubtype(CardTransactions.ReplenishmentBonusType::class.java, "BONUS_UNITS")
            .withSubtype(CardTransactions.ReplenishmentCashbackType::class.java, "CASHBACK_UNITS")
            .withSubtype(CardTransactions.ReplenishmentChargingType::class.java, "CHARGING_SESSION")
            .withSubtype(
                CardTransactions.ReplenishmentDeductType::class.java,
                "DEDUCT_UNITS_GO_TOU"
            )
            .withSubtype(
                CardTransactions.ReplenishmentBirthdayBonusType::class.java,
                "BIRTHDAY_BONUS_UNITS"
            )
            .withSubtype(
                CardTransactions.ReplenishmentRefillType::class.java,
                "REFILL_UNITS_GO_TOU"
            )
            .withSubtype(CardTransactions.ReplenishmentRefundType::class.java, "RETURN_FUNDS")
            .withSubtype(
                CardTransactions.ReplenishmentCardPayHoldCompletionType::class.java,
                "CARD_PAY_HOLD_COMPLETION"
            )
            .withSubtype(
                CardTransactions.ReplenishmentCardPayHoldRefundType::class.java,
                "CARD_PAY_HOLD_REFUND"
            )
            .withSubtype(CardTransactions.ReplenishmentReturnType::class.java, "RETURN_UNITS_GO_TOU")

    /**
     * Does the same dispatch for Attribute, keyed on the same "type" field. Labels are compared as
     * exact strings, so "ADRESS" matches only payloads spelled that way, and "EXTERNAL_LINK" maps
     * to a direct Attribute subtype rather than to one of the nested groups.
     */
    private val attributeAdapter =
        PolymorphicJsonAdapterFactory.of(Attribute::class.java, "type")
            .withSubtype(
                Attribute.ExpandableAttribute.ProductDetailsTextAttribute::class.java,
                "DETAIL_INFO"
            )
            .withSubtype(
                Attribute.ClickableAttribute.ProductLocationAttribute::class.java,
                "LOCATION"
            )
            .withSubtype(
                Attribute.ClickableAttribute.ProductWebAttribute::class.java,
                "WEB_SITE"
            )
            .withSubtype(
                Attribute.ClickableAttribute.ProductPhoneAttribute::class.java,
                "PHONE"
            )
            .withSubtype(
                Attribute.SimpleTextAttribute.StartDateTextAttribute::class.java,
                "START_DATE"
            )
            .withSubtype(
                Attribute.SimpleTextAttribute.EndDateTextAttribute::class.java,
                "END_DATE"
            )
            .withSubtype(
                Attribute.ExpandableAttribute.ProductAddressAttribute::class.java,
                "ADRESS"
            )
            .withSubtype(
                Attribute.ExpandableAttribute.HowToOrderAttribute::class.java,
                "HOW_TO_ORDER"
            )
            .withSubtype(
                Attribute.ExternalLinkAttribute::class.java,
                "EXTERNAL_LINK"
            )

    /**
     * Moshi consults registered factories and adapters in the order they were added, before its
     * built-in ones, and uses the first that returns an adapter. The polymorphic factories and the
     * date and enum adapters therefore take precedence. KotlinJsonAdapterFactory is added last and
     * handles the remaining Kotlin classes by reflection. The three integer-id enum adapters
     * replace Moshi's default name-based enum form for their types.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(cardTransactionsAdapter)
        .add(attributeAdapter)
        .add(SerializeNullsAdapterFactory())
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(ActivationTypeAdapter())
        .add(AccessTypeJsonAdapter())
        .add(FilterLocationTypeJsonAdapter())
        .add(ReservationStatusJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * This is the only builder with RxJavaCallAdapterFactory (RxJava 1), so UserRatingApi methods
     * may return rx.Observable, Single or Completable; createEventBusRepository takes a
     * UserRatingApi, which this method supplies.
     */
    fun provideMainApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): UserRatingApi {
        // A new Retrofit is built on every call, so calling a provide method twice yields two
        // independent service proxies over the same OkHttpClient, sharing its connection pool and
        // interceptors.
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(UserRatingApi::class.java)
    }


    /**
     * Like most builders here, it adds no call-adapter factory, so ReservationApi can only declare
     * return types Retrofit handles without one, such as Call<T>.
     */
    fun provideReservationApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ReservationApi {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/" with an
        // IllegalArgumentException, so getApiBaseUrl must return a value ending in "/api/" rather
        // than "/api". Relative paths in the interface annotations resolve against it.
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ReservationApi::class.java)
    }

    fun provideMcApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): McApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(McApi::class.java)
    }

    fun provideUserApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): UserApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UserApi::class.java)
    }

    fun provideDistanceApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): DistanceApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(DistanceApi::class.java)
    }

    fun provideLocationApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): LocationApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(LocationApi::class.java)
    }

    fun provideSmartDirectionsApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): SmartDirectionsApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SmartDirectionsApi::class.java)
    }

    fun provideMapFilterApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): MapFilterApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(MapFilterApi::class.java)
    }

    fun provideImpactApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ImpactApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ImpactApi::class.java)
    }

    fun provideReportProblemApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ReportProblemApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ReportProblemApi::class.java)
    }

    fun provideSearchApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): SearchApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SearchApi::class.java)
    }

    fun provideShopApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ShopApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ShopApi::class.java)
    }

    fun provideWalletApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): WalletApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(WalletApi::class.java)
    }

    fun provideGeneralApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): GeneralApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(GeneralApi::class.java)
    }

    fun provideArchiveReservationApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ArchiveReservationApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ArchiveReservationApi::class.java)
    }

    fun provideAuthApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): AuthApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(AuthApi::class.java)
    }

    fun provideBillingReportApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): BillingReportApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(BillingReportApi::class.java)
    }

    fun provideCarApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): CarApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(CarApi::class.java)
    }

    fun provideChargerInfoApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): ChargerInfoApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ChargerInfoApi::class.java)
    }

    fun provideUserDeviceApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): UserDeviceApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UserDeviceApi::class.java)
    }

    fun provideInvitationApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig,
    ): InvitationApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(InvitationApi::class.java)
    }

    /**
     * This is the only converter wrapped in asLenient(), so FastTrackApi bodies are read and
     * written in Moshi's lenient mode, which tolerates input that strict parsing rejects, such as
     * unquoted names or NaN.
     */
    fun provideFastTrackApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig
    ): FastTrackApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
            .create(FastTrackApi::class.java)
    }

    fun provideMonitoringApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig
    ): MonitoringApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(MonitoringApi::class.java)
    }

    /**
     * Adds RxJava2CallAdapterFactory instead of the RxJava 1 factory, so EphemeralKeyApi methods
     * return io.reactivex types, which are not interchangeable with the rx.* types the
     * UserRatingApi builder supports.
     */
    fun provideEphemeralKeyApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig
    ): EphemeralKeyApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EphemeralKeyApi::class.java)
    }

    fun providePlugAndChargeApi(
        okHttpClient: OkHttpClient,
        environmentManager: AppConfig
    ): PlugAndChargeApi {
        return Retrofit.Builder()
            .baseUrl(environmentManager.getApiBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(PlugAndChargeApi::class.java)
    }


    /**
     * Level.BODY logs the request and response lines, the headers and the full bodies of each call
     * that passes through the interceptor, buffering each body in memory in order to print it.
     */
    @Suppress("SpellCheckingInspection")
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    /**
     * Application interceptors run in the order added, and HeadersInterceptor is outermost.
     * UnauthorizedInterceptor therefore sees each request after HeadersInterceptor has handled it,
     * and sees each response before HeadersInterceptor does. Swapping the two addInterceptor calls
     * reverses both orders.
     */
    @Suppress("SpellCheckingInspection")
    fun createOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        requestHeaderInterceptor: HeadersInterceptor,
        responseCodeInterceptor: UnauthorizedInterceptor,
        handshakeCertificates: HandshakeCertificates,
        certificatePinner: CertificatePinner
    ): OkHttpClient {
        // Any exception thrown while assembling the client is logged and rethrown wrapped in a
        // RuntimeException, so the caller still fails but keeps the original cause.
        return try {
            // All three timeouts are 30 seconds. Read and write each limit a single stalled I/O
            // operation, not the whole call. The socket factory and trust manager come from the
            // same HandshakeCertificates, so the server chain must validate against that set. The
            // CertificatePinner then also requires a pinned key in the validated chain for hosts
            // it has pins for, and failing either check aborts the call with an SSL exception.
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(
                    handshakeCertificates.sslSocketFactory(),
                    handshakeCertificates.trustManager
                )
                .certificatePinner(certificatePinner)
                .addInterceptor(requestHeaderInterceptor)
                .addInterceptor(responseCodeInterceptor)
                .build()
        } catch (e: Exception) {
            // e.toString() passes only the exception's class name and message, not its stack
            // trace.
            Logger.error("OkHttpClientError", e.toString())
            throw RuntimeException(e)
        }
    }



    /**
     * The argument order is reversed: HeadersInterceptor's constructor receives the AuthSession
     * first and the Context second, the opposite of this method's parameters.
     */
    fun createRequestHeaderInterceptor(
        applicationContext: Context,
        authSessionManager: AuthSession
    ): HeadersInterceptor {
        return HeadersInterceptor(
            authSessionManager,
            applicationContext
        )
    }

    /**
     * The result is meant for createOkHttpClient's responseCodeInterceptor parameter, which places
     * it after HeadersInterceptor in the chain.
     */
    fun createResponseCodeInterceptor(
        router: NavigationRouter,
        userLocalDataManager: SessionDataCleaner
    ): UnauthorizedInterceptor {
        return UnauthorizedInterceptor(router, userLocalDataManager)
    }

    /**
     * Builds a TouSyncLauncher over a UserRatingApi, such as the one from provideMainApi with its
     * RxJava 1 adapter, and a MainThreadDispatcher. No other method in this class uses its result.
     */
    fun createEventBusRepository(
        mainApi: UserRatingApi,
        eventBus: MainThreadDispatcher
    ): TouSyncLauncher {
        return TouSyncLauncher(mainApi, eventBus)
    }
}
