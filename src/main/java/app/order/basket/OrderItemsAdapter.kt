/*
 * Renders the lines of a calculated order in a RecyclerView with two row layouts: items whose
 * isBundle is true use CardBinding in BundleItemViewHolder, and all others use the product card in
 * ProductItemViewHolder. Each holder fills name, count, prices and image, and wires its buttons to
 * OrderItemListener.onItemAction. Each call passes an OrderEditor action, the item serialized to
 * JSON by Gson, a boolean flag, the unit type and the bundle flag. The full item list goes to
 * every bind so a row can check whether some sub item points at it. isPrepaidOrder hides the
 * quantity controls and the erase button.
 */
package app.order.basket

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.binding.CardItemBinding3 as CardItemBinding
import app.listener.OrderItemListener
import com.peldelia.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldelia.data.remote.BundleProduct
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PriceFormatter

class OrderItemsAdapter(
    private val items: List<CalculatedOrder.Item>,
    private val listener: OrderItemListener,
    private val isPrepaidOrder: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onBindViewHolder, so a change through setClickEnabled affects rows bound
     * afterwards; nothing here triggers a rebind.
     */
    private var clickEnabled: Boolean = true

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    /**
     * Type 1 for bundle items and 0 otherwise; onCreateViewHolder chooses the layout from this
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.get(position).isBundle == true) 1 else 0
    }

    override fun getItemCount() = items.size

    /**
     * The holder's class decides which bind runs, and both receive the whole list for the sub item
     * lookup.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductItemViewHolder -> holder.bind(
                items.get(position),
                listener,
                clickEnabled,
                items
            )

            is BundleItemViewHolder -> holder.bind(items.get(position), listener, clickEnabled,items)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any non-zero type creates a bundle row; getItemViewType only returns 1 or 0.
        return if (viewType != 0) {
            BundleItemViewHolder(
                CardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), isPrepaidOrder
            )
        } else {
            ProductItemViewHolder(
                CardItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), isPrepaidOrder
            )
        }
    }
    class ProductItemViewHolder(
        private val binding: CardItemBinding,
        private val isPrepaidOrder: Boolean
    ) : RecyclerView.ViewHolder(binding.rootView) {
        @SuppressLint("SetTextI18n")
        fun bind(
            item: CalculatedOrder.Item,
            listener: OrderItemListener,
            clickEnabled: Boolean,
            items: List<CalculatedOrder.Item>
        ) = with(binding) {
            // innerLayout is shown only when bundleTitle is non-empty or discount is above zero.
            // For example, discount 0 with an empty bundleTitle hides it, while the discount text
            // is still set.
            footerText.text = item.name
            titleText.text = item.count.toString()
            actionText.text =
                "${PriceFormatter.formatPrice(item.price.toString())} ₺"
            innerLayout.visibility = if (item.bundleTitle.isNotEmpty() || item.discount > 0) View.VISIBLE else View.GONE
            priceText.text =
                "-${PriceFormatter.formatPrice(item.discount.toString())} ₺"

            // A disabled view does not run its click listener, so the listeners set below only
            // fire while clickEnabled was true at bind time.
            iconImage.isEnabled = clickEnabled
            shareImage.isEnabled = clickEnabled
            arrowImage.isEnabled = clickEnabled
            subtitleText.isEnabled = clickEnabled

            // An empty imageUrl loads the placeholder drawable; otherwise Glide loads the URL into
            // starImage.
            if (item.imageUrl.isEmpty()) {
                Glide.with(binding.rootView).load(R.drawable.product_placeholder).into(starImage)
            } else Glide.with(binding.rootView).load(item.imageUrl).into(starImage)

            // iconImage sends SUBTRACT, shareImage sends ADD and arrowImage sends ERASE, all with
            // the flag false. The item is serialized when the tap happens.
            iconImage.setOnClickListener {
                listener.onItemAction(
                    OrderEditor.OrderAction.SUBTRACT, Gson().toJson(item), false,item.unitType, item.isBundle
                )
            }

            shareImage.setOnClickListener {
                listener.onItemAction(
                    OrderEditor.OrderAction.ADD, Gson().toJson(item), false,item.unitType, item.isBundle
                )
            }
            arrowImage.setOnClickListener {
                listener.onItemAction(
                    OrderEditor.OrderAction.ERASE, Gson().toJson(item), false,item.unitType, item.isBundle
                )
            }

            // In a prepaid order, hiding the quantity controls and erase button takes precedence,
            // whether or not the item is a sub item.
            if (isPrepaidOrder) {
                contentLayout.visibility = View.GONE
                arrowImage.visibility = View.GONE
            }else{
                // sub items show their quantity instead of the quantity controls
                if (item.isSubItem){
                    contentLayout.visibility = View.GONE
                    badgeText.visibility = View.VISIBLE
                    // The item count fills price_quantity_format, so a count of 3 passes 3 into
                    // that string.
                    badgeText.text = binding.rootView.context.getString(R.string.price_quantity_format,item.count)
                }else{
                    badgeText.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                }
            }

            // True when a sub item in the list belongs to this item (its masterProductCode is this
            // item's productCode). The label then offers removal instead of adding.
            val isInCart = items.any { it.isSubItem && it.masterProductCode == item.productCode }

            subtitleText.text = if (isInCart) binding.rootView.context.getString(R.string.string_remove_bundle)
            else binding.rootView.context.getString(R.string.string_add_bundle)

            // The add/remove label appears only for items with at least one deposit entry; both
            // null and empty deposits hide it.
            subtitleText.visibility = if (item.deposits.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Sends ADD with the flag true, whether the label currently reads add or remove.
            subtitleText.setOnClickListener {
                listener.onItemAction(
                    OrderEditor.OrderAction.ADD,
                    Gson().toJson(item),
                    true,
                    item.unitType,
                    item.isBundle
                )
            }
        }
    }

    /**
     * Binds bundle rows with the same subtract, add and erase roles as product rows. It also fills
     * bundle price and contents, and adds a whole-layout tap that sends LAYOUT.
     */
    class BundleItemViewHolder(
        private val binding: CardBinding,
        private val isPrepaidOrder: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Used by joinToString to turn each bundle product into its altUrunTanimi text.
         */
        private val productName = { product:BundleProduct -> product.altUrunTanimi}
        /**
         * The click lambdas ignore their view argument. Each serializes the item with a new Gson
         * when invoked, so the JSON reflects the item's fields at tap time.
         */
        private val onSubtractClick = { listener: OrderItemListener, item: CalculatedOrder.Item, view: View ->
            listener.onItemAction(
                OrderEditor.OrderAction.SUBTRACT,
                Gson().toJson(item),
                false,
                item.unitType,
                item.isBundle
            )
        }
        private val onAddClick = {listener: OrderItemListener, item: CalculatedOrder.Item, view: View ->
            listener.onItemAction(
                OrderEditor.OrderAction.ADD,
                Gson().toJson(item),
                false,
                item.unitType,
                item.isBundle
            )
        }
        private val onEraseClick = { listener: OrderItemListener, item: CalculatedOrder.Item, view: View ->
            listener.onItemAction(
                OrderEditor.OrderAction.ERASE,
                Gson().toJson(item),
                false,
                item.unitType,
                item.isBundle
            )
        }
        /**
         * onAddBundleClick and onLayoutClick pass the flag true, whereas subtract, add and erase
         * pass false.
         */
        private val onAddBundleClick = { listener: OrderItemListener, item: CalculatedOrder.Item, view: View ->
            listener.onItemAction(
                OrderEditor.OrderAction.ADD,
                Gson().toJson(item),
                true,
                item.unitType,
                item.isBundle
            )
        }
        private val onLayoutClick = { listener: OrderItemListener, item: CalculatedOrder.Item, view: View ->
            listener.onItemAction(
                OrderEditor.OrderAction.LAYOUT,
                Gson().toJson(item),
                true,
                item.unitType,
                item.isBundle
            )
        }

        @SuppressLint("SetTextI18n")
        fun bind(
            item: CalculatedOrder.Item,
            listener: OrderItemListener,
            clickEnabled: Boolean,
            items: List<CalculatedOrder.Item>
        ) = with(binding) {
            // These are the defaults; for a bundle item, footerText is rewritten below with the
            // bundle price.
            dateText.text = item.name
            subtitleText.text = item.count.toString()
            footerText.text =
                "${PriceFormatter.formatPrice(item.price.toString())} ₺"

            if (item.isBundle) {
                dateText.setTextColor(binding.root.context.getColor(R.color.stringTitle))
                actionButton.text = item.bundleTitle.trim()
                valueText.visibility = View.VISIBLE
                footerText.visibility = View.VISIBLE
                // discountPrice is a string, so an empty value hides detailText; otherwise
                // detailText shows the formatted value with a leading plus sign.
                if (item.discountPrice.isNotEmpty()){
                    detailText.text = "+${PriceFormatter.formatPrice(item.discountPrice)} ₺"
                    detailText.visibility = View.VISIBLE
                }else{
                    detailText.visibility = View.GONE
                }
                valueText.text =
                    "${PriceFormatter.formatPrice(item.price.toString())} ₺"
                // the bundle price is shown struck through next to the price
                footerText.paintFlags = footerText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                footerText.text = "${PriceFormatter.formatPrice(item.bundlePrice)}₺"
                // Product names are joined with a comma and space, so products A and B give "A,
                // B"; a null bundleProducts gives empty text.
                titleText.text = item.bundleProducts?.joinToString(", ",transform = productName)?:""
                // The button shows the trimmed title, but visibility checks the untrimmed one, so
                // a title of only spaces gives a visible button with no text.
                if (item.bundleTitle.isNotEmpty()) {
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.GONE
                }
            }

            // Same gating as the product row: disabled views ignore taps until the row is bound
            // again with clickEnabled true.
            iconImage.isEnabled = clickEnabled
            rightIcon.isEnabled = clickEnabled
            leftIcon.isEnabled = clickEnabled
            captionText.isEnabled = clickEnabled

            // An empty imageUrl shows the placeholder drawable in centerIcon instead of loading a
            // URL.
            if (item.imageUrl.isEmpty()) {
                Glide.with(binding.root).load(R.drawable.product_placeholder).into(centerIcon)
            } else Glide.with(binding.root).load(item.imageUrl).into(centerIcon)

            iconImage.setOnClickListener {
                onSubtractClick(listener,item,it)
            }

            rightIcon.setOnClickListener {
                onAddClick(listener,item,it)
            }
            leftIcon.setOnClickListener {
                onEraseClick(listener,item,it)
            }
            // Prepaid orders hide the controls and erase button, and the sub item branch below is
            // skipped.
            if (isPrepaidOrder) {
                infoLayout.visibility = View.GONE
                leftIcon.visibility = View.GONE
            }else{

                val mIsSubItem = item.isSubItem
                if (mIsSubItem){
                    infoLayout.visibility = View.GONE
                    labelText.visibility = View.VISIBLE
                    // A sub item shows its count in labelText instead of the quantity controls,
                    // for example a count of 2 formatted through price_quantity_format.
                    labelText.text = binding.root.context.getString(R.string.price_quantity_format,item.count)
                }else {
                    labelText.visibility = View.GONE
                    infoLayout.visibility = View.VISIBLE
                }
            }

            // Same rule as for single items: true when a sub item in the list belongs to this item.
            val isInCart = items.any { it.isSubItem && it.masterProductCode == item.productCode }

            captionText.text = if (isInCart) binding.root.context.getString(R.string.string_remove_bundle)
            else binding.root.context.getString(R.string.string_add_bundle)

            // As in the product row, the label is shown only when deposits holds at least one
            // entry.
            captionText.visibility = if (item.deposits.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Sends ADD with the flag true whether the label reads add or remove.
            captionText.setOnClickListener {
                onAddBundleClick(listener,item,it)
            }

            // Only bundle items get a contentLayout tap sending LAYOUT with the flag true.
            // contentLayout is not among the views gated by clickEnabled.
            if(item.isBundle){
                contentLayout.setOnClickListener {
                    onLayoutClick(listener,item,it)
                }
            }
        }

    }

    /**
     * Declares an empty companion, so OrderItemsAdapter.Companion exists with no members.
     */
    companion object
}
