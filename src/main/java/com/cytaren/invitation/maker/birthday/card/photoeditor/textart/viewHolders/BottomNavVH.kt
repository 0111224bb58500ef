package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.databinding.ItemBottomNavBinding

/**
 * One tool of the editor's horizontal picker; BottomNavAdapter binds its icon and name.
 */
class BottomNavVH(val binding: ItemBottomNavBinding) : RecyclerView.ViewHolder(binding.root)
