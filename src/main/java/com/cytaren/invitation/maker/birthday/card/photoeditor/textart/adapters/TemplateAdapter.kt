/*
 * Shows template cards in a RecyclerView and lets each card be opened or marked as a favourite.
 * ListAdapter works out list changes with StickerDiffCallback. onBindViewHolder hands each item to
 * ViewHolder.bind, which loads the image, sends card taps to onBgClick and wires the heart button
 * as a toggle. Favourite state is kept in PreferencesManager under each template's documentId, so
 * the heart icon is rebuilt from stored state on every bind. onFvrtClick is told the new value
 * only after it has been stored.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemCardBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.TemplateModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.ImageLoader
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.PreferencesManager
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

class TemplateAdapter(
    private val onBgClick: (TemplateModel) -> Unit,
    private val onFvrtClick: (TemplateModel, Boolean) -> Unit,
) :
    ListAdapter<TemplateModel, TemplateAdapter.ViewHolder>(StickerDiffCallback()) {
    val preferencesManager = PreferencesManager.getInstance()

    private val shimmer = Shimmer.AlphaHighlightBuilder()// The attributes for a ShimmerDrawable is set by this builder
        .setDuration(1800) // how long the shimmering animation takes to do one full sweep
        .setBaseAlpha(0.7f) //the alpha of the underlying children
        .setHighlightAlpha(0.6f) // the shimmer alpha amount
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setAutoStart(true)
        .build()
    val shimmerDrawable = ShimmerDrawable().apply {
        setShimmer(shimmer)
    }

    /**
     * Two items count as the same card when their documentId matches. areContentsTheSame then uses
     * ==, so a card is redrawn only when its model compares unequal to the old one.
     */
    class StickerDiffCallback : DiffUtil.ItemCallback<TemplateModel>() {
        override fun areItemsTheSame(
            oldItem: TemplateModel,
            newItem: TemplateModel,
        ): Boolean {
            return oldItem.documentId == newItem.documentId
        }

        override fun areContentsTheSame(
            oldItem: TemplateModel,
            newItem: TemplateModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // onBgClick is passed in as an argument, while onFvrtClick is reached through the inner
        // class's access to the adapter's properties.
        holder.bind(item, onBgClick)
    }

    inner class ViewHolder(private val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind because holders are recycled. Each new listener
         * replaces the one left from the previous model, so taps always act on the model currently
         * shown.
         */
        fun bind(model: TemplateModel, onBgClick: (TemplateModel) -> Unit) {
            ImageLoader.loadImage(binding.imageCard, model.templateImg, binding.lottieAnimationView)
            binding.root.setOnClickListener {
                onBgClick(model)
            }
            binding.btnFvrt.setImageResource(
                if (preferencesManager.getBoolean(model.documentId)) {
                    R.drawable.ic_favourite_fill
                } else {
                    R.drawable.img_heart
                }
            )
            // The toggle reads the stored value fresh instead of trusting the icon, writes its
            // negation, notifies the caller and then updates only this button. Example: stored
            // false gives actualValue true, which is saved, passed to onFvrtClick and shown as
            // ic_favourite_fill.
            binding.btnFvrt.setOnClickListener {
                val actualValue = !preferencesManager.getBoolean(model.documentId)
                preferencesManager.putBoolean(model.documentId, actualValue)
                onFvrtClick(model, actualValue)
                binding.btnFvrt.setImageResource(
                    if (actualValue) {
                        R.drawable.ic_favourite_fill
                    } else {
                        R.drawable.img_heart
                    }
                )
            }
        }
    }
}
