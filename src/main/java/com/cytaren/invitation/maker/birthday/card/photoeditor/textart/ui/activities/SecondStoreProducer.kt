/*
 * Returns the activity's ViewModelStore whenever invoked, so the store is fetched at call time.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class SecondStoreProducer(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
