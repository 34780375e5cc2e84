/*
 * Loads the signed-in user's profile, shows it, and saves the returned fields to SharedPreferences
 * through Utilities. onViewCreated calls ProfileViewModel.getProfile with the stored phone number
 * and token, then calls getAllProfile, which observes the LiveData from getmValueDataProfile and
 * fills the views. When an emission is null, the screen falls back to values cached by an earlier
 * load. The buttons open the password and edit screens, and logout clears stored user data after
 * the user confirms.
 */
package com.telverio.dpkp.ui.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.telverio.dpkp.R
import com.telverio.dpkp.activities.ChangePasswordActivity
import com.telverio.dpkp.activities.EditProfileActivity
import com.telverio.dpkp.activities.IntroActivity
import com.telverio.dpkp.databinding.FragmentProfileBinding
import com.telverio.dpkp.services.RetrofitService
import com.telverio.dpkp.utils.Utilities
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import dev.shreyaspatil.MaterialDialog.MaterialDialog

class ProfileFragment : Fragment() {
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var binding: FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views start hidden, and getAllProfile then shows the progress bar until the first
        // emission arrives.
        binding.nestedSVProfile.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        // Mengambil XHP dan XToken dari SharedPreferences
        val xHP = Utilities.getValue(requireActivity(), "xHP")
        val xToken = Utilities.getValue(requireActivity(), "xToken")
        // This must run before getAllProfile, because getAllProfile reads the LiveData right away.
        // If getmValueDataProfile returns null, no observer is attached and the progress bar stays
        // visible.
        profileViewModel.getProfile(xHP, xToken)
        getAllProfile()

        // Mengarahkan ke ChangePasswordActivity
        binding.btnChangePassword.setOnClickListener {
            val intent = Intent (activity, ChangePasswordActivity::class.java)
            startActivity(intent)
        }

        // Mengarahkan ke EditProfileActivity
        binding.btnEdit.setOnClickListener {
            val intent = Intent (activity, EditProfileActivity::class.java)
            startActivity(intent)
        }

        // Menampilkan MaterialDialog saat ingin Logout
        binding.btnLogOut.setOnClickListener {
            // Because the dialog is not cancelable, the user must press Logout or Batal to close
            // it.
            val mAlertDialog: AbstractDialog = MaterialDialog.Builder(requireActivity())
                .setTitle("Logout?")
                .setMessage("Anda yakin ingin logout dari aplikasi Wong Dagang?")
                .setAnimation(R.raw.app_out)
                .setCancelable(false)
                .setPositiveButton("Logout", R.drawable.ic_logout_black_24dp) { dialogInterface, _ ->
                    // Mereset seluruh SharePreferences
                    Utilities.clearUser(requireActivity())
                    // Berpindah ke IntroActivity
                    val intent = Intent (activity, IntroActivity::class.java)
                    startActivity(intent)
                    // Finishing the host activity stops back navigation from reaching this screen
                    // after the user data has been cleared.
                    activity?.finish()
                    dialogInterface.dismiss()
                }
                .setNegativeButton("Batal", R.drawable.ic_close_black_24dp) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .build()

            // Show Dialog
            mAlertDialog.show()
        }
    }

    // Update data menggunakan ViewModel yang menggunakan LiveData
    // Cara mengambil image dari internet menggunakan library GLIDE
    @SuppressLint("SetTextI18n")
    private fun getAllProfile() {
        binding.progressBar.visibility = View.VISIBLE
        binding.nestedSVProfile.visibility = View.GONE
        val profileLiveData = profileViewModel.getmValueDataProfile()
        // Cara Pakai profileLiveData
        if (profileLiveData != null) {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
            // and its body runs again on every emission.
            profileLiveData.observe(viewLifecycleOwner) { userLoginValueData ->
                if (userLoginValueData != null) {
                    // If the wrapper is present but getData() is null, nothing is written or
                    // shown. The code after this block still hides the progress bar and reveals
                    // the scroll view.
                    if (userLoginValueData.getData() != null) {
                        val login = userLoginValueData.getData()
                        // Simpan data ke SharedPreferences
                        Utilities.setValue(requireActivity(), "xId", login.id ?: "")
                        Utilities.setValue(requireActivity(), "xEmail", login.email ?: "")
                        Utilities.setValue(requireActivity(), "xNama", login.nama ?: "")
                        Utilities.setValue(requireActivity(), "xKategoriUserId", login.kategori_user_id ?: "")
                        Utilities.setValue(requireActivity(), "xToken", login.token ?: "")
                        Utilities.setValue(requireActivity(), "xFoto", login.foto ?: "")
                        Utilities.setValue(requireActivity(), "xDeskripsi", login.deskripsi ?: "")

                        val xFoto = login.foto
                        // A null foto makes Glide load the ic_person resource id directly.
                        // Otherwise the stored file name is turned into a URL by
                        // getImageUrlBasePathFoto. The error drawable covers URLs that fail to
                        // load.
                        val xFotoUrl = xFoto?.let { RetrofitService.getImageUrlBasePathFoto(it) } ?: R.drawable.ic_person

                        // Target: myImageView,file PNG/JPG, URL
                        Glide.with(requireActivity())
                            .load(xFotoUrl)             // image url
                            .error(R.drawable.ic_person)      // any image in case of error
                            .into(binding.civUserProfilePicture)

                        // Menampilkan data profile ke layar
                        binding.tvNama.setText(login.nama)
                        binding.tvEmail.setText(login.email)
                        binding.tvFullName.setText(login.nama)
                        binding.tvPhoneNumber.setText(login.hp)
                        binding.tvBio.setText(login.deskripsi)
                    }
                } else {
                    // Target: myImageView,file PNG/JPG, URL
                    Glide.with(requireActivity())
                        .load(RetrofitService.getImageUrlBasePathFoto(Utilities.getValue(requireActivity(), "xFoto"))) // image url
                        .error(R.drawable.ic_person)      // any image in case of error
                        .into(binding.civUserProfilePicture)
                    // Menampilkan data profile ke layar
                    binding.tvNama.setText(Utilities.getValue(requireActivity(), "xNama"))
                    binding.tvEmail.setText(Utilities.getValue(requireActivity(), "xEmail"))
                    binding.tvFullName.setText(Utilities.getValue(requireActivity(), "xNama"))
                    binding.tvPhoneNumber.setText(Utilities.getValue(requireActivity(), "xHP"))
                    binding.tvBio.setText(Utilities.getValue(requireActivity(), "xDeskripsi"))
                    Toast.makeText(activity, "Profile Not Found", Toast.LENGTH_SHORT).show()
                }
                // This runs after either branch, so every emission ends the loading state.
                binding.progressBar.visibility = View.GONE
                binding.nestedSVProfile.visibility = View.VISIBLE
            }
        }
    }
}
