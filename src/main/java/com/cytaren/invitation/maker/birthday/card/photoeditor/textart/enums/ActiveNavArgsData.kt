/*
 * Lists three data forms as constants: bitmap, URI and byte array.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.enums

enum class  ActiveNavArgsData{
    BITMAP , URI , BYTE_ARRAY
}
