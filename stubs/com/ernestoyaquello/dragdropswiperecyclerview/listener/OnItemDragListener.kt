// Stand-in for OnItemDragListener of the drag-drop-swipe-recyclerview library (not served by
// Maven Central): the two callbacks the editor's layer list uses.
package com.ernestoyaquello.dragdropswiperecyclerview.listener

interface OnItemDragListener<T> {
    /** The item moved one place, from previousPosition to newPosition, while being dragged. */
    fun onItemDragged(previousPosition: Int, newPosition: Int, item: T)

    /** The dragged item was let go at finalPosition; it was picked up at initialPosition. */
    fun onItemDropped(initialPosition: Int, finalPosition: Int, item: T)
}
