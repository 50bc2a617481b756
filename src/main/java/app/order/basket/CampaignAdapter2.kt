/*
 * Shows a list of campaign rows, each with a caption and one toggle button. Tapping the button
 * flips the row's isApplied flag on the model object itself, restyles the button and then passes
 * the item to the callback. Because the flag lives on the shared item, a row shows the same state
 * when it scrolls back into view, and the caller sees the already flipped value.
 */
package app.order.basket

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.peldelia.data.remote.CalculatedOrder
import app.binding.ButtonCardBinding
import com.peldelia.R

/**
 * Item count and positions come straight from the given list, so the callback and the rows share
 * the same model objects.
 */
class CampaignAdapter2(
    private val items: List<CalculatedOrder.OrderCampaignItemOutModel>,
    private val onButtonClick: (CalculatedOrder.OrderCampaignItemOutModel) -> Unit
) :
    RecyclerView.Adapter<CampaignAdapter2.CampaignViewHolder>() {

    inner class CampaignViewHolder(private val binding: ButtonCardBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        /**
         * The click listener is set again on every bind, so a recycled holder always acts on the
         * item it currently shows.
         */
        fun bind(item: CalculatedOrder.OrderCampaignItemOutModel) {
            binding.apply {
                captionText.text = item.title
                updateButton(item)
                actionButton.setOnClickListener {
                    // The flag is flipped before restyling and before the callback, so the
                    // callback sees the new state. For example, a row with isApplied false becomes
                    // true and shows the remove style.
                    item.isApplied = !item.isApplied
                    updateButton(item)
                    onButtonClick.invoke(item)
                }
            }
        }

        private fun updateButton(item: CalculatedOrder.OrderCampaignItemOutModel) {
            binding.apply {
                // Both branches set the text, colour and background, so a recycled view never
                // keeps the style of its previous item.
                if (item.isApplied) {
                    actionButton.text = "Kaldır"
                    actionButton.setTextColor(Color.parseColor("#f00001"))
                    actionButton.background = ContextCompat.getDrawable(rootView.context, R.drawable.bg_campaign_remove)
                } else {
                    actionButton.text = "Uygula"
                    actionButton.setTextColor( rootView.context.getColor(android.R.color.white))
                    actionButton.background = ContextCompat.getDrawable(rootView.context, R.drawable.bg_campaign_apply)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        // The view is not attached here because RecyclerView attaches item views itself.
        val binding = ButtonCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
