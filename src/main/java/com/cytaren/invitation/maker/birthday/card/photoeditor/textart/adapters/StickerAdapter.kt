package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemStickerBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

/**
 * The stickers of one category as image tiles; a tap hands the tapped model to onItemClick.
 */
class StickerAdapter(
    private val onItemClick: (StickersModel) -> Unit
) : ListAdapter<StickersModel, StickerAdapter.ItemViewHolder>(StickersModelDiffCallback()) {

    inner class ItemViewHolder(private val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StickersModel) {
            ImageLoader.loadImage(binding.imageSticker, item.bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class StickersModelDiffCallback : DiffUtil.ItemCallback<StickersModel>() {
        override fun areItemsTheSame(oldItem: StickersModel, newItem: StickersModel): Boolean = oldItem.documentId == newItem.documentId
        override fun areContentsTheSame(oldItem: StickersModel, newItem: StickersModel): Boolean = oldItem == newItem
    }
}
