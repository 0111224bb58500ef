/*
 * Checks that the horizontal picker's layout manager reports the item nearest the centre when
 * scrolling stops and no item is close enough to be highlighted. It lays out eight 200 px items in
 * an 800 px wide RecyclerView, scrolls by hand and delivers the idle state itself.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HorizontalLayoutManagerTest {

    @Test
    fun whenNoItemIsHighlightedTheOneNearestTheCentreIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = HorizontalLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val picker = RecyclerView(activity)
        activity.setContentView(picker, ViewGroup.LayoutParams(800, 100))
        val itemWidth = 200
        picker.layoutManager = manager
        picker.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 8
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(itemWidth, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Runs the pending main-thread work so the adapter's items are laid out before scrolling.
        shadowOf(Looper.getMainLooper()).idle()
        // Starts at -1, no position, so the assertion fails if nothing is reported.
        var reported = -1
        manager.setOnScrollStopListener(object : HorizontalLayoutManager.OnScrollStopListener {
            override fun selectedView(position: Int) { reported = position }
        })
        // Item 0 starts centred; 0.7 of an item on, item 1 is 60 px from the centre and item 0
        // 140 px, both too far to be highlighted.
        picker.scrollBy(itemWidth * 7 / 10, 0)
        // scrollBy moves the list without passing through dragging or settling states, so the idle
        // state is given by hand to trigger the report.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(1, reported)
    }
}
