// Stand-in for AppLovin MAX native ads: loadAd() never gets an ad; it reports
// onNativeAdLoadFailed to the listener on the main thread.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/** The view a loaded native ad would fill; none is made since no ad loads. */
class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
    open fun onNativeAdExpired(nativeAd: MaxAd) {}
}

class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            listener?.onNativeAdLoadFailed(adUnitId, MaxError("No ad: ads are not served here"))
        }
    }

    /**
     * Empty here; the SDK's version frees the given native ad.
     */
    fun destroy(ad: MaxAd?) {}

    fun destroy() {
        listener = null
    }
}
