/*
 * Shows the views on the canvas as a reorderable list of layer rows, each with a thumbnail, a lock
 * toggle and a visibility toggle. The list comes from the constructor or from updateList. Each
 * bind draws a thumbnail from the view itself and sets both toggle icons from the view's current
 * state. A click on a toggle changes the layer view directly, then calls the matching callback,
 * then rebinds that row so its icon follows the new state.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pridevel.artboard.utilis.clone

class LayerAdapter(dataSet: List<View> = emptyList(), val onItemClick: (View) -> Unit, val onLockClick: (View) -> Unit, val onVisibilityClick: (View) -> Unit) :
    DragDropSwipeAdapter<View, LayerAdapter.ViewHolder>(dataSet) {

    /**
     * Swaps the whole list and redraws every row, with no diffing, so it suits full reloads after
     * layers are added, removed or reordered.
     */
    fun updateList(layerList: List<View>) {
        dataSet = layerList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        /**
         * The whole row is the drag handle, as getViewToTouchToStartDraggingItem returns it.
         */
        val dragIcon: ConstraintLayout = itemView.findViewById(R.id.root_layout)
        val lockIcon: ImageView = itemView.findViewById(R.id.lockBtn)
        val visibilityIcon: ImageView = itemView.findViewById(R.id.visibilityBtn)
        val layerIcon: ImageView = itemView.findViewById(R.id.img_layer)
    }

    override fun getViewHolder(itemLayout: View): ViewHolder {
        return ViewHolder(itemLayout)
    }

    override fun onBindViewHolder(item: View, viewHolder: ViewHolder, position: Int) {
        // Only a NullPointerException is caught, such as one from an ImageView whose drawable is
        // null. Views that are neither ImageView nor TextView leave the thumbnail as it is.
        try {
            if (item is ImageView) {
                viewHolder.layerIcon.apply {
                    setImageBitmap(item.drawable.toBitmap())
                }
            }
            else{
                if (item is TextView){
                    // The thumbnail is drawn from a clone rather than from the live TextView on
                    // the canvas.
                    val clonedTextView = item.clone()
                    val bmp =  FuncsUtil.createBitmapFromTextView(clonedTextView)
                    viewHolder.layerIcon.setImageBitmap(bmp)
                }
            }

        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        // The lock state is the view's isEnabled flag: an enabled view shows as unlocked.
        if (item.isEnabled) {
            viewHolder.lockIcon.setImageResource(R.drawable.ic_unlock)
        } else {
            viewHolder.lockIcon.setImageResource(R.drawable.ic_lock)
        }
        // Only VISIBLE counts as shown, so both INVISIBLE and GONE get the off icon.
        if (item.visibility == View.VISIBLE) {
            viewHolder.visibilityIcon.setImageResource(R.drawable.ic_visibility_on)
        } else viewHolder.visibilityIcon.setImageResource(R.drawable.ic_visibility_off)

        viewHolder.lockIcon.setOnClickListener {
            // The flag is flipped on the layer view itself before the callback runs, so the
            // callback already sees the new state.
            item.isEnabled = !item.isEnabled
            onLockClick(item)
            // The row's current place, which a drag since the bind may have changed.
            notifyItemChanged(viewHolder.bindingAdapterPosition, item)
        }
        viewHolder.layerIcon.setOnClickListener {
            onItemClick(item)
        }
        viewHolder.visibilityIcon.setOnClickListener {
            // The toggle switches between VISIBLE and INVISIBLE only, so a GONE view becomes
            // VISIBLE on its first click.
            if (item.visibility == View.VISIBLE)
                item.visibility = View.INVISIBLE
            else item.visibility = View.VISIBLE

            onVisibilityClick(item)
            // Rebinds this row with the item as payload so the icon picks up the new visibility.
            notifyItemChanged(viewHolder.bindingAdapterPosition, item)
        }
    }

    override fun getViewToTouchToStartDraggingItem(item: View, viewHolder: ViewHolder, position: Int): View {
        return viewHolder.dragIcon
    }
}
