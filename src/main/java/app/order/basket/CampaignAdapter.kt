/*
 * Shows campaign entries in a RecyclerView, one row per entry with its title and a tappable image.
 * A tap on a row's image calls the constructor's listener with that row's adapter position, so the
 * caller looks the campaign up in its own list. setItems swaps the whole list and redraws every
 * row.
 */
package app.order.basket

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import com.peldelia.data.remote.CalculatedOrder

class CampaignAdapter(
    private var items: List<CalculatedOrder.OrderCampaignItemOutModel>,
    private var listener: (Int) -> Unit
) : RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    /**
     * Single lambda that every row's click handler goes through; the index it forwards is the
     * position captured when the row was bound.
     */
    private val onItemClick = { position: Int ->
        listener.invoke(position)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(items[position])
        holder.button.setOnClickListener {
            onItemClick(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CampaignViewHolder {
        return CampaignViewHolder(
            ItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Replaces the list reference and redraws all rows at once instead of working out which
     * entries changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CalculatedOrder.OrderCampaignItemOutModel>) {
        items = newItems
        notifyDataSetChanged()
    }

    class CampaignViewHolder(
        private val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val button: ImageView = binding.imageView

        fun bind(item: CalculatedOrder.OrderCampaignItemOutModel) {
            binding.textView.text = item.title
        }
    }
}
