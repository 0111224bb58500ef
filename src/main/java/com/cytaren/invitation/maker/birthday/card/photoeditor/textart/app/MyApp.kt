/*
 * Sets up process-wide state at app start. Multidex support is installed when the base context is
 * attached. Then onCreate stores the app in the companion instance and starts theming,
 * preferences, Firebase and the ad SDKs, in that fixed order. Code reading MyApp.instance must run
 * after onCreate, because the lateinit property throws until it is set.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.app

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.applovin.sdk.AppLovinSdk
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database.RoomDataBase
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.PreferencesManager
import com.facebook.ads.AudienceNetworkAds
import com.google.android.material.color.DynamicColors
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {
    lateinit var database: RoomDataBase

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/cytaren/invitation/maker/birthday/card/photoeditor/textart/app/MyApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // instance is assigned after super.onCreate, so Hilt injection has already run before
        // other code can reach the app through it.
        instance = this
        initializeServices()
    }

    private fun initializeServices() {
        // On devices without dynamic colour support this call does nothing.
        DynamicColors.applyToActivitiesIfAvailable(this)
        PreferencesManager.instance.init(this)

        // Initialize Firebase
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)

        // Initialize Facebook Audience Network
        AudienceNetworkAds.initialize(this)

        // Initialize AppLovin SDK with MAX mediation
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        // The mediation provider is assigned before initializeSdk, so the value is in place when
        // initialisation starts.
        AppLovinSdk.initializeSdk(this)
    }

    companion object {
        lateinit var instance: MyApp
            private set
    }
}
