/*
 * Turns a list of background models into image tiles and reports a tapped tile's model to the
 * caller. The caller pushes new lists with submitList; ListAdapter compares them with the current
 * list through DiffCallback and then calls onCreateViewHolder and onBindViewHolder only for rows
 * that are new or changed.
 */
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
 * The backgrounds of one category. A tap passes the bound model to onBgClick.
 */
class BGAdapter(private val onBgClick: (BackgroundModel) -> Unit) :
    ListAdapter<BackgroundModel, BGAdapter.BgViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgViewHolder =
        BgViewHolder(ItemBgBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BgViewHolder, position: Int) {
        // The model is read once at bind time, so the click lambda sends this row's model. A
        // recycled holder gets a new listener on every bind, which replaces the one from its
        // previous row.
        val item = getItem(position)
        ImageLoader.loadImage(holder.binding.image, item.bg)
        holder.itemView.setOnClickListener { onBgClick(item) }
    }

    class BgViewHolder(val binding: ItemBgBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<BackgroundModel>() {
        /**
         * Identity is the documentId alone. For example, a model whose bg changed but whose
         * documentId stayed the same counts as the same row, and its contents differ, so the row
         * is rebound in place instead of being removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: BackgroundModel, newItem: BackgroundModel) =
            oldItem.documentId == newItem.documentId

        override fun areContentsTheSame(oldItem: BackgroundModel, newItem: BackgroundModel) =
            oldItem == newItem
    }
}
