/*
 * Signs a user in with a phone number received from the previous screen and a typed password. The
 * login button checks the password locally, then loginByPhone sends an asynchronous request. On
 * success, the returned profile and token are stored through Utilities and the app jumps to
 * MainActivity, clearing the task. The forgot-password button hands the same phone number to
 * ForgotPasswordActivity. The spinner and the disabled password field show that a request is in
 * flight, and both callbacks undo them.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.telverio.dpkp.databinding.ActivityEnterPasswordBinding
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnterPasswordActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener can fire, so the callbacks can use it without a
     * null check.
     */
    private lateinit var binding: ActivityEnterPasswordBinding

    /**
     * Read from the PHONE_NUMBER extra; it is null when the caller supplied no such extra.
     */
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnterPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds 32 pixels beyond each system-bar inset so content clears the status and navigation
        // bars. Returning the insets passes them on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left + 32, systemBars.top + 32, systemBars.right + 32, systemBars.bottom + 32)
            insets
        }
        // A login request is sent only when this value is non-null.
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        binding.spinKit.visibility = View.GONE
        binding.tvDescription.text = "Selamat datang kembali $phoneNumber"
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            // Clears any validation error as soon as the user starts editing, so the message does
            // not linger over new input.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.tilPassword.error = null
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Passes the phone number along, possibly null, so the reset screen can show it.
        binding.btnForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java).apply {
                putExtra("PHONE_NUMBER", phoneNumber)
            }
            startActivity(intent)
        }
        binding.btnLogin.setOnClickListener {
            val password = binding.etPassword.text.toString()
            var isValid = true
            // Resets the error first so a fixed input does not keep an old message. For example,
            // "abc" fails the length check, while an empty field hits only the first branch.
            binding.tilPassword.error = null
            if (TextUtils.isEmpty(password)) {
                isValid = false
                binding.tilPassword.error = "Password tidak boleh kosong!"
            } else if (password.length < 6) {
                isValid = false
                binding.tilPassword.error = "Password harus minimal 6 karakter!"
            }
            if (isValid) {
                phoneNumber?.let { loginByPhone(it, password) }
            }
        }
    }

    /**
     * The hp value is also stored as xHP on success, so the saved phone number is the one that was
     * used to log in.
     */
    private fun loginByPhone(hp: String, password: String) {
        // Disables the password field while the call runs; both callbacks re-enable it.
        binding.tilPassword.isEnabled = false
        binding.spinKit.visibility = View.VISIBLE
        RetrofitService.getmRetrofit().create(APIService::class.java)
            .loginByPhone(hp, password)
            .enqueue(object : Callback<ValueData<UserLogin>> {
                override fun onResponse(
                    call: Call<ValueData<UserLogin>>,
                    response: Response<ValueData<UserLogin>>
                ) {
                    binding.spinKit.visibility = View.GONE
                    binding.tilPassword.isEnabled = true
                    // A body is read only for HTTP 200; any other status shows its code, for
                    // example "Response 401".
                    if (response.code() == 200) {
                        // The server's own success flag decides the outcome. On failure its
                        // message is shown, or a default text if there is none.
                        if (response.body()?.isSuccess == true) {
                            val user = response.body()?.data
                            user?.let {
                                val context = this@EnterPasswordActivity
                                Utilities.setValue(context, "xHP", hp)
                                // Null profile fields are saved as empty strings, so later readers
                                // get a string rather than a missing value.
                                Utilities.setValue(context, "xEmail", it.email ?: "")
                                Utilities.setValue(context, "xNama", it.nama ?: "")
                                Utilities.setValue(context, "xKategoriUserId", it.kategori_user_id ?: "")
                                Utilities.setValue(context, "xToken", it.token ?: "")
                                Utilities.setValue(context, "xFoto", it.foto ?: "")
                                // Navigate to main activity
                                Intent(this@EnterPasswordActivity, MainActivity::class.java).also { intent ->
                                    startActivity(intent)
                                    // Clears this activity and everything below it in the task, so
                                    // Back from MainActivity does not return to the login flow.
                                    finishAffinity()
                                }
                            }
                        } else Toast.makeText(this@EnterPasswordActivity, response.body()?.message ?: "Gagal login", Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(this@EnterPasswordActivity, "Response ${response.code()}", Toast.LENGTH_SHORT).show()
                }

                // Reached on network or conversion errors rather than HTTP error codes, and shows
                // the exception message.
                override fun onFailure(call: Call<ValueData<UserLogin>>, t: Throwable) {
                    binding.spinKit.visibility = View.GONE
                    binding.tilPassword.isEnabled = true
                    Toast.makeText(this@EnterPasswordActivity, "Retrofit Error : ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }
}
