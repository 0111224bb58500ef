/*
 * Ties one template to the preview dialog's save callback, so choosing remote save passes that
 * template to the activity's insertRemote. templateSaveCallback builds the listener with the
 * activity and template it forwards to.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.dialogs.ImagePreviewDialog

class SaveTemplateRemoteListener(
    private val activity: ArtBoardActivity,
    private val templateModel: TemplateModel
) :
    ImagePreviewDialog.TemplateSaveListener {
    override fun onRemoteSave() {
        activity.insertRemote(templateModel)
    }
}

internal fun templateSaveCallback(activity: ArtBoardActivity, templateModel: TemplateModel) =
    SaveTemplateRemoteListener(activity, templateModel)
