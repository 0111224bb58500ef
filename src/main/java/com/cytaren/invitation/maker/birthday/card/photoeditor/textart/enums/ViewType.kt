/*
 * Two view kinds, text and image, declared as plain constants.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums

enum class ViewType {
    TEXT , IMAGE
}
