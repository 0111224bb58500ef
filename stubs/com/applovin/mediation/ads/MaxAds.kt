// Stand-in for AppLovin MAX banner and interstitial ads: loadAd() never gets an ad; it reports
// onAdLoadFailed to the listener on the main thread, so the app's no-ad paths run.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

internal fun reportNoAd(adUnitId: String, listener: MaxAdListener?) {
    Handler(Looper.getMainLooper()).post { listener?.onAdLoadFailed(adUnitId, MaxError("No ad: ads are not served here")) }
}

/** A banner slot a layout can hold; it stays empty. */
class MaxAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: MaxAdViewAdListener? = null

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    /**
     * Reports the unit id "banner"; the SDK's view reports the ad unit id it was given.
     */
    fun loadAd() = reportNoAd("banner", listener)

    fun destroy() {
        listener = null
    }
}

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    val isReady: Boolean get() = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() = reportNoAd(adUnitId, listener)

    /** Never ready, so there is nothing to show. */
    fun showAd() {}

    fun destroy() {
        listener = null
    }
}
