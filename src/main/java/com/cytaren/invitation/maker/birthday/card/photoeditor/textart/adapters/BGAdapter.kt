package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemBgBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BackgroundModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

/**
 * The backgrounds of one category as image tiles; a tap hands the tapped model to onItemClick.
 */
class BGAdapter(
    private val onItemClick: (BackgroundModel) -> Unit
) : ListAdapter<BackgroundModel, BGAdapter.ItemViewHolder>(BackgroundModelDiffCallback()) {

    inner class ItemViewHolder(private val binding: ItemBgBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BackgroundModel) {
            ImageLoader.loadImage(binding.image, item.bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class BackgroundModelDiffCallback : DiffUtil.ItemCallback<BackgroundModel>() {
        override fun areItemsTheSame(oldItem: BackgroundModel, newItem: BackgroundModel): Boolean = oldItem.documentId == newItem.documentId
        override fun areContentsTheSame(oldItem: BackgroundModel, newItem: BackgroundModel): Boolean = oldItem == newItem
    }
}
