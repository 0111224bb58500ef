/*
 * Outcome states: finished successfully, failed, or still in progress.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
