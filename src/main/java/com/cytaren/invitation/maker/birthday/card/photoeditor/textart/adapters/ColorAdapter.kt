/*
 * Shows a row of colour swatches in which positions 0, 2 and 4 are fixed icon tiles and every
 * other position paints its string as a colour. getItemViewType picks the kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it. Every tile, icon or swatch, reports
 * its string and position through onItemClick. The items list is read by position for both kinds,
 * so it needs entries at 0, 2 and 4 even though those entries are never parsed as colours.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.R
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemColorBoxBinding
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemNoneColorBoxBinding

class ColorAdapter(
    private val items: List<String>,
    private val onItemClick: (String, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_COLOR_ITEM = 0
        private const val VIEW_TYPE_SEPARATOR = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COLOR_ITEM -> {
                val binding =
                    ItemColorBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ColorItemViewHolder(binding)
            }

            VIEW_TYPE_SEPARATOR -> {
                val binding =
                    ItemNoneColorBoxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SeparatorViewHolder(binding)
            }

            else -> {
                // Reached only for a view type other than the two constants, since getItemViewType
                // returns nothing else.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_COLOR_ITEM -> (holder as ColorItemViewHolder).bind(items[position])
            VIEW_TYPE_SEPARATOR -> (holder as SeparatorViewHolder).bind(position)
        }

        // The position captured here is the one given at bind time, so the callback receives the
        // string and index that were bound to this holder.
        holder.itemView.setOnClickListener {
            onItemClick(items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // With five items, positions 1 and 3 are swatches; with three items, only position 1 is.
        return if (position == 0 || position == 2|| position == 4) VIEW_TYPE_SEPARATOR else VIEW_TYPE_COLOR_ITEM
    }

    class ColorItemViewHolder(private val binding: ItemColorBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(colorItem: String) {
            // An empty entry leaves the swatch background as inflated. Any other text goes to
            // Color.parseColor, which accepts forms such as "#RRGGBB" and throws
            // IllegalArgumentException otherwise.
            if (colorItem.isNotEmpty()) {
                binding.colorView.setBackgroundColor(Color.parseColor(colorItem))
            }
        }
    }

    class SeparatorViewHolder(private val binding: ItemNoneColorBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Positions other than 0, 2 and 4 set no image, and getItemViewType never routes them
            // to this holder.
            when (position) {
                0 -> binding.colorView.setImageResource(R.drawable.img_none)

                2 -> binding.colorView.setImageResource(R.drawable.img_color_kit)

                4 -> binding.colorView.setImageResource(R.drawable.img_color_picker)
            }
        }
    }


}
