/*
 * Binds a list of notifications to framework two-line rows and reports a tap as an index into that
 * same list. The adapter keeps the list it was given and reads it on each bind, so the owner's
 * list and the rows stay in step only through notify calls.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldelia.data.remote.Notification

/**
 * Lists notifications in the framework's two-line row: the description, and under it the date.
 * Notification.title is private, so it is not shown. A tap reports the row's position.
 */
class NotificationsAdapter(
    private val items: List<Notification>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the row's layout parameters.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind and reads adapterPosition at tap time, so the
        // index follows moved rows; during a removal it is RecyclerView.NO_POSITION, which is -1.
        holder.itemView.setOnClickListener { listener.invoke(holder.adapterPosition) }
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two text views of simple_list_item_2; the !! fails at creation
         * if another layout is ever inflated.
         */
        private val descriptionText: TextView = view.findViewById(android.R.id.text1)!!
        private val dateText: TextView = view.findViewById(android.R.id.text2)!!

        fun bind(notification: Notification) {
            descriptionText.text = notification.description
            dateText.text = notification.createdDateTime
        }
    }
}
