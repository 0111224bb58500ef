// Stand-in for SafeDK's start-up hook: logs that the application class is starting; nothing else.
package com.safedk.android.internal

import android.app.Application
import android.util.Log

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(application: Application) {
        Log.d("SafeDK", "appClassOnCreateBefore ${application.javaClass.name}")
    }
}
