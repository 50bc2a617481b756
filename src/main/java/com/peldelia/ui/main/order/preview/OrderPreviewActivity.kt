/*
 * Shows a read-only preview of one order passed in as a JSON extra: its date and time, address,
 * payment label, estimated delivery, status badge, step indicator and item list. createIntent
 * serializes the OrderRecord with Gson, and onCreate reads it back under the same key and fills
 * the views once. After that, OrderPresenter drives updates through the OrderPreviewView
 * callbacks: showLoading toggles a progress dialog and the list, showProducts swaps the rows, and
 * showError or showSuccess report the outcome of the cancel or delete action. The toolbar arrow,
 * system back and error dialog all set RESULT_OK before finishing.
 */
package com.peldelia.ui.main.order.preview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DetailBinding2
import app.orders2.OrderPresenter
import app.orders2.OrderPreviewView
import res.AppDrawables
import app.res2.LayoutResources
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.OrderRecord
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.order.OrderActivity
import com.peldelia.ui.main.order.OrderItemAdapter
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import java.text.SimpleDateFormat

class OrderPreviewActivity : BaseActivity<OrderPresenter>(), OrderPreviewView {

    /**
     * The key is private, so an intent carries the extra only if it was built through
     * createIntent. The record travels as a Gson JSON string.
     */
    companion object Launcher {
        private const val ARG_ORDER = "com.peldelia.siparis.order"

        fun createIntent(context: Context, order: OrderRecord): Intent {
            return Intent(context, OrderPreviewActivity::class.java).apply {
                putExtra(ARG_ORDER, Gson().toJson(order))
            }
        }
    }

    private lateinit var binding: DetailBinding2
    /**
     * This is public and lateinit. Reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: OrderRecord
    /**
     * This is the backing list shared with productAdapter. showProducts clears and refills it in
     * place.
     */
    private val products = arrayListOf<OrderItemAdapter.OrderListItem>()
    private lateinit var productAdapter: OrderItemAdapter
    /**
     * This stays null until initProgressDialog runs in onCreate, so showLoading uses a safe call
     * and skips the dialog if called earlier.
     */
    private var progressBarDialog: Dialog? = null

    override fun createPresenter(): OrderPresenter {
        return OrderPresenter(this)
    }

    private fun initProgressDialog() {
        progressBarDialog = MainActivity.Companion.buildProgressDialog(context)
    }

    private fun bindClickListeners() {
        binding.toolbar.setLeftClickListener { finishOnLeft() }
        binding.closeButton.setOnClickListener { openOrderScreen(it) }
        binding.priceText.setOnClickListener { onActionClick(it) }
    }

    private fun finishOnLeft() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openOrderScreen(view: View) {
        startActivity(OrderActivity.createHistoryIntent(this, order))
    }

    /**
     * A future-dated order is cancelled by its code, and any other order is deleted as a whole
     * record. The adapter refresh runs at once, before the presenter reports back, and products
     * itself is not changed here.
     */
    private fun onActionClick(view: View) {
        if (order.isNextDatedOrder) {
            presenter.cancelOrder(order.orderCode)
        } else {
            presenter.deleteOrder(order)
        }
        productAdapter.notifyDataSetChanged()
    }

    override fun showError(message: String) {
        val dialog = AlertDialogBuilder(context)
        dialog.title(LayoutResources.titleError)
        dialog.message(text = message)
        dialog.positiveButton(LayoutResources.buttonOk) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.show()
    }

    override fun showSuccess(message: String) {
        val dialog = AlertDialogBuilder(context)
        dialog.title(LayoutResources.titleInfo)
        dialog.message(text = message)
        dialog.positiveButton(LayoutResources.buttonOk)
        dialog.show()
    }

    override fun showLoading(isLoading: Boolean) {
        // The list views are hidden while loading, so the progress dialog is the only content
        // shown.
        progressBarDialog?.apply { if (isLoading) show() else dismiss() }
        binding.listContainer.isVisible = !isLoading
        binding.itemList.isVisible = !isLoading
        // This re-applies the onCreate visibility rule when loading ends. If every item's
        // firsatAdi is null or "", none() is true and the button shows. A single non-empty value
        // hides it.
        binding.closeButton.isVisible = !isLoading && order.orderItems.none { !it.firsatAdi.isNullOrEmpty() }
        binding.priceText.isVisible = !isLoading && order.isCanceled
    }

    override fun showProducts(ordersList: List<OrderItemAdapter.OrderListItem>) {
        products.clear()
        products.addAll(ordersList)
        // A fresh layout manager and adapter are built on every call, so the list is fully rebound
        // rather than diffed. The adapter wraps the same products list, not a copy.
        binding.itemList.layoutManager = LinearLayoutManager(context)
        productAdapter = OrderItemAdapter(products).apply { priceEnabled = false }
        binding.itemList.adapter = productAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter starts before order is assigned below. Anything it triggers that reads
        // order, such as showLoading, must not run this early.
        presenter.onStart()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Without the extra there is no order to show. The screen fails with
        // InsufficientArgumentException rather than leaving order unset.
        if (!intent.hasExtra(ARG_ORDER))
            throw InsufficientArgumentException()
        order = Gson().fromJson(intent.getStringExtra(ARG_ORDER), OrderRecord::class.java)

        // orderDate must match yyyy-MM-dd'T'HH:mm:ss, or parse throws ParseException. Only the
        // day, month and year are kept, in dd/MM/yyyy form, and orderTime is appended after " - ".
        binding.subtitleText.text =
            SimpleDateFormat("dd/MM/yyyy").format(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
                    order.orderDate
                )!!
            ) + " - " + order.orderTime
        // Hidden as soon as any item carries a firsatAdi
        binding.closeButton.isVisible = order.orderItems.none { !it.firsatAdi.isNullOrEmpty() }
        // The action button appears only for cancelled orders. showLoading applies the same rule
        // after each load.
        binding.priceText.isVisible = order.isCanceled

        initProgressDialog()
        binding.addText.text = order.addressText
        // The payment label depends only on the isMobilePayment flag.
        binding.countText.text = if (order.isMobilePayment) "Kredi Kartı" else "Nakit"

        val estimatedDelivery = order.estimatedTime
        // A null or empty estimate hides both the label and its value. The "Yolda" branch further
        // down runs later and shows both again.
        if (estimatedDelivery.isNullOrEmpty()) {
            binding.timeText.isVisible = false
            binding.totalText.isVisible = false
        } else {
            binding.totalText.text = estimatedDelivery
        }

        // This first pass sets only the step indicator. Statuses are matched exactly, case
        // included, and a status not listed leaves the indicator as laid out. Two statuses share
        // the waiting state and two share the on-the-way state.
        when (order.status) {
            "Dağıtıcıya iletildi" -> {
                setStatusWaiting()
            }

            "Dağıtıma çıkarıldı" -> {
                setStatusOnTheWay()
            }

            "Teslim edilecek" -> {
                setStatusWaiting()
            }

            "Yolda" -> {
                setStatusOnTheWay()
            }

            "Teslim edildi" -> {
                setStatusDelivered()
            }

            "İptal edildi" -> {
                setStatusCancelled()
            }
        }
        // This second pass sets the badge background, icon, label and colour for the same status
        // strings. Some labels differ in case from the status they match, and an unlisted status
        // leaves the badge as laid out.
        if (order.status == "Teslim edildi") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusGreen)
            binding.statusText.text = "Teslim Edildi"
            binding.badgeIcon.setImageResource(AppDrawables.icDelivered)
            binding.statusText.setTextColor(Color.parseColor("#1BC84C"))
        } else if (order.status == "Dağıtıma çıkarıldı") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusBlue)
            binding.statusText.text = "Dağıtıma Çıkarıldı"
            binding.badgeIcon.setImageResource(AppDrawables.icOnTheWay)
            binding.statusText.setTextColor(Color.parseColor("#2D7BEF"))
        } else if (order.status == "Teslim edilecek") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusBlue)
            binding.statusText.text = "Teslim edilecek"
            binding.badgeIcon.setImageResource(AppDrawables.icToBeDelivered)
            binding.statusText.setTextColor(Color.parseColor("#2D7BEF"))
        } else if (order.status == "Dağıtıcıya iletildi") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusYellow)
            binding.statusText.text = "Dağıtıcıya iletildi"
            binding.badgeIcon.setImageResource(AppDrawables.icForwarded)
            binding.statusText.setTextColor(Color.parseColor("#EBCB24"))
        } else if (order.status == "İptal edildi") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusRed)
            binding.statusText.text = "İptal Edildi"
            binding.badgeIcon.setImageResource(AppDrawables.icCancelled)
            binding.statusText.setTextColor(Color.parseColor("#F10000"))
        } else if (order.status == "Yolda") {
            binding.ratingLayout.background = getDrawable(AppDrawables.bgStatusBlue)
            binding.statusText.text = "Yolda"
            binding.badgeIcon.setImageResource(AppDrawables.icOnTheWay)
            binding.statusText.setTextColor(Color.parseColor("#2D7BEF"))
            binding.timeText.isVisible = true
            binding.totalText.isVisible = true
        }

        // The description view is shown only when there is text for it. Otherwise it keeps its
        // layout visibility.
        if(!order.orderDescription.isNullOrEmpty()){
            binding.unitText.isVisible=true
            binding.unitText.text=order.orderDescription
        }

        // This must run after order is set, since fromOrderRecord builds the rows from it. It also
        // creates productAdapter, which onActionClick relies on.
        showProducts(OrderItemAdapter.fromOrderRecord(order))

        // Listeners are bound last, so no click can reach order or productAdapter before both are
        // set.
        bindClickListeners()
        // System back behaves like the toolbar arrow: it sets RESULT_OK, then finishes.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with presenter.onStart() in onCreate.
        presenter.onStop()
    }
    
    /**
     * Both steps, their line and the date marker show as done. The header and notes text take the
     * same #2D7BEF as setStatusOnTheWay.
     */
    fun setStatusDelivered(){
        binding.shareIcon.setImageResource(AppDrawables.stepDone)
        binding.productImage.setImageResource(AppDrawables.stepLineDone)
        binding.likeIcon.setImageResource(AppDrawables.stepDone)
        binding.quantityIcon.setImageResource(AppDrawables.stepLineDone)

        binding.dateIcon.setImageResource(AppDrawables.stepDone)
        binding.headerText.setTextColor(Color.parseColor("#2D7BEF"))
        binding.notesText.setTextColor(Color.parseColor("#2D7BEF"))
    }
    
    /**
     * Only the first step changes, and every other indicator keeps its layout state.
     */
    fun setStatusWaiting(){
        binding.shareIcon.setImageResource(AppDrawables.stepWaiting)
    }
    
    /**
     * The first step is shown as done and the second as active. The date marker and header text
     * are left unchanged.
     */
    fun setStatusOnTheWay(){
        binding.shareIcon.setImageResource(AppDrawables.stepDone)
        binding.productImage.setImageResource(AppDrawables.stepLineDone)
        binding.likeIcon.setImageResource(AppDrawables.stepActive)
        binding.quantityIcon.setImageResource(AppDrawables.stepLineActive)
        binding.notesText.setTextColor(Color.parseColor("#2D7BEF"))
    }
    
    /**
     * The first step and its line are marked cancelled, and footerText gets a cancelled label in
     * red.
     */
    fun setStatusCancelled(){
        binding.shareIcon.setImageResource(AppDrawables.stepCancelled)
        binding.footerText.setText("İptal Edildi")
        binding.productImage.setImageResource(AppDrawables.stepLineCancelled)
        binding.footerText.setTextColor(Color.parseColor("#FF0000"))
    }

}
