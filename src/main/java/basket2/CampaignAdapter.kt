/*
 * Shows basket campaigns in a RecyclerView, one DetailRowBinding row each, and passes a tapped
 * row's position to an ActionListener. The list is set at construction, and no method replaces it.
 */
package basket2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailRowBinding
import com.peldelia.R
import com.peldelia.data.remote.BasketCampaignList.BasketCampaign
import com.peldelia.utils.PriceFormatter
import functions.ActionListener

class CampaignAdapter(
    private var items: List<BasketCampaign>,
    private var listener: ActionListener
) : RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    class CampaignViewHolder(val binding: DetailRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BasketCampaign) {
            binding.valueText.text = item.name
            binding.footerText.text = item.unitType
            // Shows the formatted amount followed by the indirim string, so an amount of 15.0
            // reaches PriceFormatter as "15.0".
            binding.titleText.text = PriceFormatter.formatPrice(item.amount.toString()) + " " + binding.titleText.context.getString(R.string.indirim)
        }

    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(items[position])
        // The click listener is set again on each bind, so a recycled row reports the position of
        // the item it now shows.
        holder.binding.contentLayout.setOnClickListener {
            listener(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
