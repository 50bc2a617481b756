/*
 * Shows each prepaid package right as a row of ten usage icons, its remaining count, last
 * transaction date and days left, and reports taps on the value box through the listener lambda.
 * The RecyclerView inflates a row in onCreateViewHolder, then onBindViewHolder passes the item to
 * the holder's bindRights for drawing and attaches the click handler. The holder keeps no state
 * between binds, so each bind rewrites every view it touches.
 */
package com.peldelia.ui.main.home

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding
import com.peldelia.R
import com.peldelia.data.remote.PrepaidPackageRight
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Custom adapter with box view used for user rights details value
 */
class SytaVelAdapter(
    private val items: List<PrepaidPackageRight>,
    private val listener: (Int, RightAction) -> Unit
) : RecyclerView.Adapter<SytaVelAdapter.RightViewHolder>() {

    /**
     * Enum to know which action is fired from box
     */
    enum class RightAction {
        /**
         * The only action the adapter sends; the listener gets it together with the row position.
         */
        DETAILS
    }


    class RightViewHolder(val binding: ItemDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindRights(rights: PrepaidPackageRight) {
            // List order is the fill order: index 0 is ticked first, and indices 5 to 9 are the
            // ones hidden for five-unit packages.
            val imageViewArray = listOf(
                binding.iconView1,
                binding.iconView3,
                binding.iconView4,
                binding.iconView5,
                binding.iconView6,
                binding.iconView7,
                binding.iconView8,
                binding.iconView9,
                binding.iconView10,
                binding.iconView2
            )

            // Holders are recycled, so every icon is first reset to visible and crossed; skipping
            // this would leave ticks or hidden icons from a previous row.
            imageViewArray.forEach {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_outline_close_12)
            }

            // Used units are total minus available: total 5 with 2 available hides icons 5 to 9
            // and gives 3, while any other total is counted against 10.
            val lif = when (rights.totalAmount) {
                5 -> {
                    for (i in 5 until 10) {
                        imageViewArray[i].visibility = View.INVISIBLE
                    }
                    5 - rights.availableAmount
                }
                else -> {
                    10 - rights.availableAmount
                }
            }

            // Ticks the first used-unit icons; a zero or negative count leaves all of them
            // crossed.
            if (lif > 0) {
                for (i in 0 until lif) {
                    imageViewArray[i].setImageResource(R.drawable.ic_baseline_check_12)
                }
            }

            binding.footerView.text = "${rights.availableAmount} adet"

            val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // The date string must match the pattern above; the output shows day, full month name
            // and year in Turkish.
            val date = simpleDate.parse(rights.lastTransactionDate)
            val format = SimpleDateFormat("dd MMMM yyyy", Locale("tr"))
            binding.valueView.text = format.format(date)

            val capp = Html.fromHtml(
                "Son geçerlilik tarihine <font color=" +
                        "${if (rights.isSoon) "#F10000" else "#292D32"}" +
                        "><b>${rights.RemainDays}</b></font> kaldı!", Html.FROM_HTML_MODE_COMPACT
            )
            binding.captionView.text = capp

            // Both branches set a colour so a recycled row does not keep the red from an earlier
            // item.
            if (rights.isSoon) {
                binding.valueView.setTextColor(Color.parseColor("#F10000"))
            } else {
                binding.valueView.setTextColor(Color.parseColor("#292D32"))
            }
        }
    }

    /**
     * Bind adapter binding
     */
    private fun bindRight(holder: RightViewHolder, position: Int) {
        val right = items[position]
        holder.bindRights(right)
        // The position is captured at bind time and passed unchanged to the listener.
        holder.binding.valueContainer.setOnClickListener { onDetailsClick(position, it) }
    }

    /**
     * Clicked from box value
     */
    private fun onDetailsClick(index: Int, view: View) {
        listener.invoke(index, RightAction.DETAILS)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightViewHolder {
        return RightViewHolder(ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: RightViewHolder, position: Int) {
        bindRight(holder, position)
    }
}
