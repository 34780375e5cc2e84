/*
 * Validates a three-field password form and, only when every field passes, sends a change request
 * through Retrofit with credentials read from stored values. Each field is checked on its own, so
 * one tap can show errors on all three at once. While the request runs, changePassword disables
 * the form and shows the progress bar. Each of the two callbacks hides the bar and re-enables the
 * form before reading the result. The screen closes after an HTTP 200 whose body reports success,
 * or at once on cancel.
 */
package com.telverio.dpkp.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telverio.dpkp.databinding.ActivityChangePasswordBinding
import com.telverio.dpkp.models.ValueNoData
import com.telverio.dpkp.services.APIService
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Changes the signed-in user's password; the server checks the current one.
 */
class ChangePasswordActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the status and navigation bars, so the root is
        // padded by their insets. The insets are returned as given, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Hidden until changePassword starts a request.
        binding.progressBar.visibility = View.GONE

        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.btnChange.setOnClickListener {
            // Passwords are kept exactly as typed, so spaces count toward length and matching.
            val currentPassword = binding.etCurrentPassword.text.toString()
            val newPassword = binding.etNewPassword.text.toString()
            val confirmNewPassword = binding.etConfirmNewPassword.text.toString()

            // Old errors are cleared first, so a field corrected since the last tap loses its
            // message.
            binding.tilCurrentPassword.error = null
            binding.tilNewPassword.error = null
            binding.tilConfirmNewPassword.error = null

            // A flag rather than an early return lets all three checks run.
            var isValid = true

            if (TextUtils.isEmpty(currentPassword)) {
                binding.tilCurrentPassword.error = "Password lama tidak boleh kosong!"
                isValid = false
            } else if (currentPassword.length < 6) {
                binding.tilCurrentPassword.error = "Password lama harus minimal 6 karakter!"
                isValid = false
            }
            if (TextUtils.isEmpty(newPassword)) {
                binding.tilNewPassword.error = "Password baru tidak boleh kosong!"
                isValid = false
            } else if (newPassword.length < 6) {
                binding.tilNewPassword.error = "Password baru harus minimal 6 karakter!"
                isValid = false
            }
            if (TextUtils.isEmpty(confirmNewPassword)) {
                binding.tilConfirmNewPassword.error = "Konfirmasi password baru tidak boleh kosong!"
                isValid = false
            } else if (newPassword != confirmNewPassword) {
                binding.tilConfirmNewPassword.error = "Password baru dan konfirmasi password baru tidak cocok"
                isValid = false
            }

            if (isValid) {
                // The stored xHP and xToken values are read at tap time and sent with both
                // passwords.
                changePassword(
                    Utilities.getValue(this, "xHP"),
                    Utilities.getValue(this, "xToken"),
                    currentPassword,
                    newPassword
                )
            }
        }
    }

    /**
     * Toggles the form while a request is in flight; both callbacks turn it back on.
     */
    private fun setEnableForm(isEnabled: Boolean) {
        binding.tilCurrentPassword.isEnabled = isEnabled
        binding.tilNewPassword.isEnabled = isEnabled
        binding.tilConfirmNewPassword.isEnabled = isEnabled
        binding.btnChange.isEnabled = isEnabled
        binding.btnCancel.isEnabled = isEnabled
    }

    private fun changePassword(hp: String, token: String, oldPassword: String, newPassword: String) {
        setEnableForm(false)
        binding.progressBar.visibility = View.VISIBLE

        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callbacks on the main thread, where the views can be changed.
        val api = RetrofitService.getmTaniRetrofit().create(APIService::class.java)
        api.changePassword(hp, token, oldPassword, newPassword).enqueue(object : Callback<ValueNoData> {
            override fun onResponse(call: Call<ValueNoData>, response: Response<ValueNoData>) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)

                // Only status 200 reads the body. Any other code, e.g. 401, shows "Response 401"
                // and keeps the screen open.
                if (response.code() == 200) {
                    // A null body or null flag compares unequal to true and takes the failure
                    // branch.
                    if (response.body()?.isSuccess == true) {
                        val message = response.body()?.message ?: "Password berhasil diubah"
                        Toast.makeText(this@ChangePasswordActivity, message, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        val message = response.body()?.message ?: "Gagal mengubah password"
                        Toast.makeText(this@ChangePasswordActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@ChangePasswordActivity, "Response " + response.code(), Toast.LENGTH_SHORT).show()
                }
            }

            // Called when no HTTP response was obtained or it could not be converted. The
            // throwable's message may be null, which the concatenation shows as "null".
            override fun onFailure(call: Call<ValueNoData>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                setEnableForm(true)
                Toast.makeText(this@ChangePasswordActivity, "Retrofit Error : " + t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
