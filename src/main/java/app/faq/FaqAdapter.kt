/*
 * Shows a list of Faq items in a RecyclerView, each one a card inflated from CardDetailBinding
 * that displays the item's title. onBindViewHolder goes through the private bindItem extension,
 * which fills the card's text and sets a click listener. That listener passes the bound position
 * to the listener lambda given at construction.
 */
package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardDetailBinding
import com.peldelia.data.remote.Faq

/**
 * FAQ list adapter; [listener] receives the position of a clicked item.
 */
class FaqAdapter(private var items: List<Faq>, private var listener: (Int) -> Unit) :
    RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqAdapter.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view to its hierarchy itself.
        val binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FaqAdapter.ViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * View holder.
     */
    class ViewHolder(private val binding: CardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val faqLayout: ConstraintLayout = binding.container
        private val button: AppCompatImageView = binding.image

        /**
         * Bind faq.
         */
        fun bind(item: Faq) {
            binding.text.setText(item.title)
        }
    }

    private fun ViewHolder.onItemClicked(index: Int, view: View?) {
        listener(index)
    }

    private fun ViewHolder.bindItem(index: Int) {
        bind(items[index])

        // The listener is set again on every bind and replaces any listener left on a recycled
        // holder, so a click reports the position that holder was last bound to.
        itemView.setOnClickListener {
            onItemClicked(
                index,
                it
            )
        }
    }

}
