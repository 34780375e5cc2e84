/*
 * Collects a phone number, normalises it with TelephoneNumberCanonicalizer using "62", and rejects
 * results shorter than 12 characters or not matching Patterns.PHONE. The click handler then asks
 * the backend through APIService.isUserExists whether an account exists for the number, after
 * rewriting "+62" to "0". A 200 response with isSuccess true opens EnterPasswordActivity, and any
 * other 200 body opens CreatePasswordActivity. Both screens receive the number under
 * PHONE_NUMBER_EXTRAS, and this activity then finishes.
 */
package com.telverio.dpkp.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.databinding.ActivityLoginBinding
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.TelephoneNumberCanonicalizer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    companion object {
        /**
         * Extra key under which the backend-formatted number is passed to the password screens;
         * the receiving activities must read the same key.
         */
        const val PHONE_NUMBER_EXTRAS: String = "PHONE_NUMBER"
    }

    /**
     * Holds the canonical form of the last number that passed validation, or null after a failed
     * check; it is reassigned on every click that reaches validation.
     */
    private var cleanPhoneNumber: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets plus 32 px on each side, so content clears bars
        // drawn edge to edge; returning the insets unconsumed leaves them available to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left + 32,
                systemBars.top + 32,
                systemBars.right + 32,
                systemBars.bottom + 32
            )
            insets
        }

        // The spinner stays hidden until userIsExists starts a lookup.
        binding.spinKit.visibility = View.GONE

        // Created once per onCreate and reused for every click of the Next button.
        val objTelFormat = TelephoneNumberCanonicalizer("62")

        binding.btnNext.setOnClickListener {
            val phoneNumber = binding.etPhoneNumber.text.toString().trim()

            // Clears the previous error first, so a message from an earlier attempt does not stay
            // after the input is corrected.
            binding.tilPhoneNumber.error = null

            if (TextUtils.isEmpty(phoneNumber)) {
                // Input made only of spaces is empty after trim, so the field is cleared of those
                // spaces before the error is shown.
                binding.etPhoneNumber.setText("")
                binding.tilPhoneNumber.error = "Nomor HP tidak boleh kosong!"
                return@setOnClickListener
            }

            try {
                val formattedPhoneNumber = objTelFormat.canonicalize(phoneNumber)

                var isValidPhoneNumber = true
                // A canonical number shorter than 12 characters is rejected before the pattern
                // check; for example, an 11-character result fails here and Patterns.PHONE is
                // never consulted.
                if (formattedPhoneNumber.length < 12) {
                    isValidPhoneNumber = false
                }
                if (isValidPhoneNumber) {
                    if (!Patterns.PHONE.matcher(formattedPhoneNumber).matches()) {
                        isValidPhoneNumber = false
                    }
                }

                cleanPhoneNumber = if (isValidPhoneNumber) {
                    formattedPhoneNumber
                } else {
                    null
                }

                if (cleanPhoneNumber == null) {
                    binding.tilPhoneNumber.error = "Nomor HP tidak valid!"
                    return@setOnClickListener
                }

                cleanPhoneNumber?.let {
                    // The lookup is sent in local form, so for example +6281234567890 becomes
                    // 081234567890; this same string is later passed on to the password screens.
                    val phoneNumberUploadBackend = it.replace("+62", "0")
                    userIsExists(phoneNumberUploadBackend)
                }
            } catch (ignored: Exception) {
                // An exception thrown while canonicalizing malformed input is reported with the
                // same invalid-number error as a failed length or pattern check.
                binding.tilPhoneNumber.error = "Nomor HP tidak valid!"
            }
        }
    }

    /**
     * Asks the backend whether phoneNumber has an account and routes to the matching password
     * screen; the form stays locked until one of the two callbacks runs.
     */
    private fun userIsExists(phoneNumber: String) {
        // Input and the Next button stay disabled and the spinner stays visible while the request
        // is in flight. All are restored in onResponse and in onFailure.
        binding.tilPhoneNumber.isEnabled = false
        binding.btnNext.isEnabled = false
        binding.spinKit.visibility = View.VISIBLE

        val api = RetrofitService.getmRetrofit().create(APIService::class.java)
        api.isUserExists(phoneNumber).enqueue(object : Callback<ValueNoData> {
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                binding.spinKit.visibility = View.GONE
                binding.tilPhoneNumber.isEnabled = true
                binding.btnNext.isEnabled = true
                // Only HTTP 200 leads to navigation; any other code is shown in a toast, and the
                // user stays on this screen with the form re-enabled to try again.
                if (response.code() == 200) {
                    // A null body, or isSuccess false, is treated as no existing account and sends
                    // the user to create a password.
                    if (response.body()?.isSuccess == true) {
                        val intent = Intent(this@LoginActivity, EnterPasswordActivity::class.java).apply {
                            putExtra(PHONE_NUMBER_EXTRAS, phoneNumber)
                        }
                        startActivity(intent)
                        // Finishing removes the login screen, so pressing back on the password
                        // screen does not return here.
                        finish()
                    } else {
                        val intent = Intent(this@LoginActivity, CreatePasswordActivity::class.java).apply {
                            putExtra(PHONE_NUMBER_EXTRAS, phoneNumber)
                        }
                        startActivity(intent)
                        finish()
                    }
                } else {
                    Toast.makeText(this@LoginActivity, "Response " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                binding.spinKit.visibility = View.GONE
                binding.tilPhoneNumber.isEnabled = true
                binding.btnNext.isEnabled = true
                Toast.makeText(this@LoginActivity, "Retrofit Error : " + t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
