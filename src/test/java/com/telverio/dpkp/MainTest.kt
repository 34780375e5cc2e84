/*
 * Drives MainActivity under Robolectric as a signed-in user. Each test launches it, switches tabs
 * by setting the BottomNavigationView's selected item, and reads the visible screen back through
 * shown(), which asks the nav host's child fragment manager for its primary navigation fragment.
 * The first test walks all five tabs in an order that ends back on Explore, and on the way checks
 * that the Sell tab's button starts UploadProductActivity. The second presses Back three times to
 * check the order of tab switch, close prompt and exit.
 */
package com.telverio.dpkp

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telverio.dpkp.activities.MainActivity
import com.telverio.dpkp.activities.UploadProductActivity
import com.telverio.dpkp.ui.ads.AdsFragment
import com.telverio.dpkp.ui.chat.ChatFragment
import com.telverio.dpkp.ui.explore.ExploreFragment
import com.telverio.dpkp.ui.profile.ProfileFragment
import com.telverio.dpkp.ui.sell.SellFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** MainActivity's tabs and its Back handling. */
class MainTest : AppTest() {

    @Test
    fun theFiveTabsOpenTheirFragmentsAndSellOpensTheUploadForm() {
        signIn(newUser())
        val main = launch(MainActivity::class.java)
        // Explore is the screen shown right after launch, so the loop starts from it and its last
        // pair returns to it.
        waitUntil("explore") { shown(main) is ExploreFragment }
        val tabs = listOf(
            R.id.navigation_chat to ChatFragment::class.java,
            R.id.navigation_sell to SellFragment::class.java,
            R.id.navigation_ads to AdsFragment::class.java,
            R.id.navigation_profile to ProfileFragment::class.java,
            R.id.navigation_explore to ExploreFragment::class.java,
        )
        for ((tab, fragment) in tabs) {
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
            waitUntil(fragment.simpleName) { fragment.isInstance(shown(main)) }
            // Only the Sell fragment's view holds btn_new_upload. The started intent is read from
            // the shadow and is never launched.
            if (fragment == SellFragment::class.java) {
                shown(main)!!.requireView().findViewById<android.view.View>(R.id.btn_new_upload).performClick()
                assertEquals(UploadProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun backOnExploreAsksForASecondPressAndOnAnotherTabGoesBackToExplore() {
        signIn(newUser())
        val main = launch(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val tapToClose = main.getString(R.string.tap_to_close)
        nav.selectedItemId = R.id.navigation_chat
        waitUntil("chat") { shown(main) is ChatFragment }

        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("explore") { shown(main) is ExploreFragment }
        assertEquals(R.id.navigation_explore, nav.selectedItemId)
        // The first Back from a tab other than Explore only switches to Explore, so no close
        // prompt may have appeared yet.
        assertNotEquals(tapToClose, latestToast())
        assertFalse(main.isFinishing)

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(tapToClose, latestToast())
        assertFalse(main.isFinishing)

        // The third press comes after the prompt, so this one finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Returns null until the nav host exists and has a primary destination, which is why callers
     * poll it instead of reading it once.
     */
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
}
