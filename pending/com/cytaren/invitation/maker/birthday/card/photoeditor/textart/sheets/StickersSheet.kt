package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.sheets

import androidx.fragment.app.DialogFragment
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel

/** Placeholder until the stickers sheet (issue 7) is in main: the editor's call shape, an empty sheet. */
class StickersSheet(val pos: Int, val list: List<StickersCategoryModel>, val onStickerClick: (StickersModel) -> Unit) :
    DialogFragment()
