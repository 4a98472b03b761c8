/*
 * Wraps one PhoneNumberUtil built from the context to parse strings into phone numbers, format
 * them in international form, fetch example mobile numbers by region and check validity. isValid
 * runs parse first and hands its result to the library check. Each method catches exceptions and
 * returns null or false instead of throwing.
 */
package phone

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import phoneutil.PhoneNumberHelper
import java.util.Locale

class PhoneNumberFormatter(context: Context) {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)

    fun format(number: PhoneNumber?): String? = try {
        phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (ignore: Exception) {
        null
    }

    fun parse(number: String?, regionCode: String?): PhoneNumber? = try {
        var phoneNumber = number
        // Without a leading plus the digits would be read as a national number; with it, the
        // string must itself carry the country code.
        if (!PhoneNumberHelper.hasPlusPrefix(phoneNumber)) {
            phoneNumber = PhoneNumberHelper.addPlusPrefix(phoneNumber)
        }
        phoneUtil.parse(phoneNumber, regionCode?.uppercase(Locale.ROOT))
    } catch (ignore: NumberParseException) {
        null
    }

    // The argument is used as a region code: returns an example mobile number for that region.
    fun parseMobile(phoneNumber: String?): PhoneNumber? = try {
        phoneUtil.getExampleNumberForType(
            phoneNumber?.uppercase(Locale.ROOT),
            PhoneNumberUtil.PhoneNumberType.MOBILE
        )
    } catch (ignore: Exception) {
        null
    }


    fun isValid(number: String?, regionCode: String?): Boolean = try {
        // When parse fails it returns null, and any exception the check then raises ends as false.
        phoneUtil.isValidNumber(parse(number, regionCode))
    } catch (ignore: Exception) {
        false
    }
}
