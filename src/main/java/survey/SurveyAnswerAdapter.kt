package survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxRowBinding
import com.peldelia.data.remote.SurveyAnswer

/**
 * The options of one survey question. A tap on a row or its box reports the row's position; the
 * screen changes isSelected and notifies the adapter, and each bind shows isSelected.
 */
class SurveyAnswerAdapter(
    private val items: ArrayList<SurveyAnswer>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<SurveyAnswerAdapter.AnswerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = CheckBoxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(items[position])
        holder.binding.root.setOnClickListener { listener.invoke(holder.adapterPosition) }
        holder.binding.checkBox.setOnClickListener { listener.invoke(holder.adapterPosition) }
    }

    class AnswerViewHolder(val binding: CheckBoxRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(answer: SurveyAnswer) {
            binding.labelText.text = answer.name
            binding.checkBox.isChecked = answer.isSelected
        }
    }
}
