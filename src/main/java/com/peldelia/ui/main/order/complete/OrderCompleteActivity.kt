/*
 * Runs the last step of checkout: it reads a serialized order or prepaid order from the launching
 * Intent, hands it to OrderCompletePresenter for submission, and shows the outcome through the
 * MessageView callbacks. When the presenter calls showMessage with a URL, a WebView shows the
 * payment page; finishing on the success callback URL hides it and starts payment-status polling.
 * Analytics events go out before a normal order is submitted and again when showSuccess runs. The
 * Launcher companion builds the Intents whose extra keys onCreate checks, so the two must use the
 * same keys.
 */
package com.peldelia.ui.main.order.complete

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.gson.Gson
import com.obsalio.Obsalio
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.PrepaidOrder
import com.peldelia.data.remote.events.OrderComplete
import com.peldelia.data.remote.request.Order
import com.peldelia.ui.main.MainActivity
import app.presenter.order.MessageView
import app.presenter.order.OrderCompletePresenter
import com.peldelia.R
import app.binding.WebViewBinding
import types.PaymentType
import com.afollestad.materialdialogs.MaterialDialog

class OrderCompleteActivity : BaseActivity<OrderCompletePresenter>(), MessageView {
    /**
     * Set in onCreate only when the totalDiscount extra is present, and read by the normal-order
     * branch of showSuccess, so that branch needs an Intent from createOrderIntent.
     */
    private lateinit var calculated: CalculatedOrder

    private lateinit var binding: WebViewBinding

    /**
     * Read by the back-press callback: the exit dialog shows only while this is false.
     */
    private var progress = false

    private var progressBarDialog: Dialog? = null

    /**
     * The view with id webView in the inflated layout; it stays hidden until showMessage makes it
     * visible, and goes hidden again at the success callback URL.
     */
    lateinit var webView: WebView

    /**
     * Sends the purchase event only for PaymentType.CARD; onCreate calls it for normal orders
     * before submitOrder, so it fires before the server result is known.
     */
    private fun trackPurchaseEvent() {
        if (presenter.paymentType == PaymentType.CARD) {
            val androidId = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID, )

            // Phone number with every character except the last four masked
            val cardNumber = presenter.authManager.phoneNumber ?: ""
            // Example: "5551234567" (length 10) becomes six stars plus "4567". A value of four
            // characters or fewer is kept whole, because coerceAtLeast(0) stops a negative repeat
            // count. The regex then turns any character that is not a letter, digit or space, such
            // as '+', into '*'.
            val uniqueUserId = ("*".repeat((cardNumber.length - 4).coerceAtLeast(0)) +
                cardNumber.takeLast(4)).replace(Regex("[^A-Za-z0-9 ]"), "*")

            val event = AdjustEvent("PURCHASE_EVENT_TOKEN")

            event.addCallbackParameter("user_id", uniqueUserId)
            event.addCallbackParameter("device_id", androidId)
            event.addCallbackParameter("coupon", presenter.orderRequest.campaigns.firstOrNull())
            event.addCallbackParameter("currency", "TRY")
            // Revenue is the sum of every item's amount, e.g. items of 10.0 and 5.5 give "15.5";
            // no discount is subtracted.
            event.addCallbackParameter("revenue", presenter.orderRequest.items.map { item -> item.amount }.sum().toString())
            event.addCallbackParameter("payment_type", "Credit Card")
            event.addPartnerParameter("user_id", uniqueUserId)
            event.addPartnerParameter("device_id", androidId)
            event.addPartnerParameter("coupon", presenter.orderRequest.campaigns.firstOrNull())
            event.addPartnerParameter("currency", "TRY")
            event.addPartnerParameter("revenue", presenter.orderRequest.items.map { item -> item.amount }.sum().toString())
            event.addPartnerParameter("payment_type", "Credit Card")

            // Every item adds parameters under the same five keys, in both the callback and
            // partner sets.
            presenter.orderRequest.items.forEach { orderItem ->
                event.addCallbackParameter("item_name", orderItem.productCode)
                event.addCallbackParameter("quantity", orderItem.count.toString())
                event.addCallbackParameter("price", orderItem.amount.toString())
                event.addCallbackParameter("category_name", "")
                event.addCallbackParameter("discount", orderItem.discount.toString())
                event.addPartnerParameter("item_name", orderItem.productCode)
                event.addPartnerParameter("quantity", orderItem.count.toString())
                event.addPartnerParameter("price", orderItem.amount.toString())
                event.addPartnerParameter("category_name", "")
                event.addPartnerParameter("discount", orderItem.discount.toString())
            }

            Adjust.trackEvent(event)
        }
    }

    /**
     * Sends the payment-info event only for PaymentType.CARD, with the same masked id as the
     * purchase event; showSuccess calls it for both normal and prepaid orders.
     */
    private fun trackPaymentInfoEvent() {
        if (presenter.paymentType == PaymentType.CARD) {
            val androidId = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID,
            )

            // Phone number with every character except the last four masked
            val cardNumber = presenter.authManager.phoneNumber ?: ""
            val uniqueUserId = ("*".repeat((cardNumber.length - 4).coerceAtLeast(0)) +
                cardNumber.takeLast(4)).replace(Regex("[^A-Za-z0-9 ]"), "*")

            val event = AdjustEvent("PAYMENT_INFO_EVENT_TOKEN")

            event.addCallbackParameter("user_id", uniqueUserId)
            event.addCallbackParameter("device_id", androidId)
            event.addCallbackParameter(
                "payment_info_card_name", "",
            )
            event.addCallbackParameter(
                "payment_type", "Credit Card",
            )

            event.addPartnerParameter("user_id", uniqueUserId)
            event.addPartnerParameter("device_id", androidId)
            event.addPartnerParameter(
                "payment_info_card_name", "",
            )
            event.addPartnerParameter(
                "payment_type", "Credit Card",
            )

            Adjust.trackEvent(event)
        }
    }

    /**
     * Any failure the presenter reports ends the screen: dismissing the dialog, by button or
     * otherwise, returns RESULT_CANCELED to the caller and finishes.
     */
    override fun showError(title: String?, message: String) {
        val dialog = MaterialDialog(context)
        dialog.title(null, title ?: getString(R.string.dialog_title_default))
        dialog.message(null, message)

        dialog.positiveButton(R.string.ok)

        dialog.setOnDismissListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        dialog.show()
    }

    /**
     * Chooses the branch by whether the prepaid extra is on the Intent, not by which submit call
     * ran. The normal branch needs calculated and presenter.orderRequest, both set in onCreate.
     */
    override fun showSuccess(title: String?, message: String) {
        trackPaymentInfoEvent()
        if (!intent.hasExtra(
                "com.peldelia.siparis.ARG_PREPAID_ORDER_REQUEST",
            )
        ) {
            var count = 0
            var totalAmount: Double = 0.0

            presenter.orderRequest.items.forEach { orderItem ->
                totalAmount += orderItem.amount
                count++
            }

            val orderCompleteEvent = OrderComplete()

            orderCompleteEvent.setTotalAmount(calculated.totalPrice)
            orderCompleteEvent.setItemCount(count)
            orderCompleteEvent.setDiscountAmount(calculated.discountAmount)
            // The method label comes from whether the order's card id is empty, not from
            // presenter.paymentType, so a CARD payment type with an empty cardId is reported as
            // "Cash".
            orderCompleteEvent.setPaymentMethod(if (presenter.orderRequest.creditCard.cardId.isEmpty()) (
                    "Cash"
                    ) else "Card")
            orderCompleteEvent.setIsLaterOrder(presenter.orderRequest.nextTimeDelivery)

            Obsalio.sendEvent(orderCompleteEvent)

            // FIRST_CART_VALUE_EVENT_TOKEN fires once per order line, and SUCCESSFUL_ORDER_EVENT_TOKEN
            // is sent once per order.
            presenter.orderRequest.items.forEach { orderItem ->
                val amount = orderItem.amount.toString()
                val quantity = orderItem.count.toString()

                trackAdjustEvent(
                    buildAdjustEvent(
                        "FIRST_CART_VALUE_EVENT_TOKEN",
                        itemId = "",
                        price = amount,
                        quantity = quantity,
                    ),
                )
            }

            // Sent after the per-item loop, so the order event follows all cart-value events.
            trackAdjustEvent(buildAdjustEvent("SUCCESSFUL_ORDER_EVENT_TOKEN"))

            val dialog = MaterialDialog(context)
            dialog.title(null, title ?: getString(R.string.order_success_title))
            dialog.message(null, message)

            dialog.positiveButton(R.string.ok)

            // CLEAR_TOP removes any activities stacked above an existing MainActivity.
            dialog.setOnDismissListener {
                // setResult alone does not close this activity; the CLEAR_TOP start of
                // MainActivity below is what leaves this screen.
                setResult(Activity.RESULT_OK)
                val intent = Intent(this, MainActivity::class.java)
                intent?.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

                startActivity(intent)
            }
            dialog.show()
        } else {
            val dialog = MaterialDialog(context)
            dialog.message(null, "Aboneliğiniz üyeliğinize tanımlanmıştır. İlk siparişinizi vermek için mevcut sipariş adımlarınızı takip edebilirsiniz.")

            // Clicking OK runs the button handler and then the dismiss listener, and both try to
            // open MainActivity; this flag makes sure only the first one starts it.
            var homeStarted = false
            dialog.positiveButton(R.string.ok) {
                val homeIntent = Intent(this@OrderCompleteActivity, MainActivity::class.java)
                homeIntent?.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

                if (!homeStarted) {
                    homeStarted = true
                    startActivity(homeIntent)
                }
            }

            dialog.setOnDismissListener {
                val homeIntent = Intent(this@OrderCompleteActivity, MainActivity::class.java)
                homeIntent?.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)

                if (!homeStarted) {
                    homeStarted = true
                    startActivity(homeIntent)
                }
            }
            dialog.show()
        }
    }

    /**
     * Code 0 appends the add_card_success text, and any other code appends the blockage text; in
     * both cases dismissing cancels and finishes like showError.
     */
    override fun showMessageWithCode(message: String, code: Int) {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.dialog_title_default)
        dialog.message(null, message + ". " + if (code == 0) getString(R.string.add_card_success) else getString(R.string.AddCardSuccessFullBlockage))
        dialog.positiveButton(R.string.ok)

        dialog.setOnDismissListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        dialog.show()
    }

    /**
     * The URL comes from the presenter. JavaScript, pop-up windows and DOM storage are switched on
     * for the page it loads.
     */
    override fun showMessage(url: String) {
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // The autofill importance flag exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        }

        webView.loadUrl(url)
        // The client is set after loadUrl is called, and all page callbacks for this load go
        // through it.
        webView.webViewClient = (object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                // Reaching the success callback page ends the payment page and starts the status check
                if (url != null && url.contains(getString(R.string.success_callback_url))) {
                    webView.visibility = View.GONE
                    presenter.startPaymentStatusPolling()
                }
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?,
            ) {
                // Cancelling stops the load of any page with a certificate error, so an invalid
                // certificate is never accepted here.
                sslErrorHandler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Returning false lets the WebView load every navigation itself instead of handing
                // it to another app.
                return false
            }
        })
    }

    override fun createPresenter(): OrderCompletePresenter = OrderCompletePresenter(this)

    /**
     * Order matters: the layout is inflated and webView found before any presenter callback can
     * use them, and presenter.onStart runs before either submit call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        webView = findViewById(R.id.webView)

        // Needs a payment type plus at least one order extra; without them it throws at once
        // rather than submitting an empty order.
        if (!intent.hasExtra("com.peldelia.siparis.paymentType") || (!intent.hasExtra("com.peldelia.siparis.orderRequest") && !intent.hasExtra(
                "com.peldelia.siparis.ARG_PREPAID_ORDER_REQUEST",
            ))
        ) {
            throw InsufficientArgumentException()
        }

        if (intent.hasExtra(
                "com.peldelia.siparis.totalDiscount",
            )
        ) {
            calculated = Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.totalDiscount"), CalculatedOrder::class.java)
        }

        // Launcher writes paymentType.ordinal, so this table round-trips only while PaymentType
        // declares NONE, CASH, CARD, FOOD in that order. E.g. ordinal 2 maps to CARD, and any
        // value above 3 throws.
        presenter.paymentType = when (intent.getIntExtra("com.peldelia.siparis.paymentType", 0)) {
            0 -> PaymentType.NONE
            1 -> PaymentType.CASH
            2 -> PaymentType.CARD
            3 -> PaymentType.FOOD
            else -> {
                throw Exception()
            }
        }
        // Sends the toolbar back arrow through the dispatcher, so it gets the same exit
        // confirmation as the system back button.
        binding.toolbar.setLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        presenter.onStart()
        // Both order extras are checked on their own, so an Intent carrying both submits both
        // orders.
        if (intent.hasExtra(
                "com.peldelia.siparis.orderRequest",
            )
        ) {
            presenter.orderRequest =
                Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.orderRequest"), Order::class.java)
            trackPurchaseEvent()
            presenter.submitOrder()
        }

        if (intent.hasExtra(
                "com.peldelia.siparis.ARG_PREPAID_ORDER_REQUEST",
            )
        ) {
            presenter.prepaidOrderRequest =
                Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.ARG_PREPAID_ORDER_REQUEST"), PrepaidOrder::class.java)
            presenter.submitPrepaidOrder()
        }

        // The callback stays enabled, so every back press is consumed here. While progress is true
        // nothing happens; otherwise leaving needs the exit choice in the dialog.
        onBackPressedDispatcher.addCallback(this) {
            if (!progress) {
                val dialog = MaterialDialog(context)
                dialog.title(R.string.order_complete_exit_title)
                dialog.message(R.string.order_complte_exit_info)

                dialog.negativeButton(R.string.torch_alert_exit) {
                    finish()
                }

                dialog.positiveButton(R.string.go_back)
                dialog.show()
            }
        }
    }

    /**
     * Pairs with presenter.onStart in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }

    companion object Launcher {
        /**
         * Has no totalDiscount extra, so calculated stays unset, and showSuccess takes the prepaid
         * branch for Intents built here.
         */
        fun createPrepaidIntent(
            context: Context,
            paymentType: PaymentType,
            prepaidOrderRequest: PrepaidOrder,
        ): Intent {
            val intent = Intent(context, OrderCompleteActivity::class.java)

            intent.putExtra("com.peldelia.siparis.paymentType", paymentType.ordinal)
            intent.putExtra("com.peldelia.siparis.ARG_PREPAID_ORDER_REQUEST", Gson().toJson(prepaidOrderRequest))

            return intent
        }

        /**
         * Serializes both objects with Gson under the keys onCreate reads; a null order is still
         * written as an extra.
         */
        fun createOrderIntent(
            context: Context,
            paymentType: PaymentType,
            orderRequest: Order,
            order: CalculatedOrder?,
        ): Intent {
            val intent = Intent(context, OrderCompleteActivity::class.java)

            intent.putExtra("com.peldelia.siparis.paymentType", paymentType.ordinal)
            intent.putExtra("com.peldelia.siparis.orderRequest", Gson().toJson(orderRequest))
            intent.putExtra("com.peldelia.siparis.totalDiscount", Gson().toJson(order))

            return intent
        }
    }
}
