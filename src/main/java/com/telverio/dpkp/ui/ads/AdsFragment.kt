package com.telverio.dpkp.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.telverio.dpkp.adapters.TabsFragmentStateAdapter
import com.telverio.dpkp.databinding.FragmentAdsBinding

class AdsFragment : Fragment() {

    private lateinit var binding: FragmentAdsBinding
    private lateinit var tabsFragmentStateAdapter: TabsFragmentStateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built from this fragment, so its pages are owned by its child fragment
        // manager and go with its view; a fresh adapter with new page instances is made each time
        // the view is recreated.
        tabsFragmentStateAdapter = TabsFragmentStateAdapter(this)
        tabsFragmentStateAdapter.addFragment(MyAdsFragment(), "Ads")
        tabsFragmentStateAdapter.addFragment(FavouriteFragment(), "Favourites")

        binding.viewPager.adapter = tabsFragmentStateAdapter
        binding.tabs.visibility = View.VISIBLE

        // Titles come from the adapter by position, so tab labels follow the order of addFragment
        // calls; attach only after the adapter is set on the pager.
        TabLayoutMediator(binding.tabs, binding.viewPager,
            TabConfigurationStrategy { tab, position -> tab.text = tabsFragmentStateAdapter.getPageTitle(position) }
        ).attach()
    }

}
