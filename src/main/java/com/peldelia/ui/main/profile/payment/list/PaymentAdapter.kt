/*
 * Shows payment cards as RecyclerView rows and reports taps to a callback. Each row is bound from
 * a Card: its selected flag sets the row background and arrow visibility, and the first digit of
 * its masked number sets the label and icon. A tap highlights the tapped row at once and sends its
 * position with SELECT to the listener. Clearing the highlight on other rows relies on the owner
 * resetting the cards' flags and refreshing the adapter.
 */
package com.peldelia.ui.main.profile.payment.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding2
import com.peldelia.R
import com.peldelia.data.remote.Card

class PaymentAdapter(private val items: List<Card>, private val listener: (Int, CardAction) -> Unit) : RecyclerView.Adapter<PaymentAdapter.CardViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ImageTextRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }
    
    override fun getItemCount(): Int = items.size
    
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindItem(holder, position)
    }
    
    /**
     * The click listener captures the position given at bind time, so the listener receives the
     * row's position as of its last bind.
     */
    fun bindItem(holder: CardViewHolder, position: Int) {
        holder.bind(items[position])
        
        holder.binding.rootView.setOnClickListener {
            holder.binding.rowLayout.background = AppCompatResources.getDrawable(holder.binding.rowLayout.context, R.drawable.bg_drawer_menu_item_selected)
            holder.binding.arrowImage.visibility = View.VISIBLE
            listener.invoke(position, CardAction.SELECT)
        }
    }
    
    class CardViewHolder(val binding: ImageTextRowBinding2) : RecyclerView.ViewHolder(binding.rootView) {

        fun bind(card: Card) {
            if (card.isSelected) {
                binding.arrowImage.visibility = View.VISIBLE
                binding.rowLayout.background = AppCompatResources.getDrawable(binding.rowLayout.context, R.drawable.bg_drawer_menu_item_selected)
            }
            else {
                binding.arrowImage.visibility = View.INVISIBLE
                binding.rowLayout.background = AppCompatResources.getDrawable(binding.rowLayout.context, R.drawable.bg_drawer_menu_item_unselected)
            }

            binding.titleText.text = card.maskedCardNumber
            // The leading digit picks the brand: a number starting with '4' reads Visa Card, one
            // starting with '5' reads Master Card, and any other leaves the subtitle empty and
            // gets the generic card icon below.
            binding.subtitleText.text = when(card.maskedCardNumber[0]) {
                '4' -> "Visa Card"
                '5' -> "Master Card"
                else -> ""
            }

            binding.iconImage.setImageResource(when(card.maskedCardNumber[0]) {
                '4' -> R.drawable.ic_card_pay_visa
                '5' -> R.drawable.ic_card_pay_master
                else -> R.drawable.ic_payment_card
            })
        }
    }
    
    enum class CardAction {
        SELECT, DELETE
    }
}
