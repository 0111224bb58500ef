package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis

import android.view.View

/** Placeholder until the editor's FuncsUtil reaches src/main/java: the two progress helpers the home screens call. */
object FuncsUtil {
    fun showProgress(progressBar: View) {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress(progressBar: View) {
        progressBar.visibility = View.GONE
    }
}
