/*
 * Builds the home tab from presenter callbacks: load asks HomePresenter2 for the basket, last
 * order, categories and profile, and each HomeView method fills one part of the screen. sections,
 * authorized and prepaidProducts are kept from showProducts so later basket results, box taps and
 * the prepaid screen can use them. lastOrder, kept by showOrder, feeds the track and repeat
 * buttons. The basket returned from the detail screen replaces presenter.calculated and updates
 * the cart badge in MainActivity. Links stored in presenter.storage for push settings, prepaid,
 * product and banner are acted on once and then cleared.
 */
package com.peldelia.ui.main.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ImageCardBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.PrepaidPackageRight
import com.peldelia.data.remote.Product
import com.peldelia.data.remote.SliderContent
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.list.AddressListActivity
import com.peldelia.ui.main.home.ProductAdapter.ProductItem
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.prepaid.PrepaidActivity
import com.peldelia.ui.main.order.product.ProductDetailActivity
import com.peldelia.ui.main.orderTrack.OrderTrackActivity
import com.peldelia.ui.main.reward.rewardDetail.RewardDetailActivity
import com.peldelia.utils.OrderEditor
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home tab: delivery address, sliders, prepaid rights, the last order and the catalogue by
 * category, where a product's box adds it to or takes it out of the saved basket.
 */
class HomeFragment : BaseFragment<HomePresenter2>(), HomeView {

    /**
     * REQ_PRODUCT_DETAIL tags the product detail launch so onActivityResult can tell its result
     * apart.
     */
    companion object {
        private const val REQ_PRODUCT_DETAIL = 21

        fun newInstance(): HomeFragment = HomeFragment()
    }

    /**
     * The presenter is given this fragment as its HomeView.
     */
    override fun createPresenter(): HomePresenter2 = HomePresenter2(this)

    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var addressLayout: View
    private lateinit var addressText: TextView
    private lateinit var greetingText: TextView
    private lateinit var sliderList: RecyclerView
    private lateinit var bannerList: RecyclerView
    private lateinit var orderLayout: View
    private lateinit var orderText: TextView
    private lateinit var orderStatusText: TextView
    private lateinit var trackButton: Button
    private lateinit var repeatButton: Button
    private lateinit var categoryList: RecyclerView

    /**
     * Null until onViewCreated; show and dismiss go through ?. so calls before that do nothing.
     */
    private var progressBarDialog: Dialog? = null
    /**
     * Kept from the last showProducts, so showCalculatedOrder marks the same ProductItem objects
     * the adapter draws.
     */
    private var sections: List<CategoryAdapter.CategorySection> = listOf()
    private var prepaidProducts: List<Product> = listOf()
    private var lastOrder: OrderRecord? = null
    /**
     * Copy of showProducts' activeAddress; while it is false, selectProduct refuses every basket
     * edit.
     */
    private var authorized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefresh = view.findViewById(R.id.homeSwipeRefresh)
        addressLayout = view.findViewById(R.id.homeAddressLayout)
        addressText = view.findViewById(R.id.homeAddressText)
        greetingText = view.findViewById(R.id.homeGreetingText)
        sliderList = view.findViewById(R.id.homeSliderList)
        bannerList = view.findViewById(R.id.homeBannerList)
        orderLayout = view.findViewById(R.id.homeOrderLayout)
        orderText = view.findViewById(R.id.homeOrderText)
        orderStatusText = view.findViewById(R.id.homeOrderStatusText)
        trackButton = view.findViewById(R.id.homeTrackButton)
        repeatButton = view.findViewById(R.id.homeRepeatButton)
        categoryList = view.findViewById(R.id.homeCategoryList)

        // Built before the first load, so the presenter's first showLoading finds it.
        progressBarDialog = MainActivity.buildProgressDialog(requireActivity())

        CenterScrollLayoutManager.install(requireActivity())
        sliderList.layoutManager = CenterScrollLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        bannerList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        categoryList.layoutManager = LinearLayoutManager(requireActivity())

        // The pull spinner is cleared at once and load runs again, which calls presenter.onStart
        // each time.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
            load()
        }
        addressLayout.setOnClickListener { chooseAddress() }
        trackButton.setOnClickListener { trackOrder() }
        // Repeat does nothing until showOrder has stored an order; it then reopens that order
        // through OrderActivity's history intent.
        repeatButton.setOnClickListener {
            lastOrder?.let { startActivity(OrderActivity.createHistoryIntent(requireActivity(), it)) }
        }

        // The notification-permission link is used once.
        if (presenter.storage.showPushPermissions) {
            // Cleared before the settings screen opens, so a recreated view does not open it
            // again.
            presenter.storage.showPushPermissions = false
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
            )
        }

        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stops with the view, and the dialog is dismissed so it does not stay on
        // screen over a view that is gone.
        presenter.onStop()
        progressBarDialog?.dismiss()
    }

    /**
     * A customer or anonymous token loads the basket first, and the presenter goes on to the
     * addresses, products and sliders; without a known address the address list is read first.
     * Orders, rights and the profile belong to a signed-in customer.
     */
    private fun load() {
        // onStart runs on every load, including pull-to-refresh.
        presenter.onStart()
        val authManager = presenter.authManager
        if (authManager.customerToken != null || authManager.anonimCustomerToken != null) {
            // The flag is true when addressCode is null or empty: "" passes true, "A1" passes
            // false.
            presenter.recalculate(authManager.addressCode.isNullOrEmpty())
        }
        // With only the anonymous token, loading stops after the basket; the order, categories and
        // profile need the customer token.
        if (authManager.customerToken != null) {
            presenter.loadOrder()
            presenter.loadCategories()
            presenter.loadCustomerProfile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data counts; a cancel keeps the current basket.
        if (requestCode == REQ_PRODUCT_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // The detail screen hands back the basket as it left it.
            val calculated = Gson().fromJson(data.getStringExtra("calculated"), CalculatedOrder::class.java)
            // A missing extra makes Gson return null, and then nothing changes.
            if (calculated != null) {
                presenter.calculated = calculated
                showCalculatedOrder(calculated)
                // The badge sums counts, not lines: two lines with counts 2 and 3 give 5.
                showCount(calculated.items.sumOf { it.count })
            }
        }
    }

    /**
     * Messages go through MainActivity; in any other activity they are dropped.
     */
    override fun showMessage(message: String) {
        (activity as? MainActivity)?.showMessage(message)
    }

    override fun showLoading() {
        progressBarDialog?.show()
    }

    override fun hideLoading() {
        progressBarDialog?.dismiss()
    }

    /**
     * Only MainActivity can change the icon; elsewhere the key is ignored.
     */
    override fun showAppIcon(iconKey: String) {
        (activity as? MainActivity)?.changeAppIcon(iconKey)
    }

    override fun showCustomer(customer: Customer) {
        // A guest's customer is empty: no greeting.
        if (customer.firstName.isNullOrEmpty()) return
        greetingText.text = getString(R.string.homeGreeting, customer.firstName)
        greetingText.visibility = View.VISIBLE
    }

    override fun showCustomerInfo(addressTag: String?, districtName: String?, dealersCode: String?) {
        // Null parts are left out: tag "Home" with district "Centre" gives "Home - Centre", and
        // with a null district just "Home".
        addressText.text = listOfNotNull(addressTag, districtName).joinToString(" - ")
        addressLayout.visibility = View.VISIBLE
    }

    override fun showProducts(
        categories: ArrayList<CategoryAdapter.CategorySection>,
        prepaidProducts: List<Product>,
        activeAddress: Boolean,
        categoryDeposit: Any?,
        isCategoryDeposit: Boolean,
        oldPrice: String
    ) {
        // Stored so that later basket results mark these same sections.
        sections = categories
        // A copy: the presenter empties its list while products reload, and the prepaid tile stays.
        this.prepaidProducts = prepaidProducts.toList()
        // Read by selectProduct; false makes every box tap show the login dialog.
        authorized = activeAddress
        // A new adapter is built on each call. The box callback edits the basket, the item
        // callback opens the detail screen, and the prepaid tile shows only when prepaid products
        // exist.
        categoryList.adapter = CategoryAdapter(
            oldPrice,
            categories,
            activeAddress,
            { id, item, _ -> selectProduct(id, item) },
            { _, item -> openProductDetail(item) },
            prepaidProducts.isNotEmpty(),
            isCategoryDeposit,
            { openPrepaid(false) },
            {}
        )

        // The prepaid link and a product link are used once, when the products they name are here.
        if (presenter.storage.showOnOdemeli && prepaidProducts.isNotEmpty()) {
            presenter.storage.showOnOdemeli = false
            openPrepaid(false)
        }
        val deeplinkProduct = presenter.storage.deeplinkProduct
        // Both deeplinkProduct and deeplinkUnit must match. The fields are cleared only on a
        // match, so the link stays stored until a load brings that product.
        if (deeplinkProduct.isNotEmpty()) {
            val item = categories.flatMap { it.items }
                .firstOrNull { it.id == deeplinkProduct && it.unitType == presenter.storage.deeplinkUnit }
            if (item != null) {
                presenter.storage.deeplinkProduct = ""
                presenter.storage.deeplinkUnit = ""
                openProductDetail(item)
            }
        }
    }

    /**
     * A box is marked only when both code and unit match: a basket line with code A and unit box
     * marks item A/box but not A/piece.
     */
    override fun showCalculatedOrder(calculatedOrder: CalculatedOrder) {
        sections.forEach { section ->
            section.items.forEach { item ->
                item.selected = calculatedOrder.items.any { it.productCode == item.id && it.unitType == item.unitType }
            }
        }
        (categoryList.adapter as? CategoryAdapter)?.refresh()
    }

    /**
     * index is the item count shown on MainActivity's cart badge.
     */
    override fun showCount(index: Int) {
        (activity as? MainActivity)?.setCartBadgeCount(index)
    }

    override fun showBanners(banners: List<PrepaidPackageRight>) {
        // Only the DETAILS action opens the prepaid screen, in rights mode (true); other actions
        // do nothing here.
        bannerList.adapter = SytaVelAdapter(banners) { _, action ->
            if (action == SytaVelAdapter.RightAction.DETAILS) openPrepaid(true)
        }
        bannerList.visibility = View.VISIBLE
    }

    override fun showOrder(order: OrderRecord) {
        // A customer with no order yet gets an empty one (no code): no card.
        if (order.orderCode == null) return
        // Kept for the repeat and track buttons.
        lastOrder = order
        // The day as the orders tab (OrderAdapter) shows it, then the time.
        val day = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            .format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(order.orderDate)!!)
        // The first line is the day and orderTime. Then comes one "count x name" line per item, so
        // count 2 with name Water gives "2 x Water".
        orderText.text = "$day ${order.orderTime}\n" +
                order.orderItems.joinToString("\n") { "${it.count} x ${it.name}" }
        orderStatusText.text = order.status
        // The track button shows only while the order's tracking is active.
        trackButton.visibility = if (order.orderTackingActive) View.VISIBLE else View.GONE
        orderLayout.visibility = View.VISIBLE
    }

    override fun showSlider(sliders: ArrayList<SliderContent>) {
        sliderList.adapter = SliderAdapter(sliders) { openSlider(it) }
        // An empty list hides the slider row, but the adapter is still set.
        sliderList.visibility = if (sliders.isEmpty()) View.GONE else View.VISIBLE

        // A banner link opens its slider once.
        val bannerId = presenter.storage.bannerId
        if (bannerId.isNotEmpty()) {
            // The id is cleared even when no slider has it, unlike the product link, which waits
            // for a match.
            presenter.storage.bannerId = ""
            sliders.firstOrNull { it.id == bannerId }?.let { openSlider(it) }
        }
    }

    /**
     * The profile has no e-mail address: one is asked for and saved to the profile.
     */
    override fun showEmptyState() {
        val input = EditText(requireActivity())
        input.setHint(R.string.homeEmailHint)
        MaterialDialog(requireActivity()).show {
            title(R.string.homeEmailTitle)
            customView(view = input)
            // A blank or all-space entry saves nothing.
            positiveButton(R.string.homeEmailSave) {
                val email = input.text.toString().trim()
                if (email.isNotEmpty()) presenter.changeEmail(email)
            }
            negativeButton(R.string.cancel)
        }
    }

    /**
     * A guest (no customer or anonymous token: the basket lives on the server) gets the
     * login-required dialog; otherwise the product is added, or taken out when it is already in
     * the basket.
     */
    private fun selectProduct(id: String, item: ProductItem) {
        // && binds tighter than ||, so the dialog shows either when there is no active address or
        // when both tokens are missing.
        if (!authorized || presenter.authManager.customerToken == null && presenter.authManager.anonimCustomerToken == null) {
            (activity as? MainActivity)?.showAlertDialog(true)
            return
        }
        // An item already marked is erased; otherwise it is added.
        val action = if (item.selected) OrderEditor.OrderAction.ERASE else OrderEditor.OrderAction.ADD
        // The box flips before the request goes out so the tap shows at once. showCalculatedOrder
        // resets every box from whatever basket it is given.
        item.selected = !item.selected
        // unitType and isOtherBrandDeposit are passed by position, with quantity null and the last
        // flag true.
        presenter.calculateOrder(id, action, item.unitType, item.isOtherBrandDeposit, null, true)
    }

    private fun openProductDetail(item: ProductItem) {
        // The current presenter.calculated goes along, and the edited basket comes back in
        // onActivityResult under REQ_PRODUCT_DETAIL.
        startActivityForResult(
            ProductDetailActivity.createIntent(requireActivity(), item, presenter.calculated, false),
            REQ_PRODUCT_DETAIL
        )
    }

    private fun openPrepaid(isRights: Boolean) {
        // prepaidProducts is the copy kept by showProducts. isRights is false from the category
        // tile and the prepaid link, and true from a banner's details.
        startActivity(PrepaidActivity.createIntent(requireActivity(), ArrayList<Parcelable>(prepaidProducts), isRights))
    }

    private fun openSlider(slider: SliderContent) {
        // redirectUrl is used only when it is a String; a null, empty or non-String value opens
        // the slider's reward detail instead.
        val url = slider.redirectUrl as? String
        if (!url.isNullOrEmpty()) {
            (activity as? MainActivity)?.openUrl(url)
        } else {
            startActivity(RewardDetailActivity.createSliderIntent(requireActivity(), slider))
        }
    }

    /**
     * The courier's position is known only after the presenter has read it for the last order.
     */
    private fun trackOrder() {
        // Nothing happens before showOrder has kept an order.
        val order = lastOrder ?: return
        // When presenter.deliveryManCoorNul is true, the user gets the no-courier-location message
        // instead of the tracking screen.
        if (presenter.deliveryManCoorNul) {
            showMessage(getString(R.string.homeNoCourierLocation))
        } else {
            startActivity(OrderTrackActivity.createIntent(requireActivity(), order))
        }
    }

    /**
     * Picking another saved address changes the delivery address; the addresses screen manages them.
     */
    private fun chooseAddress() {
        // A null address list gives an empty dialog list; the tapped index maps back into this
        // same list.
        val addresses = presenter.addresses.orEmpty()
        MaterialDialog(requireActivity()).show {
            title(R.string.homeAddressTitle)
            // With a button on it, the list doesn't close itself on a choice.
            listItems(items = addresses.map { "${it.addressTag.orEmpty()} - ${it.districtName.orEmpty()}" }) { dialog, index, _ ->
                dialog.dismiss()
                // The tapped address's dealer code and address code go to the presenter together.
                presenter.changeAddress(addresses[index].dealersCode, addresses[index].addressCode)
            }
            // The negative button opens the full address list screen.
            negativeButton(R.string.addresses) {
                startActivity(AddressListActivity.createIntent(requireActivity()))
            }
        }
    }

    /**
     * Slider cards: each shows its image and reports a tap.
     */
    private class SliderAdapter(
        private val items: List<SliderContent>,
        private val listener: (SliderContent) -> Unit
    ) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {

        /**
         * binding.cardView is the item's root view.
         */
        class SliderViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.cardView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
            /**
             * The width is set in sp, so it follows the font scale: 327 sp at a scaled density of
             * 2.0 is 654 px.
             */
            val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The card width CenterScrollLayoutManager centres on.
            binding.cardView.layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 327f, parent.resources.displayMetrics
            ).toInt()
            return SliderViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
            val slider = items[position]
            // Glide's request is tied to the card view and loads imagePath into the image.
            Glide.with(holder.binding.cardView).load(slider.imagePath).into(holder.binding.image)
            // The listener gets the slider bound at this position.
            holder.binding.cardView.setOnClickListener { listener(slider) }
        }

        override fun getItemCount(): Int = items.size
    }
}
