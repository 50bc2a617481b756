/*
 * Runs the order checkout screen: it reads how the order was started from the launching intent,
 * fills the product list, address, delivery and payment sections from presenter callbacks, and
 * submits the order. The presenter holds the shared order state (delivery type, payment type,
 * selected card or newly added card, time range, calculated totals), and this activity reads and
 * writes it directly from its click handlers. handleIntent must run after the binding is inflated
 * and set, because it resets the delivery and payment sections and starts the presenter. Cards,
 * agreements and order completion are handled in child screens, and their results come back
 * through onActivityResult under request codes 11 to 14. Confirming passes a fixed chain of checks
 * before buildOrder or buildPrepaidOrder is called.
 */
package com.peldelia.ui.main.order

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.card.CardSource
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.CardSpent
import com.peldelia.data.remote.OrderRecord
import com.peldelia.data.remote.PrepaidAgreement
import com.peldelia.data.remote.PrepaidOrderAgreement
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.order.complete.OrderCompleteActivity
import com.peldelia.ui.main.order.prepaid.PrepaidAgreementActivity
import com.peldelia.ui.main.profile.payment.add.AddCreditCardActivity
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PriceFormatter
import app.binding.SettingsFormBinding
import app.res2.LayoutResources
import types.DeliveryType
import types.LoadingType
import types.OrderSource
import types.PaymentType

class OrderActivity : BaseActivity<OrderPresenter>(), OrderView {

    lateinit var binding: SettingsFormBinding

    private var progressBarDialog: Dialog? = null
    private var isPayment = false
        private var products = arrayListOf<OrderItemAdapter.OrderListItem>()
    /**
     * The adapter keeps a reference to this same list, so showDeliveryMap changes it in place
     * instead of assigning a new list.
     */
    private var productAdapter = OrderItemAdapter(products)
    /**
     * Becomes false for BASKET orders in handleIntent, and showDeliveryMap also requires it before
     * the adapter may erase items.
     */
    private var eraseEnabled = true
    /**
     * Set from the add-card result extra; nothing in this class reads it back.
     */
    private var comeFromAddCard: Boolean? = false

    /**
     * Wires the two agreement checkboxes to the agreement screens. The first box uses the first
     * agreement and the second box uses index 1, so the list needs at least two entries before
     * either box is tapped.
     */
    override fun showOrders(agreements: List<PrepaidOrderAgreement>) {
        binding.checkBox3.setOnClickListener {
            onCheckAgreements(agreements)
        }

        binding.checkBox4.setOnClickListener {
            onCheckSecondAgreements(agreements)
        }
    }

    /**
     * Opens the first agreement under request code 13. onActivityResult then sets checkBox3 to
     * match whether that screen returned RESULT_OK, so the box is checked only through that
     * screen.
     */
    private fun onCheckAgreements(agreements: List<PrepaidOrderAgreement>) {
        binding.checkBox3.isClickable = true
        val agreement = agreements.first()
        val intent = PrepaidAgreementActivity.createIntent(
            this,
            PrepaidAgreement(agreement.title, agreement.longDescription, agreement.longDescription)
        )
        startActivityForResult(intent, 13)
    }

    /**
     * Clears checkBox4 before opening the second agreement under request code 14. The box gets
     * checked again only when that screen returns RESULT_OK.
     */
    private fun onCheckSecondAgreements(agreements: List<PrepaidOrderAgreement>) {
        binding.checkBox4.isChecked = false
        val agreement = agreements[1]
        val intent = PrepaidAgreementActivity.createIntent(
            this,
            PrepaidAgreement(agreement.title, agreement.longDescription, agreement.longDescription)
        )
        startActivityForResult(intent, 14)
    }

    override fun showOrderDetails(adresTag: String, address: String) {
        binding.textView3.text = adresTag
        binding.textView2.text = address
    }

    override fun showDeliveryMap(
        items: List<OrderItemAdapter.OrderListItem>,
        totalAmount: Double,
        coupon: Double,
        campaignText: String
    ) {
        // Fills the list with one empty OrderListItem at position 0 and then the real items, so
        // the adapter's list is always one entry longer than items.
        products.clear()
        products.add(OrderItemAdapter.OrderListItem())
        products.addAll(items)
        binding.textView11.text = PriceFormatter.formatPrice(totalAmount.toString()) + "  ₺"
        binding.textView5.text = "-" + PriceFormatter.formatPrice(coupon.toString()) + " ₺"
        productAdapter.clickEnabled = true
        // The erase action stays available only while removing one unit leaves something in the
        // order. For example, a single item with count 1 gives false, a single item with count 2
        // gives true, and two items give true, each provided the source is not BASKET.
        productAdapter.eraseEnabled = eraseEnabled && (items.size > 1 || items.any { it.count > 1 })
        productAdapter.notifyDataSetChanged()
        // The campaign text shows only when it is non-empty and there is no non-empty anonymous
        // customer token.
        if (campaignText.isNotEmpty() && presenter.authManager.anonimCustomerToken?.token.isNullOrEmpty()) {
            binding.textView14.visibility = View.VISIBLE
            binding.textView14.text = campaignText
        } else {
            binding.textView14.visibility = View.GONE
        }
    }

    override fun showEmptyOrders() {
        binding.scrollView.visibility = View.GONE
        binding.textView6.visibility = View.VISIBLE
        binding.linearLayout4.visibility = View.GONE
        binding.button4.visibility = View.GONE
    }

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding = SettingsFormBinding.inflate(layoutInflater)
        // Caps the note field at 300 characters. The counter below starts at "0 / 300" and is
        // rewritten after each change, for example "12 / 300".
        val maxLength = 300

        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.textView13.text = "0 / $maxLength"

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                binding.textView13.text = "$currentLength / $maxLength"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The content view is set after the listeners are attached and before handleIntent, which
        // already reads and writes many binding views.
        setContentView(binding.root)

        handleIntent(intent)

        setupListeners()
        initProgressDialog()

        // Starts in the loading state: content sections are hidden and the progress dialog shows
        // until the presenter reports loading finished.
        loading(true)
    }

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    /**
     * Throws InsufficientArgumentException when the source extra is missing, or when the extra
     * that source needs is missing: ARG_ORDER for HISTORY, ARG_ORDER_CALCULATED for BASKET.
     */
    fun handleIntent(intent: Intent) {
        if (!intent.hasExtra(ARG_ORDER_SOURCE)) {
            throw InsufficientArgumentException()
        }

        // The extra holds the enum ordinal written by the create*Intent factories below, so it is
        // read back by indexing values().
        val source = OrderSource.values()[intent.getIntExtra(ARG_ORDER_SOURCE, -1)]
        presenter.source = source
        presenter.isPrepaidOrder = intent.getBooleanExtra(ARG_IS_PREPAID_PACKAGE, false)

        val subtitleRes = when (source) {
            OrderSource.FAST -> LayoutResources.fastOrderTitle
            OrderSource.HISTORY -> LayoutResources.historyOrderTitle
            OrderSource.BASKET -> LayoutResources.basketOrderTitle
        }

        binding.toolbar.setTitle(getString(subtitleRes))
        binding.button4.text = getString(
            when (source) {
                OrderSource.FAST, OrderSource.HISTORY -> LayoutResources.orderButtonText
                OrderSource.BASKET -> LayoutResources.basketButtonText
            }
        )

        // Basket orders never allow erasing items from the list.
        eraseEnabled = presenter.source != OrderSource.BASKET

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = productAdapter

        // Reset ui
        setDeliveryType(DeliveryType.NONE)
        showOrderStatus(PaymentType.NONE)

        // Starts the presenter before any loads are requested. onDestroy pairs this with
        // presenter.onStop.
        presenter.onStart()

        when (source) {
            // FAST asks the presenter for records, HISTORY recalculates the order rebuilt from the
            // serialized record, and BASKET takes the already calculated order and then loads
            // addresses.
            OrderSource.FAST -> presenter.loadOrderRecords()
            OrderSource.HISTORY -> {
                if (!intent.hasExtra(ARG_ORDER)) {
                    throw InsufficientArgumentException()
                }

                val gson = Gson()
                val record = gson.fromJson(intent.getStringExtra(ARG_ORDER), OrderRecord::class.java)
                presenter.calculateOrder(OrderEditor.fromRecord(record!!))
            }

            OrderSource.BASKET -> {
                if (!intent.hasExtra(ARG_ORDER_CALCULATED)) {
                    throw InsufficientArgumentException()
                }

                val gson = Gson()
                presenter.calculated = gson.fromJson(
                    intent.getStringExtra(ARG_ORDER_CALCULATED),
                    CalculatedOrder::class.java
                )
                // Puts the fee description into the message row. loading later shows that row only
                // when this text is non-empty.
                showMessage(presenter.calculated!!.feeDescription)

                presenter.loadAddresses()
            }
        }

        // A prepaid package locks the choices in place: the card and fast-delivery boxes are
        // checked, the cash, card, future and related rows are hidden, the agreement rows are
        // shown, FAST delivery is set, and the prepaid order is submitted right away.
        if (intent.getBooleanExtra(ARG_IS_PREPAID_PACKAGE, false)) {

            binding.checkBox1.isChecked = true
            binding.checkBox5.isChecked = true
            binding.linearLayout5.visibility = View.GONE
            binding.constraintLayout2.visibility = View.GONE
            binding.constraintLayout1.visibility = View.GONE
            binding.constraintLayout8.visibility = View.GONE
            binding.textView9.visibility = View.GONE
            binding.imageView2.visibility = View.GONE
            binding.constraintLayout3.visibility = View.VISIBLE
            binding.constraintLayout5.visibility = View.VISIBLE
            setDeliveryType(DeliveryType.FAST)
            presenter.submitPrepaidOrder()
        }
    }




    /**
     * Each handler gets the activity and the clicked view passed explicitly, and most of them read
     * and write presenter state through that activity reference.
     */
    fun setupListeners() {
        binding.toolbar.setLeftClickListener { finishOnLeftItem(this) }
        binding.constraintLayout7.setOnClickListener { onFastClick(this, it) }
        binding.linearLayout7.setOnClickListener { onFutureClick(this, it) }
        binding.button2.setOnClickListener { showDeliveryPicker(this, it) }
        binding.button3.setOnClickListener { showAddressPicker(this, it) }
        binding.constraintLayout2.setOnClickListener { onCashClick(this, it) }
        binding.constraintLayout1.setOnClickListener { onCardClick(this, it) }
        binding.checkBox6.setOnClickListener { onFoodClick(this, it) }
        binding.button1.setOnClickListener { showCardPicker(this, it) }
        binding.linearLayout1.setOnClickListener { openAddCard(this, it) }
        binding.button4.setOnClickListener { onConfirmClick(this, it) }
    }


    private fun finishOnLeftItem(activity: OrderActivity) {
        activity.finish()
    }

    private fun onFutureClick(activity: OrderActivity, view: View) {
        // A guest session (isAnonimLogged true) cannot choose it. With a token the choice resets to
        // NONE rather than FUTURE.
        if (!activity.binding.checkBox7.isChecked && activity.presenter.authManager.isAnonimLogged != true) {
            activity.setDeliveryType(if (activity.presenter.authManager.anonimCustomerToken != null) DeliveryType.NONE else DeliveryType.FUTURE)
        }
    }

    /**
     * Does nothing until the presenter has delivery ranges. The list shows each date once, even
     * when several hour ranges share it. Picking a day writes it to button2 and enables the hour
     * button.
     */
    private fun showDeliveryPicker(activity: OrderActivity, view: View) {
        val ranges = activity.presenter.deliveryRanges ?: return
        val builder = MaterialDialog(activity)
        builder.title(LayoutResources.selectDayTitle)
        builder.listItems(
            items = ranges.map { it.date }.distinct(),
            selection = { dialog, _, text ->
                activity.binding.button2.text = text
                activity.binding.button3.isEnabled = true
                dialog.dismiss()
            }
        )

        builder.negativeButton(LayoutResources.cancel)
        builder.show()
    }

    /**
     * Lists only the ranges whose date equals the text on button2. Each endpoint loses its last
     * three characters, so a range from "10:00:00" to "12:00:00" appears as "10:00 - 12:00 arası".
     * The chosen position indexes the filtered list, which keeps the shown text and the stored
     * range in step.
     */
    private fun showAddressPicker(activity: OrderActivity, view: View) {
        val selectedDelivery = activity.presenter.deliveryRanges ?: return
        val builder = MaterialDialog(activity)
        builder.title(LayoutResources.selectHourTitle)
        val addressList = selectedDelivery
            .filter { it.date == activity.binding.button2.text }

        val displayList = addressList.map { delivery ->
            val start = delivery.startHour.substring(0, delivery.startHour.length - 3)
            val end = delivery.endHour.substring(0, delivery.endHour.length - 3)
            "$start - $end arası"
        }

        builder.listItems(
            items = displayList,
            selection = { dialog, position, _ ->
                activity.binding.button3.text = displayList[position]
                activity.presenter.selectedDeliveryRange = addressList[position]
                dialog.dismiss()
            }
        )

        builder.negativeButton(LayoutResources.cancel)
        builder.show()
    }

    /**
     * Acts only when cash is not already checked. A zero total selects no payment type at all.
     */
    private fun onCashClick(activity: OrderActivity, view: View) {
        if (!activity.binding.checkBox2.isChecked) {
            activity.showOrderStatus(if (activity.presenter.calculated?.totalPrice == 0.0) PaymentType.NONE else PaymentType.CASH)
        }
    }

    /**
     * Card selection needs online payment enabled, no anonymous customer token, and card not
     * already checked.
     */
    private fun onCardClick(activity: OrderActivity, view: View) {
        if (activity.presenter.onlinePaymentEnabled &&(activity.presenter.authManager.anonimCustomerToken == null) && !activity.binding.checkBox1.isChecked) {
            activity.showOrderStatus(if (activity.presenter.calculated?.totalPrice == 0.0) PaymentType.NONE else PaymentType.CARD)
        }
    }

    private fun onFoodClick(activity: OrderActivity, view: View) {
        activity.showOrderStatus(if (activity.presenter.calculated?.totalPrice == 0.0) PaymentType.NONE else PaymentType.FOOD)
    }

    /**
     * Ignored when fast delivery is already checked, so repeated taps do not reset the delivery
     * state.
     */
    private fun onFastClick(activity: OrderActivity, view: View) {
        if (!activity.binding.checkBox5.isChecked){
            activity.setDeliveryType(DeliveryType.FAST)
        }
    }

    /**
     * Builds the choices as the saved cards in order, followed by the newly added card with a
     * suffix when one exists. With two saved cards and a new one, positions 0 and 1 are saved
     * cards and position 2 is the new card.
     */
    private fun showCardPicker(activity: OrderActivity, view: View) {
        val displayList = mutableListOf<String>()

        activity.presenter.creditCards?.let { cards ->
            displayList.addAll(cards.map { it.maskedCardNumber })
        }

        activity.presenter.cardSpent?.let {
            val label = activity.getString(LayoutResources.newCardSuffix)
            displayList.add("${it.maskedCardNumber} $label")
        }

        // When there is at most one choice, no picker opens.
        if (displayList.size <= 1) {
            return
        }

        val builder = MaterialDialog(activity)
        builder.title(LayoutResources.selectCardTitle)
        builder.listItems(
            items = displayList,
            selection = { _, position, _ ->
                if (activity.presenter.cardSpent != null && position == displayList.size - 1) {
                    // Clearing the saved card makes the new card the one used for payment.
                    activity.presenter.selectedCreditCard = null
                    activity.binding.button1.text = "${activity.presenter.cardSpent!!.maskedCardNumber} ${activity.getString(
                        LayoutResources.newCardSuffix
                    )}"
                } else {
                    activity.presenter.selectedCreditCard = activity.presenter.creditCards!![position]
                    activity.binding.button1.text = activity.presenter.selectedCreditCard!!.maskedCardNumber
                }
            }
        )

        builder.show()
    }

    /**
     * The result comes back to onActivityResult under request code 11, where the new card is
     * stored and card payment is selected.
     */
    private fun openAddCard(activity: OrderActivity, view: View) {
        val intent = AddCreditCardActivity.createIntent(activity.context, CardSource.ORDER)
        activity.startActivityForResult(intent, 11)
    }

    /**
     * The checks run in a fixed order and each failure returns early: work hours present, a
     * delivery type, a day and hour for FUTURE, an address code, a fast order outside work hours,
     * a calculated order, and the minimum amount. Only after all of them is the order built.
     */
    private fun onConfirmClick(activity: OrderActivity, view: View) {
        //work hours check
        if (activity.presenter.productResponse?.workStartHour == "" || activity.presenter.productResponse?.workEndHour == "")
            return
        if (activity.presenter.deliveryType == DeliveryType.NONE) {
            activity.showError(activity.getString(LayoutResources.deliveryTypeMissing))
            return
        }

        // A FUTURE day counts as unpicked while button2 still shows the hint text that
        // setDeliveryType writes.
        if (activity.presenter.deliveryType == DeliveryType.FUTURE && activity.binding.button2.text == activity.getString(LayoutResources.selectDayHint)) {
            activity.showError("${activity.getString(LayoutResources.dayMissing)}.")
            return
        }

        if (activity.presenter.deliveryType == DeliveryType.FUTURE && activity.presenter.selectedDeliveryRange == null) {
            activity.showError(activity.getString(LayoutResources.hourMissing))
            return
        }

        // With no address code yet, confirming only reloads addresses, by stored code when one
        // exists, and goes no further.
        if (activity.presenter.addressCode.isNullOrEmpty()) {
            if(activity.presenter.authManager.addressCode.isNullOrEmpty()){
                activity.presenter.loadAddresses()
            }
            else {
                activity.presenter.loadAddressByCode(activity.presenter.authManager.addressCode)
            }

            return
        }

        // Prepaid orders skip this branch. For a non-prepaid fast order outside work hours, the
        // user is offered the first delivery slot instead. When deliveryList is empty, the index
        // throws, and the catch shows the generic error.
        if (!activity.presenter.isPrepaidOrder && activity.presenter.deliveryType == DeliveryType.FAST && activity.presenter.productResponse != null && activity.presenter.productResponse!!.isOutsideWorkHours()) {
            try {
                if (activity.presenter.productResponse != null) {
                    activity.showConfirmDialog(
                        activity.presenter.productResponse!!.deliveryList[0].date,
                        activity.presenter.productResponse!!.deliveryList[0].startHour.dropLast(3),
                        activity.presenter.productResponse!!.deliveryList[0].endHour.dropLast(3)
                    )
                }
            } catch (indexOutException: IndexOutOfBoundsException) {
                Log.e("indexOut", indexOutException.message.toString())
                activity.showError(null)
            }
            return
        }

        val isPrepaidPackage = activity.intent.getBooleanExtra(ARG_IS_PREPAID_PACKAGE, false)

        // With no calculated order the minimum-amount error is shown, because there is no total to
        // check.
        if (activity.presenter.calculated == null) {
            activity.showError(activity.getString(LayoutResources.minOrderAmountError, activity.presenter.productResponse?.minOrderAmount?.toInt()))
            return
        }

        // Check min price for ORDER
        if (activity.presenter.calculated != null &&
            activity.presenter.productResponse != null &&
            activity.presenter.calculated!!.totalPrice + activity.presenter.calculated!!.discountAmount
            < activity.presenter.productResponse?.minOrderAmount!!
        ) {
            activity.showError(activity.getString(LayoutResources.minOrderAmountError, activity.presenter.productResponse?.minOrderAmount?.toInt()))
            return
        }
        try {
            //if prepaid
            if (isPrepaidPackage) {
                // A prepaid order needs both agreement boxes checked. Their state can only come
                // from the results of the agreement screens.
                if (activity.binding.checkBox3.isChecked && activity.binding.checkBox4.isChecked) {
                    presenter.buildPrepaidOrder(activity.binding.editText.text.toString())?.let {
                        activity.startActivityForResult(
                            OrderCompleteActivity.createPrepaidIntent(
                                activity,
                                activity.presenter.paymentType,
                                it
                            ), 12
                        )
                    }
                }
                else {
                    val builder = MaterialDialog(activity)
                    builder.title(LayoutResources.errorTitle)
                    builder.message(LayoutResources.agreementsNotAccepted)
                    builder.positiveButton(LayoutResources.ok)
                    builder.show()
                }
            }
            else {
                // The note text and the chosen day text go to the presenter. When buildOrder
                // returns null, nothing is launched.
                presenter.buildOrder(
                    activity.binding.editText.text.toString(),
                    activity.binding.button2.text.toString()
                )
                    ?.let {
                        // Request code 12: on RESULT_OK this screen finishes. Otherwise
                        // onActivityResult restores the payment choice.
                        activity.startActivityForResult(
                            OrderCompleteActivity.createOrderIntent(
                                activity,
                                activity.presenter.paymentType,
                                it,
                                activity.presenter.calculated!!
                            ), 12
                        )
                    }
            }

        } catch (exception: NullPointerException) {
            Log.e("Error", exception.toString())
        }

    }

    /**
     * Each call discards the selected saved card and any newly added card, so a card chosen
     * earlier has to be picked again. With an anonymous customer token, card payment is disabled
     * and its rows are hidden. Otherwise a zero total unchecks every option and stores CASH as the
     * payment type.
     */
    override fun showOrderStatus(paymentType: PaymentType) {
        presenter.paymentType = paymentType
        presenter.selectedCreditCard = null
        presenter.cardSpent = null
        binding.checkBox2.isEnabled = presenter.calculated?.totalPrice != 0.0
        if (presenter.authManager.anonimCustomerToken != null) {
            binding.checkBox1.isEnabled = false
            // The "#B8B8B8" colour is applied whenever an option is unavailable, and "#292D32"
            // when it is available, both here and in setDeliveryType.
            binding.textView4.setTextColor(Color.parseColor("#B8B8B8"))
            if(paymentType == PaymentType.CASH) {
                binding.checkBox2.isChecked = true
                binding.checkBox1.isChecked = false
            }
            binding.textView10.visibility = View.GONE
            binding.button1.visibility = View.GONE
            binding.linearLayout1.visibility = View.GONE
        } else {
            if (presenter.calculated?.totalPrice == 0.0) {
                binding.checkBox2.isChecked = false
                binding.checkBox1.isChecked = false
                binding.checkBox6.isChecked = false
                presenter.paymentType = PaymentType.CASH
                binding.textView10.visibility = View.GONE
                binding.button1.visibility = View.GONE
                binding.linearLayout1.visibility = View.GONE
            } else {
                binding.checkBox2.isChecked = paymentType == PaymentType.CASH
                binding.checkBox1.isChecked = paymentType == PaymentType.CARD
                binding.checkBox6.isChecked = paymentType == PaymentType.FOOD
                binding.checkBox2.isEnabled = presenter.calculated?.totalPrice != 0.0
                // Card stays disabled for FUTURE delivery even when online payment is on, which
                // matches setDeliveryType.
                binding.checkBox1.isEnabled =  presenter.onlinePaymentEnabled && presenter.deliveryType != DeliveryType.FUTURE
                // FUTURE delivery cannot be chosen while card or food payment is selected.
                binding.checkBox7.isEnabled = paymentType != PaymentType.CARD && paymentType != PaymentType.FOOD

                if (paymentType != PaymentType.CARD && paymentType != PaymentType.FOOD)
                {
                    if (presenter.authManager.isAnonimLogged != true) {
                        binding.textView8.setTextColor(Color.parseColor("#292D32"))
                    } else {
                        binding.textView8.setTextColor(Color.parseColor("#B8B8B8"))
                    }
                } else {
                    binding.textView8.setTextColor(Color.parseColor("#B8B8B8"))
                }

                if (presenter.onlinePaymentEnabled) {
                    binding.textView4.setTextColor(Color.parseColor("#292D32"))
                } else {
                    binding.textView4.setTextColor(Color.parseColor("#B8B8B8"))
                }

                if (paymentType == PaymentType.CARD) {
                    binding.textView1.text = getString(LayoutResources.cardPaymentInfo)
                    if(presenter.creditCards.isNullOrEmpty().not()){
                        // Expects at least one saved card flagged isSelected, because first throws
                        // when none matches.
                        presenter.selectedCreditCard = presenter.creditCards!!.first { it.isSelected }
                        binding.button1.text = presenter.selectedCreditCard!!.maskedCardNumber
                    }
                }
            }
        }
    }

    /**
     * Every change clears the chosen time range, so the hour has to be picked again after
     * switching delivery type.
     */
    fun setDeliveryType(deliveryType: DeliveryType) {
        presenter.deliveryType = deliveryType
        presenter.selectedDeliveryRange = null

        // An anonymous customer token limits delivery to fast: future is disabled and the day and
        // hour buttons are hidden.
        if (presenter.authManager.anonimCustomerToken != null) {

            binding.checkBox7.isEnabled = false

            if (deliveryType == DeliveryType.FAST) {
                binding.checkBox5.isChecked = true
            }

            binding.textView8.setTextColor(Color.parseColor("#B8B8B8"))
            binding.button2.visibility = View.GONE
            binding.button3.visibility = View.GONE

        } else {

            binding.checkBox5.isChecked = deliveryType == DeliveryType.FAST
            binding.checkBox7.isChecked = deliveryType == DeliveryType.FUTURE
            binding.checkBox2.isEnabled = presenter.calculated?.totalPrice != 0.0
            binding.checkBox1.isEnabled =  deliveryType != DeliveryType.FUTURE && presenter.onlinePaymentEnabled
            if (deliveryType != DeliveryType.FUTURE && presenter.onlinePaymentEnabled) {
                binding.textView4.setTextColor(Color.parseColor("#292D32"))
            } else {
                binding.textView4.setTextColor(Color.parseColor("#B8B8B8"))
            }


            // For FUTURE, the day button is shown with its hint, and the hour button is shown but
            // disabled until a day is picked.
            binding.button2.visibility = if (deliveryType == DeliveryType.FUTURE) View.VISIBLE else View.GONE
            binding.button2.isEnabled = deliveryType == DeliveryType.FUTURE
            binding.button2.text = getString(LayoutResources.selectDayHint)

            binding.button3.visibility = if (deliveryType == DeliveryType.FUTURE) View.VISIBLE else View.GONE
            binding.button3.isEnabled = false
            binding.button3.text = getString(LayoutResources.selectHourHint)

            // Card is disabled for FUTURE delivery, so the payment falls back to cash.
            if (deliveryType == DeliveryType.FUTURE) {
                showOrderStatus(PaymentType.CASH)
            }

        }


    }

    /**
     * TOOLBAR loading only toggles the progress dialog and locks the confirm button. Any other
     * type also hides the content sections while loading and shows them again afterwards.
     */
    override fun loading(loading: Boolean, type: LoadingType) {
        if (type == LoadingType.TOOLBAR) {
            if (loading) {
                progressBarDialog?.show()
            } else {
                progressBarDialog?.dismiss()
            }
            binding.button4.isEnabled = !loading
        } else {
            if (loading) {
                progressBarDialog?.show()
            }
            else {
                progressBarDialog?.dismiss()
            }
            binding.recyclerView.visibility = if (loading) View.GONE else View.VISIBLE
            // The row under constraintLayout4 appears only for BASKET orders, and only once
            // loading has ended.
            binding.constraintLayout4.visibility = if (loading || presenter.source != OrderSource.BASKET) View.GONE else View.VISIBLE
            binding.linearLayout2.visibility = if(loading) View.GONE else View.VISIBLE
            binding.linearLayout5.visibility = if(loading) View.GONE else View.VISIBLE
            binding.linearLayout8.visibility = if(loading) View.GONE else View.VISIBLE
            binding.linearLayout6.visibility = if(loading) View.GONE else View.VISIBLE
            binding.linearLayout3.visibility = if(loading) View.GONE else View.VISIBLE
            binding.button4.visibility = if(loading) View.GONE else View.VISIBLE
            // The message row is hidden while loading and shown afterwards when it holds a message.
            binding.textView7.visibility = if (loading || binding.textView7.text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * A non-empty message sets the text but does not change visibility; loading decides that
     * later. An empty message hides the row and keeps the old text.
     */
    override fun showMessage(message: String) {
        if(message.isNotEmpty()) {
            binding.textView7.text = message
        }
        else {
            binding.textView7.visibility = View.GONE
        }
    }

    override fun showError(message: String?) {
        val builder = MaterialDialog(context)
        builder.title(LayoutResources.errorTitle)
        // A null message falls back to the fixed "Hata" text, which is what the index error in
        // onConfirmClick produces.
        builder.message(text = message ?: "Hata")
        builder.positiveButton(LayoutResources.ok)
        builder.show()
    }

    fun showConfirmDialog(dateString: String, startHour: String, endHour: String) {
        // The date is rearranged by position, so a string shaped like yyyy-MM-dd is shown as
        // dd-MM-yyyy.
        val message = getString(LayoutResources.outsideWorkHoursMessage, dateString.takeLast(2)+"-"+dateString.substring(5,7)+"-"+dateString.take(4), startHour, endHour)

        val isPrepaidPackage = intent.getBooleanExtra(ARG_IS_PREPAID_PACKAGE, false)

        // Prepaid packages repeat the agreement and card checks here, because this dialog can be
        // reached before those checks in onConfirmClick.
        if(isPrepaidPackage && (binding.checkBox3.isChecked.not() || binding.checkBox4.isChecked.not()))
        {
            val builder = MaterialDialog(this)
            builder.title(LayoutResources.errorTitle)
            builder.message(text = "Lütfen Mesafeli Satış Sözleşmesi'ni ve Ön Bilgilendirme Koşulları'nı okuyup onaylayınız.")
            builder.positiveButton(LayoutResources.ok)
            builder.show()
            return
        }

        // The double negation reduces to: creditCards is null or empty.
        if(isPrepaidPackage && !presenter.creditCards.isNullOrEmpty().not())
        {
            showError("Kart eklemelisiniz.")
            return
        }
        val builder = MaterialDialog(context)
        builder.title(LayoutResources.confirmTitle)
        builder.message(text = message)

        // The positive button abandons the order and goes home. The negative button continues with
        // the offered slot through completeOrder.
        builder.positiveButton(LayoutResources.goToHomeButton) { goToMain(this, it) }
        builder.negativeButton(LayoutResources.continueOrderButton) {
            completeOrder(isPrepaidPackage, this, it)
        }
        builder.show()
    }

    private fun goToMain(activity: OrderActivity, dialog: MaterialDialog) {
        activity.startActivity(MainActivity.createIntent(activity))
        // finishAffinity closes this screen and the ones beneath it in the task, so Main is left
        // as the start point.
        activity.finishAffinity()
    }

    private fun completeOrder(
        isPrepaidPackage: Boolean,
        activity: OrderActivity,
        dialog: MaterialDialog
    ) {
        // Same prepaid and regular branches as onConfirmClick. The regular branch also sends two
        // tracking events per item before launching completion, so three items send six events.
        if (isPrepaidPackage) {
            presenter.buildPrepaidOrder(activity.binding.editText.text.toString())?.let {
                activity.startActivityForResult(
                    OrderCompleteActivity.createPrepaidIntent(
                        activity,
                        activity.presenter.paymentType,
                        it
                    ), 12
                )
            }
        }
        else {
            presenter.buildOrder(
                activity.binding.editText.text.toString(),
                activity.binding.button2.text.toString()
            )?.let {
                it.items.forEach { item ->
                    val count = item.count.toString()
                    activity.trackAdjustEvent(
                        activity.buildAdjustEvent(
                            "28uye3",
                            "",
                            price = item.amount.toString(),
                            quantity = count
                        )
                    )
                    activity.trackAdjustEvent(
                        activity.buildAdjustEvent("ksq2zk")
                    )
                }
                activity.startActivityForResult(
                    OrderCompleteActivity.createOrderIntent(
                        activity,
                        activity.presenter.paymentType,
                        it,
                        activity.presenter.calculated!!
                    ), 12
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) { // add card
            if (resultCode == RESULT_OK && data != null) {
                binding.linearLayout1.visibility = View.GONE
                // The new card arrives as JSON and gets the presenter's ip. The saved card is
                // cleared and card payment is set so the new card is used.
                presenter.cardSpent = Gson().fromJson(data.getStringExtra(ARG_ORDER_CARD), CardSpent::class.java)
                comeFromAddCard = data.getBooleanExtra("ComeFromAddCard",false)
                presenter.cardSpent!!.ip = presenter.ip

                presenter.selectedCreditCard = null
                presenter.paymentType = PaymentType.CARD
                binding.button1.text =
                    "${presenter.cardSpent!!.maskedCardNumber} ${getString(LayoutResources.newCardSuffix)}"
                binding.button1.visibility = View.VISIBLE
            }
        } else if (requestCode == 12) { // order complete
            if (resultCode == RESULT_OK) {
                finish()

            } else {
                // A failed or cancelled completion resets card payment, which also drops the added
                // card, when online payment is on. Otherwise the cash box is checked.
                if (presenter.onlinePaymentEnabled) {
                    presenter.cardSpent = null
                    showOrderStatus(PaymentType.CARD)
                } else {
                    binding.checkBox2.isChecked = true
                }
            }
        } else if (requestCode == 13) { // thirdCheckBox
            // The checkbox state follows only the result code: any result other than RESULT_OK
            // leaves it unchecked.
            binding.checkBox3.isChecked = resultCode == RESULT_OK
        } else if (requestCode == 14) { // fourthCheckBox
            binding.checkBox4.isChecked = resultCode == RESULT_OK
        }
    }

    /**
     * The extra keys are read by handleIntent and onActivityResult. The factories write the source
     * as an enum ordinal, and write orders as Gson JSON strings.
     */
    companion object {
        private const val ARG_ORDER_SOURCE = "com.peldelia.siparis.source"
        private const val ARG_ORDER = "com.peldelia.siparis.order"
        private const val ARG_ORDER_CALCULATED = "com.peldelia.siparis.orderCalculated"
        private const val ARG_ORDER_CARD = "com.peldelia.siparis.cardSpent"
        private const val ARG_IS_PREPAID_PACKAGE = "com.peldelia.siparis.ARG_IS_PREPAID_PACKAGE"

        /**
         * FAST needs no other extra; its records are loaded by the presenter.
         */
        fun createFastIntent(context: Context): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(ARG_ORDER_SOURCE, OrderSource.FAST.ordinal)
            return intent
        }

        fun createHistoryIntent(context: Context, order: OrderRecord): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(ARG_ORDER_SOURCE, OrderSource.HISTORY.ordinal)
            intent.putExtra(ARG_ORDER, Gson().toJson(order))
            return intent
        }

        /**
         * Only the basket factory sets the prepaid flag. The other sources read it as false by
         * default.
         */
        fun createBasketIntent(context: Context, orderCalculated: CalculatedOrder, isPrepaidPackage: Boolean): Intent {
            val intent = Intent(context, OrderActivity::class.java)
            intent.putExtra(ARG_ORDER_SOURCE, OrderSource.BASKET.ordinal)
            intent.putExtra(ARG_ORDER_CALCULATED, Gson().toJson(orderCalculated))
            intent.putExtra(ARG_IS_PREPAID_PACKAGE, isPrepaidPackage)
            return intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter started in handleIntent.
        presenter.onStop()
    }
}
