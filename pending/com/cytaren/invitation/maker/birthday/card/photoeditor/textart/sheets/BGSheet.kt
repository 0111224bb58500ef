package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel

/** Placeholder until the backgrounds sheet (issue 7) is in main: the editor's call shape, an empty sheet. */
class BGSheet(val pos: Int, val list: List<BgCategoryModel>, val onBgClick: (BackgroundModel, String) -> Unit) :
    DialogFragment()
