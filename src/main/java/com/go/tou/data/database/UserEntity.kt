/*
 * Models one user's profile, car, locale, bonus and wallet data as a Moshi-serialisable record,
 * with each property bound to the JSON key of the same name. Most properties are mutable, so
 * holders can update a profile in place, while the data class supplies equality and copy.
 */
package com.go.tou.data.database

import com.go.tou.data.local.dao.entities.CarBrand
import com.go.tou.data.local.dao.entities.CarModel
import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate as DateTimeValue

/**
 * Moshi generates the adapter at build time. The non-null properties with no default (userId,
 * level, bonusBalance, languageId) must appear in the JSON as non-null values, or parsing fails.
 * An absent helpChooseEV becomes true. The Moshi instance needs a LocalDate adapter for
 * dateOfBirth.
 */
@JsonClass(generateAdapter = true)
data class UserEntity(

    @Json(name = "userId")
    val userId: Long,

    @Json(name = "firebaseId")
    var firebaseId: String?,

    @Json(name = "firstName")
    var firstName: String? = null,

    @Json(name = "lastName")
    var lastName: String? = null,

    @Json(name = "avatarUrl")
    var avatarUrl: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "phoneNumber")
    var phoneNumber: String? = null,

    @Json(name = "plateNumber")
    var plateNumber: String? = null,

    @Json(name = "carBrand")
    var carBrand: CarBrand? = null,

    @Json(name = "carModel")
    var carModel: CarModel? = null,

    @Json(name = "dateOfBirth")
    var dateOfBirth: DateTimeValue? = null,

    @Json(name = "socialNetwork")
    var socialNetwork: String?,

    @Json(name = "socialNetworkId")
    var socialNetworkId: String?,

    @Json(name = "level")
    var level: Float,

    @Json(name = "helpChooseEV")
    var helpChooseEV: Boolean = true,

    @Json(name = "bonusBalance")
    var bonusBalance: Int,

    @Json(name = "countryId")
    var countryId: Long?,

    @Json(name = "languageId")
    var languageId: Int,

    @Json(name = "country")
    var country: String?,

    @Json(name = "sendBilling")
    var sendBilling: Boolean?,

    @Json(name = "customerWallet")
    var customerWallet: UserWallet?,

    @Json(name = "subscribedCount")
    var subscribedCount: Int?,

    @Json(name = "invitationCode")
    var invitationCode: String?,

    @Json(name = "becomePartner")
    var becomePartner: Boolean?
)
