/*
 * Uses a LinearLayoutManager whose scrollToPosition centres a card of fixed width on the screen.
 * install must be called before any scroll, or the lateinit context throws.
 */
package com.peldelia.ui.main.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CenterScrollLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    companion object {
        private const val WIDTH = 327f

        private lateinit var context: Context

        fun install(con: Context) {
            context = con
        }
    }

    // Scrolls so that the item at the given position ends up horizontally centred.
    override fun scrollToPosition(position: Int) {
        val screenWidth = CenterScrollLayoutManager.context.resources.displayMetrics.widthPixels
        val baseCard = CenterScrollLayoutManager.WIDTH * CenterScrollLayoutManager.context.resources.displayMetrics.scaledDensity
        // With a 1080-pixel screen and scaledDensity 2.0, the card is 654 pixels and the offset is
        // 540 − 327 = 213.
        val offset = (screenWidth / 2 - baseCard / 2).toInt()
        super.scrollToPositionWithOffset(position, offset)
    }
}
