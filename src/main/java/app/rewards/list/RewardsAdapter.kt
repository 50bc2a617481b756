/*
 * Displays rewards in a RecyclerView: each row is inflated from a list-item binding, and its view
 * holder fills in the title, description and images and forwards row clicks to one optional
 * callback. The adapter keeps the callback given to setListener and passes the current one to each
 * holder at bind time. A listener set after rows are bound therefore reaches only rows bound
 * afterwards.
 */
package app.rewards.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import com.bumptech.glide.Glide
import com.peldelia.data.remote.Reward

class RewardsAdapter(private val items: ArrayList<Reward>) :
    RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>() {

    private var listener: ((Reward) -> Unit)? = null

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

    fun setListener(listener: ((Reward) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RewardViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Reward, listener: ((Reward) -> Unit)?) {
            binding.titleText.text = item.title
            binding.subtitleText.text = item.description
            // Images load only when imageName is non-empty. The first imageList entry goes to the
            // icon, and the second, if present, goes to the arrow. Otherwise the views are cleared
            // so a recycled row does not keep the previous reward's images.
            if (item.imageName != null && item.imageName.orEmpty().isNotEmpty()) {
                Glide.with(itemView).load(item.imageList[0].path).into(binding.iconImage)
                if (item.imageList.size > 1) {
                    Glide.with(itemView).load(item.imageList[1].path).into(binding.arrowImage)
                } else {
                    Glide.with(itemView).clear(binding.arrowImage)
                }
            } else {
                Glide.with(itemView).clear(binding.iconImage)
                Glide.with(itemView).clear(binding.arrowImage)
            }

            binding.rowLayout.setOnClickListener { view -> invokeClick(listener, item, view) }
        }

        private fun invokeClick(listener: ((Reward) -> Unit)?, reward: Reward, view: View) {
            // With a null listener, clicks on the row do nothing.
            listener?.invoke(reward)
        }
    }
}
