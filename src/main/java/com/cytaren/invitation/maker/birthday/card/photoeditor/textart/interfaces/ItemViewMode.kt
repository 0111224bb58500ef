/*
 * Implementations apply a display mode to a view and its RecyclerView. Either argument may be
 * null.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface ItemViewMode {
    fun applyToView(view: View?,recyclerView: RecyclerView?)
}
