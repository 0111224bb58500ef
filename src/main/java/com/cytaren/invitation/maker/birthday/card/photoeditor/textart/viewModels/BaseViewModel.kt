package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels

import androidx.lifecycle.ViewModel

/**
 * Parent of the app's screen view models.
 */
abstract class BaseViewModel : ViewModel()
