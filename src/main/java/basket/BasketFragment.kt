/*
 * Shows the basket kept in AuthStore each time the tab resumes or becomes visible in the pager. It
 * hands that basket and the stored catalogue to OrderPresenter, and passes row actions, coupons
 * and point amounts on to the presenter. The presenter answers through the BasketView callbacks,
 * which refill the basketProducts list that the adapter reads. hasBasket gates the work: coupon,
 * points and continue send nothing to the presenter until showBasket has found items. The
 * presenter is started in onViewCreated and stopped in onDestroyView, so its work follows the
 * view's lifetime, not the fragment's.
 */
package basket

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.basket.OrderItemsAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.CalculatedOrder
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.home.CategoryAdapter
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.basket.BasketActivity
import com.peldelia.utils.OrderEditor
import com.peldelia.utils.PriceFormatter

/**
 * The basket tab: the saved basket with its quantity keys, a coupon and, for a customer, points
 * to spend; every change is recalculated by the server. Continue opens the order form.
 */
class BasketFragment : BaseFragment<OrderPresenter>(), BasketView {

    companion object {
        fun newInstance(): BasketFragment = BasketFragment()
    }

    override fun createPresenter(): OrderPresenter = OrderPresenter(this)

    private lateinit var list: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var discountLayout: View
    private lateinit var couponInput: EditText
    private lateinit var couponButton: Button
    private lateinit var pointLayout: View
    private lateinit var pointText: TextView
    private lateinit var rateText: TextView
    private lateinit var pointInput: EditText
    private lateinit var pointButton: Button
    private lateinit var discountText: TextView
    private lateinit var totalText: TextView
    private lateinit var continueButton: Button

    private lateinit var basketAdapter: OrderItemsAdapter
    /**
     * This is the one list the adapter was given; showItems refills it in place, so the adapter
     * keeps reading the same list.
     */
    private val basketProducts: ArrayList<CalculatedOrder.Item> = ArrayList()
    /**
     * Null until onViewCreated builds it, which is why every call on it is null-safe.
     */
    private var progressBarDialog: Dialog? = null

    /**
     * presenter.calculated is set only while the saved basket has items.
     */
    private var hasBasket = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_basket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.basketList)
        emptyText = view.findViewById(R.id.basketEmptyText)
        discountLayout = view.findViewById(R.id.basketDiscountLayout)
        couponInput = view.findViewById(R.id.basketCouponInput)
        couponButton = view.findViewById(R.id.basketCouponButton)
        pointLayout = view.findViewById(R.id.basketPointLayout)
        pointText = view.findViewById(R.id.basketPointText)
        rateText = view.findViewById(R.id.basketRateText)
        pointInput = view.findViewById(R.id.basketPointInput)
        pointButton = view.findViewById(R.id.basketPointButton)
        discountText = view.findViewById(R.id.basketDiscountText)
        totalText = view.findViewById(R.id.basketTotalText)
        continueButton = view.findViewById(R.id.basketContinueButton)

        progressBarDialog = MainActivity.buildProgressDialog(requireActivity())

        list.layoutManager = LinearLayoutManager(requireActivity())
        // The isBundle flag from OrderItemListener is dropped here; applyBasketAction decides by
        // the action and isAllErase only.
        basketAdapter = OrderItemsAdapter(
            basketProducts,
            { action, itemJson, isAllErase, unitType, _ -> applyBasketAction(action, itemJson, isAllErase, unitType) },
            false
        )
        list.adapter = basketAdapter

        couponButton.setOnClickListener { applyCoupon() }
        pointButton.setOnClickListener {
            val amount = pointInput.text.toString()
            // With an empty field or an empty basket nothing is sent; the amount goes to the
            // presenter as the typed text, not as a number.
            if (hasBasket && amount.isNotEmpty()) presenter.spendPoints(amount)
        }
        continueButton.setOnClickListener { proceed() }

        // Started here and stopped in onDestroyView, so presenter callbacks only arrive while the
        // lateinit views are set.
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // view is null before onCreateView and after onDestroyView; showBasket touches the views,
        // so it is skipped then.
        if (view != null) showBasket()
    }

    /**
     * The pager tells the page it is shown; the basket may have changed on another tab.
     */
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can call this before the view exists, when the lateinit views are not yet
        // assigned.
        if (isVisibleToUser && view != null) showBasket()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
        progressBarDialog?.dismiss()
    }

    /**
     * Shows the saved basket. The catalogue's products give the per-product maximum the
     * presenter checks, and a customer's points are read for spending.
     */
    private fun showBasket() {
        // A null basket and a basket without items are treated the same: the list is cleared, the
        // badge is set to 0 and presenter.calculated is left unchanged.
        val basket = presenter.authManager.basket
        hasBasket = basket != null && basket.items.isNotEmpty()
        if (basket == null || !hasBasket) {
            showItems(listOf())
            showItemCount(0)
            return
        }
        // The catalogue is read from storage on every show; products flattens the items of every
        // category into one list, and both stay null when no catalogue is stored.
        presenter.productResponse = presenter.storage.productResponse
        presenter.products = presenter.productResponse?.let { response ->
            ArrayList(CategoryAdapter.toCategories(response.categoryList, null).flatMap { it.items })
        }
        presenter.calculated = basket
        showItems(basket.items)
        showCalculatedOrder(basket)
        showTotal(basket.totalPrice)
        // The badge counts units, not lines: two lines with counts 3 and 2 show 5.
        showItemCount(basket.items.sumOf { it.count })
        if (presenter.authManager.customerToken != null) {
            pointLayout.visibility = View.VISIBLE
            presenter.fetchCustomerPoints()
        }
    }

    /**
     * Erasing asks first. The deposit choices of a line are made on the basket screen. Taking one
     * away is refused while the deposits of the line's offer cover its whole count.
     */
    private fun applyBasketAction(action: OrderEditor.OrderAction, itemJson: String, isAllErase: Boolean, unitType: String) {
        // The row's item is rebuilt from its JSON; only productCode, count, masterProductCode and
        // deposits are used below.
        val item = Gson().fromJson(itemJson, CalculatedOrder.Item::class.java)
        when {
            // ERASE is checked first, so an erase is confirmed in a dialog even when isAllErase is
            // true.
            action == OrderEditor.OrderAction.ERASE -> {
                MaterialDialog(requireActivity()).show {
                    title(R.string.alertTitle)
                    message(R.string.removeItemMessage)
                    // Remove sits on the negative button and cancel on the positive one; only
                    // remove changes the basket.
                    negativeButton(R.string.remove) {
                        changeItem(item.productCode, action, unitType)
                    }
                    positiveButton(R.string.cancel)
                }
            }
            // A row that reports isAllErase is not changed here; BasketActivity opens with the
            // whole calculated order and the flattened product list.
            isAllErase -> {
                startActivity(BasketActivity.createIntent(requireActivity(), presenter.calculated, presenter.products, false))
            }
            else -> {
                // The check covers only a subtraction from a count above 1 on a line whose master
                // product is itself in the basket; a line of 1 can always be reduced.
                if (action == OrderEditor.OrderAction.SUBTRACT && item.count > 1 &&
                    presenter.calculated.items.any { it.productCode == item.masterProductCode }
                ) {
                    // A null deposits list counts as none, so depositCount is 0 and never blocks a
                    // line of 2 or more.
                    val depositCodes = item.deposits.orEmpty().map { it.productCode }
                    val depositCount = presenter.calculated.items
                        .filter { it.productCode in depositCodes }
                        .sumOf { it.count }
                    // Example: a line of 3 whose deposit lines total 3 units is refused; if they
                    // total 2, the line drops to 2.
                    if (depositCount == item.count) {
                        showError(getString(R.string.depositDecreaseMessage))
                        return
                    }
                }
                changeItem(item.productCode, action, unitType)
            }
        }
    }

    private fun changeItem(productCode: String, action: OrderEditor.OrderAction, unitType: String) {
        // Only the code, the action and the unit type vary; every other argument is fixed to false
        // or null for a plain basket change.
        presenter.changeBasketItem(productCode, action, unitType, false, null, null, false, false, null)
    }

    /**
     * A coupon needs a customer: an anonymous session gets the login dialog.
     */
    private fun applyCoupon() {
        // A non-empty anonymous token means the session is anonymous; this comes before the
        // hasBasket check, so the dialog shows even when the basket is empty.
        if (!presenter.authManager.anonimCustomerToken?.token.isNullOrEmpty()) {
            (activity as? MainActivity)?.showAlertDialog(true)
            return
        }
        val code = couponInput.text.toString()
        if (!hasBasket || code.isEmpty()) return
        presenter.coupon = code
        presenter.applyCoupon(code)
    }

    /**
     * The deposit reminder shows once; then the minimum order amount is checked against the total
     * before discounts.
     */
    private fun proceed() {
        // Continue works only once showBasket has found items, because presenter.calculated is
        // used below.
        if (!hasBasket) return
        val calculated = presenter.calculated
        val needDeposit = calculated.items.any { !it.deposits.isNullOrEmpty() }
        // The flag is stored before the reminder shows, so the next tap on continue goes on with
        // the basket unchanged.
        if (needDeposit && !presenter.authManager.getBasketDepositShown()) {
            presenter.authManager.setBasketDepositShown(true)
            showError(getString(R.string.depositReminderMessage))
            return
        }
        val minAmount = presenter.productResponse?.minOrderAmount
        // Adding discountAmount back gives the total before discounts: 90 paid plus 15 discount is
        // 105, which passes a minimum of 100. The message shows the minimum cut to a whole number,
        // so 99.9 shows as 99.
        if (minAmount != null && calculated.totalPrice + calculated.discountAmount < minAmount) {
            showError(getString(R.string.minOrderAmountMessage, minAmount.toInt()))
            return
        }
        startActivity(OrderActivity.createBasketIntent(requireActivity(), calculated, false))
    }

    override fun setLoading(isLoading: Boolean) {
        // The dialog follows the flag, and rows are disabled while loading; the whole list is
        // rebound so every row picks up the new click state.
        progressBarDialog?.run { if (isLoading) show() else dismiss() }
        continueButton.isEnabled = !isLoading
        basketAdapter.setClickEnabled(!isLoading)
        basketAdapter.notifyDataSetChanged()
    }

    override fun showError(message: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.alertTitle)
            message(text = message)
            positiveButton(R.string.ok)
        }
    }

    override fun onItemAdded() {
        list.scrollToPosition(basketProducts.size - 1)
    }

    override fun showItems(items: List<CalculatedOrder.Item>) {
        // The list is refilled in place. An empty list hides the discount area and continue, shows
        // the empty text and blanks the discount and total texts, so no old figures stay on
        // screen.
        basketProducts.clear()
        basketProducts.addAll(items)
        basketAdapter.notifyDataSetChanged()
        val empty = items.isEmpty()
        emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        discountLayout.visibility = if (empty) View.GONE else View.VISIBLE
        continueButton.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) {
            discountText.text = ""
            totalText.text = ""
        }
    }

    override fun showCalculatedOrder(calculated: CalculatedOrder) {
        // The discount is shown with a leading minus; PriceFormatter receives the Double's
        // toString text, so 15.0 arrives as "15.0".
        discountText.text = "-" + PriceFormatter.formatPrice(calculated.discountAmount.toString()) +
                " " + getString(R.string.currencySymbol)
    }

    /**
     * The count goes to the main screen's cart badge; when the fragment is hosted by another
     * activity, the call does nothing.
     */
    override fun showItemCount(count: Int) {
        (activity as? MainActivity)?.setCartBadgeCount(count)
    }

    override fun showTotal(total: Double) {
        totalText.text = PriceFormatter.formatPrice(total.toString()) + " " + getString(R.string.currencySymbol)
    }

    override fun showCouponMessage(message: String) {
        MaterialDialog(requireActivity()).show {
            message(text = message)
            positiveButton(R.string.ok)
        }
    }

    override fun resetDiscountInput(isCoupon: Boolean) {
        // Only the field the presenter names is cleared: the coupon field when isCoupon is true,
        // otherwise the points field.
        if (isCoupon) couponInput.setText("") else pointInput.setText("")
    }

    override fun showConversionRate(conversionRate: Int) {
        rateText.text = getString(R.string.basketConversionRate, conversionRate)
    }

    override fun showCurrentPoint(currentPoint: String) {
        pointText.text = getString(R.string.basketCurrentPoint, currentPoint)
    }
}
