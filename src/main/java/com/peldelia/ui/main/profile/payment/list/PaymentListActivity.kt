/*
 * Displays the user's saved payment cards, lets one be marked as selected, and asks for
 * confirmation before deleting one. The first list arrives as JSON in the launching intent, built
 * by createIntent. Later lists come from the presenter through showCards, which copies them into
 * the cards field and rebuilds the adapter. Selection and deletion go to the presenter by card id,
 * and a successful return from the add-card screen makes the presenter reload. Rows can also be
 * deleted by swiping, and the swiped position is mapped back into the cards field.
 */
package com.peldelia.ui.main.profile.payment.list

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarListBinding
import app.notification.CardListResponse
import app.payment.card.CardSource
import com.google.gson.Gson
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Card
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.payment.add.AddCreditCardActivity
import com.peldelia.utils.SwipeToDeleteCallback
import paymentlist.PaymentListPresenter
import paymentlist.PaymentListView
import com.afollestad.materialdialogs.MaterialDialog
import java.util.ArrayList

class PaymentListActivity: BaseActivity<PaymentListPresenter>(), PaymentListView {

    companion object {
        private const val ARG_CARD_LIST = "com.peldelia.siparis.cardList"
        private const val REQ_ADD_CARD = 10

        /**
         * Callers must launch the screen through this, because onCreate throws when the serialized
         * card list extra is absent.
         */
        fun createIntent(context: Context, cards: ArrayList<Card>) = Intent(context, PaymentListActivity::class.java).apply {
            putExtra(ARG_CARD_LIST, Gson().toJson(CardListResponse(cards)))
        }
    }
    
    private lateinit var binding: ToolbarListBinding
    private var progressBarDialog: Dialog? = null
    private lateinit var adapter: PaymentAdapter
    private var cards: ArrayList<Card> = arrayListOf()

    override fun createPresenter(): PaymentListPresenter = PaymentListPresenter(this)

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }
    
    private fun closeScreen() {
        finish()
    }
    
    private fun openAddCard(view: View) {
        startActivityForResult(AddCreditCardActivity.createIntent(this, CardSource.SETTINGS), REQ_ADD_CARD)
    }

    /**
     * The field and the adapter's list hold the same Card objects, since showCards copies
     * references, so flipping isSelected here changes what the adapter binds on refresh. For
     * example, tapping index 2 of three cards leaves only the third card selected, and
     * notifyDataSetChanged removes the highlight that bindItem set on any other row.
     */
    private fun onCardAction(list: ArrayList<Card>, i: Int, action: PaymentAdapter.CardAction) {
        when(action) {
            PaymentAdapter.CardAction.SELECT -> {
                // mark only the chosen card as selected
                for(card in cards)
                    card.isSelected = false
                cards[i].isSelected = true
                adapter.notifyDataSetChanged()

                presenter.selectCard(list[i].cardId)
            }
            PaymentAdapter.CardAction.DELETE -> {
                // The card is deleted only when the user confirms with the positive button; the
                // negative button just closes the dialog.
                MaterialDialog(this).apply {
                    title(R.string.warning)
                    message(R.string.are_you_sure_to_delete_card)
                    positiveButton(R.string.yes) {
                        deleteCard(list, i)
                    }
                    negativeButton(R.string.no)
                    show()
                }

            }
        }
    }

    private fun deleteCard(list: ArrayList<Card>, i: Int) {
        presenter.deleteCard(list[i].cardId)
    }

    /**
     * The adapter is built on the incoming list, not the cards field, so both must keep the same
     * order for adapter positions to index the field correctly. The empty-state text is shown only
     * when the list has no cards.
     */
    override fun showCards(cards: ArrayList<Card>) {
        // replace card items
        this.cards.clear()
        this.cards.addAll(cards)

        if(cards.isEmpty())
            binding.textView.visibility = View.VISIBLE
        else
            binding.textView.visibility = View.GONE

        adapter = PaymentAdapter(cards) { i, action ->
            onCardAction(cards, i, action)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun showError(message: String) {
        MaterialDialog(context).apply {
            title(R.string.warning)
            message(null, message)
            positiveButton(R.string.ok)
            show()
        }
    }

    override fun showLoading(loading: Boolean) {
        if(loading)
            progressBarDialog?.show()
        else
            progressBarDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed add from the add-card screen triggers a reload; a cancelled one leaves
        // the list as it is.
        if(requestCode == REQ_ADD_CARD && resultCode == Activity.RESULT_OK) {
            presenter.reload()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // status bar text color
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        if (!intent.hasExtra(ARG_CARD_LIST))
            throw Exception("arg $ARG_CARD_LIST not found")

        // toolbar left item closes the screen
        binding.toolbar.setLeftClickListener { closeScreen() }
        
        // page button
        binding.button.setOnClickListener { openAddCard(it) }
        
        // page content
        val list = Gson().fromJson(intent.getStringExtra(PaymentListActivity.ARG_CARD_LIST), CardListResponse::class.java)
        showCards(list.cards)

        presenter.onStart()
        // This runs after presenter.onStart(), so a showLoading call made during start finds no
        // dialog and the ?. calls do nothing.
        createProgressDialog()

        // silerken onay window'u goster
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter position is read when the swipe completes and is used to index the
                // cards field, whose order matches the adapter's list.
                val position = viewHolder.bindingAdapterPosition
                MaterialDialog(this@PaymentListActivity.context).apply {
                    title(R.string.warning)
                    message(R.string.are_you_sure_to_delete_card)
                    positiveButton(R.string.yes) {
                        presenter.deleteCard(cards[position].cardId)
                    }
                    // After a swipe the row stays moved out of view, so refreshing the adapter
                    // rebinds it and shows the card again when the delete is cancelled.
                    negativeButton(R.string.no) {
                        adapter.notifyDataSetChanged()
                    }
                    show()
                }
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped after the activity's own teardown, pairing the onStart call
        // made during onCreate.
        presenter.onStop()
    }
}
