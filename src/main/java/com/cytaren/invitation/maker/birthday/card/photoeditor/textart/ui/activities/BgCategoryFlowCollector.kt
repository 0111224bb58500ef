/*
 * Turns each network result for background categories into ArtBoardActivity UI updates. LOADING
 * shows the progress bar, and ERROR hides it and prints the message. SUCCESS hides it, puts two
 * blank BgCategoryModel entries at the head of the returned list and hands the list to
 * bgCategoryAdapter. The list is changed in place, so the adapter receives the same instance the
 * flow emitted.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.ui.activities

import android.util.Log
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.models.BgCategoryModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.NetworkResult
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Status
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.utilis.FuncsUtil
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoryFlowCollector(private val activity: ArtBoardActivity) :
    FlowCollector<NetworkResult<MutableList<BgCategoryModel>>> {
    override suspend fun emit(value: NetworkResult<MutableList<BgCategoryModel>>) {
        when (value.status) {
            Status.SUCCESS -> {
                Log.d("VIEWMODEL", "SUCCESS")
                FuncsUtil.hideProgress(activity.binding.pBar)
                val data = value.data
                // Two empty placeholder entries at the head of the list
                data?.let {
                    // Existing entries shift right, so [A, B] becomes [blank, blank, A, B] and the
                    // first real category sits at adapter position 2.
                    it.add(0, BgCategoryModel())

                    it.add(1, BgCategoryModel())
                }
                // A null data still reaches submitList, with no placeholders added.
                activity.bgCategoryAdapter.submitList(data)
            }

            Status.ERROR -> {
                Log.d("VIEWMODEL", "ERROR")
                FuncsUtil.hideProgress(activity.binding.pBar)
                println("Shared Flow Error: ${value.message}")
            }

            Status.LOADING -> {
                Log.d("VIEWMODEL", "LOADING")
                FuncsUtil.showProgress(activity.binding.pBar)
            }
        }
    }
}
