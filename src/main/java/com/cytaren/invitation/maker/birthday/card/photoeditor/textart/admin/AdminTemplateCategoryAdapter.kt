/*
 * Lists template categories in a RecyclerView and passes the tapped category to the callback given
 * at construction. Rows reuse the background-category layout: the label goes into the text view,
 * and the model's template value, not a bg value, feeds the image view through ImageLoader. Lists
 * arrive through submitList, and the diff callback compares whole models to decide which rows are
 * rebound.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemAdminBgCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class AdminTemplateCategoryAdapter(private val onItemClick: (TemplateCategoryModel) -> Unit) :
    ListAdapter<TemplateCategoryModel, AdminTemplateCategoryAdapter.ItemViewHolder>(TemplateCategoryModelDiffCallback()) {
    inner class ItemViewHolder(private val binding: ItemAdminBgCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TemplateCategoryModel) {
            binding.fontTxt.text = item.label
            // The preview image comes from the template field, so a category with an empty or
            // unloadable template still shows its label, while the image depends on how
            // ImageLoader handles that value.
            ImageLoader.loadImage(binding.bgImg, item.template)
        }
    }

    class TemplateCategoryModelDiffCallback :
        DiffUtil.ItemCallback<TemplateCategoryModel>() {
        /**
         * Because == decides identity, two equal categories in one list look like duplicates of
         * the same item to DiffUtil. Any edit to a category turns into a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(
            oldItem: TemplateCategoryModel,
            newItem: TemplateCategoryModel
        ):
                Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: TemplateCategoryModel,
            newItem: TemplateCategoryModel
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
        // The click listener is rebuilt on each bind, so the callback always receives the model
        // that is at this position when the row is bound.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
