/*
 * Converts UserEntity objects to and from JSON objects with Moshi, handing each property's value
 * to a per-type adapter that is taken from the Moshi instance at construction. Reading matches
 * keys against a fixed option list and collects values in locals. It also records in a bit mask
 * which defaultable properties actually appeared. Writing emits all 24 keys in one fixed order.
 * When every defaultable property was present the primary constructor is called directly;
 * otherwise a reflective constructor that takes the mask is looked up once, cached, and used so
 * UserEntity's own defaults fill the gaps.
 */
package com.go.tou.data.database

import com.go.tou.data.local.dao.entities.CarBrand
import com.go.tou.data.local.dao.entities.CarModel
import com.go.tou.domain.entities.UserWallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate as DateTimeValue
import java.lang.reflect.Constructor

public class UserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserEntity>() {
  /**
   * Key order matters: selectName returns the index of the matched name, and fromJson's branch
   * numbers and mask bit positions rely on these positions. Inserting or reordering a key here
   * means renumbering the when branches and the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "firebaseId",
      "firstName", "lastName", "avatarUrl", "email", "phoneNumber", "plateNumber", "carBrand",
      "carModel", "dateOfBirth", "socialNetwork", "socialNetworkId", "level", "helpChooseEV",
      "bonusBalance", "countryId", "languageId", "country", "sendBilling", "customerWallet",
      "subscribedCount", "invitationCode", "becomePartner")

  /**
   * Adapter for a non-null Long: in fromJson a JSON null for userId comes back as null and is
   * turned into an unexpectedNull error.
   */
  private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  /**
   * One String adapter serves every String property (firebaseId, names, contact fields, social
   * fields, country, invitationCode); the name argument only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firebaseId")

  private val carBrandAdapter: JsonAdapter<CarBrand?> = moshi.adapter(CarBrand::class.java,
      emptySet(), "carBrand")

  private val carModelAdapter: JsonAdapter<CarModel?> = moshi.adapter(CarModel::class.java,
      emptySet(), "carModel")

  private val dateOfBirthAdapter: JsonAdapter<DateTimeValue?> =
      moshi.adapter(DateTimeValue::class.java, emptySet(), "dateOfBirth")

  private val levelAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "level")

  private val helpChooseEVAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "helpChooseEV")

  /**
   * Shared by bonusBalance and languageId, both of which are read as non-null ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "bonusBalance")

  /**
   * Uses the boxed type (javaObjectType), so JSON null is a legal value for countryId and is kept
   * as null.
   */
  private val countryIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "countryId")

  /**
   * Shared by sendBilling and becomePartner, both of which are nullable.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "sendBilling")

  private val customerWalletAdapter: JsonAdapter<UserWallet?> =
      moshi.adapter(UserWallet::class.java, emptySet(), "customerWallet")

  private val subscribedCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "subscribedCount")

  /**
   * Filled lazily on the first read that needs the defaults constructor. It is volatile so other
   * threads see the stored reference; at worst two threads both look it up and store equivalent
   * constructors.
   */
  @Volatile
  private var cachedConstructor: Constructor<UserEntity>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserEntity").append(')') }

  override fun fromJson(reader: JsonReader): UserEntity {
    reader.beginObject()
    var userIdZ: Long? = null
    var firebaseIdN: String? = null
    var firstNameN: String? = null
    var lastNameN: String? = null
    var avatarUrlN: String? = null
    var emailN: String? = null
    var phoneNumberN: String? = null
    var plateNumberN: String? = null
    var carBrandN: CarBrand? = null
    var carModelN: CarModel? = null
    var dateOfBirthN: DateTimeValue? = null
    var socialNetworkN: String? = null
    var socialNetworkIdN: String? = null
    var levelZ: Float? = null

    // Kept as a primitive that starts at false. When the key is absent, bit 14 stays set, so this
    // placeholder is ignored and the defaults constructor supplies the value instead.
    var helpChooseEVValue: Boolean = false
    var bonusBalanceZ: Int? = null
    var countryIdN: Long? = null
    var languageIdZ: Int? = null
    var countryN: String? = null
    var sendBillingN: Boolean? = null
    var customerWalletN: UserWallet? = null
    var subscribedCountN: Int? = null
    var invitationCodeN: String? = null
    var becomePartnerN: Boolean? = null
    // Starts with all 32 bits set. Each defaultable property that is read clears the bit at its
    // parameter position; for example, firstName at index 2 clears bit 2 via 0xfffffffb. A bit
    // that is still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
            // A key that is present but null fails here with unexpectedNull; a key that is absent
            // is caught later by missingProperty.
            userIdZ = userIdAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userId", "userId", reader)
        }
        // Keys whose branch leaves mask0 alone are passed to the constructor exactly as read, so
        // an absent key arrives as null rather than as a default.
        1 -> firebaseIdN = stringAdapter.fromJson(reader)
        2 -> {
            firstNameN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            lastNameN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            avatarUrlN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            emailN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            phoneNumberN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            plateNumberN = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            carBrandN = carBrandAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            carModelN = carModelAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            dateOfBirthN = dateOfBirthAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> socialNetworkN = stringAdapter.fromJson(reader)
        12 -> socialNetworkIdN = stringAdapter.fromJson(reader)
        13 ->  {
            levelZ = levelAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("level", "level", reader)
        }
        14 ->  {
            // Unlike the other non-null primitives, helpChooseEV also clears a mask bit, so it may
            // be omitted but may not be set to null.
            helpChooseEVValue = helpChooseEVAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("helpChooseEV", "helpChooseEV", reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 ->  {
            bonusBalanceZ = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("bonusBalance", "bonusBalance", reader)
        }
        16 -> countryIdN = countryIdAdapter.fromJson(reader)
        17 ->  {
            languageIdZ = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("languageId", "languageId", reader)
        }
        18 -> countryN = stringAdapter.fromJson(reader)
        19 -> sendBillingN = booleanAdapter.fromJson(reader)
        20 -> customerWalletN = customerWalletAdapter.fromJson(reader)
        21 -> subscribedCountN = subscribedCountAdapter.fromJson(reader)
        22 -> invitationCodeN = stringAdapter.fromJson(reader)
        23 -> becomePartnerN = booleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffb803 has exactly bits 2 to 10 and bit 14 cleared, which are the ten bits the branches
    // above can clear. Reaching it means firstName through dateOfBirth and helpChooseEV all
    // appeared. For example, omitting only email leaves bit 5 set, so mask0 becomes 0xffffb823 and
    // the reflective path runs.
    if (mask0 == 0xffffb803.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserEntity(
          userId = userIdZ ?: throw Util.missingProperty("userId", "userId", reader),
          firebaseId = firebaseIdN,
          firstName = firstNameN,
          lastName = lastNameN,
          avatarUrl = avatarUrlN,
          email = emailN,
          phoneNumber = phoneNumberN,
          plateNumber = plateNumberN,
          carBrand = carBrandN,
          carModel = carModelN,
          dateOfBirth = dateOfBirthN,
          socialNetwork = socialNetworkN,
          socialNetworkId = socialNetworkIdN,
          level = levelZ ?: throw Util.missingProperty("level", "level", reader),
          helpChooseEV = helpChooseEVValue,
          bonusBalance = bonusBalanceZ ?: throw Util.missingProperty("bonusBalance", "bonusBalance",
              reader),
          countryId = countryIdN,
          languageId = languageIdZ ?: throw Util.missingProperty("languageId", "languageId", reader),
          country = countryN,
          sendBilling = sendBillingN,
          customerWallet = customerWalletN,
          subscribedCount = subscribedCountN,
          invitationCode = invitationCodeN,
          becomePartner = becomePartnerN
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.cachedConstructor ?: UserEntity::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          CarBrand::class.java,
          CarModel::class.java,
          DateTimeValue::class.java,
          String::class.java,
          String::class.java,
          Float::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Long::class.javaObjectType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Boolean::class.javaObjectType,
          UserWallet::class.java,
          Int::class.javaObjectType,
          String::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      // The arguments follow the parameter list looked up above, then come the mask and a null for
      // the marker parameter. The required values are still checked here, so a missing userId,
      // level, bonusBalance or languageId throws on this path too.
      return constructor.newInstance(
          userIdZ ?: throw Util.missingProperty("userId", "userId", reader),
          firebaseIdN,
          firstNameN,
          lastNameN,
          avatarUrlN,
          emailN,
          phoneNumberN,
          plateNumberN,
          carBrandN,
          carModelN,
          dateOfBirthN,
          socialNetworkN,
          socialNetworkIdN,
          levelZ ?: throw Util.missingProperty("level", "level", reader),
          helpChooseEVValue,
          bonusBalanceZ ?: throw Util.missingProperty("bonusBalance", "bonusBalance", reader),
          countryIdN,
          languageIdZ ?: throw Util.missingProperty("languageId", "languageId", reader),
          countryN,
          sendBillingN,
          customerWalletN,
          subscribedCountN,
          invitationCodeN,
          becomePartnerN,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written in the same order as the option list, and its value goes through the
    // same adapter fromJson uses for that key. A null value is passed to the adapter as well,
    // rather than the name being skipped here.
    writer.beginObject()
    writer.name("userId")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("firebaseId")
    stringAdapter.toJson(writer, value_.firebaseId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("avatarUrl")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("plateNumber")
    stringAdapter.toJson(writer, value_.plateNumber)
    writer.name("carBrand")
    carBrandAdapter.toJson(writer, value_.carBrand)
    writer.name("carModel")
    carModelAdapter.toJson(writer, value_.carModel)
    writer.name("dateOfBirth")
    dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("socialNetwork")
    stringAdapter.toJson(writer, value_.socialNetwork)
    writer.name("socialNetworkId")
    stringAdapter.toJson(writer, value_.socialNetworkId)
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("helpChooseEV")
    helpChooseEVAdapter.toJson(writer, value_.helpChooseEV)
    writer.name("bonusBalance")
    intAdapter.toJson(writer, value_.bonusBalance)
    writer.name("countryId")
    countryIdAdapter.toJson(writer, value_.countryId)
    writer.name("languageId")
    intAdapter.toJson(writer, value_.languageId)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("sendBilling")
    booleanAdapter.toJson(writer, value_.sendBilling)
    writer.name("customerWallet")
    customerWalletAdapter.toJson(writer, value_.customerWallet)
    writer.name("subscribedCount")
    subscribedCountAdapter.toJson(writer, value_.subscribedCount)
    writer.name("invitationCode")
    stringAdapter.toJson(writer, value_.invitationCode)
    writer.name("becomePartner")
    booleanAdapter.toJson(writer, value_.becomePartner)
    writer.endObject()
  }
}
