/*
 * Shows a list of strings as text cards in a RecyclerView and passes the tapped string to a
 * callback. Each view holder keeps the callback, and each bind sets both the card text and its
 * click listener for the row's current item.
 */
package navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding

class CouponListAdapter(private var items: List<String>, private val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding, onItemClick)

    }

    /**
     * Only the list given at construction is read here, so the count changes only if that list
     * changes.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CouponViewHolder, i: Int) {
        holder.bind(items[i])
    }

    class CouponViewHolder(private val binding: CardTextBinding, private val onItemClick: (String) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.text.text = item
            // The listener is set again on each bind, so a recycled card reports its current item
            // and not an earlier one.
            binding.root.setOnClickListener { onItemClick.invoke(item) }
        }

    }
}
