/*
 * Holds stateless helpers used across the app: string values in one private shared-preferences
 * file, date strings reformatted between fixed patterns, bitmaps turned into Base64 or bytes and
 * back, great-circle distance, a scan of installed packages for the mock-location permission, and
 * Indonesian number formatting. Most date converters parse with one SimpleDateFormat and format
 * with another, and return an empty string instead of throwing when parsing fails. The preference
 * helpers all open the file named by PREFERENCE_FILE_KEY, so setValue, getValue, checkValue and
 * clearUser read and write the same entries. The object keeps no state beyond its constants.
 */
package com.telverio.dpkp.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.IBinder
import android.text.format.DateFormat
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.telverio.dpkp.models.TanggalBulanTahun

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.sql.Timestamp
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object Utilities {

    /**
     * Name of the shared-preferences file that every preference helper here opens in private mode.
     */
    private const val PREFERENCE_FILE_KEY = "com.telverio.dpkp"
    const val RADIUS_IN_METERS = 60.0


    /**
     * Writing null for a key removes that entry, so afterwards checkValue returns false for each
     * listed key and getValue returns an empty string; keys not listed stay in the file.
     */
    fun clearUser(context: Context) {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("xId", null)
        editor.putString("xHP", null)
        editor.putString("xEmail", null)
        editor.putString("xNama", null)
        editor.putString("xDeskripsi", null)
        editor.putString("xKategoriUserId", null)
        editor.putString("xToken", null)
        editor.putString("xRegId", null)

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the removals.
        editor.apply()
    }

    fun setValue(context: Context, xPref: String, xValue: String) {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(xPref, xValue)
        editor.apply()
    }

    fun getValue(context: Context, xPref: String): String {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val xValue = sp.getString(xPref, null)

        // A missing key and a removed key both come back as an empty string, so only checkValue
        // can tell them apart from a stored empty value.
        return xValue ?: ""
    }

    fun checkValue(context: Context, xPref: String): Boolean {
        val sp = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
        val xValue = sp.getString(xPref, null)

        // True for any stored string, an empty one included.
        return xValue != null
    }

    fun convertToyyyyMMDD(strDate: String) : String {
        return try {
            // Input must match "yyyy-MM-dd HH:mm:ss"; the parser is lenient by default and reads
            // only as much as the pattern needs, so trailing characters are ignored, and a parse
            // failure yields an empty string.
            SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToDDMMyyyyHHmmss(strDate: String) : String {
        return try {
            // Same input pattern as convertToyyyyMMDD; the output keeps the time but puts the day
            // first.
            SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToDDMMyyyy(strDate: String) : String {
        return try {
            // Drops the time part and puts the day first.
            SimpleDateFormat("dd-MM-yyyy").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToDDMMyyyySimple(strDate: String) : String {
        return try {
            // Unlike its neighbours, this one expects a date without a time, in "yyyy-MM-dd" form.
            SimpleDateFormat("dd-MM-yyyy").format(SimpleDateFormat("yyyy-MM-dd").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToHHmmss(strDate: String) : String {
        return try {
            // Keeps only the time of day from a full date-time string.
            SimpleDateFormat("HH:mm:ss").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToDDMMMyyyy(strDate: String) : String {
        return try {
            // The Indonesian locale gives short Indonesian month names for MMM.
            SimpleDateFormat("dd-MMM-yyyy", Locale("id", "ID")).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToDDMMMMyyyy(strDate: String) : String {
        return try {
            // MMMM gives the full Indonesian month name, separated by spaces instead of hyphens.
            SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID")).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    // Langsung ditampilin seperti messanger

    fun getDateTimeWithModernFormat(strDate: String) : String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dateFromString: Date? = null
        try {
            dateFromString = sdf.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // When parsing failed the calendar keeps the current time, so an unreadable string is
        // shown as the present hour and minute.
        val cal = Calendar.getInstance()
        if (dateFromString != null) {
            cal.time = dateFromString
        }

        val date = DateFormat.format("dd MMM yyyy", cal).toString()
        val currentDate = DateFormat.format("dd MMM yyyy", Calendar.getInstance().time).toString()

        // Today gives only "HH:mm"; another day in the current year gives day, month and time; any
        // other year gives day, month and year without time.
        return if (date == currentDate) {
            DateFormat.format("HH:mm", cal).toString()
        } else {
            if(cal[Calendar.YEAR] == Calendar.getInstance().get(Calendar.YEAR)) {
                DateFormat.format("dd MMM, HH:mm", cal).toString()
            } else {
                DateFormat.format("dd MMM yyyy", cal).toString()
            }
        }
    }

    fun encodeToBase64(image: Bitmap) : String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps the output
        // with line breaks, which decodeFromBase64 accepts.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imageEncoded: String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)

        Log.d("Image Log:", imageEncoded)
        return imageEncoded
    }

    fun decodeFromBase64(input: String): Bitmap {
        val decodedByte = Base64.decode(input, Base64.DEFAULT)
        // Decodes with the same DEFAULT flag used by encodeToBase64, so the two round-trip.
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    fun getTanggalBulanTahun(strDateddMMMyyyy: String) : TanggalBulanTahun {
        // Splits on every hyphen and uses only the first three parts; input with fewer than two
        // hyphens throws an index-out-of-bounds exception, and any parts after the third are
        // ignored.
        val dateStr = strDateddMMMyyyy.split(Regex("-")).toTypedArray()
        val tanggalBulanTahun = TanggalBulanTahun()
        tanggalBulanTahun.tanggal = dateStr[0]
        tanggalBulanTahun.bulan = dateStr[1]
        tanggalBulanTahun.tahun = dateStr[2]

        return tanggalBulanTahun
    }

    /**
     * Haversine distance in meters on a sphere of radius 6371000 m; for example, a latitude
     * difference of 0.001 degrees at equal longitude gives about 1.745e-5 radians, so about 111 m.
     */
    fun distFrom(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val earthRadius = 6371000.0 //meters
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadius * c
    }

    fun isMockLocationOn(context: Context, location: Location): Boolean {
        // Reports the flag that the platform sets on a Location delivered by a mock provider.
        return location.isFromMockProvider
    }

    fun hasAppPermission(context: Context, app: String, permission: String): Boolean {
        val packageManager = context.packageManager
        try {
            // Checks the permissions the package lists as requested in its manifest, not whether
            // they were granted; a package that is not found gives false.
            val packageInfo = packageManager.getPackageInfo(app, PackageManager.GET_PERMISSIONS)
            val permissions = packageInfo.requestedPermissions
            if (permissions != null) {
                for (perm in permissions) {
                    if (perm == permission) return true
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    fun getApplicationName(context: Context, packageName: String): String {
        // Starts as the package name, so that name is returned when the package is not found.
        var applicationName = packageName
        val packageManager = context.packageManager
        try {
            applicationName = packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            ).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return applicationName
    }

    fun getListOfFakeLocationAppsFromAll(context: Context): List<String> {
        val packages: List<ApplicationInfo> = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val fakeApps: MutableList<String> = ArrayList()

        for (i in packages.indices) {
            // Kotlin's infix and binds tighter than !=, so this tests whether the FLAG_SYSTEM bit
            // is set.
            val isSystemPackage = packages[i].flags and ApplicationInfo.FLAG_SYSTEM != 0

            if (!isSystemPackage) {
                // Only non-system packages that request the mock-location permission are
                // collected, and the list holds their display labels rather than package names.
                val fake = hasAppPermission(context, packages[i].packageName, "android.permission.ACCESS_MOCK_LOCATION")

                if (fake) {
                    fakeApps.add(getApplicationName(context, packages[i].packageName))
                    println("Fake : " + packages[i].packageName)
                }
            }
        }
        return fakeApps
    }

    fun isValidDate(strDate: String): Boolean {
        return try {
            // Strict parsing refuses out-of-range values such as "32-13-2020", and the whole
            // string must be read, so trailing text is refused too.
            val position = ParsePosition(0)
            val format = SimpleDateFormat("dd-MM-yyyy").apply { isLenient = false }
            // An empty string also returns false, because parse gives null when nothing can be
            // read.
            format.parse(strDate, position) != null && position.index == strDate.length
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    fun convertToEngDate(strDate: String) : String {
        return try {
            // Turns day-first "dd-MM-yyyy" input into "yyyy-MM-dd".
            SimpleDateFormat("yyyy-MM-dd").format(SimpleDateFormat("dd-MM-yyyy").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertToIndoDate(strDate: String) : String {
        return try {
            // Reverse of convertToEngDate: "yyyy-MM-dd" in, day-first out.
            SimpleDateFormat("dd-MM-yyyy").format(SimpleDateFormat("yyyy-MM-dd").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun convertTimeStampToDate(timeStamp: Long): String {
        // timeStamp is milliseconds since the epoch; the output uses the device's default time
        // zone.
        val ts = Timestamp(timeStamp)
        val date = Date(ts.time)
        return SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(date)
    }

    fun convertDateTimeToIndoDate(strDate: String) : String {
        return try {
            // Reorders a full date-time string so the day comes first, keeping the time.
            SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Stars charsToMask distinct random positions: shuffling the index list and taking its first
     * entries means no position is starred twice. "abcd" with 2 might become "a*c*"; zero or a
     * negative count leaves the string unchanged, and a count above the length fails require with
     * IllegalArgumentException.
     */
    fun mask(s: String, charsToMask: Int): String {
        require(s.length >= charsToMask) { "String length must be greater than or equal to number of characters to mask" }
        val shuffle = s.indices.toMutableList()
        shuffle.shuffle()
        val sb = StringBuilder(s)
        for (i in 0 until charsToMask) {
            sb.setCharAt(shuffle[i], '*')
        }
        return sb.toString()
    }

    fun getBytesFromBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // JPEG at quality 85 is lossy and drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
        return stream.toByteArray()
    }

    fun removeWord(string: String, word: String): String {
        var modifiedString = string
        // Check if the word is present in string
        if (modifiedString.contains(word)) {
            // Only a whole word with a space on one side is removed; a word standing alone, or
            // the same letters inside a longer word, stay, so "a b" with word "b" gives "a", but
            // "b" alone stays "b" and "a bc" stays "a bc".
            modifiedString = modifiedString.replace(Regex("(?<!\\S)${Regex.escape(word)} "), "")
            // Runs after the first pass, so it catches the word at the end, as in "a b" to "a",
            // where no space follows it.
            modifiedString = modifiedString.replace(Regex(" ${Regex.escape(word)}(?!\\S)"), "")
        }
        return modifiedString
    }

    fun hideKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden through the focused window's token on every version; with no
        // focused view or fragment view nothing is hidden.
        var binder: IBinder? = null

        if (context is Activity) {
            val f = context.currentFocus
            if (f != null) binder = f.windowToken
        } else if (context is Fragment) {
            val f = context.view
            if (f != null) binder = f.windowToken
        }

        if (binder != null) {
            imm.hideSoftInputFromWindow(binder, 0)
        }
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, or null if one of
     * the caught exceptions is thrown.
     */
    fun MD5(input: String): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            val array = md.digest(input.toByteArray(charset("UTF-8")))
            val sb = StringBuilder()
            for (b in array) {
                // Masking with 0xFF removes sign extension, and OR-ing 0x100 forces three hex
                // digits, of which the last two are kept: a byte of 10 gives 0x10a, "10a", then
                // "0a", so the leading zero is preserved.
                sb.append(Integer.toHexString(b.toInt() and 0xFF or 0x100).substring(1, 3))
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
        }
        return null
    }


    fun formatHargaFromString(hargaStr: String): String {
        var harga = 0.00
        var formatedHarga = "0,00"
        try {
            harga = hargaStr.toDouble()
            val formatter = NumberFormat.getNumberInstance(Locale("in","ID"))
            formatter.minimumFractionDigits=2
            formatter.maximumFractionDigits=2
            // Uses the Indonesian locale with exactly two decimals, so "1234.5" becomes
            // "1.234,50".
            formatedHarga = formatter.format(harga)
        } catch (nfe: NumberFormatException) {
            // keeps the default "0,00"
        }
        return formatedHarga
    }

}
