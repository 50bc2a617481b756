/*
 * Adds swipe-to-delete visuals to a RecyclerView through ItemTouchHelper. Movement flags permit
 * only a left swipe and no drag. While an item slides, onChildDraw paints a red strip over the
 * uncovered area and a delete icon at its right end before the default drawing moves the item.
 * onSwiped stays abstract, so each subclass decides what removing an item means.
 */
package com.peldelia.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableRes

abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.Callback() {

    private val mContext: Context = context
    private val mClearPaint: Paint = Paint()
    private val mBackground: ColorDrawable = ColorDrawable()
    private val backgroundColor = Color.RED
    /**
     * getDrawable's result is forced non-null, so a missing icon resource throws in the
     * constructor; the icon's size is read once here and reused on every frame.
     */
    private val deleteDrawable = ContextCompat.getDrawable(mContext, DrawableRes.deleteIcon)!!
    private val intrinsicWidth: Int = deleteDrawable.intrinsicWidth
    private val intrinsicHeight: Int = deleteDrawable.intrinsicHeight

    // Bu metot zorunlu olarak uygulanmalıdır.
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    private fun drawClearRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        canvas.drawRect(left, top, right, bottom, mClearPaint)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // ACTION_STATE_IDLE in the drag slot means no drag flags, so onMove is never reached for
        // reordering.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // CLEAR mode makes drawRect erase pixels instead of painting them.
        mClearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val itemView: View = viewHolder.itemView
        val height = itemView.height
        // A zero offset while the finger is up marks a swipe that returned to its start, so only
        // the clear rectangle is drawn and the red strip and icon are skipped.
        val isCanceled = dX.toInt() == 0 && !isCurrentlyActive

        if (isCanceled) {
            drawClearRect(c, itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }
        mBackground.color = backgroundColor
        // dX is negative for a left swipe, so the strip spans from right + dX to right; with right
        // = 1080 and dX = -300 it covers 780 to 1080.
        mBackground.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        mBackground.draw(c)

        val deleteIconTop: Int = itemView.top + (height - intrinsicHeight) / 2
        // The side margin equals the vertical gap, so the icon sits as far from the right edge as
        // from the top: height 200 and icon 48 give a margin of 76.
        val deleteIconMargin: Int = (height - intrinsicHeight) / 2
        val deleteIconLeft: Int = itemView.right - deleteIconMargin - intrinsicWidth
        val deleteIconRight: Int = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteDrawable.draw(c)

        // The default drawing shifts the item view by dX after the strip and icon, so they are
        // revealed behind the moving item.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
