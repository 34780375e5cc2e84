/*
 * Verifies a phone number with a Firebase SMS code, then asks the app's backend whether that
 * number already has an account and hands off to a password screen. onCreate builds a masked
 * number for display and calls startFirebaseLogin, which sets mAuth and mCallBacks. It then starts
 * verification with them. A credential from automatic verification or from a code typed into the
 * OTP view reaches signInWithPhoneAuthCredential, and a successful sign-in calls userIsExists.
 * That Retrofit call opens EnterPasswordActivity or CreatePasswordActivity and finishes this
 * screen. The spinner shown at start is hidden on failure, on auto-retrieval timeout and when
 * sign-in completes.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import com.telverio.dpkp.databinding.ActivityVerificationCodeBinding
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerificationCodeActivity : AppCompatActivity() {
    private lateinit var binding : ActivityVerificationCodeBinding
    private lateinit var mAuth : FirebaseAuth

    /**
     * Holds only the credential built from a typed code; automatic verification passes its own
     * credential straight to sign-in.
     */
    private  var credential: PhoneAuthCredential? = null
    private lateinit var mCallBacks : PhoneAuthProvider.OnVerificationStateChangedCallbacks

    private var phoneNumber: String? = null
    private var  maskPhoneNumber: String? = null

    private var verificationId: String? = null

    companion object{
        private val TAG = VerificationCodeActivity::class.java.simpleName
        const val PHONE_NUMBER_EXTRAS = "PHONE_NUMBER"
        const val MASK_PHONE_NUMBER_EXTRAS = "MASK_PHONE_NUMBER"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        phoneNumber = intent.getStringExtra(PHONE_NUMBER_EXTRAS)
        binding.spinKit.visibility = View.VISIBLE
        // Drops the first three characters, the "+62" prefix, so "+6281234567890" becomes
        // "81234567890" before masking.
        val phoneNumberWithOutCountryCode = phoneNumber?.substring(3) ?: ""
        // The prefix is put back in front of the masked rest; the same string is shown here and
        // forwarded to the next screen.
        maskPhoneNumber = "+62${Utilities.mask(phoneNumberWithOutCountryCode, 4)}"
        binding.tvPhoneNumberSent.text = "Silakan ketik kode verifikasi yang dikirim ke $maskPhoneNumber"

        // Must run before the options are built, because it initialises the lateinit mAuth and
        // mCallBacks that the builder reads.
        startFirebaseLogin()

        // The 60-second timeout is how long Firebase tries to read the SMS automatically before
        // onCodeAutoRetrievalTimeOut fires; setActivity binds the flow to this screen.
        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(phoneNumber!!)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(mCallBacks)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)

        binding.otpView.setOtpCompletionListener { otp ->
            // verificationId is only set in onCodeSent, so a code completed before that callback
            // is ignored.
            val id = verificationId ?: return@setOtpCompletionListener
            binding.spinKit.visibility = View.VISIBLE
            credential =  PhoneAuthProvider.getCredential(id, otp)
            signInWithPhoneAuthCredential(credential!!)
        }

    }

    /**
     * Runs asynchronously. With HTTP 200, isSuccess true leads to EnterPasswordActivity, and any
     * other body, including null, leads to CreatePasswordActivity. Both pass the raw and masked
     * numbers and finish this screen. A non-200 code or a network failure only shows a toast and
     * leaves the user here.
     */
    private fun userIsExists( phoneNumber: String){
        val mService = RetrofitService.getmRetrofit().create(APIService::class.java)
        val call = mService.isUserExists(phoneNumber)
        call.enqueue(object : Callback<ValueNoData>{
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                if (response.code() == 200){
                    // The "== true" comparison sends a null body or a null isSuccess to the
                    // create-password branch.
                    if (response.body()?.isSuccess == true){
                        val intent = Intent(this@VerificationCodeActivity, EnterPasswordActivity::class.java)
                        intent.putExtra(PHONE_NUMBER_EXTRAS, phoneNumber)
                        intent.putExtra(MASK_PHONE_NUMBER_EXTRAS, maskPhoneNumber)
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(this@VerificationCodeActivity, CreatePasswordActivity::class.java)
                        intent.putExtra(PHONE_NUMBER_EXTRAS, phoneNumber)
                        intent.putExtra(MASK_PHONE_NUMBER_EXTRAS, maskPhoneNumber)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Toast.makeText(this@VerificationCodeActivity, "Response ${response.code()}",Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                Toast.makeText(this@VerificationCodeActivity, "Retrofit Error : ${t.message}",Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun startFirebaseLogin() {
        mAuth = Firebase.auth
        mCallBacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
            // Called when Firebase verifies without the user typing, such as instant verification
            // or an automatically read SMS, so sign-in starts directly.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:$phoneAuthCredential")
                signInWithPhoneAuthCredential(phoneAuthCredential)
            }

            // Every branch hides the spinner; only the toast text differs by exception type.
            override fun onVerificationFailed(e: FirebaseException) {
                Log.w(TAG, "onVerificationFailed", e)
                if (e is FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(this@VerificationCodeActivity, "Invalid request", Toast.LENGTH_SHORT).show()
                    binding.spinKit.visibility = View.GONE
                } else if (e is FirebaseTooManyRequestsException) {
                    Toast.makeText(this@VerificationCodeActivity, "The SMS quota for this app has been exceeded", Toast.LENGTH_SHORT).show()
                    binding.spinKit.visibility = View.GONE
                } else {
                    Toast.makeText(this@VerificationCodeActivity, "Verifikasi Gagal!", Toast.LENGTH_SHORT).show()
                    binding.spinKit.visibility = View.GONE
                }
            }

            // The verification ID is kept for building a credential from the typed code; the
            // resend token is only logged, not stored.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(s, forceResendingToken)
                Log.d(TAG, "onCodeSent:$s")
                println("onCodeSent Id: $s")
                println("onCodeSent token: $forceResendingToken")
                verificationId = s
            }

            // Fires once the 60-second timeout given in onCreate passes without the SMS being read
            // automatically.
            override fun onCodeAutoRetrievalTimeOut(s: String) {
                super.onCodeAutoRetrievalTimeOut(s)
                println("Task Code Auto Retrieval TimeOut : $s")
                // The code sent can still be typed by hand, so the user is asked to do that.
                Toast.makeText(this@VerificationCodeActivity, "Silakan ketik kode verifikasi", Toast.LENGTH_SHORT).show()
                binding.spinKit.visibility = View.GONE
            }

        }
    }

    /**
     * Shared by both the automatic and the typed-code paths. The listener is registered with this
     * activity, and the spinner is hidden whatever the outcome. On failure, only an invalid
     * credential, such as a wrong code, gets a toast; other errors are only logged.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                binding.spinKit.visibility = View.GONE
                if (task.isSuccessful) {

                    Log.d(TAG, "signInWithCredential:success")
                    println("Berhasil")

                    val user = task.result?.user
                    val userPhoneNumber = user?.phoneNumber

                    // The number comes from the signed-in Firebase user, not from the intent
                    // extra, and that is what the backend checks.
                    userIsExists(userPhoneNumber!!)
                } else {
                    Log.w(TAG, "signInWithCredential:failure", task.exception)

                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(this, "Kode OTP Salah", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }
}
