/*
 * Shows bottom-navigation entries as icon-and-label rows through a ListAdapter and reports taps by
 * row position. Rows are inflated with the constructor's context, bound from the model's image
 * resource and name, and compared by id for DiffUtil.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemBottomNavBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BottomNavModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewHolders.BottomNavVH

class BottomNavAdapter(private val context: Context, private val onItemClick: (Int) -> Unit) :
    ListAdapter<BottomNavModel, BottomNavVH>(BottomNavModelDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomNavVH {
        val inflater = LayoutInflater.from(context)
        val binding = ItemBottomNavBinding.inflate(inflater, parent, false)
        return BottomNavVH(binding)
    }

    override fun onBindViewHolder(holder: BottomNavVH, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            imageAction.setImageResource(item.image)
            iconTxt.text = item.name

            root.setOnClickListener {
                // The callback receives the position captured when this row was bound.
                onItemClick(position)
            }
        }
    }

    /**
     * Rows with the same id are the same entry; if other fields differ, equality fails and
     * DiffUtil rebinds that row in place instead of removing and inserting it.
     */
    class BottomNavModelDiffCallback : DiffUtil.ItemCallback<BottomNavModel>() {
        override fun areItemsTheSame(oldItem: BottomNavModel, newItem: BottomNavModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BottomNavModel, newItem: BottomNavModel): Boolean {
            return oldItem == newItem
        }
    }
}
