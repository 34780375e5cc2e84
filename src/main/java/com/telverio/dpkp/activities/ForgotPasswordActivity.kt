/*
 * Asks the server to reset a password for an email address typed by the user. The phone number
 * from the intent is only shown in the description text and is not sent. Clicking the button trims
 * and validates the email, then resetPassword makes an asynchronous request. While it runs, the
 * spinner is shown and the email field is disabled; both callbacks restore the screen. A
 * successful reply shows a message and closes this screen.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.telverio.dpkp.databinding.ActivityForgotPasswordBinding
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    /**
     * Used only in the description text; null shows as the literal "null" in string interpolation.
     */
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads by 32 pixels beyond the system-bar insets on every side.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left + 32, systemBars.top + 32, systemBars.right + 32, systemBars.bottom + 32)
            insets
        }
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        binding.spinKit.visibility = View.GONE
        binding.tvDescription.text = "Reset password untuk $phoneNumber"
        binding.btnResetPassword.setOnClickListener {
            // Trimmed so stray spaces from the keyboard do not fail the pattern check or reach the
            // server.
            val email = binding.etEmail.text.toString().trim()
            var isValid = true
            // Cleared first so a fixed entry drops the previous message.
            binding.tilEmail.error = null
            if (TextUtils.isEmpty(email)) {
                isValid = false
                binding.tilEmail.error = "Email tidak boleh kosong!"
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isValid = false
                binding.tilEmail.error = "Email Anda tidak valid!"
            }
            if (isValid) resetPassword(email)
        }
    }

    private fun resetPassword(email: String) {
        // Disabled during the request so the email cannot be edited mid-call; both callbacks
        // re-enable it.
        binding.tilEmail.isEnabled = false
        binding.spinKit.visibility = View.VISIBLE
        RetrofitService.getmRetrofit().create(APIService::class.java)
            .resetPassword(email)
            .enqueue(object : Callback<ValueNoData> {
                override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                    binding.spinKit.visibility = View.GONE
                    binding.tilEmail.isEnabled = true
                    // Only HTTP 200 is parsed; any other status shows its numeric code instead.
                    if (response.code() == 200) {
                        if (response.body()?.isSuccess == true) {
                            Toast.makeText(this@ForgotPasswordActivity, response.body()?.message ?: "Berhasil reset password", Toast.LENGTH_SHORT).show()
                            // Closes this screen after success, returning to the screen that
                            // opened it.
                            finish()
                        } else Toast.makeText(this@ForgotPasswordActivity, response.body()?.message ?: "Gagal reset password", Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(this@ForgotPasswordActivity, "Response ${response.code()}", Toast.LENGTH_SHORT).show()
                }
                // Handles transport or parsing failures, which have no HTTP status, and shows the
                // throwable's message.
                override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                    binding.spinKit.visibility = View.GONE
                    binding.tilEmail.isEnabled = true
                    Toast.makeText(this@ForgotPasswordActivity, "Retrofit Error : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
