// Stand-in for AppIntro's AppIntroCustomLayoutFragment (com.github.AppIntro), which no registry
// serves: a slide that inflates the layout it was created with.
package com.github.appintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

class AppIntroCustomLayoutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RES_ID), container, false)

    companion object {
        private const val ARG_LAYOUT_RES_ID = "layoutResId"

        @JvmStatic
        fun newInstance(@LayoutRes layoutResId: Int): AppIntroCustomLayoutFragment =
            AppIntroCustomLayoutFragment().apply {
                arguments = Bundle().apply { putInt(ARG_LAYOUT_RES_ID, layoutResId) }
            }
    }
}
