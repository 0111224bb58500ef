/*
 * Returns CreationExtras for a ViewModel: the supplied producer's extras if a producer was given,
 * else the activity's defaultViewModelCreationExtras.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class SecondExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The safe call leaves extras null only when extrasProducer itself is null.
        val extras = extrasProducer?.invoke()
        return if (extras != null) extras else activity.defaultViewModelCreationExtras
    }
}
