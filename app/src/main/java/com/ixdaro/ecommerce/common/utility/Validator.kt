package com.ixdaro.ecommerce.common.utility

import android.util.Patterns

/**
 * Checks of what the member types into the forms: names, e-mail addresses, phone numbers (against
 * the country's pattern when one is given), postal codes and Brazilian CPF numbers.
 */
object Validator {

    private val NAME = Regex("^[\\p{L} .'-]+$")
    private val PHONE = Regex("^\\+?[0-9]{7,15}$")
    private val MOBILE = Regex("^[0-9]{10,11}$")
    private val ZIP_CODE = Regex("^[1-9][0-9]{5}$")
    private val PINCODE = Regex("^[0-9]{5}-?[0-9]{3}$")

    /** Letters, spaces, dots, apostrophes and hyphens, with at least one letter. */
    @JvmStatic
    fun isValidName(name: String?): Boolean =
        !name.isNullOrBlank() && NAME.matches(name) && name.any { it.isLetter() }

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The number matched against the country's own pattern. */
    @JvmStatic
    fun isValidMobileNumber(mobileNumber: String?, pattern: String): Boolean =
        !mobileNumber.isNullOrBlank() && Regex(pattern).matches(mobileNumber)

    /** A number in international form: an optional "+" and 7 to 15 digits. */
    @JvmStatic
    fun isValidPhoneNumber(phoneNumber: String?): Boolean =
        !phoneNumber.isNullOrBlank() && PHONE.matches(phoneNumber)

    /** A Brazilian mobile number: 10 or 11 digits with the area code. */
    @JvmStatic
    fun isValidMobile(mobileNumber: String?): Boolean =
        !mobileNumber.isNullOrBlank() && MOBILE.matches(mobileNumber)

    /** An Indian PIN code: six digits, not starting with 0. */
    @JvmStatic
    fun isValidZipCode(zipCode: String?): Boolean =
        !zipCode.isNullOrBlank() && ZIP_CODE.matches(zipCode)

    /** A Brazilian CEP: eight digits, optionally written 12345-678. */
    @JvmStatic
    fun isValidPincode(pincode: String?): Boolean =
        !pincode.isNullOrBlank() && PINCODE.matches(pincode)

    /** A CPF: eleven digits, not all the same, whose two check digits match. */
    @JvmStatic
    fun isValidCpf(cpf: String?): Boolean {
        val digits = cpf?.filter { it.isDigit() }?.map { it - '0' } ?: return false
        if (digits.size != 11 || digits.distinct().size == 1) return false
        fun checkDigit(count: Int): Int {
            val sum = (0 until count).sumOf { digits[it] * (count + 1 - it) }
            return (sum * 10 % 11).let { if (it == 10) 0 else it }
        }
        return checkDigit(9) == digits[9] && checkDigit(10) == digits[10]
    }
}
