/*
 * Shows a list of sticker models as image tiles and sends a tapped tile's model to the caller
 * through onStickerClick. New lists arrive through submitList, and DiffCallback decides which rows
 * are inserted, removed, moved or rebound before onBindViewHolder fills a holder's image and
 * listener.
 */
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
 * The stickers of one category. A tap passes the bound model to onStickerClick.
 */
class StickerAdapter(private val onStickerClick: (StickersModel) -> Unit) :
    ListAdapter<StickersModel, StickerAdapter.StickerViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
        StickerViewHolder(ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // Capturing the model here ties each tap to the row as it was last bound, not to a
        // position looked up later. Setting the listener on every bind overwrites any listener
        // left on a recycled view.
        val item = getItem(position)
        ImageLoader.loadImage(holder.binding.imageSticker, item.bg)
        holder.itemView.setOnClickListener { onStickerClick(item) }
    }

    class StickerViewHolder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<StickersModel>() {
        /**
         * Rows match by documentId only, so a duplicate documentId in one list makes two entries
         * look like the same row to the diff.
         */
        override fun areItemsTheSame(oldItem: StickersModel, newItem: StickersModel) =
            oldItem.documentId == newItem.documentId

        /**
         * Contents are compared with equals; when it returns false for a matched row, that row is
         * rebound with the new model.
         */
        override fun areContentsTheSame(oldItem: StickersModel, newItem: StickersModel) =
            oldItem == newItem
    }
}
