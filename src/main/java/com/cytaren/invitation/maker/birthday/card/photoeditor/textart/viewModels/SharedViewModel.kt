/*
 * Holds state in plain mutable properties that list screens set before opening the editor, which
 * then reads them. The values are ordinary fields, not saved state, so they last only as long as
 * this instance.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels

import androidx.lifecycle.ViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Carries the chosen template, its category and the admin flag from a list screen to the editor.
 * AppComponent provides it as a singleton, so every activity's viewModels() gets this one
 * instance. Each value can be set as a property or through its setX function.
 */
@HiltViewModel
class SharedViewModel @Inject constructor(val repo: Repository) : ViewModel() {
    /**
     * Starts as an empty TemplateModel, so a read before any set gives that default, not null.
     */
    @set:JvmName("assignTemplateModel")
    var templateModel = TemplateModel()

    @set:JvmName("assignFromAdmin")
    var fromAdmin = false

    /**
     * Null until a category is set, so readers must handle the null case.
     */
    @set:JvmName("assignTemplateCategoryModel")
    var templateCategoryModel: TemplateCategoryModel? = null

    fun setTemplateModel(model: TemplateModel) { templateModel = model }

    fun setFromAdmin(value: Boolean) { fromAdmin = value }

    fun setTemplateCategoryModel(model: TemplateCategoryModel) { templateCategoryModel = model }
}
