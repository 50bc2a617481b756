/*
 * Lists the user's saved addresses and turns taps, swipes and results from other screens into
 * presenter calls. The presenter fetches by code when the auth manager holds a non-empty address
 * code, otherwise it loads the plain list, and then hands items back through showAddresses.
 * showAddresses builds a fresh adapter whose callback maps select, edit and delete to presenter
 * calls or to the add-address screen. Adding and editing run that screen for a result, and an OK
 * result posts an AddressChangedEvent and reloads. Deletion, whether by tap or by swipe, needs
 * confirmation and is refused while at most one address is shown.
 */
package com.peldelia.ui.main.address.list

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldelia.R
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Address
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.address.add.AddAddressActivity
import com.peldelia.utils.SwipeToDeleteCallback
import app.binding.ListScreenBinding
import app.events.AddressChangedEvent
import app.events.EventBus
import com.afollestad.materialdialogs.MaterialDialog

class AddressListActivity : BaseActivity<AddressListPresenter>(), AddressListView {

    private lateinit var binding: ListScreenBinding
    private lateinit var adapter: AddressListAdapter
    /**
     * Set by showAddresses. The tap and swipe delete paths read its size to decide between a
     * confirmation and a refusal.
     */
    private lateinit var addresses: ArrayList<AddressListAdapter.AddressItem>

    /**
     * Stays null until createProgressDialog runs, and the ?. calls in showLoading and hideLoading
     * tolerate that.
     */
    private var progressBarDialog: Dialog? = null

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AddressListActivity::class.java)
        }
    }

    override fun createPresenter(): AddressListPresenter {
        return AddressListPresenter(this)
    }

    /**
     * Shows the message under the shared dialog title with a single OK button and no other action.
     */
    override fun showError(errorMessage: String) {
        val alertDialogBuilder = MaterialDialog(context)
        alertDialogBuilder.title(R.string.dialog_title)
        alertDialogBuilder.message(null, errorMessage)
        alertDialogBuilder.positiveButton(R.string.ok)
        alertDialogBuilder.show()
    }

    /**
     * The list and the add button are hidden while loading, and the progress dialog, built in
     * onCreate before the first load, is shown.
     */
    override fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        binding.button.visibility = View.GONE
        progressBarDialog?.show()
    }

    override fun hideLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.button.visibility = View.VISIBLE
        progressBarDialog?.dismiss()
    }

    fun setupListeners() {
        binding.toolbar.setLeftClickListener { closeScreen() }
        binding.button.setOnClickListener { onAddClick() }
    }

    override fun showAddresses(addresses: ArrayList<AddressListAdapter.AddressItem>) {
        this.addresses = addresses
        // A new adapter replaces the old one on every call. The index it reports is the row
        // position, which is used as-is to index presenter.addressList and as the argument to
        // changeAddress and deleteAddress.
        adapter = AddressListAdapter(addresses) { index: Int, action: AddressListAdapter.AddressAction ->
            when (action) {
                AddressListAdapter.AddressAction.SELECT -> presenter.changeAddress(index)
                AddressListAdapter.AddressAction.EDIT -> {
                    // Passes the entry cast to Address together with the current list size to the
                    // edit intent.
                    val intent = AddAddressActivity.factory.editIntent(this, presenter.addressList[index] as Address, presenter.addressList.size)
                    // request code for editing an address
                    startActivityForResult(intent, 38)
                }
                AddressListAdapter.AddressAction.DELETE -> {
                    // With two or more rows, the user is asked to confirm. With one row, for
                    // example when the size is 1, the single_address_message dialog is shown
                    // instead and nothing is deleted.
                    if (addresses.size > 1) {
                        val alertDialogBuilder = MaterialDialog(context)
                        alertDialogBuilder.title(R.string.dialog_title)
                        alertDialogBuilder.message(R.string.delete_address_message)
                        // Delete sits on the negative button and Cancel on the positive one. Only
                        // the negative button calls confirmDelete.
                        alertDialogBuilder.negativeButton(R.string.delete) { confirmDelete(index, it) }
                        alertDialogBuilder.positiveButton(R.string.cancel)
                        alertDialogBuilder.show()
                    } else {
                        // the last remaining address cannot be deleted
                        val alertDialogBuilder = MaterialDialog(context)
                        alertDialogBuilder.title(R.string.dialog_title)
                        alertDialogBuilder.message(R.string.single_address_message)
                        alertDialogBuilder.positiveButton(R.string.ok)
                        alertDialogBuilder.show()
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun closeScreen() = finish()

    private fun onAddClick() {
        // request code for adding an address
        startActivityForResult(AddAddressActivity.factory.newIntent(this), 37)
    }

    /**
     * Forwards the confirmed row index to the presenter. The dialog argument is not read.
     */
    private fun confirmDelete(index: Int, businessDialogBuilder: MaterialDialog) {
        presenter.deleteAddress(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reacts only to the add (37) and edit (38) request codes with RESULT_OK, so a cancelled
        // add or edit leaves the list as it was. The event is posted before the reload starts.
        if ((requestCode == 37 || requestCode == 38) && resultCode == Activity.RESULT_OK) {
            EventBus.post(AddressChangedEvent())
            // Uses the same rule as onCreate: a null or empty code loads the plain list, and any
            // other code fetches by that code.
            if (presenter.authManager.addressCode.isNullOrEmpty()) {
                presenter.loadAddresses()
            } else {
                presenter.fetchAddressesByCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()

        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Paired with presenter.onStop in onDestroy.
        presenter.onStart()
        createProgressDialog()

        if (!presenter.authManager.addressCode.isNullOrEmpty()) {
            presenter.fetchAddressesByCode()
        } else {
            presenter.loadAddresses()
        }

        // The swiped row has already moved off screen when onSwiped runs, so every path that does
        // not delete redraws the list through cancelSwipe.
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // This position is captured at swipe time and used later, when the user confirms
                // in the dialog.
                val position = viewHolder.bindingAdapterPosition

                if (addresses.size > 1) {
                    fun confirmDelete(businessDialogBuilder: MaterialDialog) {
                        presenter.deleteAddress(position)
                    }

                    // redraw the list so the swiped row comes back
                    fun cancelSwipe(businessDialogBuilder: MaterialDialog) = adapter.notifyDataSetChanged()

                    val alertDialogBuilder = MaterialDialog(this@AddressListActivity.context)
                    alertDialogBuilder.title(R.string.dialog_title)
                    alertDialogBuilder.message(R.string.delete_address_message)
                    alertDialogBuilder.negativeButton(R.string.delete) { confirmDelete(it) }
                    alertDialogBuilder.positiveButton(R.string.cancel) { cancelSwipe(it) }
                    // A back press or an outside tap cancels the dialog without pressing a button,
                    // so this restores the row in that case too.
                    alertDialogBuilder.setOnCancelListener { cancelSwipe(alertDialogBuilder) }
                    alertDialogBuilder.show()
                } else {
                    // In the refusal case, both OK and dialog cancellation redraw the list so the
                    // row returns.
                    fun cancelSwipe(businessDialogBuilder: MaterialDialog) = adapter.notifyDataSetChanged()

                    val alertDialogBuilder = MaterialDialog(this@AddressListActivity.context)
                    alertDialogBuilder.title(R.string.dialog_title)
                    alertDialogBuilder.message(R.string.single_address_message)
                    alertDialogBuilder.positiveButton(R.string.ok) { cancelSwipe(it) }
                    alertDialogBuilder.setOnCancelListener { cancelSwipe(alertDialogBuilder) }
                    alertDialogBuilder.show()
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun createProgressDialog() {
        // The dialog is built by MainActivity's shared helper and is only shown or dismissed here.
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }
}
