package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Placeholder while the editor (src/main/java/.../ArtBoardActivity.kt) is in build-excludes.txt: an empty screen. */
class ArtBoardActivity : AppCompatActivity()
