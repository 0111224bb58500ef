/*
 * Lists favourite templates as cards. Lists arrive through ListAdapter's submitList, and each new
 * list is diffed against the current one with FavouriteModelDiffCallback. Each card loads its
 * template image from a URI string and offers two callbacks: tapping the card reports the item,
 * and tapping its heart button reports the same item through onFavouriteClick.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemCardBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.FavouriteModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader

class FavouriteAdapter(
    private val onFavouriteClick: (FavouriteModel) -> Unit,
    private val onItemClick: (FavouriteModel) -> Unit // Click listener for the item itself
) : ListAdapter<FavouriteModel, FavouriteAdapter.ItemViewHolder>(
    FavouriteModelDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem reads the most recently submitted list, and the click listener captures this
        // item rather than the position.
        val item = getItem(position)
        holder.bind(item)

        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    inner class ItemViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FavouriteModel) {

            Log.d("UPDATECHECK", "model ${item.templateImg}")
            // The image target, the parsed URI and the Lottie view are all handed to ImageLoader
            // together.
            ImageLoader.loadImage(
                binding.imageCard,
                Uri.parse(item.templateImg),
                binding.lottieAnimationView
            )

            binding.btnFvrt.setOnClickListener {
                onFavouriteClick(item)
            }
            // The heart is set to the filled image on every bind, whatever the item's fields hold.
            binding.btnFvrt.setImageResource(R.drawable.ic_favourite_fill)

        }
    }

    class FavouriteModelDiffCallback : DiffUtil.ItemCallback<FavouriteModel>() {
        override fun areItemsTheSame(oldItem: FavouriteModel, newItem: FavouriteModel): Boolean {
            // Identity and contents both compare with ==, so an entry whose value changes counts
            // as one entry removed and another inserted, not as one entry updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FavouriteModel, newItem: FavouriteModel): Boolean {
            return oldItem == newItem
        }

    }


}
