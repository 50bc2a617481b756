/*
 * Shows one product passed in as JSON extras and lets the user add it, step its quantity up or
 * down, and toggle recommended products, with each change sent to CalculationPresenter as
 * calculateOrder or recalculateOrder. The presenter holds the current product and calculated
 * order, and calls back through OrderView. hideLoading then copies the recalculated count of this
 * product into subtitleView, whose text is the screen's working quantity. In prepaid mode the add
 * button starts the agreement screen instead; an OK result opens the basket and a cancel clears
 * it. Going back returns the calculated order to the caller.
 */
package com.peldelia.ui.main.order.product

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obsalio.Obsalio
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.PrepaidAgreement
import com.peldelia.data.remote.events.AddToBasket
import com.peldelia.data.remote.events.ProductViewEvent
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.home.CategoryAdapter.CategorySection
import com.peldelia.ui.main.home.ProductAdapter
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import com.peldelia.ui.main.order.basket.BasketActivity
import com.peldelia.ui.main.order.prepaid.PrepaidAgreementActivity
import com.peldelia.utils.OrderEditor

import app.binding.MainContentBinding
import app.res2.DrawableRes
import app.res2.LayoutResources

import order.calculation.CalculationPresenter
import order.calculation.OrderView

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder


/**
 * Implements OrderView so the presenter can report loading, errors and prepaid agreements back to
 * this screen.
 */
class ProductDetailActivity : BaseActivity<CalculationPresenter>(), OrderView {

    /**
     * createIntent is the expected entry point, because onCreate requires the "product" and
     * "isPrepaid" extras it writes.
     */
    companion object intentFactory {
        /**
         * Matched in onActivityResult to recognise the return from PrepaidAgreementActivity.
         */
        private const val REQ_CODE_PREPAID_AGREEMENT = 2

        /**
         * Creates a ProductDetailActivityIntent
         * @param context A Context of the application package implementing this class.
         * @param product A Product
         *
         * @return A Intent instance of Product Detail Activity
         */
        fun createIntent(
            context: Context,
            product: ProductItem?,
            calculatedOrder: CalculatedOrder?,
            isPrepaid: Boolean
        ): Intent {
            // Gson writes a null product or order as the JSON text "null", which reads back as
            // null in onCreate.
            return Intent(context, ProductDetailActivity::class.java)
                .putExtra("product", Gson().toJson(product))
                .putExtra("calculated", Gson().toJson(calculatedOrder))
                .putExtra("isPrepaid", isPrepaid)
        }
    }

    lateinit var binding: MainContentBinding
    private var progressBarDialog: Dialog? = null
    private var deepLink: Uri? = null
    private var productAdapter: ProductAdapter? = null
    /**
     * Backs the horizontal recommendation list; each entry's selected flag drives its checked
     * state in the adapter.
     */
    private var productList = ArrayList<ProductItem>()
    /**
     * Products chosen on this screen; only the selected ones are sent when the whole order is
     * recalculated.
     */
    private var products = ArrayList<ProductItem>()
    private var requestList = ArrayList<CategorySection>()
    /**
     * Built once on first use and reused, so showError can check whether it is already visible.
     */
    private val alertDialog: AlertDialogBuilder by lazy {
        createAlertDialog()
    }

    private fun createAlertDialog(): AlertDialogBuilder {
        return AlertDialogBuilder(this)
    }

    private fun createProgressBarDialog() {
        // Created only near the end of onCreate. Before that, showLoading and dismiss do nothing
        // because of the safe call.
        progressBarDialog = MainActivity.buildProgressDialog(getContext())
    }

    override fun showLoading() {
        progressBarDialog?.show()
    }

    override fun showPrepaidAgreement(
        prepaidAgreement: PrepaidAgreement,
        calculatedOrder: CalculatedOrder
    ) {
        // Stored before the agreement screen opens, because onActivityResult passes
        // presenter.calculated on to BasketActivity.
        presenter.calculated = calculatedOrder

        startActivityForResult(PrepaidAgreementActivity.createIntent(this, prepaidAgreement),    REQ_CODE_PREPAID_AGREEMENT)
    }

    /**
     * Runs after each presenter request. A calculated item whose productCode and unitType both
     * match this product replaces the displayed count; if none matches, the text stays as set
     * locally.
     */
    override fun hideLoading() {
        progressBarDialog?.dismiss()
        presenter.calculated?.items?.forEach {
            if (it.productCode == presenter.product!!.id && it.unitType == presenter.product!!.unitType) {
                binding.subtitleView.setText(it.count.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // On OK the basket opens with the stored order and the recommendation list; a cancelled
        // agreement empties the basket through authManager.
        if (resultCode != Activity.RESULT_CANCELED && requestCode == REQ_CODE_PREPAID_AGREEMENT && resultCode == Activity.RESULT_OK) {
            val intent = BasketActivity.createIntent(this@ProductDetailActivity,
                presenter.calculated,
                productList,
                true)

            startActivity(intent)
        } else if(requestCode == REQ_CODE_PREPAID_AGREEMENT && resultCode == Activity.RESULT_CANCELED) {
            presenter.authManager.clearBasket();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val decorView = window.decorView
        // Dark status bar icons
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Only "product" and "isPrepaid" are required; "calculated" may be absent, which leaves
        // presenter.calculated null.
        if (!intent.hasExtra("product"))
            throw InsufficientArgumentException()

        if (!intent.hasExtra("isPrepaid"))
            throw InsufficientArgumentException()

        val isPrepaid = intent.getBooleanExtra("isPrepaid", false)

        // Prepaid products show no recommendations and, further down, no bottom layout.
        if (isPrepaid){
            binding.recyclerView.setVisibility(View.GONE)
            binding.titleView.setVisibility(View.GONE)
        }

        presenter.product = Gson().fromJson(intent.getStringExtra("product"), ProductItem::class.java)
        presenter.calculated = Gson().fromJson(intent.getStringExtra("calculated"), CalculatedOrder::class.java)

        if (isPrepaid){
            binding.bottomLayout.setVisibility(View.GONE)
        }


        binding.captionView.setText(presenter.product!!.name)
        // The price string is shown as received, with only the currency sign appended, e.g.
        // "12,90" becomes "12,90 ₺".
        binding.priceView.setText(presenter.product!!.price+" ₺")

        // If the product is already in the basket, the add button is swapped for the quantity
        // stepper showing the basket count. At count 1 the decrease button shows a delete icon,
        // because the next decrease erases the item.
        if (presenter.authManager.basket != null) {
            presenter.authManager.basket!!.items.forEach {
                if (it.productCode == presenter.product!!.id && it.unitType == presenter.product!!.unitType) {
                    if (it.count == 1) {
                        binding.closeIcon.setImageResource(DrawableRes.ic_delete)
                    } else {
                        binding.closeIcon.visibility = View.VISIBLE
                    }
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.thumbnailView.visibility = View.VISIBLE
                    binding.subtitleView.setText(it.count.toString())
                }
            }
        }

        Glide.with(context).load(presenter.product!!.image).into(binding.heroImage)
        // The toolbar's back arrow goes through the same dispatcher as the system back gesture, so
        // both end in finishWithResult.
        binding.toolbar.setLeftClickListener { handleBackPress() }

        // Recommended products are copied into new ProductItems with no nested recommendations and
        // isBundle false. Each one starts selected only when the calculated order holds an item
        // whose productCode equals its name and whose unitType matches.
        if (presenter.product!!.recommendedProducts != null && presenter.product!!.recommendedProducts!!.isNotEmpty()) {
            if(presenter.calculated != null) {
                presenter.product!!.recommendedProducts!!.forEach {
                    var isAddedToBasket = false
                    presenter.calculated!!.items.forEach {orderItem ->
                        if (it.name == orderItem.productCode && it.unitType == orderItem.unitType) {
                            isAddedToBasket = true
                        }
                    }
                    productList.add(
                        ProductItem(
                            it.name,
                            it.desc,
                            it.image,
                            it.price,
                            isAddedToBasket,
                            it.showDeposit,
                            it.unitType,
                            it.maxOrderCount,
                            it.longDesc.toString(),
                            recommendedProducts = emptyList(),
                            oldPrice = it.oldPrice,
                            indirimOrani = it.indirimOrani,
                            isBundle = false
                        )
                    )
                }
            } else {
                presenter.product!!.recommendedProducts!!.forEach {
                    productList.add(
                        ProductItem(
                            it.name,
                            it.desc,
                            it.image,
                            it.price,
                            false,
                            it.showDeposit,
                            it.unitType,
                            it.maxOrderCount,
                            it.longDesc.toString(),
                            recommendedProducts = emptyList(),
                            oldPrice = it.oldPrice,
                            indirimOrani = it.indirimOrani,
                            isBundle = false
                        )
                    )
                }
            }

        } else {
            // With no recommendations, the list and its title are hidden.
            binding.recyclerView.setVisibility(View.GONE)
            binding.titleView.setVisibility(View.GONE)
        }

        if (binding.recyclerView != null) {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.setLayoutManager(LinearLayoutManager(this@ProductDetailActivity, LinearLayoutManager.HORIZONTAL, false) );
            // Checkbox-style clicks toggle the product in the order; taps on an item's detail are
            // routed to a no-op.
            productAdapter = ProductAdapter(
                productList,
                true,
                { text, product, position, checked -> toggleProductFromAdapter(text, product, position, checked) },
                productDetailClickListener = { text, product, position -> ignoreProductSelection(text, product, position) },
                showRecommendedProduct = true,
                triggerOnItemViewClick = true
            )
            binding.recyclerView.setAdapter(productAdapter)
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The long description is HTML and is rendered with no base URL.
        binding.webView.loadDataWithBaseURL(null, presenter.product!!.longDesc, "text/html", "utf-8", null);

        // From here on, showLoading and hideLoading control a real dialog.
        createProgressBarDialog()

        binding.actionButton.setOnClickListener {
            onAddToBasketClick(isPrepaid)
        }

        binding.thumbnailView.setOnClickListener {
            onIncreaseClick()
        }

        binding.closeIcon.setOnClickListener {
            onDecreaseClick()
        }

        val productViewEvent = ProductViewEvent()
        productViewEvent.setItemId(presenter.product!!.id)
        productViewEvent.setItemName(presenter.product!!.name)
        // The price is parsed by dropping "." and turning "," into "."; for example "1.234,50"
        // becomes "1234,50", then "1234.50", then 1234.5. Text that does not parse throws
        // NumberFormatException.
        productViewEvent.setPrice(presenter.product!!.price.replace(".","").replace(",", ".").toDouble())
        Obsalio.sendEvent(productViewEvent)


        // Consumes the back press and finishes with a result instead of the default finish.
        onBackPressedDispatcher.addCallback(this) { finishWithResult(this) }
    }

    /**
     * The current quantity is read back from the displayed text, so that text must always hold a
     * plain integer.
     */
    private fun onDecreaseClick() {
        var quantity = binding.subtitleView.text.toString().toInt()

        // At quantity 1 the item is erased and the add button returns. No subtraction is sent for
        // this tap.
        if (quantity == 1) {
            presenter.calculateOrder(
                presenter.product!!.id,
                OrderEditor.OrderAction.ERASE,
                presenter.product!!.unitType
            )
            binding.actionButton.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else if (quantity > 0) {
            presenter.calculateOrder(
                presenter.product!!.id,
                OrderEditor.OrderAction.SUBTRACT,
                presenter.product!!.unitType,
                isFixedPrice = false
            )
            // The count is lowered locally right after the request; hideLoading later overwrites
            // it with the recalculated value.
            quantity -= 1

            binding.subtitleView.setText(quantity.toString())

            // Reaching 1 switches the icon to delete, matching the erase branch above.
            if (quantity == 1) {
                binding.closeIcon.setImageResource(DrawableRes.ic_delete)
            }
        }
    }

    /**
     * Sends the add event with count 1, then asks the presenter to add one unit of this product.
     */
    private fun onIncreaseClick() {
        val addtoBasket = AddToBasket()
        addtoBasket.setItemCount(1)
        addtoBasket.setItemName(presenter.product!!.name)
        addtoBasket.setItemId(presenter.product!!.id)
        addtoBasket.setPrice(presenter.product!!.price.replace(".","").replace(",", ".").toDouble());
        addtoBasket.setIsBundle(false)
        addtoBasket.setIsOnOdemeli(false)
        addtoBasket.setDealerCode(presenter.storage.dealerCode)
        Obsalio.sendEvent(addtoBasket)

        // The change request goes out first. The displayed count is then raised locally, and
        // hideLoading overwrites it once the order is recalculated.
        presenter.calculateOrder(
            presenter.product!!.id,
            OrderEditor.OrderAction.ADD,
            presenter.product!!.unitType,
            isFixedPrice = false
        )
        var quantity = binding.subtitleView.text.toString()

        val countAsInt = quantity.toInt() + 1

        // Going from 1 to 2 swaps the delete icon back to a minus, since a decrease no longer
        // erases.
        if (countAsInt == 2) binding.closeIcon.setImageResource(DrawableRes.ic_minus)

        binding.subtitleView.text = countAsInt.toString()
    }

    /**
     * Two items count as the same by id alone; unitType is not compared.
     */
    private fun isSameProductItem(e: ProductItem, it: ProductItem): Boolean {
        return e.id == it.id
    }

    private fun ignoreProductSelection(
        text: String,
        product: ProductItem,
        position: Int
    ){}

    /**
     * Flips the selected state of a recommended product and updates the order. The product must be
     * in productList with the same id and unitType, otherwise the !! throws. A non-empty basket
     * gets an incremental ADD or ERASE request. Otherwise the whole order is rebuilt from the
     * selected entries in products.
     */
    fun toggleProduct(id: String, item: ProductItem) {
        val currentProduct = productList.firstOrNull { p -> p.id == id && p.unitType == item.unitType }!!
        currentProduct.selected = !currentProduct.selected
        if (presenter.authManager.basket != null && !presenter.authManager.basket!!.items.isEmpty()) {
            if (currentProduct.selected) {
                val addtoBasket = AddToBasket()
                addtoBasket.setItemCount(1)
                addtoBasket.setItemName(currentProduct.name)
                addtoBasket.setItemId(currentProduct.id)
                addtoBasket.setPrice(currentProduct.price.replace(".","").replace(",", ".").toDouble());
                addtoBasket.setIsBundle(false)
                addtoBasket.setIsOnOdemeli(false)
                addtoBasket.setDealerCode(presenter.storage.dealerCode)
                Obsalio.sendEvent(addtoBasket)

                // The item is kept in products so a later full recalculation includes it.
                products.add(item)
                for (p in productList) {
                    if (p.id == item.id && p.unitType == item.unitType) {
                        p.selected = true
                    }
                }

                presenter.calculateOrder(
                    id,
                    OrderEditor.OrderAction.ADD,
                    currentProduct.unitType,
                    currentProduct.isOtherBrandDeposit, quantity = 1
                )
                productAdapter?.notifyDataSetChanged()
            } else {
                // On deselect, every entry with the same id leaves products before the ERASE
                // request.
                products.removeAll { p -> isSameProductItem(item, p) }
                presenter.calculateOrder(
                    id,
                    OrderEditor.OrderAction.ERASE,
                    currentProduct.unitType,
                    currentProduct.isOtherBrandDeposit
                )
                productAdapter?.notifyDataSetChanged()
            }

        } else {
            // Empty-basket path: the event and list updates mirror the branch above, but the order
            // request is sent once below for both outcomes.
            if (currentProduct.selected) {
                val addtoBasket = AddToBasket()
                addtoBasket.setItemCount(1)
                addtoBasket.setItemName(currentProduct.name)
                addtoBasket.setItemId(currentProduct.id)
                addtoBasket.setPrice(currentProduct.price.replace(".","").replace(",", ".").toDouble());
                addtoBasket.setIsBundle(false)
                addtoBasket.setIsOnOdemeli(false)
                addtoBasket.setDealerCode(presenter.storage.dealerCode)
                Obsalio.sendEvent(addtoBasket)

                products.add(item)
                for (p in productList) {
                    if (p.id == item.id && p.unitType == item.unitType) {
                        p.selected = true
                    }
                }
            } else {
                products.removeAll { p -> isSameProductItem(item, p) }
            }
            productAdapter?.notifyDataSetChanged()
            // Each selected product is sent with quantity 1 for the saved address.
            presenter.recalculateOrder(CalculateOrder(products.filter{it.selected}.map{CalculateOrder.Item(count = 1, productCode = it.id, isBenefit = false, isOtherBrandDeposit = false, unitType = it.unitType, bundleProducts = ArrayList())}, presenter.authManager.addressCode));
        }
    }

    /**
     * Only the product is used; the text, position and checked values from the adapter are
     * ignored.
     */
    private fun toggleProductFromAdapter(
        text: String,
        product: ProductItem,
        position: Int,
        checked: Boolean
    ) {
        toggleProduct(product.id, product)
    }

    /**
     * The caller receives the latest calculated order as JSON under "calculated", with RESULT_OK
     * in every case.
     */
    private fun finishWithResult(callback: OnBackPressedCallback) {
        val intent = Intent()
        intent.putExtra("calculated", Gson().toJson(presenter.calculated))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showError(message: String) {
        // An error arriving while the dialog is open is dropped rather than stacked.
        if(!alertDialog.isShowing()) {
            alertDialog
                .title(LayoutResources.warning_title)
                .message(text = message)
                .positiveButton(LayoutResources.ok)
                .show()
        }
    }

    override fun createPresenter(): CalculationPresenter {
        return CalculationPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after the activity is destroyed, so no further view callbacks
        // are expected.
        presenter.onStop()
    }

    /**
     * Sends the add event, with the prepaid flag set from isPrepaid, then branches on prepaid mode
     * and on whether the basket already has items.
     */
    private fun onAddToBasketClick(isPrepaid: Boolean) {
        val addtoBasket = AddToBasket()
        addtoBasket.setItemCount(1)
        addtoBasket.setItemName(presenter.product!!.name)
        addtoBasket.setItemId(presenter.product!!.id)
        addtoBasket.setPrice(presenter.product!!.price.replace(".","").replace(",", ".").toDouble());
        addtoBasket.setIsBundle(false)
        addtoBasket.setIsOnOdemeli(isPrepaid)
        addtoBasket.setDealerCode(presenter.storage.dealerCode)
        Obsalio.sendEvent(addtoBasket)

        // The prepaid path sends only the event and the agreement request. The basket and screen
        // state change later, through showPrepaidAgreement and the activity result.
        if (isPrepaid) {
            presenter.calculatePrepaidPackage(presenter.product!!);
            return;
        } else {
            // Marked selected so the selected filter below includes it in the recalculation.
            presenter.product!!.selected = true;
        }

        // A non-empty basket gets a single ADD of one unit. An empty basket is replaced by a
        // request holding only this product.
        if (presenter.authManager.basket != null && !presenter.authManager.basket!!.items.isEmpty()) {
            products.add(presenter.product!!)
            presenter.calculateOrder(
                presenter.product!!.id,
                OrderEditor.OrderAction.ADD,
                presenter.product!!.unitType,
                presenter.product!!.isOtherBrandDeposit,
                quantity = 1
            )
            productAdapter?.notifyDataSetChanged()
        } else {
            // Cleared first so that earlier selections do not enter the new one-item order.
            products.clear()
            products.add(presenter.product!!)
            productAdapter?.notifyDataSetChanged()
            presenter.recalculateOrder(CalculateOrder(products.filter{it.selected}.map{CalculateOrder.Item(count = 1, productCode = it.id, isBenefit = false, isOtherBrandDeposit = false, unitType = it.unitType, bundleProducts = ArrayList())}, presenter.authManager.addressCode));
        }



        // After adding, the stepper starts at 1 with the delete icon, until hideLoading supplies
        // the recalculated count.
        binding.actionButton.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.closeIcon.setImageResource(DrawableRes.ic_delete)
        binding.thumbnailView.visibility = View.VISIBLE
        binding.subtitleView.visibility = View.VISIBLE
        binding.subtitleView.setText("1")

    }
}
