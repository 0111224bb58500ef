// Stand-in for DragDropSwipeAdapter of the drag-drop-swipe-recyclerview library (not served by
// Maven Central): an adapter over a list that its DragDropSwipeRecyclerView lets the user reorder.
// Touching the view getViewToTouchToStartDraggingItem gives starts a drag; RecyclerView's
// ItemTouchHelper moves the row, the item moves in dataSet, and the list's dragListener hears
// each step and the drop.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(
    dataSet: List<T> = emptyList()
) : RecyclerView.Adapter<U>() {

    abstract class ViewHolder(layout: View) : RecyclerView.ViewHolder(layout)

    private val items: MutableList<T> = dataSet.toMutableList()
    private var recyclerView: RecyclerView? = null
    private var dragStart = RecyclerView.NO_POSITION

    /** The items in the order shown; setting it replaces them all. */
    var dataSet: List<T>
        get() = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

    private val itemTouchHelper = ItemTouchHelper(object :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        // Drags start from the handle view only, never from a long press.
        override fun isLongPressDragEnabled() = false

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragStart = viewHolder.bindingAdapterPosition
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            val item = items.removeAt(from)
            items.add(to, item)
            notifyItemMoved(from, to)
            listener()?.onItemDragged(from, to, item)
            return true
        }

        // Empty, and the callback's swipe directions are 0, so rows never swipe; the library's
        // adapter lets rows be swiped away.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val start = dragStart
            val end = viewHolder.bindingAdapterPosition
            dragStart = RecyclerView.NO_POSITION
            if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                listener()?.onItemDropped(start, end, items[end])
            }
        }
    })

    @Suppress("UNCHECKED_CAST")
    private fun listener(): OnItemDragListener<T>? =
        (recyclerView as? DragDropSwipeRecyclerView)?.dragListener as OnItemDragListener<T>?

    /** Makes the holder of one row from its inflated layout. */
    abstract fun getViewHolder(itemLayout: View): U

    abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)

    /** The view whose touch starts dragging the row, or null for a row that does not move. */
    abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        val layoutId = (parent as? DragDropSwipeRecyclerView)?.itemLayoutId ?: 0
        val itemLayout = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return getViewHolder(itemLayout)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = items[position]
        onBindViewHolder(item, holder, position)
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) itemTouchHelper.startDrag(holder)
            false
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(null)
        this.recyclerView = null
    }
}
