/*
 * Two template states, pending and completed, with no others defined.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums

enum class TemplateStatus{
    PENDING ,
    COMPLETED
}
