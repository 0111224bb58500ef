/*
 * Marks the app's Glide module, so Glide generates its app-level API with default settings.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.app

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
