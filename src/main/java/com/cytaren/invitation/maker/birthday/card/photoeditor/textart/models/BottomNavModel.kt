/*
 * Bottom navigation item whose id, when not given, comes from a counter shared by all instances.
 * Ids therefore run 1, 2, 3 in creation order.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models

data class BottomNavModel(
    val id: Int = generateUniqueId(),
    val image: Int,
    val name: String
) {

    companion object {
        private var lastId = 0

        private fun generateUniqueId(): Int {
            lastId++
            return lastId
        }
    }

    constructor(image: Int, name: String) : this(generateUniqueId(), image, name)
}
