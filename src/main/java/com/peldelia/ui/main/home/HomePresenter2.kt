/*
 * Runs the home screen: most public methods start one RemoteApiService call through
 * RxUtils.subscribe and pass the result to a private success or failure handler. That handler
 * updates HomeView, AuthStore or PreferenceStore and often starts the next call. Every call shares
 * loadingCount, so the loading view stays up until all pending calls finish. Calls also share the
 * basket in calculated, which each calculation result replaces and calculateOrder edits. Address
 * handling is a chain: loadSytaVel settles a stored address, fetchAddresses asks whether the
 * dealer must change, and then either changeDealerAddress or the default entry leads to
 * fetchProducts and loadBasket. onStop disposes every pending call and resets the counter.
 */
package com.peldelia.ui.main.home

import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.AddressListModel
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Category
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.DeliverymanCoordinate
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.PrepaidPackageRight
import com.peldelia.data.remote.Product
import com.peldelia.data.remote.ProductResponse
import com.peldelia.data.remote.SliderContent
import com.peldelia.data.remote.Token
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.data.remote.request.ChangeAddress
import com.peldelia.data.remote.request.DeliverymanCoordinateRequest
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PreferenceStore
import app.events.AddressChangedEvent
import app.events.EventBus
import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService
import rx.RxUtils
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Only the view comes through the constructor; the four lateinit fields below are injected
 * afterwards, and reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
class HomePresenter2(view: HomeView) : BasePresenter<HomeView>(view), HomePresenter {

    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var authManager: AuthStore

    @Inject
    lateinit var storage: PreferenceStore

    /**
     * Counts requests in flight. The loading view is shown on the step from 0 to 1 and hidden when
     * the count falls back to 0, so every request that calls incrementLoading must reach
     * decrementLoading exactly once, in its success or its error handler, or where it is disposed
     * before finishing.
     */
    private var loadingCount = 0

    /**
     * Last list from shouldAddressChange, set in onAddressesLoaded; changeAddress and
     * onDealerChanged look entries up here, so both depend on that response having arrived.
     */
    var addresses: List<com.peldelia.data.remote.Address>? = null
        private set

    /**
     * The shared basket: restored from authManager in onStart, replaced by each calculation
     * result, used by calculateOrder as the base for the next edit and by
     * CategoryAdapter.toCategories when products are shown.
     */
    var calculated: CalculatedOrder? = null
    /**
     * Written only by checkDeliverymanCoordinate; a failed lookup leaves the previous value in
     * place.
     */
    var deliveryManCoorNul: Boolean = false
        private set

    // ---- Lifecycle ----
    override fun onStart() {
        super.onStart()

        // Restores the saved basket first, so CategoryAdapter.toCategories can match products
        // against it.
        calculated = authManager.basket
        // This always runs, so onStart raises loadingCount by 1 to 4 requests; the loading view is
        // shown once on the first and hidden after the last one finishes.
        loadAddressCode()

        // Guest browsing; the flag is unset before any sign-in or guest choice (a link opened first).
        if (authManager.isAnonimLogged == true) {
            loadCategoryList()
            loadBasket()
        }

        // Runs for a customer token or after a successful guest sign-in; the !! throws if neither
        // a token nor that flag is set.
        if (authManager.customerToken != null || authManager.isAnonimLoggingSuccess!!) {
            loadCustomer()
        }
    }

    override fun onStop() {
        super.onStop()
        // requests.clear disposes every request stored through subscription; calculation is never
        // added to requests, so it is disposed on its own.
        subscription?.dispose()
        requests.clear()
        calculation?.dispose()
        // Disposed requests never reach their handlers, so the count starts again from zero.
        loadingCount = 0
    }

    /**
     * Example: two calls start, the count goes 0 to 1 (view shown) then 1 to 2; the first
     * finishes, 2 to 1; the second finishes, 1 to 0 and the view is hidden.
     */
    private fun incrementLoading() {
        if (loadingCount == 0) {
            this.view.showLoading()
        }
        loadingCount++
    }

    private fun decrementLoading() {
        loadingCount--
        if (loadingCount <= 0) {
            // Clamped so an unmatched decrement cannot leave the count negative, which would delay
            // the next showLoading.
            loadingCount = 0
            this.view.hideLoading()
        }
    }

    /**
     * Completed requests stay in here until onStop clears it.
     */
    private val requests = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds the most recent request assigned to it. Each assignment is also added to requests,
     * so onStop disposes every request kept here, not just the latest.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
        set(value) {
            field = value
            value?.let { requests.add(it) }
        }
    /**
     * Basket calculations started by calculateBasket, calculateOrder and recalculate. A running one
     * is disposed before a new one starts, so its handlers do not replace calculated with an older
     * result.
     */
    private var calculation: io.reactivex.disposables.Disposable? = null

    /**
     * Cleared in fetchProducts and onProductsError and refilled in onProductsLoaded, which passes
     * this same list to the view.
     */
    private var prepaidProductList: ArrayList<Product> = arrayListOf()

    fun loadAddressCode() {
        incrementLoading()
        // The string from getAppIcon goes to showAppIcon; a failure is reported through
        // reportAddressError.
        subscription = RxUtils.subscribe(
            service.getAppIcon(),
            { onAppIconLoaded(it) },
            { reportAddressError(it) }
        )
    }

    fun loadDeliverymanCoordinate(orderCode: String) {
        incrementLoading()
        // Called from onOrderLoaded for an order with a code; the result only sets
        // deliveryManCoorNul.
        subscription = RxUtils.subscribe(
            service.getDeliverymanCoordinate(
                DeliverymanCoordinateRequest(orderCode)
            ),
            { checkDeliverymanCoordinate(it) },
            { reportCalculationError(it) }
        )
    }

    override fun loadOrder() {
        incrementLoading()
        subscription = RxUtils.subscribe(
            service.getLastCustomerOrder(),
            { onOrderLoaded(it) },
            { reportOrderError(it) }
        )
    }

    override fun loadCategories() {
        incrementLoading()
        // The list goes to onSytaVelLoaded, which shows only unexpired entries as banners.
        subscription = RxUtils.subscribe(
            service.getCustomerSytaVel(),
            { onSytaVelLoaded(it) },
            { reportSytaVelError(it) }
        )
    }

    override fun changeAddress(dealerCode: String?, addressCode: String?) {
        // Precondition: addresses is loaded and holds an entry with this dealer and address code;
        // otherwise the !! throws NullPointerException. Choosing the entry already marked default
        // sends nothing.
        val address = addresses?.firstOrNull {
            it.dealersCode == dealerCode && it.addressCode == addressCode
        }!!
        if (address.isDefault) return

        incrementLoading()
        // Only the dealer code is sent; the chosen address code is saved locally in
        // onAddressSelected once the new token arrives.
        subscription = RxUtils.subscribe(
            service.changeAddress(
                ChangeAddress(dealerCode!!)
            ),
            { onAddressSelected(address, it) },
            { reportAddressChangeError(it) }
        )
    }

    override fun calculateBasket(calculate: CalculateOrder, loadRights: Boolean) {
        // A disposed calculation never reaches its handlers, so its pending increment is balanced
        // here; with only it pending, the count drops to 0 and rises to 1 again below.
        if (calculation != null && !calculation!!.isDisposed) {
            calculation!!.dispose()
            decrementLoading()
        }

        incrementLoading()
        // On success the result becomes the shared basket; on failure the stored basket is cleared
        // and products may reload.
        calculation = RxUtils.subscribe(
            service.saveBasket(calculate),
            { onCalculatedOrder(loadRights, it) },
            { onCalculateFailure(it) }
        )
    }

    override fun changeEmail(email: String) {
        // With no stored customer nothing is sent and loadingCount is untouched; otherwise the new
        // email is set on the value from copy and the whole profile is sent.
        val customer = authManager.customer?.copy()
        customer?.email = email

        if (customer != null) {
            incrementLoading()
            subscription = RxUtils.subscribe(
                service.setCustomerProfile(customer),
                { onEmailChanged(it) },
                { onEmailError(it) }
            )
        }
    }

    /**
     * Called from onAddressesLoaded when a refresh is required; onDealerChanged then saves the new
     * token and address code and reloads the slider and products.
     */
    fun changeDealerAddress(dealerCode: String, addressCode: String) {
        incrementLoading()
        subscription = RxUtils.subscribe(
            service.changeAddress(ChangeAddress(dealerCode)),
            { onDealerChanged(addressCode, it) },
            { reportAddressError(it) }
        )
    }

    override fun loadCustomerProfile() {
        // Without a valid customer token nothing is requested and the count is untouched.
        if (authManager.hasValidCustomerToken()) {
            incrementLoading()
            subscription = RxUtils.subscribe(
                service.getCustomerProfile(),
                { onProfileLoaded(it) },
                { reportProfileError(it) }
            )
        }
    }

    override fun calculateOrder(
        productCode: String,
        action: OrderEditor.OrderAction,
        barcode: String?,
        isDeposit: Boolean?,
        id: Int?,
        loadRights: Boolean
    ) {
        if (calculation != null && !calculation!!.isDisposed) {
            calculation!!.dispose()
            decrementLoading()
        }

        incrementLoading()

        // Builds the next basket request from the current calculated basket plus the action. A
        // null isDeposit is sent as false and a null id as 1. The spend-point amount comes from
        // storage, which onCalculatedItems resets to 0.0 when points are not usable.
        val request = OrderEditor.applyAction(
            productCode,
            action,
            calculated,
            listOf(""),
            storage.spendPointAmount,
            isDeposit ?: false,
            barcode,
            id ?: 1,
            addressCode = authManager.addressCode,
            isAddNew = false,
            bundleProducts = arrayListOf()
        )

        calculation = RxUtils.subscribe(
            service.saveBasket(request),
            { onCalculatedItems(loadRights, it) },
            { onCalculateError(it) }
        )
    }

    override fun fetchProducts(addressCode: String?) {
        // With neither token, the full product list loads through loadCategoryList instead, and
        // the return below stops everything else.
        if (authManager.customerToken == null && authManager.anonimCustomerToken == null) {
            loadCategoryList()
        }
        if (authManager.anonimCustomerToken == null && authManager.customerToken == null) {
            return
        }

        val params = HashMap<String, String>()
        // With no code passed or stored, an empty code is sent, as a guest's address has.
        params["AddressCode"] = addressCode ?: authManager.addressCode.orEmpty()
        prepaidProductList.clear()

        incrementLoading()
        subscription = RxUtils.subscribe(
            service.getProductList(params),
            { onProductsLoaded(it) },
            { onProductsError(it) }
        )
    }

    override fun recalculate(loadRights: Boolean) {
        // Same balancing of a disposed calculation as in calculateBasket.
        if (calculation != null && !calculation!!.isDisposed) {
            calculation!!.dispose()
            decrementLoading()
        }

        val params = HashMap<String, String>()
        params["AddressCode"] = authManager.addressCode.orEmpty()

        incrementLoading()
        // Both handlers continue the same chain, loadSytaVel when loadRights is true and
        // fetchAddresses otherwise, so a failed check still leads on to the address and product
        // loads.
        calculation = RxUtils.subscribe(
            service.controlBasket(params),
            { onOrderCalculated(loadRights, it) },
            { onOrderCalculationError(loadRights, it) }
        )
    }

    override fun fetchAddresses(systemAddress: String?) {
        if (authManager.customerToken == null && authManager.anonimCustomerToken == null) {
            return
        }

        val params = HashMap<String, String>()
        // A stored code wins; systemAddress is read only when none is stored and must then be
        // non-null, or the !! throws.
        params["AddressCode"] = authManager.addressCode ?: systemAddress!!

        incrementLoading()
        subscription = RxUtils.subscribe(
            service.shouldAddressChange(params),
            { onAddressesLoaded(it) },
            { reportAddressListError(it) }
        )
    }

    override fun loadCustomer() {
        incrementLoading()
        subscription = RxUtils.subscribe(
            service.getCustomer(),
            { onCustomerLoaded(it) },
            { reportCustomerError(it) }
        )
    }

    override fun loadSytaVel() {
        if (authManager.customerToken == null && authManager.anonimCustomerToken == null) {
            return
        }

        incrementLoading()
        // ensureDefaultAddress receives this address list and starts fetchAddresses and
        // fetchProducts from it.
        subscription = RxUtils.subscribe(
            service.getCustomerAddressList(),
            { ensureDefaultAddress(it) },
            { reportPrepaidError(it) }
        )
    }

    override fun loadCategoryList() {
        incrementLoading()
        // Reached from onStart for guests and from fetchProducts when there is no token;
        // onCategoriesLoaded marks the address active only with a valid customer token or a
        // successful guest sign-in.
        subscription = RxUtils.subscribe(
            service.getAllProducts(),
            { onCategoriesLoaded(it) },
            { reportCategoriesError(it) }
        )
    }

    override fun loadBasket() {
        incrementLoading()
        // The result goes to showSlider; failures report through reportOrderUpdateError.
        subscription = RxUtils.subscribe(
            service.getSliderContents(),
            { onCategoryItems(it) },
            { reportOrderUpdateError(it) }
        )
    }

    // --- Success handlers ---

    private fun onAppIconLoaded(it: String) {
        view.showAppIcon(it)
        decrementLoading()
    }

    private fun onProfileLoaded(it: CustomerProfile) {
        decrementLoading()
        if (it.email.isEmpty()) {
            this.view.showEmptyState()
        }
    }

    private fun onCustomerLoaded(it: Customer) {
        // Saved before it is shown, so later reads through authManager, such as changeEmail, use
        // this customer.
        authManager.saveCustomer(it)
        view.showCustomer(it)
        decrementLoading()
    }

    private fun onAddressesLoaded(response: AddressListModel) {
        // Decremented before the chained calls below start, so with no other request pending the
        // loading view is hidden and then shown again.
        decrementLoading()
        storage.setAddresses(response.addressList)
        this.addresses = response.addressList

        response.apply {
            // When shouldRefresh is set, the flow continues in changeDealerAddress and
            // onDealerChanged; otherwise the default entry is shown and used. Each first call
            // throws NoSuchElementException if no entry is marked default.
            if (shouldRefresh) {
                storage.dealerCode = dealerCode
                changeDealerAddress(dealerCode, addressCode.toString())
            } else {
                view.showCustomerInfo(
                    response.addressList.first { it.isDefault }.addressTag,
                    response.addressList.first { it.isDefault }.districtName,
                    response.addressList.first { it.isDefault }.dealersCode
                )
                storage.dealerCode = response.addressList.first { it.isDefault }.dealersCode ?: ""
                fetchProducts(response.addressList.first { it.isDefault }.addressCode)
                loadBasket()
            }
        }
    }

    private fun onAddressSelected(address: com.peldelia.data.remote.Address, token: Token) {
        decrementLoading()
        // Token and address code are saved before fetchAddresses, which prefers the stored code
        // over its argument.
        authManager.saveCustomerToken(token)
        authManager.saveAddressCode(address.addressCode)
        // Other subscribers learn of the change through the bus; the event itself carries no data.
        EventBus.post(AddressChangedEvent())
        fetchAddresses(address.addressCode)
    }

    private fun onDealerChanged(addressCode: String, token: Token) {
        decrementLoading()
        authManager.saveCustomerToken(token)
        authManager.saveAddressCode(addressCode)
        EventBus.post(AddressChangedEvent())

        // addresses is filled by onAddressesLoaded before it calls changeDealerAddress; reaching
        // here with no list loaded throws.
        val newAddress = addresses!!.first { it.isDefault }
        view.showCustomerInfo(newAddress.addressTag, newAddress.districtName, newAddress.dealersCode)

        loadBasket()
        // authManager.addressCode was saved just above, so the products load for the new address.
        fetchProducts(authManager.addressCode)
    }

    private fun onCalculatedOrder(loadRights: Boolean, it: CalculatedOrder) {
        // Replacing and persisting the basket means calculateOrder and a later onStart both start
        // from this result.
        calculated = it
        authManager.saveBasket(it)

        if (loadRights) {
            this.view.showCalculatedOrder(it)
        }
        // Example: when points are not usable, the spend amount is reset to 0.0, so the next
        // calculateOrder request asks for none.
        if (!it.isPointUsable) {
            storage.setSpendPointAmount("0.0")
        }
        decrementLoading()
        // The badge count is the sum of item counts; items with counts 2 and 3 give 5.
        this.view.showCount(it.items.sumOf { i -> i.count })
    }

    /**
     * Same steps and result as onCalculatedOrder, reached from calculateOrder instead of
     * calculateBasket.
     */
    private fun onCalculatedItems(loadRights: Boolean, it: CalculatedOrder) {
        calculated = it
        authManager.saveBasket(it)

        if (loadRights) {
            this.view.showCalculatedOrder(it)
        }
        if (!it.isPointUsable) {
            storage.setSpendPointAmount("0.0")
        }
        decrementLoading()

        view.showCount(it.items.map { item -> item.count }.sum())
    }

    private fun onCategoriesLoaded(it: List<Category>) {
        decrementLoading()
        // Categories are matched against calculated, which is why onStart restores the basket
        // before any list loads.
        this.view.showProducts(
            categories = CategoryAdapter.toCategories(it, calculated) as ArrayList<CategoryAdapter.CategorySection>,
            prepaidProducts = emptyList(),
            activeAddress = authManager.hasValidCustomerToken() || authManager.isAnonimLoggingSuccess!!,
            categoryDeposit = null,
            isCategoryDeposit = false,
            oldPrice = ""
        )
    }

    private fun onProductsLoaded(it: ProductResponse) {
        // Stored before display; onProductsError stores null in its place.
        storage.setProductResponse(it)

        prepaidProductList.clear()
        // Each prepaid entry is copied field by field into a new Product; the fields it does not
        // carry are filled with an empty string, an empty list and false.
        it.prepaidProducts.forEach { product ->
            prepaidProductList.add(
                Product(
                    product.desc,
                    product.image,
                    product.maxOrderCount,
                    product.name,
                    product.price,
                    product.productDeposit,
                    product.showDeposit,
                    product.unitType,
                    "",
                    product.longDesc,
                    product.usageText,
                    emptyList(),
                    false,
                    product.oldPrice,
                    product.indirimOrani
                )
            )
        }

        // isCategoryDeposit is true when any bundle package exists; oldPrice receives
        // prepaidProductIcon, or an empty string when that is null.
        this.view.showProducts(
            categories = CategoryAdapter.toCategories(it.categoryList, calculated) as ArrayList<CategoryAdapter.CategorySection>,
            prepaidProducts = prepaidProductList,
            activeAddress = true,
            categoryDeposit = null,
            isCategoryDeposit = it.bundlePackages.isNotEmpty(),
            oldPrice = it.prepaidProductIcon ?: ""
        )
        // Decremented only after the view has the products.
        decrementLoading()
    }

    private fun onCategoryItems(it: ArrayList<SliderContent>) {
        decrementLoading()
        view.showSlider(it)
    }

    private fun onEmailChanged(it: Token) {
        decrementLoading()
    }

    private fun onEmailError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun onOrderLoaded(it: OrderRecord) {
        decrementLoading()
        view.showOrder(it)
        // Only an order with a code leads to a coordinate lookup, which raises the loading count
        // again.
        if (it.orderCode != null) {
            loadDeliverymanCoordinate(it.orderCode)
        }
    }

    private fun checkDeliverymanCoordinate(it: DeliverymanCoordinate) {
        decrementLoading()
        if (it.latitude == null || it.longitude == null) {
            // Set for a null or empty latitude or longitude, and cleared when both are present.
            deliveryManCoorNul = true
        } else if (it.latitude == "" || it.longitude == "") {
            deliveryManCoorNul = true
        } else {
            deliveryManCoorNul = false
        }
    }

    private fun onSytaVelLoaded(it: List<PrepaidPackageRight>) {
        decrementLoading()
        // Expired entries are dropped; when none remain, showBanners is not called.
        val available = it.filterNot { it.isExpired }
        if (available.isNotEmpty()) {
            view.showBanners(available)
        }
    }

    private fun onOrderCalculated(loadRights: Boolean, it: CalculatedOrder) {
        decrementLoading()

        calculated = it
        authManager.saveBasket(it)
        val count = it.items.sumOf { i -> i.count }

        view.showCount(count)
        // Continues the load chain; onOrderCalculationError takes the same branch after showing
        // its message.
        if (loadRights) {
            loadSytaVel()
        } else {
            fetchAddresses()
        }
    }

    private fun onOrderCalculationError(loadRights: Boolean, it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
        if (loadRights) {
            loadSytaVel()
        } else {
            fetchAddresses()
        }
    }

    private fun onCalculateFailure(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
        // The stored basket is cleared on failure; products reload only for a signed-in customer.
        authManager.clearBasket()

        if (authManager.customerToken != null) {
            fetchProducts()
        }
    }

    private fun onCalculateError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
        authManager.clearBasket()
        // Unlike onCalculateFailure, products reload for every user; with no token, fetchProducts
        // falls back to loadCategoryList.
        fetchProducts()
    }

    private fun ensureDefaultAddress(addressList: List<com.peldelia.data.remote.Address>) {
        // A null or empty stored code falls back to the first default address, or to the first
        // address when none is marked default.
        if (authManager.addressCode.orEmpty().isEmpty()) {
            // Example: a list of A and B with only B marked default saves B's code; with neither
            // marked it saves A's. An empty list makes first throw.
            authManager.saveAddressCode((addressList.firstOrNull { it.isDefault } ?: addressList.first()).addressCode)
        }

        // Both loads start before the decrement, so the count stays above zero between this
        // request and them, and the loading view stays up.
        this.fetchAddresses(authManager.addressCode)
        fetchProducts(authManager.addressCode)
        decrementLoading()
    }

    // --- Failure handlers ---
    private fun reportProfileError(it: Throwable) {
        // Each failure handler balances its request's incrementLoading and shows the text from
        // ErrorMessageProvider; the order of these two calls varies but the result is the same.
        view.showMessage(handler.getErrorMessage(it))
        decrementLoading()
    }

    private fun reportCustomerError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportAddressListError(it: Throwable) {
        view.showMessage(handler.getErrorMessage(it))
        decrementLoading()
    }

    private fun reportAddressError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportAddressChangeError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportOrderError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportOrderUpdateError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportCalculationError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportPrepaidError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportSytaVelError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun reportCategoriesError(it: Throwable) {
        decrementLoading()
        view.showMessage(handler.getErrorMessage(it))
    }

    private fun onProductsError(it: Throwable) {
        decrementLoading()
        // Clears the stored response and shows empty lists, so products from an earlier load do
        // not stay on screen next to the error.
        prepaidProductList.clear()
        storage.setProductResponse(null)
        this.view.showProducts(
            categories = arrayListOf(),
            prepaidProducts = arrayListOf(),
            activeAddress = true,
            categoryDeposit = null,
            isCategoryDeposit = false,
            oldPrice = ""
        )
        view.showMessage(handler.getErrorMessage(it))
    }
}
