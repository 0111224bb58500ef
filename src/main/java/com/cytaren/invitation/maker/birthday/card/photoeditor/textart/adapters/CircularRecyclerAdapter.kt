/*
 * Shows each string of a fixed font-name list as one text row, with rows inflated from
 * ItemFontBinding and filled in by FontViewHolder.bind.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemFontBinding

class CircularRecyclerAdapter(
    private val fontNames: List<String>,
) : RecyclerView.Adapter<CircularRecyclerAdapter.FontViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding =
            ItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bind(fontNames[position])
        holder.itemView.setOnClickListener {

        }
    }

    /**
     * The count is read from the list on every call, so a caller that changes the backing list
     * must still notify the adapter.
     */
    override fun getItemCount(): Int {
        return fontNames.size
    }

    inner class FontViewHolder(private val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(font: String) {
            binding.fontTxt.text = font
        }
    }
}
