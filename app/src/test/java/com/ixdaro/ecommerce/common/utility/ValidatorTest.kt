/*
 * Checks the form validators with one accepted and one refused input per rule: names, emails,
 * mobile numbers against a pattern passed in, zip codes, and CPF numbers. For a CPF, both check
 * digits must match the nine digits before them, a run of one repeated digit is refused, and so is
 * a number with too few digits.
 */
package com.ixdaro.ecommerce.common.utility

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address and sign-up forms accept what a member may type and refuse the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorTest {

    @Test
    fun formFieldsAreCheckedByTheirRules() {
        assertTrue(Validator.isValidName("Anna-Marie O'Neil"))
        assertFalse(Validator.isValidName("R2D2"))
        assertTrue(Validator.isValidEmail("anna@example.com"))
        assertFalse(Validator.isValidEmail("anna@"))
        // The pattern asks for ten digits starting with 6 to 9, so 1234567890 fails on its first
        // digit alone.
        assertTrue(Validator.isValidMobileNumber("9876543210", "^[6-9][0-9]{9}$"))
        assertFalse(Validator.isValidMobileNumber("1234567890", "^[6-9][0-9]{9}$"))
        assertTrue(Validator.isValidZipCode("400001"))
        assertFalse(Validator.isValidZipCode("012345"))
    }

    @Test
    fun cpfNeedsBothCheckDigitsRight() {
        // By the CPF weights 10 down to 2, the digits 529982247 sum to 295, and 295 mod 11 is 9,
        // so the first check digit is 11−9=2. Adding that 2 with weights 11 down to 2 sums to 347,
        // and 347 mod 11 is 6, so the second is 5. That gives -25, and -24 must fail.
        assertTrue(Validator.isValidCpf("529.982.247-25"))
        assertFalse(Validator.isValidCpf("529.982.247-24"))
        assertFalse(Validator.isValidCpf("111.111.111-11"))
        assertFalse(Validator.isValidCpf("5299822472"))
    }
}
