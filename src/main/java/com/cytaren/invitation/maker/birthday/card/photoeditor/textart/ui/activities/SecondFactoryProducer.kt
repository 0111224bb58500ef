/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, without
 * storing it in the producer.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class SecondFactoryProducer(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
