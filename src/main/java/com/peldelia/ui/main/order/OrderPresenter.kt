/*
 * Drives the order screen. On start it reads the stored product response, picks a local IPv4
 * address and fetches the saved cards. Loading an order runs a chain of remote calls: last ten
 * orders, order calculation, address lookup, then delivery ranges and basket campaigns. Each step
 * starts the next from its success callback, and each of these failures clears the loading state
 * and shows an error. The calculated order and the address code are kept in fields that later
 * steps and the two order builders read, so calculateOrder must succeed before loadAddressByCode,
 * loadCampaigns or the builders use them.
 */
package com.peldelia.ui.main.order

import android.content.Context
import android.util.Log

import io.reactivex.disposables.Disposable

import com.peldelia.core.BasePresenter
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.Card
import com.peldelia.data.remote.CardSpent
import com.peldelia.data.remote.Delivery
import com.peldelia.data.remote.PrepaidOrder
import com.peldelia.data.remote.PrepaidOrderItem
import com.peldelia.data.remote.ProductResponse
import com.peldelia.data.remote.request.BasketCampaignRequest
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.data.remote.request.Order
import com.peldelia.utils.AuthStore
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PreferenceStore
import com.peldelia.utils.PriceFormatter

import app.network.service.ErrorMessageProvider
import app.network.service.RemoteApiService

import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import types.DeliveryType
import types.OrderSource
import types.PaymentType

import rx.RxUtils.subscribe

class OrderPresenter(view: OrderView) : BasePresenter<OrderView>(view) {

    /**
     * The injected fields are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: RemoteApiService

    @Inject
    lateinit var handler: ErrorMessageProvider

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var storage: PreferenceStore

    @Inject
    lateinit var authManager: AuthStore

    /**
     * Taken from the auth store or from the default customer address. Both builders send it,
     * falling back to an empty string.
     */
    var addressCode: String? = null
    /**
     * Shared by every step of the order-loading chain. Each step overwrites it, so onStop disposes
     * only the most recently started step.
     */
    private var subscription: Disposable? = null
    private var creditCardsSubscription: Disposable? = null
    private var deliveryRangesSubscription: Disposable? = null
    private var prepaidSubscription: Disposable? = null

    var productResponse: ProductResponse? = null
    var creditCards: ArrayList<Card>? = null
    /**
     * Set by calculateOrder. Later steps dereference it with !!, so they depend on it being set
     * first.
     */
    var calculated: CalculatedOrder? = null

    var deliveryRanges: ArrayList<Delivery>? = null
    /**
     * When non-null, buildOrder sets nextTimeDelivery, sends this range's timeRangeId and uses
     * deliveryTime as the order date.
     */
    var selectedDeliveryRange: Delivery? = null
    /**
     * Takes precedence over cardSpent when either builder fills the card data.
     */
    var selectedCreditCard: Card? = null
    var cardSpent: CardSpent? = null
    /**
     * The last non-loopback IPv4 address found by resolveIpAddress, or null when none is found.
     */
    var ip: String? = null

    /**
     * Lets online payment stay enabled even when the address does not allow mobile payment.
     */
    var isPrepaidOrder = false

    var onlinePaymentEnabled = true

    var deliveryType: DeliveryType = DeliveryType.NONE
    var paymentType: PaymentType = PaymentType.NONE

    /**
     * Must be assigned before either builder runs. FAST replaces the description with fixed text.
     */
    lateinit var source: OrderSource

    override fun onStart() {
        super.onStart()
        productResponse = storage.productResponse
        // The IP is resolved synchronously before the card request starts. Cards are converted
        // with whatever ip holds at build time.
        resolveIpAddress()
        loadCreditCards()
    }

    /**
     * The saved cards offered for card payment; without them the card choice stays empty.
     */
    fun loadCreditCards() {
        // Failures are only logged, so creditCards keeps its previous value and the view is not
        // told.
        creditCardsSubscription = subscribe(service.getCreditCards(), { cards -> creditCards = cards }, { e -> Log.e("Error", e.toString()) })
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        creditCardsSubscription?.dispose()
        deliveryRangesSubscription?.dispose()
        prepaidSubscription?.dispose()
    }

    /**
     * Loading is switched on once here and stays on through the whole chain. It is switched off
     * only by loadCampaigns' success or by a failure.
     */
    fun loadOrderRecords() {
        view.loading(true)
        subscription = subscribe(service.lastTenOrdersList, { orders ->
            if (orders.isEmpty()) {
                view.loading(false)
                view.showEmptyOrders()
                return@subscribe
            }

            // First order whose items all have an empty firsatAdi
            val record = orders.firstOrNull { order ->
                order.orderItems.all { it.firsatAdi.isNullOrEmpty() }
            }

            // all() is true for an order with no items, so such an order also qualifies. Given [A
            // with one item whose firsatAdi is set, B with none set], B is recalculated.
            if (record != null) {
                val calculation = OrderEditor.fromRecord(record)
                calculateOrder(calculation)
            } else {
                view.showEmptyOrders()
                view.loading(false)
            }
        }, { e ->
            view.loading(false)
            view.showError(handler.getErrorMessage(e))
        })
    }

    /**
     * Does not switch loading on itself, so it relies on the caller to have done so.
     */
    fun calculateOrder(calculation: CalculateOrder) {
        subscription = subscribe(service.calculateOrder(calculation), { order ->
            calculated = order
            view.showMessage(calculated!!.message)
            loadAddresses()
        }, { e ->
            view.loading(false)
            view.showError(handler.getErrorMessage(e))
        })
    }

    fun loadAddresses() {
        if (authManager.addressCode.isNullOrEmpty()) {
            // With no stored address code, the customer's default address is used, otherwise the
            // first address in the list.
            subscription = subscribe(service.customerAddressList, { addresses ->
                val defaultAddress = addresses.firstOrNull { it.isDefault } ?: addresses.first()
                addressCode = defaultAddress.addressCode
                loadAddressByCode(addressCode)
            }, { e ->
                view.loading(false)
                view.showError(handler.getErrorMessage(e))
            })
        } else {
            addressCode = authManager.addressCode
            loadAddressByCode(addressCode)
        }
    }

    fun loadAddressByCode(code: String?) {
        var params = HashMap<String, String>()
        // The addressCode field wins over the argument; both callers pass that same field.
        params["AddressCode"] = addressCode ?: code!!

        subscription = subscribe(service.getCustomerAddressesFiltered(params), { addresses ->
            val address = addresses.firstOrNull { it.isDefault } ?: addresses.first()
            // Online payment needs a mobile-payment address or a prepaid order, plus a non-zero
            // total. For a total of 0.0 the status is NONE. For a mobile address with a total of
            // 25.0 it is enabled and no status is shown. For a non-mobile, non-prepaid address
            // with a total of 25.0 the status is CASH.
            if (address.isMobilePayment || isPrepaidOrder) {
                onlinePaymentEnabled = calculated!!.totalPrice != 0.0
            } else {
                onlinePaymentEnabled = false
            }
            if (calculated!!.totalPrice == 0.0)
                view.showOrderStatus(PaymentType.NONE)
            else if (!onlinePaymentEnabled)
                view.showOrderStatus(PaymentType.CASH)

            view.showOrderDetails(address.addressTag, address.addressText)

            // Both requests start together; each keeps its own reference.
            loadDeliveryRanges()
            loadCampaigns(address.dealersCode)
        }, { e ->
            view.loading(false)
            view.showError(handler.getErrorMessage(e))
        })
    }

    fun loadCampaigns(dealerCode: String?) {
        // Each item carries its net unit price, so a price of 10.0 with a discount of 2.5 sends
        // 7.5. With no calculated order the request goes out with an empty list.
        val campaignItems: List<BasketCampaignRequest.CampaignItem> = calculated?.items?.map {
            BasketCampaignRequest.CampaignItem(
                    it.count,
                    it.productCode,
                    it.isBenefit,
                    it.unitType,
                    it.price - it.discount)
        } ?: emptyList()
        // Success here ends the chain and clears loading. Delivery ranges load in parallel through
        // their own field.
        subscription = subscribe(service.getBasketCampaign(BasketCampaignRequest(campaignItems, dealerCode)), {
            view.loading(false)
            var total = 0.0
            // Null amounts count as zero, so 5.0, null and 2.5 give 7.5 points. A total of 0.0
            // leaves the message empty.
            it.requiredCampaigns.forEach {
                total += (it.amount ?: 0.0)
            }

            val pointText = PriceFormatter.formatPrice(total.toString()).toString()
            val message = if (total == 0.0)
                ""
            else
                "Tebrikler! Toplam $pointText puan kazanacaksınız."

            val order = calculated!!
            val orderItems = OrderItemAdapter.fromCalculatedOrder(order)
            view.showDeliveryMap(orderItems, order.totalPrice, order.discountAmount, message)
        }, { e ->
            view.loading(false)
            view.showError(handler.getErrorMessage(e))
        })
    }

    /**
     * Returns null when nothing has been calculated.
     */
    fun buildOrder(orderDate: String?, deliveryTime: String?): Order? {
        val items = calculated?.items ?: return null

        var creditCard: CardSpent? = null
        // Card data precedence is the selected card (converted with the current ip), then
        // cardSpent, then a placeholder CardSpent carrying only ip.
        if (selectedCreditCard != null) creditCard = selectedCreditCard!!.toCardSpent(ip)

        // The orderDate parameter fills description, not date. Order date is
        // deliveryTime when a range is chosen, otherwise today as MM/dd/yyyy. CARD sends "02",
        // the food card "03" and every other payment type "01".
        return Order(items = items.map { it.toOrderItem() },
                campaigns = arrayListOf(storage.promoCode),
                points = storage.spendPointAmount,
                creditCard = creditCard ?: cardSpent ?: CardSpent("", "", "", "", 0, "", false, true, ip),
                date = if (selectedDeliveryRange != null) deliveryTime ?: "" else SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().time),
                addressCode = addressCode ?: "",
                description = if (source == OrderSource.FAST)
                    "Hızlı Sipariş"
                else
                    orderDate ?: "",
                nextTimeDelivery = selectedDeliveryRange != null,
                itemRangeId = selectedDeliveryRange?.timeRangeId ?: 0,
                ipAddress = ip ?: "",
                paymentMethod = if (paymentType == PaymentType.CARD) "02" else if (paymentType == PaymentType.FOOD) "03" else "01")
    }

    /**
     * Unlike buildOrder, it sends no points, date, delivery range or payment method.
     */
    fun buildPrepaidOrder(orderDate: String?): PrepaidOrder? {
        // The item names are mapped but not sent; without a calculated order there is nothing to build
        calculated?.items?.map { it.name } ?: return null

        var creditCard: CardSpent? = null
        // Uses the same card precedence as buildOrder.
        if (selectedCreditCard != null) creditCard = selectedCreditCard!!.toCardSpent(ip)

        return PrepaidOrder(items = calculated!!.items.map {
                    PrepaidOrderItem(it.productCode,
                            it.count,
                            it.isBenefit,
                            it.unitType,
                            calculated!!.totalPrice
                    )},
                campaigns = arrayListOf(storage.promoCode),
                creditCard = creditCard ?: cardSpent ?: CardSpent("", "", "", "", 0, "", false, true, ip),
                addressCode = addressCode ?: "",
                description = if (source == OrderSource.FAST)
                    "Hızlı Sipariş"
                else
                    orderDate ?: "")
    }

    /**
     * Walks every address of every interface. Each matching address overwrites the previous one,
     * so the last match wins. On any exception the error is logged and ip keeps whatever it held.
     */
    fun resolveIpAddress() {
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val enumIpAddr = enumeration.nextElement().inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val address = enumIpAddr.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        ip = address.hostAddress
                        Log.d("IPIP", ip ?: "")
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e("Error", e.toString())
        }
    }

    fun loadDeliveryRanges() {
        // Failure calls showMessage with no argument and leaves deliveryRanges and the loading
        // state unchanged.
        deliveryRangesSubscription = subscribe(service.deliveryRanges, { ranges ->
            deliveryRanges = ranges
        }, {
            view.showMessage()
        })
    }

    fun submitPrepaidOrder() {
        // Passes an empty description, so a non-FAST order is sent with "". The !! throws before
        // any request is made if nothing has been calculated.
        val order = buildPrepaidOrder("")
        prepaidSubscription = subscribe(service.prepaid(order!!), { contracts ->
            if (!contracts.isEmpty())
                // An empty result shows nothing.
                view.showOrders(contracts)
        }, { e ->
            view.showError(e.message)
        })
    }
}
