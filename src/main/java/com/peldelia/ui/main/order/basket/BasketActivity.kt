/*
 * Shows the order basket from a calculated order passed in the launching intent. From here the
 * user changes item quantities, applies a coupon, adds returnable deposit items through a bottom
 * sheet and moves on to checkout, and basket opens and item removals are reported to Adjust.
 * onCreate decodes the order into the presenter and builds the list, totals and listeners from it.
 * Each later change goes through presenter.calculateOrder and comes back through the BasketView
 * methods renderItems, showTotals, showLoading and showError. The deposit sheet's state lives in
 * ownerCount, otherCount and depositList, which the sheet's handlers and applyBasketAction both
 * read and change.
 */
package com.peldelia.ui.main.order.basket

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.basket.BasketView
import basket.OfferAdapter
import app.order.basket.OrderBasketPresenter
import app.order.basket.OrderItemsAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.data.remote.request.CalculateOrder
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.home.ProductAdapter
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PriceFormatter
import app.binding.BaseScreenBinding
import deposit.DepositRequest
import extensions.activateInput
import app.res2.LayoutResources

/**
 * Implements BasketView so the presenter can push item lists, totals, loading state and errors
 * back into this screen.
 */
class BasketActivity : BaseActivity<OrderBasketPresenter>(), BasketView {

    /**
     * The presenter is handed this activity as its view, so its results land in the overrides
     * below.
     */
    override fun createPresenter(): OrderBasketPresenter = OrderBasketPresenter(this)

    /**
     * Set first thing in onCreate. Every view access below depends on it, so nothing may touch the
     * binding before that line runs.
     */
    lateinit var binding: BaseScreenBinding

    private lateinit var basketAdapter: OrderItemsAdapter
    /**
     * Backing list for basketAdapter. renderItems refills this same list in place and then
     * notifies the adapter, so it is never reassigned.
     */
    private var basketProducts: ArrayList<CalculatedOrder.Item> = ArrayList()

    private var offerAdapter: OfferAdapter? = null
    private var offerProducts: ArrayList<Any> = ArrayList()

    /**
     * Assigned only inside applyBasketAction. Reading it before the first quantity action throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otherDepositList: List<CalculatedOrder.Item>
    lateinit var ownerDepositList: List<CalculatedOrder.Item>

    /**
     * Order matters here: the product list and decoded order must be in the presenter before
     * tracking, list setup and rendering read them, and setupBasketList must create basketAdapter
     * before renderItems notifies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigning this flag replaces any other system UI visibility flags on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The same extra is read again for the adapter and for the checkout intent, so all three
        // stay in step.
        val isPrepaidPackage = intent.getBooleanExtra("ARG_IS_PREPAID_PACKAGE", false)

        binding.toolbar.setLeftClickListener { handleBackPress() }
        initProgressDialog()

        if (isPrepaidPackage) {
            binding.toolbar.setTitle("Fırsat Paketleri")
        }

        // The deposit sheet starts hidden. skipCollapsed makes a user hide go straight from
        // expanded to hidden, while applyBasketAction still sets STATE_COLLAPSED directly to open
        // it.
        depositBottomSheetBehavior = BottomSheetBehavior.from(binding.includedBottom.extraContainer).apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Without the serialized order the screen cannot render. It fails here before the
        // presenter receives any state.
        if (!intent.hasExtra("peldelia.calculated")) {
            throw InsufficientArgumentException()
        }
        // The product list arrives through the companion field set by createIntent, not through
        // the intent. It is null unless storeProducts ran earlier in this process.
        presenter.products = productList
        presenter.calculated = Gson().fromJson(intent.getStringExtra("peldelia.calculated"), CalculatedOrder::class.java)
        // Reads presenter.calculated, so it must come after the order is decoded.
        trackAdjustBasketEvent()
        setupBasketList()
        renderItems(presenter.calculated.items)
        showTotals(presenter.calculated)
        presenter.onStart()
        setupListeners()
        // Signed-in customers get the coupon field activated. Anyone else gets a dialog whose
        // sign-in and sign-up choices both open the auth screen and finish this basket.
        binding.amountInput.setOnClickListener {
            if (presenter.authManager.customer != null) {
                it.activateInput()
            } else {
                MaterialDialog(context).run {
                    title(LayoutResources.alertTitle)
                    message(text = getString(LayoutResources.signInRequiredMessage))
                    positiveButton(LayoutResources.signIn) {
                        startActivity(LoginActivity.createIntent(this@BasketActivity))
                        finish()
                    }
                    negativeButton(LayoutResources.signUp) {
                        startActivity(RegisterActivity.IntentBuilder.createIntent(this@BasketActivity))
                        finish()
                    }
                    show()
                }
            }
        }
        // Registered with enabled set to false, so this callback does not run on back presses
        // until something enables it.
        this.onBackPressedDispatcher.addCallback(this, false) {
            presenter.authManager.clearSession()
            finish()
        }
    }
    /**
     * Counts shown in the owner-brand and other-brand deposit steppers. They start at 1, are reset
     * to 1 each time the sheet opens and are then replaced by the counts of deposit lines already
     * in the basket.
     */
    private var ownerCount: Int = 1
    private var otherCount: Int = 1

    /**
     * Assigned in onCreate before setupListeners or applyBasketAction can use it.
     */
    lateinit var depositBottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Wires the deposit sheet. notifyCheckBox means no deposit, rememberCheckBox the owner brand
     * and agreeCheckBox the other brand. The icons step the counts, and submitButton turns the
     * pending requests into order items.
     */
    private fun setupListeners() {
        binding.includedBottom.noteText.text = ownerCount.toString()
        binding.includedBottom.emailText.text = otherCount.toString()

        // Local flag captured by the checkbox closures. It lives only as long as those listeners
        // and mirrors the none box state.
        var depositAllChecked = false
        // Unchecking the brand boxes fires their change listeners, which drop their requests and
        // uncheck this box again. The two lines after them run afterwards and check it back on, so
        // the order of these steps matters.
        binding.includedBottom.notifyCheckBox.setOnClickListener {
            binding.includedBottom.agreeCheckBox.isChecked = false
            binding.includedBottom.rememberCheckBox.isChecked = false
            depositAllChecked = true
            binding.includedBottom.notifyCheckBox.isChecked = depositAllChecked
        }
        binding.includedBottom.notifyCheckBox.isChecked = depositAllChecked
        // Any change of the none box clears the other-brand flag in the presenter.
        binding.includedBottom.notifyCheckBox.setOnCheckedChangeListener { _, _ ->
            presenter.isOtherBrand = false
        }
        // Any change of the other-brand box marks the presenter as other-brand and clears the none
        // box.
        binding.includedBottom.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            presenter.isOtherBrand = true

            depositAllChecked = false
            binding.includedBottom.notifyCheckBox.isChecked = depositAllChecked
            // The listener fires on both check and uncheck: checking adds a request built from the
            // current count, unchecking drops every request of that brand.
            if (binding.includedBottom.agreeCheckBox.isChecked) {
                // presenter.unitType must already be set, as applyBasketAction does from the
                // tapped item, before this box is checked, or the !! throws.
                depositList.add(
                    DepositRequest(
                        presenter.otherDepositProductCode,
                        presenter.unitType!!,
                        otherCount
                    )
                )
            } else {
                depositList.removeAll { it.productCode == presenter.otherDepositProductCode }
            }
        }
        // Mirrors the other-brand handler for the owner brand, but leaves isOtherBrand false.
        binding.includedBottom.rememberCheckBox.setOnCheckedChangeListener { _, _ ->
            presenter.isOtherBrand = false
            depositAllChecked = false
            binding.includedBottom.notifyCheckBox.isChecked = depositAllChecked
            if (binding.includedBottom.rememberCheckBox.isChecked) {
                depositList.add(
                    DepositRequest(
                        presenter.ownerDepositProductCode,
                        presenter.unitType,
                        ownerCount
                    )
                )
            } else {
                depositList.removeAll { it.productCode == presenter.ownerDepositProductCode }
            }

        }

        try {
            // Decreases the other-brand count only while that brand is selected and the deposit
            // has not been calculated yet. The count never drops below 0.
            binding.includedBottom.trailingIcon.setOnClickListener {
                if (binding.includedBottom.agreeCheckBox.isChecked){
                    if (!presenter.isDepositCalculated) {
                        if (otherCount > 0) {
                            otherCount--
                            updateCounts(ownerCount, otherCount)
                            // Drops one list entry equal to a single-unit request, if the list
                            // holds one.
                            depositList.remove(
                                DepositRequest(
                                    presenter.otherDepositProductCode,
                                    presenter.unitType,
                                    1
                                )
                            )
                        }
                    }
                }
                }


            // Raises the other-brand count with no upper bound here. The limit is checked only on
            // submit.
            binding.includedBottom.statusIcon.setOnClickListener {
                if (binding.includedBottom.agreeCheckBox.isChecked){
                    otherCount++;updateCounts(ownerCount, otherCount)
                    depositList.add(DepositRequest(presenter.otherDepositProductCode,presenter.unitType,1))
                }

            }
            // Owner-brand counterpart of the decrement handler: same preconditions and the same
            // floor of 0.
            binding.includedBottom.leadingIcon.setOnClickListener {
                if (binding.includedBottom.rememberCheckBox.isChecked){

                    if (!presenter.isDepositCalculated){
                        if (ownerCount > 0) {ownerCount--; updateCounts(ownerCount, otherCount)
                            depositList.remove(DepositRequest(presenter.ownerDepositProductCode,presenter.unitType,1))
                        }
                    }
                }
            }
            // Owner-brand increment with no cap. The total is checked against maxCountDeposit on
            // submit.
            binding.includedBottom.helpIcon.setOnClickListener {
                if (binding.includedBottom.rememberCheckBox.isChecked){
                    ownerCount++
                    updateCounts(ownerCount, otherCount)
                    depositList.add(DepositRequest(presenter.ownerDepositProductCode,presenter.unitType,1))
                }

            }

            // Only whether each brand has any pending request picks the branch. The quantities
            // sent come from ownerCount and otherCount, not from the request entries. Example:
            // owner 2, other 1 with a maximum of 2 gives 3 > 2, so the limit dialog shows and
            // nothing is sent.
            binding.includedBottom.submitButton.setOnClickListener {
                depositBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                val items = arrayListOf<CalculateOrder.Item>()
                val ownerRequest = mutableListOf<DepositRequest>()
                val otherRequest = mutableListOf<DepositRequest>()
                ownerRequest.addAll(depositList.filter { it.productCode == presenter.ownerDepositProductCode })
                otherRequest.addAll(depositList.filter { it.productCode == presenter.otherDepositProductCode })
                // countDeposit holds the deposit units already in the basket, summed in
                // applyBasketAction. If it exceeds the maximum, the final else shows the limit
                // dialog instead.
                if (presenter.countDeposit <= presenter.maxCountDeposit){
                    // With both brands selected, both lines go in one calculateOrder call, and
                    // depositList is cleared only once that call is made.
                    if (ownerRequest.isNotEmpty() && otherRequest.isNotEmpty()){
                        items.add(CalculateOrder.Item(ownerCount,presenter.ownerDepositProductCode,false,presenter.unitType,false,arrayListOf()))
                        items.add(CalculateOrder.Item(otherCount,presenter.otherDepositProductCode,false,presenter.unitType,false,arrayListOf()))
                        if ((ownerCount + otherCount) > presenter.maxCountDeposit){

                            MaterialDialog(context).run {
                                title(LayoutResources.alertTitle)
                                message(LayoutResources.depositLimitMessage)
                                positiveButton(LayoutResources.ok) {
                                    dismiss()
                                }
                                show()
                            }
                        }else{
                            presenter.calculateOrder(presenter.ownerDepositProductCode, OrderEditor.OrderAction.ADD, presenter.unitType, items = items, isDeposit = true)
                            depositList.clear()
                        }

                    }
                    else if (otherRequest.isNotEmpty()){
                        items.clear()
                        items.add(CalculateOrder.Item(otherCount,presenter.otherDepositProductCode,false,presenter.unitType,false,arrayListOf()))
                        if (otherCount > presenter.maxCountDeposit){

                            MaterialDialog(context).run {
                                title(LayoutResources.alertTitle)
                                message(LayoutResources.depositLimitMessage)
                                positiveButton(LayoutResources.ok) {
                                    dismiss()
                                    depositList.clear()
                                }
                                show()
                            }
                        }else{
                            // The product code argument is the owner code, while the item list
                            // carries the other-brand code and count.
                            presenter.calculateOrder(presenter.ownerDepositProductCode, OrderEditor.OrderAction.ADD, presenter.unitType, items = items, isDeposit = true)
                        }

                    }
                    else if (ownerRequest.isNotEmpty()){
                        items.clear()
                        items.add(CalculateOrder.Item(ownerCount,presenter.ownerDepositProductCode,false,presenter.unitType,false,arrayListOf()))
                        if (ownerCount > presenter.maxCountDeposit){

                            MaterialDialog(context).run {
                                title(LayoutResources.alertTitle)
                                message(LayoutResources.depositLimitMessage)
                                positiveButton(LayoutResources.ok) {
                                    dismiss()
                                    depositList.clear()
                                }
                                show()
                            }
                        }else{
                            presenter.calculateOrder(presenter.ownerDepositProductCode, OrderEditor.OrderAction.ADD, presenter.unitType, items = items, isDeposit = true)
                        }

                    }

                }else{

                    // Reached when countDeposit already exceeds maxCountDeposit, whatever the
                    // selection.
                    MaterialDialog(context).run {
                        title(LayoutResources.alertTitle)
                        message(LayoutResources.depositLimitMessage)
                        positiveButton(LayoutResources.ok) {
                            dismiss()
                        }
                        show()
                    }
                }

            }
        } catch (e: Exception) {
            Log.e("error", e.message!!)
        }
    }

    /**
     * noteText shows the owner count and emailText the other count. The same pairing is used when
     * the sheet is set up.
     */
    private fun updateCounts(_ownerCount: Int, _otherCount: Int) {
        binding.includedBottom.noteText.text = _ownerCount.toString()
        binding.includedBottom.emailText.text = _otherCount.toString()
    }

    /**
     * The adapter forwards each row action, with the item as JSON in the name argument, to
     * applyBasketAction.
     */
    override fun setupBasketList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        basketAdapter = OrderItemsAdapter(
            basketProducts,
            { action, name, isAllErase, unitType, maxQuantity -> this.applyBasketAction(action, name, isAllErase, unitType, maxQuantity) },
            intent.getBooleanExtra("ARG_IS_PREPAID_PACKAGE", false)
        )
        binding.list.adapter = basketAdapter

        // This button leads to checkout. The first time any line has deposits, it shows a one-time
        // reminder and stops; the flag is stored through authManager, so the next tap goes on.
        binding.cancelButton.setOnClickListener {
            val items = presenter.calculated.items
            val needDeposit = items.any { !it.deposits.isNullOrEmpty() }
            val needDepositShown = presenter.authManager.getBasketDepositShown()

            if (needDeposit && !needDepositShown) {
                presenter.authManager.setBasketDepositShown(true)
                MaterialDialog(context).run {
                    title(LayoutResources.alertTitle)
                    message(text = getString(LayoutResources.depositReminderMessage))
                    cancelOnTouchOutside(false)
                    positiveButton(LayoutResources.ok)
                    show()
                }
                return@setOnClickListener
            }
            val minAmount = presenter.productResponse?.minOrderAmount
            minAmount?.let {
                // The minimum is checked against the total with the discount added back. Example:
                // total 80, discount 15, minimum 100 gives 95 < 100, so an error shows and
                // checkout does not open.
                val total = presenter.calculated.totalPrice + presenter.calculated.discountAmount
                if (total < minAmount) {
                    showError(getString(LayoutResources.minOrderAmountMessage, minAmount.toInt()))
                    return@setOnClickListener
                }
            }
            val isPrepaidPackage = intent.getBooleanExtra("ARG_IS_PREPAID_PACKAGE", false)
            // Passes the current calculated order and the prepaid flag on to the checkout screen.
            startActivity(OrderActivity.createBasketIntent(this, presenter.calculated, isPrepaidPackage))
        }

        // Applies the coupon. A non-empty anonymous customer token means a guest, who is asked to
        // register or log in, and either choice finishes this screen.
        binding.confirmButton.setOnClickListener {
            val user = presenter.authManager.anonimCustomerToken?.token
            if (!user.isNullOrEmpty()) {
                MaterialDialog(context).run {
                    title(LayoutResources.alertTitle)
                    message(LayoutResources.accountRequiredMessage)
                    positiveButton(LayoutResources.register) {
                        startActivity(RegisterActivity.IntentBuilder.createIntent(this@BasketActivity, false))
                        finish()
                    }
                    negativeButton(LayoutResources.login) {
                        startActivity(LoginActivity.createIntent(this@BasketActivity))
                        finish()
                    }
                    show()
                }
            } else {
                // Empty input does nothing. Otherwise the code is stored on the presenter and then
                // sent.
                if (binding.amountInput.text?.isEmpty()!!) return@setOnClickListener
                presenter.coupon = binding.amountInput.text.toString()
                presenter.applyCoupon(binding.amountInput.text.toString())
            }
        }

        // The device's ANDROID_ID is handed to the presenter here, so it is set before any later
        // presenter request.
        val deviceID =
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )

        presenter.deviceId = deviceID
    }

    /**
     * While a request runs, the checkout button and row clicks are disabled. notifyDataSetChanged
     * rebinds the rows so they pick up the new click state.
     */
    override fun showLoading(isLoading: Boolean) {
        progressBarDialog?.run { if (isLoading) show() else dismiss() }
        binding.cancelButton.isEnabled = !isLoading
        basketAdapter.setClickEnabled(!isLoading)
        basketAdapter.notifyDataSetChanged()
    }

    /**
     * Error dialogs carry the alert title. showAlert below shows the message with no title.
     */
    override fun showError(message: String) {
        MaterialDialog(context).run {
            title(LayoutResources.alertTitle)
            message(text = message)
            positiveButton(LayoutResources.ok)
            show()
        }
    }

    override fun showAlert(message: String) {
        MaterialDialog(context).run {
            message(text = message)
            positiveButton(LayoutResources.ok)
            show()
        }
    }

    /**
     * subtitleText gets the formatted total and titleText the discount with a leading minus, both
     * followed by the currency symbol string.
     */
    override fun showTotals(calculated: CalculatedOrder) {
        val df = PriceFormatter
        val _total: String = df.formatPrice(calculated.totalPrice.toString())
        binding.subtitleText.text = _total + " " + getString(LayoutResources.currencySymbol)
        val _subTitle: String = df.formatPrice(calculated.discountAmount.toString())
        binding.titleText.text = "-" + _subTitle + " " + getString(LayoutResources.currencySymbol)
        binding.footerRight.visibility = View.VISIBLE
    }

    /**
     * Replaces the list contents rather than the list itself, so the adapter keeps its reference.
     */
    override fun renderItems(items: List<CalculatedOrder.Item>) {
        basketProducts.clear()
        items.forEach {
            basketProducts.add(it)

        }
        basketAdapter.notifyDataSetChanged()

    }

    /**
     * Sent when the user confirms a removal. Each value is added as both a callback and a partner
     * parameter, with revenue being the item price as is, not multiplied by its count.
     */
    private fun trackAdjustItemEvent(calc: CalculatedOrder.Item) {

        val deviceID =
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )

        // The user id is the phone number with every non-alphanumeric character masked
        val urlRegex = Regex("[^A-Za-z0-9 ]")
        // take with the full length returns the whole number, and a null number gives an empty id.
        // Example: "+1 (23) 4" becomes "*1 *23* 4".
        val userId =
            urlRegex.replace(presenter.authManager.phoneNumber?.take(presenter.authManager.phoneNumber?.length ?: 0) ?: "", "*")
        val event = AdjustEvent("hc2916")
        event.addCallbackParameter("user_id", userId)
        event.addCallbackParameter("device_id", deviceID)
        event.addCallbackParameter("item_name", calc.name)
        event.addCallbackParameter("quantity", calc.count.toString())
        event.addCallbackParameter("price", calc.price.toString())
        event.addCallbackParameter("category_name", "")
        event.addCallbackParameter("discount", calc.discount.toString())
        event.addCallbackParameter("currency", "TRY")
        event.addCallbackParameter("revenue", calc.price.toString())

        event.addPartnerParameter("user_id", userId)
        event.addPartnerParameter("device_id", deviceID)
        event.addPartnerParameter("item_name", calc.name)
        event.addPartnerParameter("quantity", calc.count.toString())
        event.addPartnerParameter("price", calc.price.toString())
        event.addPartnerParameter("category_name", "")
        event.addPartnerParameter("discount", calc.discount.toString())
        event.addPartnerParameter("currency", "TRY")
        event.addPartnerParameter("revenue", calc.price.toString())
        Adjust.trackEvent(event)
    }

    /**
     * Created in onCreate before any loading call, and shown or dismissed by showLoading.
     */
    private var progressBarDialog: Dialog? = null
    private fun initProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }


    /**
     * Sent once when the basket opens, with the order total as revenue and an empty coupon.
     */
    private fun trackAdjustBasketEvent() {

        val deviceID =
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )

        val urlRegex = Regex("[^A-Za-z0-9 ]")
        val userId =
            urlRegex.replace(presenter.authManager.phoneNumber?.take(presenter.authManager.phoneNumber?.length ?: 0) ?: "", "*")
        val event = AdjustEvent("p0meh6")
        event.addCallbackParameter("user_id", userId)
        event.addCallbackParameter("device_id", deviceID)
        event.addCallbackParameter("coupon", "")
        event.addCallbackParameter("currency", "TRY")
        event.addCallbackParameter("revenue",presenter.calculated.totalPrice.toString())
        event.addPartnerParameter("user_id", userId)
        event.addPartnerParameter("device_id", deviceID)
        event.addPartnerParameter("coupon", "")
        event.addPartnerParameter("currency", "TRY")
        event.addPartnerParameter("revenue",presenter.calculated.totalPrice.toString())

        // Each item adds the same keys again, so every item writes under the same parameter names.
        presenter.calculated.items.forEach {
            event.addCallbackParameter("item_name", it.name)
            event.addCallbackParameter("quantity", it.count.toString())
            event.addCallbackParameter("price",it.price.toString())
            event.addCallbackParameter("category_name", "")
            event.addCallbackParameter("discount", it.discount.toString())
            event.addPartnerParameter("item_name", it.name)
            event.addPartnerParameter("quantity", it.count.toString())
            event.addPartnerParameter("price",it.price.toString())
            event.addPartnerParameter("category_name", "")
            event.addPartnerParameter("discount", it.discount.toString())
        }
        Adjust.trackEvent(event)
    }

    /**
     * Routes the toolbar back button through the dispatcher, so it takes the same path as the
     * system back press.
     */
    private fun handleBackPress() = this.onBackPressedDispatcher.onBackPressed()

    /**
     * Pairs with presenter.onStart in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }

    /**
     * Pending deposit requests from the sheet. Checking a brand adds a request with the current
     * count, each step adds or removes a single-unit entry, and submit reads only which product
     * codes are present.
     */
    private val depositList = arrayListOf<DepositRequest>()

    /**
     * name carries the row's item as JSON. ERASE asks for confirmation and removes the line. Any
     * other action with isAllErase opens the deposit sheet for that item. The rest are plain
     * quantity changes, sent unless a subtract would go below the deposits already tied to the
     * item.
     */
    private fun applyBasketAction(action: OrderEditor.OrderAction, name: String, isAllErase: Boolean, unitType: String, maxQuantity: Boolean) {
        when (action) {
            OrderEditor.OrderAction.ERASE -> {
                val item = Gson().fromJson(name, CalculatedOrder.Item::class.java)
                MaterialDialog(context).run {
                    title(LayoutResources.alertTitle)
                    message(LayoutResources.removeItemMessage)
                    // The destructive choice sits on the negative button and cancelling on the
                    // positive one.
                    negativeButton(LayoutResources.remove) {
                        // Removing a deposit line also drops its pending requests, so a later
                        // submit does not add it again.
                        if (item.productCode == presenter.otherDepositProductCode) {
                            depositList.removeAll { it.productCode == presenter.otherDepositProductCode }
                        } else if (item.productCode == presenter.ownerDepositProductCode) {
                            depositList.removeAll { it.productCode == presenter.ownerDepositProductCode }
                        }
                        trackAdjustItemEvent(item)
                        depositBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        presenter.calculateOrder(item.productCode, action, unitType)
                    }
                    positiveButton(LayoutResources.cancel)
                    show()
                }
            }
            else -> {
                depositBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                // Opens the deposit sheet preset from the tapped item and from any deposit lines
                // already in the basket.
                if (isAllErase) {
                    ownerDepositList = arrayListOf()
                    otherDepositList = arrayListOf()
                    binding.includedBottom.notifyCheckBox.isChecked = true
                    // countDeposit restarts at 0 and is rebuilt below from existing deposit lines.
                    presenter.countDeposit = 0
                    presenter.isDeposit = true
                    val item = Gson().fromJson(name, CalculatedOrder.Item::class.java)
                    depositBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.container.setBackgroundColor(Color.TRANSPARENT)
                    // The deposit limit is the tapped item's count. Example: 3 units of the
                    // product allow at most 3 deposit units in total.
                    presenter.maxCountDeposit = item.count
                    otherCount = 1
                    ownerCount = 1


                    binding.includedBottom.emailText.text = "1"
                    binding.includedBottom.noteText.text = "1"
                    presenter.unitType = item.unitType
                    item.deposits?.forEach {
                        // Each deposit is sorted by its isOtherBrand flag. If several share a
                        // kind, the last one wins, and a null productCode throws.
                        if (it.isOtherBrand == true) presenter.otherDepositProductCode = it.productCode!!
                        else presenter.ownerDepositProductCode = it.productCode!!
                    }
                    // Labels are taken by position. The first deposit names the owner option, and
                    // the other-brand deposit names the other option when one exists.
                    if (item.deposits?.filter { it.isOtherBrand == true }.isNullOrEmpty()) {
                        // With no other-brand deposit, the other-brand row is hidden and only the
                        // first deposit's name is shown.
                        binding.includedBottom.nameText.text = String.format(getString(LayoutResources.depositInfoFormat), item.deposits?.get(0)?.name)
                        binding.includedBottom.bottomContainer.visibility = View.GONE
                    } else {
                        binding.includedBottom.bottomContainer.visibility = View.VISIBLE
                        binding.includedBottom.nameText.text = String.format(getString(LayoutResources.depositInfoFormat), item.deposits?.get(0)?.name)
                        binding.includedBottom.phoneText.text = String.format(getString(LayoutResources.depositInfoFormat), item.deposits?.firstOrNull { it.isOtherBrand == true }?.name)
                    }

                    // Setting these boxes runs their change listeners, which update depositList
                    // and clear the none box. The none box is therefore re-checked afterwards when
                    // neither brand is in the basket.
                    binding.includedBottom.rememberCheckBox.isChecked = presenter.calculated.items.any { val select = it.productCode == presenter.ownerDepositProductCode;select }
                    binding.includedBottom.agreeCheckBox.isChecked = presenter.calculated.items.any { val select = it.productCode == presenter.otherDepositProductCode;select }
                    if ((!binding.includedBottom.agreeCheckBox.isChecked && !binding.includedBottom.rememberCheckBox.isChecked)){
                        binding.includedBottom.notifyCheckBox.isChecked = true
                    }
                    try {
                        // An owner deposit line already in the basket locks the none box and seeds
                        // the counter and countDeposit from the line's count. Example: owner line
                        // count 2 and other line count 1 give counters 2 and 1 and countDeposit 3.
                        ownerDepositList = presenter.calculated.items.filter { val select = it.productCode == presenter.ownerDepositProductCode;select }
                        if (ownerDepositList.isNotEmpty()) {
                            ownerDepositList.forEach {
                                depositList.add(DepositRequest(it.productCode, it.unitType, 1))
                            }
                            binding.includedBottom.notifyCheckBox.isChecked = false
                            binding.includedBottom.notifyCheckBox.isEnabled = false
                            binding.includedBottom.rememberCheckBox.isChecked = true
                            presenter.countDeposit = presenter.countDeposit + ownerDepositList[0].count
                            Log.e("TAG", "count owner ${ownerDepositList[0].count}")
                            ownerCount = ownerDepositList[0].count
                            binding.includedBottom.noteText.text = ownerDepositList[0].count.toString()
                        }
                    } catch (e: Exception) {
                        // Logs the failure message with !!, so an exception without a message
                        // throws again here.
                        Log.e("TAG", e.message!!)
                    }

                    try {
                        // Other-brand counterpart of the block above. It adds to the same
                        // countDeposit total.
                        otherDepositList = presenter.calculated.items.filter { it.productCode == presenter.otherDepositProductCode }
                        if (otherDepositList.isNotEmpty()) {
                            binding.includedBottom.notifyCheckBox.isChecked = false
                            binding.includedBottom.notifyCheckBox.isEnabled = false
                            binding.includedBottom.agreeCheckBox.isChecked = true
                            otherDepositList.forEach {
                                depositList.add(DepositRequest(it.productCode, it.unitType, 1))
                            }
                            presenter.countDeposit = presenter.countDeposit + otherDepositList[0].count
                            Log.e("TAG", "count other ${otherDepositList[0].count}")
                            otherCount = otherDepositList[0].count
                            binding.includedBottom.emailText.text = otherDepositList[0].count.toString()
                        }
                    } catch (e: Exception) {
                        Log.e("TAG", e.message!!)
                    }

                } else {
                    // Plain quantity change. The sheet stays hidden and the deposit codes are
                    // refreshed from the item for the check below.
                    depositBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    presenter.isDeposit = false
                    val item = Gson().fromJson(name, CalculatedOrder.Item::class.java)
                    item.deposits?.forEach {
                        if (it.isOtherBrand == true) presenter.otherDepositProductCode = it.productCode!!
                        else presenter.ownerDepositProductCode = it.productCode!!
                    }
                    otherDepositList = presenter.calculated.items.filter { it.productCode == presenter.otherDepositProductCode }
                    ownerDepositList = presenter.calculated.items.filter { it.productCode == presenter.ownerDepositProductCode }

                    val otherCountEx = if (otherDepositList.isNotEmpty()) otherDepositList[0].count else 0
                    val ownerCountEx = if (ownerDepositList.isNotEmpty()) ownerDepositList[0].count else 0
                    // True when the basket holds a line whose code is this item's
                    // masterProductCode.
                    val isOfferProduct = presenter.calculated.items.any { it.productCode == item.masterProductCode }
                    if (action == OrderEditor.OrderAction.SUBTRACT) {
                        if (item.count > 1 && isOfferProduct) {
                            // A subtract is refused when the deposit units already equal the item
                            // count. Example: count 3 with owner 2 plus other 1 shows the dialog
                            // and sends nothing, while a count of 1 always passes.
                            if ((ownerCountEx + otherCountEx) == item.count) {
                                MaterialDialog(context).run {
                                    title(LayoutResources.alertTitle)
                                    message(text = getString(LayoutResources.depositDecreaseMessage))
                                    setCancelable(false)
                                    positiveButton(LayoutResources.ok) { dismiss() }
                                    show()
                                }
                                return
                            }
                        }
                    }
                    // Every non-erase change that is not refused above is sent with isDeposit set
                    // to false.
                    presenter.calculateOrder(item.productCode, action, unitType, isDeposit = false)
                }
            }
        }
    }


    companion object {

        /**
         * The order travels as a JSON extra. The product list is kept in the companion instead, so
         * onCreate can only read it in the same process.
         */
        fun createIntent(context: Context, calculated: CalculatedOrder?, products: ArrayList<ProductAdapter.ProductItem>?, prepaidPackage: Boolean): Intent =
            Intent(context, BasketActivity::class.java).apply {
                putExtra("ARG_IS_PREPAID_PACKAGE", prepaidPackage)
                putExtra("peldelia.calculated", Gson().toJson(calculated))
                storeProducts(products)
            }

        fun storeProducts(products: ArrayList<ProductAdapter.ProductItem>?) {
            productList = products
        }

        /**
         * Shared by every instance. Each createIntent call overwrites the value left by the
         * previous one.
         */
        private var productList: ArrayList<ProductAdapter.ProductItem>? = null
    }
}
