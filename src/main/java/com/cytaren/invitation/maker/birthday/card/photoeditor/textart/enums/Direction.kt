/*
 * Four constant directions (left, right, up, down) with no attached data.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums

enum class Direction{
    LEFT,
    RIGHT,
    UP,
    DOWN
}
