/*
 * Main screen of the app, holding a four-page ViewPager kept in step with a bottom navigation bar,
 * a start-edge drawer of app actions, an AppLovin banner and connectivity toasts. onCreate drives
 * setup in order: it inflates the binding, checks the network once, observes the network
 * ViewModel, loads the banner and then wires the pager and both menus. The binding is shared by
 * every method and must be set by onCreate before any of them run. The banner view is kept in a
 * field so onDestroy can release it.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters.MainPagerAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin.AdminActivity
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ActivityMainBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network.MyState
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network.NetworkStatusTracker
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.network.NetworkStatusViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.PrivacyPolicyDialog
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.FavouriteFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.MyWorkFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.SettingFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.fragments.TemplateCategoryFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FileUtils
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity as a Hilt entry point with AppCompatActivity as its base.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned in onCreate; any method touching views before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Nullable so onDestroy can skip destroy when banner setup never reached the assignment.
     */
    private var maxAdView: MaxAdView? = null
    /**
     * Built on first access, in onCreate; ViewModelProvider reuses a stored instance for this
     * activity, so the factory only runs when none exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this@MainActivity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val tracker = NetworkStatusTracker(this@MainActivity)
                    // The factory ignores modelClass and always builds a NetworkStatusViewModel,
                    // so it is only valid for that class, which is the only one requested below.
                    @Suppress("UNCHECKED_CAST")
                    return NetworkStatusViewModel(tracker) as T
                }
            }
        )[NetworkStatusViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        // One-off check at startup; later failures are reported by the observer below.
        if (!isNetworkAvailable()) {
            ToastUtils.shortToast(this, "No internet connection")
        }
        val state = viewModel.state
        // Observation follows the activity lifecycle; only an Error state produces a toast, while
        // Fetched, null and any other state do nothing.
        state.observe(this@MainActivity) { myState: MyState? ->
            if (myState is MyState.Fetched) {
                // Nothing to show once data has been fetched
            } else if (myState is MyState.Error) {
                ToastUtils.shortToast(this@MainActivity, "No internet connection")
            }
        }
        // Together with the try inside loadBannerAdsApplovin, this keeps any ad setup failure from
        // skipping initViewPager.
        try {
            loadBannerAdsApplovin()
        } catch (e: NullPointerException) {
            Log.e("null", "null value")
        } catch (e: Exception) {
            Log.e("null", "Exception")
        }
        initViewPager()
    }

    /**
     * False when there is no active network or it is not connected.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun initViewPager() {
        // List order fixes the page indices 0 to 3, which must match both the onPageSelected
        // mapping and the bottom navigation listener.
        val idsFragment = listOf(
            TemplateCategoryFragment(),
            FavouriteFragment(),
            MyWorkFragment(),
            SettingFragment()
        )
        val mainPagerAdapter =
            MainPagerAdapter(supportFragmentManager, idsFragment)
        binding.mainContent.viewPager.adapter = mainPagerAdapter
        // With four pages, a limit of 4 keeps every other page alive, so swiping never recreates a
        // fragment.
        binding.mainContent.viewPager.offscreenPageLimit = 4
        binding.mainContent.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Maps the page index back to its menu item; for example, swiping to page 2 checks
            // my_work_item. Indices outside 0 to 3 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.bottomNavigation.menu.findItem(R.id.templates_item).isChecked = true
                    }

                    1 -> {
                        binding.bottomNavigation.menu.findItem(R.id.favourites_item).isChecked =
                            true
                    }

                    2 -> {
                        binding.bottomNavigation.menu.findItem(R.id.my_work_item).isChecked = true
                    }

                    3 -> {
                        binding.bottomNavigation.menu.findItem(R.id.setting_item).isChecked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Returning true lets the bottom bar show the tapped item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            val itemId = item.itemId
            if (itemId == R.id.templates_item) {
                binding.mainContent.viewPager.setCurrentItem(0)
            } else if (itemId == R.id.favourites_item) {
                binding.mainContent.viewPager.setCurrentItem(1)
            } else if (itemId == R.id.my_work_item) {
                binding.mainContent.viewPager.setCurrentItem(2)
            } else if (itemId == R.id.setting_item) {
                binding.mainContent.viewPager.setCurrentItem(3)
            }
            true
        }
        // The drawer is closed before the action runs; returning false leaves no drawer item
        // highlighted.
        binding.navigationViewMain.setNavigationItemSelectedListener { item: MenuItem ->
            closeDrawer()
            val itemId = item.itemId
            if (itemId == R.id.admin_item) {
                gotoAdminActivity()
            } else if (itemId == R.id.share_item) {
                FileUtils.shareApp(this)
            } else if (itemId == R.id.rate_item) {
                FileUtils.rateApp(this)
            } else if (itemId == R.id.privacy_item) {
                openPrivacyPolicyDialog()
            } else if (itemId == R.id.feedback_item) {
                FileUtils.sendFeedback(this)
            }
            false
        }
    }

    private fun loadBannerAdsApplovin() {
        try {
            maxAdView = binding.applovinBanner
            // Only onAdLoaded acts, so the banner becomes visible once an ad arrives and otherwise
            // keeps its layout visibility.
            maxAdView?.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(ad: MaxAd) {}
                override fun onAdCollapsed(ad: MaxAd) {}
                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdLoaded(ad: MaxAd) {
                    maxAdView?.visibility = View.VISIBLE
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            })
            // Called after setListener so the load result reaches the listener above.
            maxAdView?.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Releases the banner before the activity is torn down by super.onDestroy.
        if (maxAdView != null) {
            maxAdView!!.destroy()
        }
        super.onDestroy()
    }

    private fun gotoAdminActivity() {
        val intent = Intent(this@MainActivity, AdminActivity::class.java)
        startActivity(intent)
    }

    private fun openPrivacyPolicyDialog() {
        val dialogPrivacy = PrivacyPolicyDialog()
        // Shown through the activity's fragment manager under the tag "DialogPrivacy".
        dialogPrivacy.show(supportFragmentManager, "DialogPrivacy")
    }

    /**
     * Public, unlike closeDrawer, and opens the drawer on the start edge.
     */
    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
