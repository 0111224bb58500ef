/*
 * Callback for the edit, duplicate and delete actions on a template.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces

interface EditTemplateListener {
    fun onEditClick()
    fun onDuplicateClick()
    fun onDeleteClick()
}
