/*
 * A RecyclerView adapter that shows a list of ProductItem entries, using one of five row layouts
 * chosen from the constructor flags and the row position. getItemViewType picks a type constant,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder then
 * dispatches on the holder's class. The item, the authorized flag and the listeners are handed to
 * bind together. Product rows show the name, the price followed by " ₺", a Glide-loaded image and
 * a checkbox icon that follows selected. The price and checkbox are hidden when not authorized.
 * Package rows only forward taps to a no-argument callback.
 */
package com.peldelia.ui.main.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailBinding
import app.binding.ItemDetailBinding2
import app.binding.ListRowBinding
import app.binding.ImageCardBinding as PrepaidPackageBinding
import app.binding.ProfileCardBinding
import callbacks.Callback
import callbacks.ProductClickListener
import callbacks.ProductSelectListener
import com.bumptech.glide.Glide
import com.peldelia.data.remote.Product
import com.peldelia.utils.PriceFormatter
import com.peldelia.R

/**
 * Package rows still take up an entry in items, because getItemCount is items.size. So when
 * showPrepaidPackage or showBundlePackage is set, the list must hold placeholder entries at the
 * positions those rows occupy.
 */
class ProductAdapter(
    private val items: List<ProductItem>,
    private val authorized: Boolean,
    private val productClickListener: ProductSelectListener,
    private val prePaidPackageClickListener: Callback = {},
    private val bundlePackageClickListener: Callback = {},
    private val showPrepaidPackage: Boolean = false,
    private val showBundlePackage: Boolean = false,
    private val productDetailClickListener: ProductClickListener,
    private val triggerOnItemViewClick: Boolean = false,
    private val showPrepaidFragmentProduct: Boolean = false,
    private val showRecommendedProduct: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The values only need to be distinct, because onCreateViewHolder maps each one back to a
    // layout. TYPE_PREPAID_FRAGMENT_PRODUCT reaches that mapping only through its else branch.
    companion object {
        private const val TYPE_PRODUCT = 0
        private const val TYPE_PREPAID_PACKAGE = 1
        private const val TYPE_PREPAID_FRAGMENT_PRODUCT = 2
        private const val TYPE_PRODUCT_RECOMMENDED = 3
        private const val TYPE_BUNDLE_PACKAGE = 4
    }

    // Prices are kept as preformatted strings and shown with " ₺" appended. indirimOrani is
    // displayed as-is in bundle rows, and oldPrice is used only when isBundle is true.
    data class ProductItem(
        val id: String,
        val name: String,
        var image: String,
        val price: String,
        var selected: Boolean,
        val isOtherBrandDeposit: Boolean,
        val unitType: String? = null,
        val maxCount: Int,
        val longDesc: String,
        val usageText: String? = null,
        val recommendedProducts: List<Product>? = null,
        val isBundle: Boolean,
        val oldPrice: String?,
        val indirimOrani: String?,
        val indirimGoster: Boolean = false
    )

    override fun getItemCount(): Int = items.size

    // The two mode flags apply to every position, and showPrepaidFragmentProduct wins when both
    // are set. Otherwise the package rows follow the flags. With both package flags set, position
    // 0 is prepaid, 1 is bundle and 2+ are products. With only the bundle flag, position 0 is
    // bundle. With only the prepaid flag, position 0 is prepaid.
    override fun getItemViewType(position: Int): Int {
        return when {
            showPrepaidFragmentProduct -> TYPE_PREPAID_FRAGMENT_PRODUCT
            showRecommendedProduct -> TYPE_PRODUCT_RECOMMENDED
            showBundlePackage && position == 1 && showPrepaidPackage -> TYPE_BUNDLE_PACKAGE
            showPrepaidPackage && position == 0 -> TYPE_PREPAID_PACKAGE
            !showPrepaidPackage && position == 0 && showBundlePackage -> TYPE_BUNDLE_PACKAGE
            else -> TYPE_PRODUCT
        }
    }

    // Dispatch goes by holder class, not by view type, so each holder receives only the arguments
    // its bind signature takes.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductWithBadgeViewHolder -> {
                holder.bind(
                    items[position],
                    authorized,
                    productClickListener,
                    productDetailClickListener,
                    triggerOnItemViewClick
                )
            }

            is PrepaidPackageViewHolder -> {
                holder.bind(items[position], prePaidPackageClickListener)
            }

            is BundlePackageViewHolder -> {
                // The bundle package row ignores its items entry entirely.
                holder.bind(bundlePackageClickListener)
            }

            is ProductViewHolder -> {
                holder.bind(
                    items[position],
                    authorized,
                    productClickListener,
                    productDetailClickListener
                )
            }

            is ProductCompactViewHolder -> {
                holder.bind(
                    items[position],
                    authorized,
                    productClickListener,
                    productDetailClickListener,
                    triggerOnItemViewClick
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PREPAID_PACKAGE -> {
                val binding = PrepaidPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PrepaidPackageViewHolder(binding)
            }

            // Ordinary product rows use the badge holder. ProductViewHolder is reached only
            // through the else branch.
            TYPE_PRODUCT -> {
                val binding = DetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductWithBadgeViewHolder(binding)
            }

            TYPE_PRODUCT_RECOMMENDED -> {
                val binding = ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductCompactViewHolder(binding)
            }

            TYPE_BUNDLE_PACKAGE -> {
                val binding = ItemDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                BundlePackageViewHolder(binding)
            }

            // Prepaid fragment products and any other type use the plain product row
            else -> {
                val binding = ListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductViewHolder(binding)
            }
        }
    }

    // Default product row, which can show a discount label and a struck-through old price for
    // bundle items.
    class ProductWithBadgeViewHolder(private val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ProductItem,
            authorized: Boolean,
            listener: ProductSelectListener,
            detailClickListener: ProductClickListener,
            triggerOnItemViewClick: Boolean
        ) {
            // Holders are recycled, so the else branch must hide these views again. Without it, a
            // non-bundle item could inherit a previous bundle item's discount views.
            if (item.isBundle) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.nameView.text = item.indirimOrani
                binding.dateView.visibility = View.VISIBLE
                binding.dateView.paintFlags = binding.dateView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.dateView.text = item.oldPrice + " ₺"
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.dateView.visibility = View.GONE
            }

            binding.valueView.text = item.name
            binding.statusView.text = "${item.price} ₺"

            Glide.with(binding.root)
                .load(item.image)
                .into(binding.avatarView)

            // Selected items get the checkbox_unset drawable and unselected items get
            // checkbox_set.
            binding.iconView.setImageResource(if (item.selected) R.drawable.checkbox_unset else R.drawable.checkbox_set)
            binding.iconView.visibility = if (authorized) View.VISIBLE else View.GONE
            binding.statusView.visibility = if (authorized) View.VISIBLE else View.GONE

            // Listeners are reassigned on every bind so they capture the current item.
            // adapterPosition is read when the tap happens rather than at bind time.
            binding.root.setOnClickListener {
                detailClickListener.onDetailClick(item.id, item, adapterPosition)
            }
            binding.iconView.setOnClickListener {
                // This holder reports the item's own isBundle flag, whereas the compact and plain
                // holders always pass false.
                listener.onSelectionChanged(item.id, item, adapterPosition, item.isBundle)
            }

        }
    }

    // Compact card used for every row when showRecommendedProduct is set; it has no bundle or
    // discount handling.
    class ProductCompactViewHolder(private val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ProductItem,
            authorized: Boolean,
            listener: ProductSelectListener,
            detailClickListener: ProductClickListener,
            triggerOnItemViewClick: Boolean
        ) {
            binding.nameText.text = item.name
            binding.detailText.text = "${item.price} ₺"

            Glide.with(binding.root)
                .load(item.image)
                .into(binding.firstIcon)

            binding.secondIcon.setImageResource(if (item.selected) R.drawable.checkbox_unset else R.drawable.checkbox_set)
            binding.secondIcon.visibility = if (authorized) View.VISIBLE else View.GONE
            binding.detailText.visibility = if (authorized) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                detailClickListener.onDetailClick(item.id, item, adapterPosition)
            }
            binding.secondIcon.setOnClickListener {
                listener.onSelectionChanged(item.id, item, adapterPosition, false)
            }

        }
    }

    // Static row with a fixed bundle icon. It carries no item data, so binding only attaches the
    // click callback.
    class BundlePackageViewHolder(private val binding: ItemDetailBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: Callback) {
            binding.root.setOnClickListener {
                listener.invoke()
            }
            binding.icon.setImageResource(R.drawable.ic_bundle_package)
        }
    }

    // The holder's itemView is cardView rather than the binding root, and taps are taken on that
    // same card.
    class PrepaidPackageViewHolder(private val binding: PrepaidPackageBinding) : RecyclerView.ViewHolder(binding.cardView) {
        fun bind(item: ProductItem, listener: Callback) {
            binding.cardView.setOnClickListener {
                listener.invoke()
            }

            // Only the item's image is shown; the other fields of the placeholder entry are unused
            // here.
            Glide.with(binding.cardView)
                .load(item.image)
                .into(binding.image)
        }
    }

    // Plain product row, used for every position when showPrepaidFragmentProduct is set.
    class ProductViewHolder(private val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ProductItem,
            authorized: Boolean,
            listener: ProductSelectListener,
            detailClickListener: ProductClickListener
        ) {

            binding.titleView.text = item.name
            // The badge first shows usageText. For bundle items it is overwritten with
            // indirimOrani further down.
            binding.badgeView.text = item.usageText
            binding.detailView.text = "${item.price} ₺"

            Glide.with(binding.root)
                .load(item.image)
                .into(binding.iconView)

            binding.arrowView.setImageResource(if (item.selected) R.drawable.checkbox_unset else R.drawable.checkbox_set)
            binding.arrowView.visibility = if (authorized) View.VISIBLE else View.GONE
            binding.detailView.visibility = if (authorized) View.VISIBLE else View.GONE


            // The green discount pill and struck old price appear only for a bundle item with
            // indirimGoster set. In every other case both views go INVISIBLE rather than GONE, so
            // the row keeps the same height.
            if (item.isBundle) {
                if (item.indirimGoster) {
                    binding.detailsLayout.setBackgroundResource(R.drawable.circle_background_green)
                    binding.detailsLayout.visibility = View.VISIBLE
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.subtitleView.paintFlags =
                        binding.subtitleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // oldPrice must be non-null whenever isBundle and indirimGoster are both true,
                    // otherwise the non-null assertion throws during binding.
                    binding.subtitleView.text = "${PriceFormatter.formatPrice(item.oldPrice!!)} ₺"
                } else {
                    binding.detailsLayout.visibility = View.INVISIBLE
                    binding.subtitleView.visibility = View.INVISIBLE
                }

                binding.badgeView.text = item.indirimOrani
            } else {
                binding.detailsLayout.visibility = View.INVISIBLE
                binding.subtitleView.visibility = View.INVISIBLE
            }

            binding.root.setOnClickListener {
                detailClickListener.onDetailClick(item.id, item, adapterPosition)
            }
            // Tapping the checkbox reports a selection change, while tapping anywhere else on the
            // row opens the detail callback.
            binding.arrowView.setOnClickListener {
                listener.onSelectionChanged(item.id, item, adapterPosition, false)
            }


        }
    }
}
