/*
 * Binds address items to rows and reports user taps as a (position, action) pair through a single
 * callback. Tapping the row, or its container, sends SELECT only when that item is not already
 * selected. Tapping the edit text always sends EDIT. Items are only read here and are never
 * changed.
 */
package com.peldelia.ui.main.address.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding

/**
 * The listener receives the adapter position together with the action, and the caller maps that
 * position back onto its own list.
 */
class AddressListAdapter(private val items: List<AddressItem>, private val listener: (index: Int, action: AddressAction) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class AddressAction {
        SELECT, EDIT, DELETE
    }

    /**
     * Equality covers all five fields, including selected. The same address shown selected and
     * unselected therefore compares unequal.
     */
    class AddressItem(val name: String?, private val city: String?, private val towmShip: String?, var selected: Boolean, val AddressText: String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddressItem) return false

            if (name != other.name) return false
            if (city != other.city) return false
            if (towmShip != other.towmShip) return false
            if (selected != other.selected) return false
            if (AddressText != other.AddressText) return false

            return true
        }

        override fun hashCode(): Int {
            // Calling hashCode on a nullable String gives 0 for null. For example, a null name
            // starts result at 0, and each later field is added after multiplying by 31.
            var result = name.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + towmShip.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + AddressText.hashCode()
            return result
        }

        override fun toString(): String {
            return "Address(name=$name, city=$city, towmShip=$towmShip, selected=$selected, AddressText=$AddressText)"
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AddressViewHolder, position)
    }

    /**
     * Listeners are reattached on every bind and capture the position bound at that moment. Each
     * click therefore reports that row's index.
     */
    fun bindItem(holder: AddressViewHolder, position: Int) {

        holder.bind(items[position])
        holder.edit.setOnClickListener { onEditClick(position) }
        holder.itemView.setOnClickListener { onItemClick(position) }
        holder.addressLayout.setOnClickListener { onTickClick(position) }
    }

    private fun onItemClick(position: Int) {
        // A tap on the row that is already selected sends nothing.
        if (!items[position].selected) {
            listener.invoke(position, AddressAction.SELECT)
        }
    }

    private fun onEditClick(position: Int) = listener.invoke(position, AddressAction.EDIT)

    private fun onTickClick(position: Int) {
        if (!items[position].selected) {
            listener.invoke(position, AddressAction.SELECT)
        }
    }

    /**
     * Maps the generic row binding: first text shows the name, second text shows AddressText,
     * third text is the edit control, and first image is the selection tick.
     */
    class AddressViewHolder(private val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val address: AppCompatTextView = binding.firstText
        private val city: AppCompatTextView = binding.secondText
        val edit: AppCompatTextView = binding.thirdText
        private val selectedAddress: AppCompatImageView = binding.firstImage
        val addressLayout: ConstraintLayout = binding.container

        fun bind(address: AddressItem) {
            // INVISIBLE keeps the tick's space in the layout, so selected and unselected rows line
            // up.
            this.selectedAddress.visibility = if (address.selected) View.VISIBLE else View.INVISIBLE
            this.address.text = address.name
            // The view named city shows AddressText. The item's city and towmShip fields are not
            // displayed.
            this.city.text = address.AddressText
        }
    }
}
