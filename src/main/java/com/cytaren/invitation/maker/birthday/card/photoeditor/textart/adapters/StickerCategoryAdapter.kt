/*
 * Shows sticker categories in a ListAdapter whose row at position 0 is always an import tile.
 * getItemViewType chooses the row type by position alone, so the submitted list needs an entry at
 * index 0 for that tile. The tile calls onImportClick. Each other row shows its category label and
 * image. A tap on a category passes onItemClick the list without its first entry and an index
 * shifted to match.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemImportBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemStickerCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.StickersCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class StickerCategoryAdapter(
    private val onItemClick: (Int, List<StickersCategoryModel>) -> Unit,
    private val onImportClick: () -> Unit
) : ListAdapter<StickersCategoryModel, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val VIEW_TYPE_IMPORT = 1
        private const val VIEW_TYPE_BG = 2
    }

    /**
     * Any type other than the two constants throws, but getItemViewType only ever returns those
     * two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMPORT -> ImportViewHolder(
                ItemImportBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            VIEW_TYPE_BG -> StickerViewHolder(
                ItemStickerCategoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model is looked up even for the import row, where the bind ignores it.
        val item = getItem(position)
        if (holder is ImportViewHolder) {
            holder.bind(item)
        } else if (holder is StickerViewHolder) {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of four entries, position 0 is the import tile and positions 1 to 3 are
        // categories.
        return if (position == 0) VIEW_TYPE_IMPORT else VIEW_TYPE_BG
    }

    /**
     * Equality decides both identity and content, so any change to a category is treated as
     * replacing it.
     */
    class DiffCallback : DiffUtil.ItemCallback<StickersCategoryModel>() {
        override fun areItemsTheSame(
            oldItem: StickersCategoryModel,
            newItem: StickersCategoryModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: StickersCategoryModel,
            newItem: StickersCategoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ImportViewHolder(private val binding: ItemImportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StickersCategoryModel) {
            // The model is unused here, and the whole tile starts an import.
            binding.root.setOnClickListener { onImportClick() }
        }
    }

    inner class StickerViewHolder(private val binding: ItemStickerCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StickersCategoryModel) {
            binding.iconTxt.text = item.label
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_text_counter)
            // bg goes straight to ImageLoader with the Lottie view, which is passed along with it.
            item.bg.let {
                ImageLoader.loadImage(
                    binding.imageCategory,
                    it, binding.lottieAnimationView
                )
            }

            binding.root.setOnClickListener {
                // The first entry is the import tile, so it is dropped and the index shifted
                val mutableList = currentList.toMutableList()
                mutableList.removeAt(0)
                // Position is read when the row is tapped, not when it was bound. A tap on
                // position 3 passes index 2, and index 2 of the trimmed list holds that same
                // category.
                onItemClick(position - 1, mutableList)
            }
        }
    }
}
