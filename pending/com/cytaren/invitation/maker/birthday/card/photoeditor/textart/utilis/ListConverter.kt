package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.content.Context
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Placeholder while the editor's ListConverter is in build-excludes.txt: no image is fetched, progress ends at once. */
object ListConverter {
    fun downloadViews(context: Context, templateModel: TemplateModel): Flow<Int> = flowOf(0, 100)
}
