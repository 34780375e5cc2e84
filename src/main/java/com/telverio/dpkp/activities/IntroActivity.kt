/*
 * Shows a three-page introduction built on the AppIntro2 base class, then opens LoginActivity.
 * onCreate sets up the window insets, adds the pages from custom layouts, and styles the bars,
 * indicator and page transition. Skipping and finishing lead to the same login screen, and the
 * intro finishes itself so back does not return to it.
 */
package com.telverio.dpkp.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroCustomLayoutFragment
import com.github.appintro.AppIntroPageTransformerType
import com.telverio.dpkp.R

class IntroActivity : AppIntro2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val rootView = findViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding stays zero so the pages draw under the status bar, while the sides and
            // bottom stay clear of the system bars.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        // Pages appear in the order they are added here.
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout1))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout2))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro_custom_layout3))

        showStatusBar(true)
        setStatusBarColorRes(R.color.grey_900)
        setNavBarColorRes(R.color.black)
        setTransformer(AppIntroPageTransformerType.Parallax())
        setIndicatorColor(Color.WHITE, Color.BLACK)
        setWizardMode(true)
    }

    /**
     * The base handler runs first; then the login screen is opened and this activity is removed
     * from the back stack.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Same outcome as skipping, reached from the last page.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
