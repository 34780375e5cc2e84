/*
 * Holds a user category as three nullable strings that can be written to and restored from a
 * Parcel.
 */
package com.telverio.dpkp.models

import android.os.Parcel
import android.os.Parcelable

data class KategoriUser(
    var id: String? = null,
    var nama_kategori_user: String? = null,
    var level_user_id: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<KategoriUser> {
        override fun createFromParcel(parcel: Parcel): KategoriUser {
            // Reads id, nama_kategori_user and level_user_id by position, matching the order in
            // writeToParcel below.
            return KategoriUser(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KategoriUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nama_kategori_user)
        parcel.writeString(level_user_id)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
