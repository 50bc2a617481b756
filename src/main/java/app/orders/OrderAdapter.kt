/*
 * Shows order records as rows in a list and passes a tapped row's record to an optional listener.
 * The adapter inflates one row per holder and hands each record and the current listener to
 * OrderViewHolder.bind. Bind fills the date, the first item name, an optional description and a
 * status whose colour depends on the exact status string. RecyclerView reuses holders, so bind
 * resets every field it may have set for an earlier record. The listener is read at each bind, so
 * rows bound before setListener keep the listener they were given.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorResources
import app.res2.StringRes
import app.res2.ViewIds
import com.peldelia.data.remote.OrderRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listener.ActionListener

class OrderAdapter(private val items: List<OrderRecord>) :
    RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    /**
     * When this is null, taps on rows do nothing, because notifyClick calls the listener through a
     * safe call.
     */
    private var listener: ActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        // The row is inflated with attachToRoot false, because RecyclerView adds the view to the
        // parent itself.
        return OrderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(ColorResources.orderItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount() = items.size

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val date: AppCompatTextView = view.findViewById(ViewIds.orderDate)
        private val title: AppCompatTextView = view.findViewById(ViewIds.orderTitle)
        private val status: AppCompatTextView = view.findViewById(ViewIds.orderStatus)
        /**
         * This is captured once, before bind can change the colour, so the else branch can restore
         * the layout's colour on a reused holder.
         */
        private val defaultStatusColors = status.textColors
        private val orderDescription: AppCompatTextView = view.findViewById(ViewIds.orderDescription)

        fun bind(item: OrderRecord, listener: ActionListener?) {
            // The date is cleared first so that a reused holder never shows the previous record's
            // date when this record has none.
            date.text = ""
            item.orderDate?.run {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                // Parse reads from the start of the string and stops when the pattern ends, so
                // trailing text such as fractional seconds is ignored. Input that does not match
                // the pattern throws ParseException out of bind.
                val d: Date = sdf.parse(this)
                // The time of day is dropped and only day/month/year is shown. When orderDate is
                // null, the date view is left empty.
                val fmtOut = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                date.text = fmtOut.format(d)
            }
            // Only the first order item's name is shown. With no items, the title is left
            // empty.
            title.text = ""
            if (item.orderItems.isNotEmpty()) {
                title.text = item.orderItems[0].name
            }
            // Both null and "" hide the view. A reused row that has a description makes the view
            // visible again.
            if (item.orderDescription.isNullOrEmpty()) {
                orderDescription.visibility = View.GONE
            } else {
                orderDescription.visibility = View.VISIBLE
                orderDescription.text = item.orderDescription
            }
            status.text = item.status
            // Statuses are matched as exact strings. Any other value gets the layout's default
            // text colour.
            when (item.status) {
                "Teslim edilecek",
                "Yolda",
                "Dağıtıma çıkarıldı" -> {
                    status.setTextColor(
                        ContextCompat.getColor(itemView.context, StringRes.stringLabelFour)
                    )
                }
                "Teslim edildi" -> {
                    status.setTextColor(
                        ContextCompat.getColor(itemView.context, android.R.color.holo_green_dark)
                    )
                }

                "Dağıtıcıya iletildi" -> {
                    status.setTextColor(
                        ContextCompat.getColor(itemView.context, StringRes.stringLabelTwo)
                    )
                }

                "İptal edildi" -> {
                    status.setTextColor(
                        ContextCompat.getColor(itemView.context, StringRes.stringError)
                    )
                }
                else -> status.setTextColor(defaultStatusColors)
            }
            // The listener is set on every bind so that a click uses the current item, not the one
            // the holder was first bound to.
            itemView.setOnClickListener { notifyClick(listener, item, it) }
        }

        companion object {

            private fun notifyClick(
                listener: ActionListener?,
                item: OrderRecord,
                view: View
            ) {
                listener?.invoke(item)
            }
        }
    }

    companion object {

        private const val cancelled = "İptal edildi"
        private const val status1 = "Yolda"
        private const val status2 = "Dağıtıcıya iletildi"
        private const val status3 = "Teslim edilecek"
        private const val status4 = "Teslim edildi"
        private const val status5 = "Dağıtıma çıkarıldı"
    }
}
