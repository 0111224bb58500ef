// Stand-in for DragDropSwipeRecyclerView of the drag-drop-swipe-recyclerview library (not served
// by Maven Central): a RecyclerView whose rows the user reorders by dragging. The row layout comes
// from the app:item_layout attribute; dragListener hears the moves. Swiping is left out: nothing
// here uses it.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

open class DragDropSwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The layout each row is inflated from (app:item_layout). */
    var itemLayoutId: Int = 0

    var dragListener: OnItemDragListener<*>? = null

    init {
        // Read by name: the attribute is declared by the app (res/values/attrs.xml), not here.
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "item_layout") {
                    itemLayoutId = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
    }
}
