/*
 * A single callback that asks the implementer to display its content.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.interfaces

interface Listener {
    fun display()
}
