package com.telverio.dpkp.utils

/**
 * Turns a phone number typed as 0812..., 62812... or +62812..., with or without spaces and dashes,
 * into the international form "+" + countryCode + national number.
 */
class TelephoneNumberCanonicalizer(private val countryCode: String) {

    /**
     * Throws IllegalArgumentException when what is left after removing spaces and dashes is not a
     * number.
     */
    fun canonicalize(number: String): String {
        val cleaned = number.replace(Regex("[\\s-]"), "")
        val digits = cleaned.removePrefix("+")
        require(digits.isNotEmpty() && digits.all { it.isDigit() }) { "Not a phone number: $number" }

        return when {
            cleaned.startsWith("+") -> "+$digits"
            digits.startsWith(countryCode) -> "+$digits"
            digits.startsWith("0") -> "+" + countryCode + digits.substring(1)
            else -> "+" + countryCode + digits
        }
    }
}
