/*
 * Checks rules from Utilities and ChatActivity.getInitialName under Robolectric, each with fixed
 * inputs and expected strings: price formatting, date conversion, word removal, date validation,
 * masking, the MD5 digest and avatar initials. Invalid input is tested next to valid input, to pin
 * down which methods fall back to "0,00" or an empty string and which throw.
 */
package com.telverio.dpkp

import com.telverio.dpkp.activities.ChatActivity
import com.telverio.dpkp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Utilities' formatting rules and ChatActivity's avatar initials (Android classes, so under Robolectric). */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun priceIsFormattedTheIndonesianWayAndBadInputGivesZero() {
        // Dots group the thousands and a comma leads two decimals, so 1234.5 becomes 1.234,50;
        // text that is not a number gives 0,00.
        assertEquals("1.234,50", Utilities.formatHargaFromString("1234.5"))
        assertEquals("1.500.000,00", Utilities.formatHargaFromString("1500000"))
        assertEquals("0,00", Utilities.formatHargaFromString("seribu"))
    }

    @Test
    fun datesAreConvertedAndUnparseableOnesGiveEmpty() {
        // The input pattern is yyyy-MM-dd HH:mm:ss, and the month 08 comes out as the Indonesian
        // name Agustus.
        assertEquals("2023-01-05", Utilities.convertToyyyyMMDD("2023-01-05 10:20:30"))
        assertEquals("05-01-2023 10:20:30", Utilities.convertToDDMMyyyyHHmmss("2023-01-05 10:20:30"))
        assertEquals("10:20:30", Utilities.convertToHHmmss("2023-01-05 10:20:30"))
        assertEquals("05 Agustus 2023", Utilities.convertToDDMMMMyyyy("2023-08-05 10:20:30"))
        assertEquals("2023-01-05", Utilities.convertToEngDate("05-01-2023"))
        // A month written out in words does not fit the expected pattern, so the result is empty.
        assertEquals("", Utilities.convertToDDMMyyyy("5 Januari 2023"))
        assertEquals("", Utilities.convertToIndoDate("kemarin"))
    }

    @Test
    fun removeWordDropsTheWordOnlyNextToASpace() {
        assertEquals("Sukarami", Utilities.removeWord("Kecamatan Sukarami", "Kecamatan"))
        assertEquals("Ilir Barat", Utilities.removeWord("Ilir Kecamatan Barat", "Kecamatan"))
        // When the word is the whole string, no space sits next to it, so it stays.
        assertEquals("Kecamatan", Utilities.removeWord("Kecamatan", "Kecamatan"))
        // the same letters ending or starting a longer word stay
        assertEquals("ProKota Raya", Utilities.removeWord("ProKota Raya", "Kota"))
        assertEquals("Kabupaten Kotawaringin Barat", Utilities.removeWord("Kabupaten Kotawaringin Barat", "Kota"))
    }

    @Test
    fun onlyAWholeDateInRangeIsValid() {
        // 2024 is a leap year, so 29-02 passes while the same day in 2023 fails. Trailing text
        // after the date makes the whole string invalid.
        assertTrue(Utilities.isValidDate("29-02-2024"))
        assertFalse(Utilities.isValidDate("32-13-2020"))
        assertFalse(Utilities.isValidDate("29-02-2023"))
        assertFalse(Utilities.isValidDate("05-01-2023 besok"))
    }

    @Test
    fun maskHidesExactlyTheGivenNumberOfCharacters() {
        val original = "081234567890"
        val masked = Utilities.mask(original, 4)
        // Which positions get a star is not fixed here, only that exactly four do and every other
        // character matches the original.
        assertEquals(original.length, masked.length)
        assertEquals(4, masked.count { it == '*' })
        masked.forEachIndexed { i, c -> if (c != '*') assertEquals(original[i], c) }
        assertEquals("***", Utilities.mask("abc", 3))
        // Asking for more stars than there are characters throws.
        assertThrows(IllegalArgumentException::class.java) { Utilities.mask("abc", 4) }
    }

    @Test
    fun md5GivesTheKnownHexDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utilities.MD5("abc"))
    }

    @Test
    fun initialsAreTheFirstLettersOfTheFirstAndLastWordsOrTheOnlyOneTwice() {
        // The activity is only constructed, not created, before getInitialName is called.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).get()
        // "AB CD EF" gives A from the first word and E from the last; a single word gives its
        // first letter twice.
        assertEquals("AE", chat.getInitialName("AB CD EF"))
        assertEquals("AA", chat.getInitialName("ANA"))
    }
}
