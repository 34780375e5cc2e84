/*
 * Holds one chat message with nullable text and sender and a Long timestamp that defaults to 0.
 * writeToParcel writes message, senderId and timestamp, and createFromParcel reads them back in
 * that order.
 */
package com.telverio.dpkp.models

import android.os.Parcel
import android.os.Parcelable

data class ChatMessage(
    var message: String? = null,
    var senderId: String? = null,
    var timestamp: Long = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel.readString(), parcel.readString(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings are written before the Long so that they line up with the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(senderId)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }
}
