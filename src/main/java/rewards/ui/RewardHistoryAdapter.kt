/*
 * Shows reward history entries in a RecyclerView, one status row per entry. Each row gets the
 * reward name, the description and a reformatted start date, and a tap on its first layout passes
 * the row's position to the listener given to the constructor.
 */
package rewards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusRowBinding
import com.peldelia.data.remote.RewardHistory
import java.text.SimpleDateFormat

class RewardHistoryAdapter(
	private var items: List<RewardHistory>,
	private var listener: (Int) -> Unit
) : RecyclerView.Adapter<RewardHistoryAdapter.RewardHistoryViewHolder>() {

	private fun onItemClick(pos: Int, v: View) {
		listener.invoke(pos)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHistoryViewHolder {
		val binding =
			StatusRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return RewardHistoryViewHolder(binding)
	}

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: RewardHistoryViewHolder, position: Int) {
		holder.bindItem(items[position])
		// The position is captured when the row is bound, so the listener receives that bound
		// position.
		holder.binding.firstLayout.setOnClickListener { this@RewardHistoryAdapter.onItemClick(position, it) }
	}

	class RewardHistoryViewHolder(val binding: StatusRowBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bindItem(item: RewardHistory) {
			with(binding) {
				thirdText.text = item.rewardName
				secondText.text = item.description
				// Shows the timestamp as day/month/year
				val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(item.startDateTime)
				val dateValue = SimpleDateFormat("dd/MM/yyyy").format(date)
				firstText.text = dateValue
			}
		}
	}
}
