/*
 * Shows points-history entries as cards and reports taps by position. onCreateViewHolder inflates
 * one card layout per holder. onBindViewHolder fills the card from the entry at that position and
 * wires its click to the listener.
 */
package app.pointshistory

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding
import app.res2.LayoutResources
import android.view.LayoutInflater
import android.view.ViewGroup
import com.peldelia.data.remote.CustomerPointsHistoryResponse
import com.peldelia.utils.PriceFormatter

class PointsHistoryAdapter(
    private var items: List<CustomerPointsHistoryResponse>,
    private var listener: (Int) -> Unit,
) : RecyclerView.Adapter<PointsHistoryAdapter.PointsHistoryViewHolder>() {

    class PointsHistoryViewHolder(val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomerPointsHistoryResponse) {
            binding.detailView.text =
                item.transactionType

            // A transactionTypeId of 1 selects the earned label and earnedPoints; any other id, or
            // null, selects the spent label and spentPoints. For id 1 with earnedPoints 250, the
            // title is the earned label, a space, then PriceFormatter's output for the string 250.
            binding.titleView.text = binding.captionView.context.getString(
                if (item.transactionTypeId?.toInt() == 1) {
                    LayoutResources.earnedPointsLabel

                } else {
                    LayoutResources.spentPointsLabel
                },
            ) + " " + PriceFormatter.formatPrice(
                if (item.transactionTypeId?.toInt() == 1) {
                    item.earnedPoints.toString()
                } else {
                    item.spentPoints.toString()
                },
            )

            // transactionDate and transactionTime must be non-null, as must the two expiration
            // fields below, because !! throws otherwise.
            binding.subtitleView.text = binding.subtitleView.context.getString(LayoutResources.transactionDateLabel) +
                " " + item.transactionDate!! + " " +
                item.transactionTime!!

            binding.captionView.text = binding.captionView.context.getString(LayoutResources.expirationDateLabel) +
                " " + item.pointExpirationDate!! + " " +
                item.pointExpirationEndDate!!

            binding.valueView.text = binding.captionView.context.getString(LayoutResources.materialNameLabel) +
                " " + item.materialName
        }
    }

    fun bindItem(holder: PointsHistoryViewHolder, i: Int) {
        holder.bind(items[i])
        // The listener receives the position captured at bind time, used as an index into items.
        holder.binding.cardView.setOnClickListener { listener.invoke(i) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PointsHistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return PointsHistoryViewHolder(binding)
    }


    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(
        holder: PointsHistoryViewHolder,
        position: Int,
    ) = bindItem(holder, position)
}
