/*
 * A timer that ticks once a second sets progress, with max equal to the seconds so the bar starts
 * full. The single timer field is cancelled on a restart and on detach, so an old timer never
 * reaches onFinish.
 */
package com.peldelia.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal bar that empties over a given number of seconds and then tells its listener. A new
 * countdown replaces a running one.
 */
class CountDownProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private var timer: CountDownTimer? = null
    private var listener: OnFinishListener? = null

    fun setListener(listener: OnFinishListener) {
        this.listener = listener
    }

    fun startCountDown(seconds: Int) {
        timer?.cancel()
        max = seconds
        progress = seconds
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the time left up to whole seconds, so a part-used second still counts:
                // 4,200 ms left gives (4200+999)/1000 = 5.
                progress = ((millisUntilFinished + 999) / 1000).toInt()
            }

            override fun onFinish() {
                progress = 0
                listener?.onFinish()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
