/*
 * Lists sticker categories in a RecyclerView and sends the tapped category to the callback given
 * at construction. It reuses the background-category row layout and binding, filling the same text
 * and image views from the model's label and bg. Callers pass complete lists through submitList,
 * the diff callback chooses which rows change, and each bound row gets a fresh click listener.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemAdminBgCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class AdminStickersCategoryAdapter(private val onItemClick: (StickersCategoryModel) -> Unit) :
    ListAdapter<StickersCategoryModel, AdminStickersCategoryAdapter.ItemViewHolder>(StickersCategoryModelDiffCallback()) {
    /**
     * Holds one inflated row. bind() has to run before the row shows the right label and image,
     * because recycled rows still carry the previous item's values.
     */
    inner class ItemViewHolder(private val binding: ItemAdminBgCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StickersCategoryModel) {
            binding.fontTxt.text = item.label
            ImageLoader.loadImage(binding.bgImg, item.bg)
        }
    }

    class StickersCategoryModelDiffCallback :
        DiffUtil.ItemCallback<StickersCategoryModel>() {
        /**
         * Identity is plain equality here. A sticker category whose values change counts as a
         * different item, so DiffUtil runs a remove and an insert for it instead of a change.
         */
        override fun areItemsTheSame(
            oldItem: StickersCategoryModel,
            newItem: StickersCategoryModel
        ):
                Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: StickersCategoryModel,
            newItem: StickersCategoryModel
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = ItemAdminBgCategoryBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
        // setOnClickListener replaces whatever listener an earlier bind attached, so each row ends
        // up with exactly one listener, and that listener captures the current item.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
