package com.telverio.dpkp.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telverio.dpkp.models.UserLogin
import com.telverio.dpkp.models.ValueData
import com.telverio.dpkp.services.ServiceRepositoryTani

/**
 * The profile LiveData stays null until getProfile runs; it is read both as the property
 * mValueDataProfile and through getmValueDataProfile().
 */
class ProfileViewModel : ViewModel() {
    private lateinit var serviceRepositoryTani: ServiceRepositoryTani
    var mValueDataProfile: MutableLiveData<ValueData<UserLogin>>? = null
        private set

    fun getProfile(hp: String, token: String) {
        serviceRepositoryTani = ServiceRepositoryTani.getInstance()
        // Here it is calling the getProfile() function in the ServiceRepositoryTani class
        mValueDataProfile = serviceRepositoryTani.getProfile(hp, token)
    }

    fun getmValueDataProfile(): MutableLiveData<ValueData<UserLogin>>? {
        return mValueDataProfile
    }
}
