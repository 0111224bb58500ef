/*
 * Lists background categories in a RecyclerView, with each row showing a label and an image, and
 * passes the tapped category to the callback given at construction. Callers supply whole lists
 * through ListAdapter's submitList, and the diff callback then decides which rows need rebinding.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemAdminBgCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class AdminBgCategoryAdapter(
    private val onItemClick: (BgCategoryModel) -> Unit
) : ListAdapter<BgCategoryModel, AdminBgCategoryAdapter.ItemViewHolder>(BgCategoryModelDiffCallback()) {

    inner class ItemViewHolder(private val binding: ItemAdminBgCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BgCategoryModel) {
            binding.fontTxt.text = item.label
            ImageLoader.loadImage(binding.bgImg, item.bg)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemAdminBgCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is set again on every bind so that a recycled row reports the item it shows
        // now, not the item it was first bound to.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class BgCategoryModelDiffCallback : DiffUtil.ItemCallback<BgCategoryModel>() {
        /**
         * Both checks use ==, so an item that no longer equals its old version is treated as
         * removed and reinserted rather than updated in place. areContentsTheSame is only reached
         * for pairs already judged equal.
         */
        override fun areItemsTheSame(oldItem: BgCategoryModel, newItem: BgCategoryModel): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: BgCategoryModel, newItem: BgCategoryModel): Boolean = oldItem == newItem
    }
}
