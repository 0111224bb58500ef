package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import androidx.appcompat.app.AppCompatActivity

/** Placeholder while the admin menu (src/main/java/.../AdminActivity.kt) is in build-excludes.txt: an empty screen. */
class AdminActivity : AppCompatActivity()
