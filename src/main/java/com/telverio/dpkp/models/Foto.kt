/*
 * Holds a photo record made of four nullable strings and makes it Parcelable.
 */
package com.telverio.dpkp.models

import android.os.Parcel
import android.os.Parcelable

data class Foto(
    var id: String? = null,
    var foto: String? = null,
    var featured_img: String? = null,
    var produk_id: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Foto> {
        override fun createFromParcel(parcel: Parcel): Foto {
            // Reads the four strings in the order writeToParcel writes them: id, foto,
            // featured_img, produk_id. Reordering either side would swap values between fields
            // without any error being raised.
            return Foto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Foto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(foto)
        parcel.writeString(featured_img)
        parcel.writeString(produk_id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
