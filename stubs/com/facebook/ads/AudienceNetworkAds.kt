// Stand-in for Facebook Audience Network's start-up call: logs only; no ad network is reached.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
        Log.i("AudienceNetworkAds", "initialized (local stand-in, no ads)")
    }
}
