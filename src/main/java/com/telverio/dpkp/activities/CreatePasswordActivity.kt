/*
 * Collects a full name, email, password and confirmation on a registration screen, checks them
 * locally, and sends them with a phone number passed in by the launching intent to the register
 * endpoint of APIService. The button click runs all checks first and calls register only if they
 * pass. register then disables the form and shows the spinner until one of the Retrofit callbacks
 * restores both. On a successful reply the user data and token go through Utilities.setValue
 * before MainActivity opens and this task is closed.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.databinding.ActivityCreatePasswordBinding
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreatePasswordBinding
    /**
     * Read once in onCreate from the "PHONE_NUMBER" extra; stays null if the launcher did not
     * supply it.
     */
    private var phoneNumber: String? = null // Store the phone number

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCreatePasswordBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Pads the root view by the system bar insets plus 32 pixels on every side, so content
        // clears the bars that enableEdgeToEdge draws under.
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

        // Retrieve and store the phone number
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")

        // Get UI references
        val progressBar = binding.spinKit
        progressBar.visibility = View.GONE

        // Concatenation turns a null phoneNumber into the text "null" in the description.
        binding.tvDescription.text =
            "Anda membuat password untuk " + phoneNumber
        // Clearing the error in beforeTextChanged removes a stale validation message as soon as
        // the user starts editing the field.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.tilPassword.error = null
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.tilConfirmPassword.error = null
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        // Names and email are trimmed, but passwords are not, so leading or trailing spaces count
        // toward length and matching.
        binding.btnSave.setOnClickListener {
            val nama_lengkap = binding.etFullname.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString()
            val confirmPassword = binding.etConfirmPassword.text.toString()

            // Every error is reset up front so messages from an earlier click do not linger on
            // fields that are now valid.
            binding.tilFullname.error = null
            binding.tilEmail.error = null
            binding.tilPassword.error = null
            binding.tilConfirmPassword.error = null

            // Every check runs even after one fails, so all invalid fields show their errors in
            // the same click.
            var isValid = true

            if (TextUtils.isEmpty(nama_lengkap)) {
                binding.tilFullname.error = "Nama lengkap tidak boleh kosong!"
                isValid = false
            }

            // Validate email
            if (TextUtils.isEmpty(email)) {
                binding.tilEmail.error = "Email tidak boleh kosong!"
                isValid = false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.tilEmail.error = "Email Anda tidak valid!"
                isValid = false
            }

            if (TextUtils.isEmpty(password)) {
                binding.tilPassword.error = "Password tidak boleh kosong!"
                isValid = false
            } else if (password.length < 6) {
                binding.tilPassword.error = "Password harus minimal 6 karakter!"
                isValid = false
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                binding.tilConfirmPassword.error = "Konfirmasi password tidak boleh kosong!"
                isValid = false
            } else if (password != confirmPassword) {
                binding.tilConfirmPassword.error = "Password and konfirmasi password tidak cocok"
                isValid = false
            }

            // The request is sent only when every check passed and a phone number arrived in the
            // intent; otherwise the click changes nothing beyond the errors.
            if (isValid && phoneNumber != null) {
                register(
                    email,
                    password,
                    nama_lengkap,
                    phoneNumber!!,
                    "8"
                )
            }
        }
    }

    /**
     * Toggles the input layouts and the save button while a request is in flight; both callbacks
     * turn them back on.
     */
    private fun setEnableForm(isEnabled: Boolean) {
        binding.tilFullname.isEnabled = isEnabled
        binding.tilEmail.isEnabled = isEnabled
        binding.tilPassword.isEnabled = isEnabled
        binding.tilConfirmPassword.isEnabled = isEnabled
        binding.btnSave.isEnabled = isEnabled
    }

    /**
     * The category id is sent to the API and, on success, stored under its own key.
     */
    private fun register(email: String, password: String, nama: String, hp: String, kategori_user_id: String) {
        setEnableForm(false)
        binding.spinKit.visibility = View.VISIBLE

        val api = RetrofitService.getmRetrofit().create(APIService::class.java)
        val call: Call<ValueData<UserLogin>> =
            api.register(email, password, nama, hp ,kategori_user_id)
        // enqueue runs the call off the main thread and delivers the callbacks on the main thread,
        // so they can touch the views directly.
        call.enqueue(object : Callback<ValueData<UserLogin>> {
            override fun onResponse(
                call: Call<ValueData<UserLogin>>,
                response: Response<ValueData<UserLogin>>
            ) {
                binding.spinKit.visibility = View.GONE
                setEnableForm(true)

                // A 200 whose body is null or has isSuccess false falls to the message toast,
                // using the server message when present.
                if (response.code() == 200) {
                    if (response.body()?.isSuccess ?: false) {
                        // A missing data object is replaced by a default UserLogin so the token
                        // read below cannot throw; a null token is stored as "".
                        val userLogin = response.body()?.data ?: UserLogin()

                        // Save user data
                        Utilities.setValue(this@CreatePasswordActivity, "xHP", hp)
                        Utilities.setValue(this@CreatePasswordActivity, "xEmail", email)
                        Utilities.setValue(this@CreatePasswordActivity, "xNama", nama)
                        Utilities.setValue(this@CreatePasswordActivity, "xKategoriUserId", kategori_user_id)
                        Utilities.setValue(this@CreatePasswordActivity, "xToken", userLogin.token ?: "")

                        // Navigate to MainActivity
                        val intent = Intent(this@CreatePasswordActivity, MainActivity::class.java)
                        startActivity(intent)
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from MainActivity cannot return to registration.
                        finishAffinity()
                    } else {
                        val message = response.body()?.message ?: "Gagal membuat password"
                        Toast.makeText(this@CreatePasswordActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@CreatePasswordActivity, "Response " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            // Called when no HTTP response was obtained, for example on a network error or a body
            // that could not be parsed.
            override fun onFailure(call: Call<ValueData<UserLogin>>, t: Throwable) {
                binding.spinKit.visibility = View.GONE
                setEnableForm(true)
                Toast.makeText(this@CreatePasswordActivity, "Retrofit Error : " + t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
