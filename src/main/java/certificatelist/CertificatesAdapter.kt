/*
 * Fills a RecyclerView from the certificate list given at construction. Nothing here changes that
 * list, so the row count is always its size. Each row is an inflated ImageItemBinding whose label
 * shows the certificate name, and the click handler is attached again on every bind.
 */
package certificatelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import com.peldelia.data.remote.Certificate

/**
 * One row per certificate, showing its name; a tap reports the row position.
 */
class CertificatesAdapter(
    private val items: List<Certificate>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<CertificatesAdapter.CertificateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CertificateViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        holder.binding.imageItemLabel.text = items[position].name
        // The position is read when the tap happens, not captured at bind time. It is
        // RecyclerView.NO_POSITION (-1) if the holder has been detached from its item.
        holder.binding.root.setOnClickListener { listener.invoke(holder.adapterPosition) }
    }

    class CertificateViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
}
