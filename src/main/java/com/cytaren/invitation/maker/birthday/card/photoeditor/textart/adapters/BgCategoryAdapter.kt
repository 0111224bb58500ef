/*
 * Feeds a RecyclerView of background categories in which the first two rows are fixed action tiles
 * and the rest are category tiles. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to the
 * holder of that kind. The submitted list must therefore start with two placeholder entries, whose
 * content the none and import holders ignore. Taps go out through the three constructor callbacks,
 * and a category tap reports an index and a list with those two placeholders stripped.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemBgCategoryBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemImportBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemNoneBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class BgCategoryAdapter(
    private val onItemClick: (Int, List<BgCategoryModel>) -> Unit,
    private val onImportClick: () -> Unit,
    private val onNoneClick: () -> Unit
) :
    ListAdapter<BgCategoryModel, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val VIEW_TYPE_NONE = 0
        private const val VIEW_TYPE_IMPORT = 1
        private const val VIEW_TYPE_BG = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NONE -> {
                val binding =
                    ItemNoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoneViewHolder(binding)
            }
            VIEW_TYPE_IMPORT -> {
                val binding =
                    ItemImportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImportViewHolder(binding)
            }
            VIEW_TYPE_BG -> {
                val binding =
                    ItemBgCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BGViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) // Directly use getItem(position) from ListAdapter
        when (holder) {
            is NoneViewHolder -> holder.bind(item)
            is ImportViewHolder -> holder.bind(item)
            is BGViewHolder -> holder.bind(item)
        }
    }

    /**
     * Chooses the kind by position only, so whatever models sit at indexes 0 and 1 are shown as
     * the none and import tiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_NONE
            1 -> VIEW_TYPE_IMPORT
            else -> VIEW_TYPE_BG
        }
    }

    inner class NoneViewHolder(private val binding: ItemNoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BgCategoryModel) {
            binding.root.setOnClickListener {
                onNoneClick()
            }
        }
    }

    inner class ImportViewHolder(private val binding: ItemImportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BgCategoryModel) {
            binding.root.setOnClickListener {
                onImportClick()
            }
        }
    }

    inner class BGViewHolder(private val binding: ItemBgCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BgCategoryModel) {
            binding.iconTxt.text = item.label
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_text_counter)
            ImageLoader.loadImage(binding.imageCategory, item.bg, binding.lottieAnimationView)
            binding.root.setOnClickListener {
                // The copy drops the two leading placeholder entries and the index is shifted to
                // match: tapping adapter position 5 reports index 3, and element 3 of the trimmed
                // list is that same category. This holder is only created for positions 2 and up,
                // so the list then holds at least three entries and both removals succeed.
                val currentList = currentList.toMutableList() // Create a mutable copy of currentList
                currentList.removeAt(0)
                currentList.removeAt(0)
                onItemClick(position - 2, currentList) // Pass the modified list
            }
        }
    }

    /**
     * Both checks use model equality, so an edited category counts as a different item and
     * DiffUtil removes and inserts it rather than rebinding it in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<BgCategoryModel>() {
        override fun areItemsTheSame(oldItem: BgCategoryModel, newItem: BgCategoryModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BgCategoryModel,
            newItem: BgCategoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
