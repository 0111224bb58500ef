// Stand-in for the AppLovin SDK entry point: keeps the mediation provider and logs the start; it
// reaches no ad network.
package com.applovin.sdk

import android.content.Context
import android.util.Log

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance

        @JvmStatic
        fun initializeSdk(context: Context) {
            // Only logs; the SDK's initializeSdk actually starts the SDK.
            Log.i("AppLovinSdk", "initialized (local stand-in, no ads), provider ${instance.mediationProvider}")
        }
    }
}
