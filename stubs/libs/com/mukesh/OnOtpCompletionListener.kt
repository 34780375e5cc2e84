// Stand-in for OtpView's OnOtpCompletionListener (com.mukesh:otpview), which no registry serves.
package com.mukesh

fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}
