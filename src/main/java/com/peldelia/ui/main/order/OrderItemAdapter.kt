/*
 * Shows an order as a RecyclerView list whose rows are either a header or a product card. The
 * companion mapper turns an OrderRecord or a CalculatedOrder into OrderListItem objects, and the
 * caller passes them to the adapter as an ArrayList. Each item's ViewType value is reported as the
 * row's view type, and onCreateViewHolder turns it back into a header or card holder. The flags
 * eraseEnabled, clickEnabled and priceEnabled belong to the whole adapter and are read on every
 * bind, so a change affects only rows bound after it.
 */
package com.peldelia.ui.main.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldelia.data.remote.BundleProduct
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.OrderRecord
import com.peldelia.utils.PriceFormatter
import app.binding.CardItemBinding2 as CardItemBinding
import app.binding.TextItemBinding
import app.res2.DrawableRes
import app.res2.LayoutResources

class OrderItemAdapter(
    private var items: ArrayList<OrderListItem>,
    private var eraseListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A row's data. Which constructor builds it fixes its type, and outside code can only read the
     * exposed fields.
     */
    class OrderListItem {
        val type: ViewType
        private var id: String? = null
        var image: String? = null
            private set
        var description: String? = null
            private set
        var price: String? = null
            private set
        var count: Int = 0
            private set
        private var isBundle: Boolean? = null
        private var bundleList: List<BundleProduct>? = null
        private var firsatAdi: String? = null
        var firsatResim: String? = null
            private set
        private var campaignText: String? = null

        /**
         * Builds a PRODUCT row. description, firsatAdi and firsatResim are non-null here, and the
         * card binder needs that because it dereferences firsatResim without a check.
         */
        constructor(
            id: String?,
            image: String?,
            description: String,
            price: String?,
            count: Int,
            isBundle: Boolean,
            bundleList: List<BundleProduct>?,
            firsatAdi: String,
            firsatResim: String,
            campaignText: String?
        ) {
            type = ViewType.PRODUCT
            this.id = id
            this.image = image
            this.description = description
            this.price = price
            this.count = count
            this.isBundle = isBundle
            this.bundleList = bundleList
            this.firsatAdi = firsatAdi
            this.firsatResim = firsatResim
            this.campaignText = campaignText
        }

        // Header row; carries no product data.
        constructor() {
            type = ViewType.HEADER
        }
    }

    /**
     * value is the integer RecyclerView stores as the view type, and fromValue must map each value
     * back to the same constant.
     */
    enum class ViewType(val value: Int) {
        HEADER(0), PRODUCT(1);

        companion object ViewTypeResolver {
            /**
             * Any value other than 0 or 1 throws, so a new constant also needs a branch here.
             */
            fun fromValue(value: Int): ViewType = when (value) {
                0 -> HEADER
                1 -> PRODUCT
                else -> throw Exception()
            }
        }
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].type.value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are left as inflated, and their title text is not set here.
        when (holder) {
            is HeaderViewHolder -> return
            is ProductViewHolder -> holder.bind(
                item = items[position],
                deleteListener = eraseListener,
                eraseEnabled = eraseEnabled,
                clickEnabled = clickEnabled,
                priceEnabled = priceEnabled,
                position = position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching to parent, because RecyclerView attaches the item view
        // itself.
        return when (ViewType.fromValue(viewType)) {
            ViewType.HEADER -> HeaderViewHolder(
                TextItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent =   */ parent,
                    /* attachToParent = */ false
                )
            )

            ViewType.PRODUCT -> ProductViewHolder(
                CardItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent =   */ parent,
                    /* attachToParent = */ false
                )
            )
        }
    }

    /**
     * These are read in onBindViewHolder rather than stored per holder, so changing them needs a
     * rebind, for example a notify call, to show on screen.
     */
    var eraseEnabled = false
    var clickEnabled = true
    var priceEnabled = true

    /**
     * Caches the card's child views once per holder so recycled rows skip repeated lookups.
     */
    class ProductViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val image: AppCompatImageView = binding.iconView
        private val description: AppCompatTextView = binding.titleView
        private val count: AppCompatTextView = binding.subtitleView
        private val tvCampaign: AppCompatTextView = binding.labelView
        private val price: AppCompatTextView = binding.valueView
        fun bind(
            item: OrderListItem,
            deleteListener: ((Int) -> Unit)?,
            eraseEnabled: Boolean,
            clickEnabled: Boolean,
            priceEnabled: Boolean,
            position: Int
        ) {
            // Campaign image takes precedence, then the product image, then the placeholder.
            if (item.firsatResim!!.isEmpty()) {
                // Reached only when the campaign image is empty. If the product image is also
                // empty, for example when both are "", the placeholder drawable is loaded.
                if (item.image!!.isEmpty()) {
                    image.let { Glide.with(itemView).load(DrawableRes.productPlaceholder).into(it) }
                } else {
                    item.image?.let { Glide.with(itemView).load(it).into(image) }
                }
            } else {
                image.let { Glide.with(itemView).load(item.firsatResim).into(it) }
            }
            description.text = item.description.toString()
            // For a count of 3 this gives "3 " followed by the localized unit string.
            count.text =
                item.count.toString() + " " + itemView.context.getString(LayoutResources.countUnit)
            // Hiding follows priceEnabled alone, and the text is written only when a price is also
            // present.
            price.isVisible = priceEnabled
            if (priceEnabled && item.price != null) {
                // Formats the raw price string and appends a space and the Turkish lira sign.
                val newPrice = PriceFormatter.formatPrice(item.price!!) + " \u20ba"
                price.text = newPrice
            }
        }
    }

    class HeaderViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: AppCompatTextView = binding.textView
    }


    companion object ItemMapper {
        /**
         * Record items get a null price, an empty bundle list and empty campaign text. Missing
         * campaign name or image become "", which makes the binder fall back to the product image.
         */
        fun fromOrderRecord(record: OrderRecord): MutableList<OrderListItem> {
            val orderListItem = record.orderItems.map { p ->
                OrderListItem(
                    id = p.productCode,
                    image = p.image,
                    description = p.name,
                    price = null,
                    count = p.count,
                    isBundle = false,
                    bundleList = ArrayList(),
                    campaignText = "",
                    firsatAdi = p.firsatAdi ?: "",
                    firsatResim = p.firsatResim ?: ""
                )
            }
            return orderListItem.toMutableList()
        }

        /**
         * Calculated items carry price text, bundle data and campaign text. Their campaign image
         * is always "", so the card shows imageUrl or the placeholder.
         */
        fun fromCalculatedOrder(order: CalculatedOrder): MutableList<OrderListItem> {
            val orderListItem = order.items.map { p ->
                OrderListItem(
                    id = p.productCode,
                    image = p.imageUrl,
                    description = p.name,
                    price = p.price.toString(),
                    count = p.count,
                    isBundle = p.isBundle,
                    bundleList = p.bundleProducts,
                    campaignText = p.campaignText,
                    firsatAdi = "",
                    firsatResim = ""
                )
            }
            return orderListItem.toMutableList()
        }
    }
}
