// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase, the receiver of
// the per-product extensions (Firebase.storage).
package com.google.firebase.ktx

object Firebase
