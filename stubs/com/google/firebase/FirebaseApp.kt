// Stand-in for Firebase's FirebaseApp: remembers the application context for the other Firebase
// stand-ins (Storage keeps its files under the app's files dir) and logs the start.
package com.google.firebase

import android.content.Context
import android.util.Log

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also {
                // Each call replaces the default and empties Firestore; Firebase returns the
                // existing default app instead.
                default = it
                com.google.firebase.firestore.FirebaseFirestore.getInstance().clear()   // a new process starts empty
                Log.i("FirebaseApp", "initialized (local stand-in)")
            }

        internal fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
