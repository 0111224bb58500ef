/*
 * Lists saved templates as cards in a ListAdapter, which diffs each submitted list against the
 * last one. Each card loads the model's templateImg, parsed as a Uri, through ImageLoader, along
 * with the card's Lottie view. The favourite button is always hidden. A tap hands back the model
 * that was bound to that card.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemCardBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class MyWorkAdapter(private val onItemClick: (TemplateModel) -> Unit) :
    ListAdapter<TemplateModel, MyWorkAdapter.ItemViewHolder>(TemplateModelDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener captures the model from this bind, so a recycled holder reports whatever it
        // was last bound to.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    inner class ItemViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TemplateModel) {
            Log.d("UPDATECHECK", "model ${item.templateImg}")
            ImageLoader.loadImage(
                binding.imageCard,
                Uri.parse(item.templateImg),
                binding.lottieAnimationView
            )
            // The card layout has a favourite button, but it is hidden for every card in this
            // list.
            binding.btnFvrt.visibility = View.GONE

        }
    }

    /**
     * Both checks use equals, so a model whose fields changed counts as a different item. DiffUtil
     * then shows a removal and an insertion, not an in-place change.
     */
    class TemplateModelDiffCallback : DiffUtil.ItemCallback<TemplateModel>() {
        override fun areItemsTheSame(oldItem: TemplateModel, newItem: TemplateModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TemplateModel, newItem: TemplateModel): Boolean {
            return oldItem == newItem
        }
    }
}
