/*
 * Checks the canonicalizer built with country code "62". National, bare, "62" and "+62" typings,
 * with spaces or dashes, all give one result, while blank, sign-only, lettered or bracketed input
 * throws IllegalArgumentException.
 */
package com.telverio.dpkp

import com.telverio.dpkp.utils.TelephoneNumberCanonicalizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The rule LoginActivity's number check rests on: every typed form of a number gives "+62...". */
class TelephoneNumberCanonicalizerTest {
    @Test
    fun typedFormsBecomeTheInternationalFormAndNonNumbersThrow() {
        val c = TelephoneNumberCanonicalizer("62")
        for (typed in listOf("081234567890", "6281234567890", "+62 812-3456-7890", "0812 3456 7890", "81234567890")) {
            // Each input is also the assertion message, so a failure names the form that broke.
            assertEquals(typed, "+6281234567890", c.canonicalize(typed))
        }
        for (typed in listOf("", " - ", "+", "0812abc", "(0812) 345")) {
            assertThrows(typed, IllegalArgumentException::class.java) { c.canonicalize(typed) }
        }
    }
}
