/*
 * Lists font file names, each label drawn in its own font, and passes the full file name to
 * onFontItemClick when a row is tapped.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemFontBinding
import com.pridevel.artboard.utilis.setFontFromAssets

class FontAdapter(private val fontNames: List<String>, private val onFontItemClick: (String) -> Unit) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding = ItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val item = fontNames[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { onFontItemClick(item) }
    }

    override fun getItemCount(): Int {
        return fontNames.size
    }

    inner class FontViewHolder(private val binding: ItemFontBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(font: String){
            // The label drops the extension while the tag keeps the full name, so "Lobster.ttf"
            // shows "Lobster" with the tag "Lobster.ttf". The tag is set before setFontFromAssets
            // runs.
            binding.fontTxt.text = removeFileExtension(font)
            binding.fontTxt.tag = font
            binding.fontTxt.setFontFromAssets()
        }
    }

    fun removeFileExtension(fileName: String): String {
        // Cuts only at the last dot: "my.font.otf" gives "my.font", and a name without a dot comes
        // back whole.
        val lastDotIndex = fileName.lastIndexOf(".")
        return if (lastDotIndex != -1) {
            fileName.substring(0, lastDotIndex)
        } else {
            fileName
        }
    }
}
