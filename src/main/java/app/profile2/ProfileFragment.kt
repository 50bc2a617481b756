/*
 * Shows the customer's profile menu as a RecyclerView list and turns each tapped menu action into
 * navigation, a dialog or a presenter call. The fragment owns the mutable items list that
 * ProfileAdapter displays, so every update edits that list in place and then notifies the adapter.
 * onViewCreated starts the presenter, then setupViews subscribes to address-change events and
 * wires the adapter, then reloadItems fills the list from presenter.buildMenuItems. The presenter
 * calls back through the ProfileView methods to patch single rows, show dialogs or navigate, and
 * onDestroyView stops the presenter and disposes the event subscription.
 */
package app.profile2

import io.reactivex.disposables.Disposable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBinding2
import app.events.AddressChangedEvent
import app.events.EventBus
import com.peldelia.R
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.Agreement
import com.peldelia.data.remote.Customer
import com.peldelia.data.remote.CustomerProfile
import com.peldelia.data.remote.SurveyDetail
import com.peldelia.ui.main.address.list.AddressListActivity
import com.peldelia.ui.main.landing.LandingActivity
import com.peldelia.ui.main.profile.ProductPoints.ProductPointsActivity
import com.peldelia.ui.main.profile.certificates.CertificatesActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.main.profile.notification.NotificationsActivity
import com.peldelia.ui.main.profile.payment.list.PaymentListActivity
import com.peldelia.ui.main.profile.pointsHistory.PointsHistoryActivity
import com.peldelia.ui.main.profile.rewardHistory.RewardHistoryActivity
import com.peldelia.ui.main.profile.support.SupportActivity
import com.peldelia.ui.main.profile.survey.SurveyActivity
import com.peldelia.ui.main.profile.update.ProfileUpdateActivity
import com.peldelia.ui.main.profile.vkn.VknActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.peldelia.utils.startActivityIfHandled

class ProfileFragment : BaseFragment<ProfilePresenter>(), ProfileView {

    companion object {
        fun newInstance() = ProfileFragment()
    }
    private lateinit var binding: ListBinding2
    /**
     * Set only in onAttach; showMessage and showConfirmDialog build their dialogs with it and do
     * nothing while it is still null.
     */
    private var mContext: Context? = null
    /**
     * Holds the AddressChangedEvent subscription made in setupViews, disposed in onDestroyView so
     * the event bus stops calling into the fragment once its view is gone.
     */
    private var subscription: Disposable? = null

    /**
     * The adapter is built over this exact list instance, so rows change by mutating items and
     * notifying profileAdapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private val items = arrayListOf<ProfileAdapter.ProfileItem>()
    private var profileAdapter: ProfileAdapter = ProfileAdapter(items)

    override fun createPresenter() = ProfilePresenter(this)

    private fun handleAction(action: ProfileAdapter.MenuAction) {
        // Returns without acting when the fragment is not attached, so a tap that arrives after
        // detach is ignored.
        val context: Context = context ?: return

        when (action) {
            ProfileAdapter.MenuAction.EDIT_PROFILE -> openProfileUpdate()
            ProfileAdapter.MenuAction.SHOW_NOTIFICATIONS -> NotificationsActivity.createIntent(context, presenter.notificationList)
                .also { startActivity(it) }
            // 35: request code of the payment list screen
            ProfileAdapter.MenuAction.SHOW_CARDS -> PaymentListActivity.createIntent(context, presenter.creditCardList)
                .also { startActivityForResult(it, 35) }
            ProfileAdapter.MenuAction.SHOW_ADDRESSES -> AddressListActivity.createIntent(context)
                .also { startActivity(it) }
            ProfileAdapter.MenuAction.SHOW_CAMPAIGNS -> RewardHistoryActivity.createIntent(context)
                .also { startActivity(it) }
            ProfileAdapter.MenuAction.SHOW_POINTS -> PointsHistoryActivity.createIntent(context)
                .also { startActivity(it) }
            ProfileAdapter.MenuAction.POINTS_TERMS -> {
                presenter.loadAgreement()
            }
            ProfileAdapter.MenuAction.POINTS_EARNED_INFO -> ProductPointsActivity.createIntent(context)
                .also { startActivity(it) }
            // 17: request code of the survey screen
            ProfileAdapter.MenuAction.SHOW_SURVEY -> SurveyActivity.createIntent(context, presenter.surveyDetail)
                .also { startActivityForResult(it, 17) }
            // Passes the presenter's cached customer profile to SupportActivity when one is
            // loaded, otherwise opens it with the context-only intent.
            ProfileAdapter.MenuAction.SHOW_SUPPORT -> (presenter.customerProfile?.let { profile ->
                SupportActivity.createIntent(context, profile)
            } ?: SupportActivity.createIntent(context))
                .also { startActivity(it) }
            ProfileAdapter.MenuAction.SHOW_CUSTOMER_SUPPORT -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // Joins two string resources into the dial URI, removing spaces from the second;
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                intent.data = Uri.parse(resources.getString(R.string.telephone_formatted) + getString(R.string.contact_call_info).replace(" ", ""))
                startActivity(intent)
            }
            ProfileAdapter.MenuAction.SHOW_CERTIFICATES -> {
                CertificatesActivity.createIntent(context)
                    .also { startActivity(it) }
            }
            // The VKN screen opens only when the stored email is non-empty and differs from one
            // fixed address; otherwise a message dialog is shown. The !! throws if authManager
            // holds no customer.
            ProfileAdapter.MenuAction.SHOW_VKN ->
                if (presenter.authManager.customer!!.email.isEmpty() || presenter.authManager.customer!!.email == "test@mail.example") {
                    showMessage("Lütfen eposta adresinizi güncelleyin.")
                } else {
                    startActivity(VknActivity.createIntent(context))
                }
            ProfileAdapter.MenuAction.WHATSAPP -> {
                openWhatsApp()
            }
            ProfileAdapter.MenuAction.VERSIONS -> {

            }
            // Logging out needs confirmation: only the dialog's negative button reaches
            // onLogoutConfirmed and presenter.clearSession.
            ProfileAdapter.MenuAction.LOGOUT -> {
                activity?.let {
                    MaterialDialog(it).apply {
                        title(R.string.alert_title)
                        message(R.string.logout_message)
                        positiveButton(R.string.logout_cancel)
                        negativeButton(R.string.logout_ok) { dialog -> onLogoutConfirmed(dialog) }
                    }.show()
                }
            }
            ProfileAdapter.MenuAction.DELETING_ACCOUNT -> presenter.deleteAccount()
        }
    }

    private fun onLogoutConfirmed(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {
        presenter.clearSession()
    }

    private fun openProfileUpdate() {
        // Does nothing until the presenter has a customer profile or when detached; the etkStatus
        // read goes through authManager's profile with !!, which throws if that one is null even
        // when presenter.customerProfile is set.
        val profile = presenter.customerProfile ?: return
        val context = this.context ?: return
        startActivityForResult(
                ProfileUpdateActivity.createIntent(
                        context,
                        customerProfile = profile,
                        updateEnabled = true,
                        isEtk = true,
                        etkStatusId = presenter.authManager.customerProfile!!.etkStatus
                ),
                // 34: request code of the profile update screen
                34
        )
    }

    private fun setupViews() {
        // Each call makes a new subscription and overwrites the field, so this must run once per
        // view lifetime to pair with the single dispose in onDestroyView.
        subscription = EventBus.eventsOfType(AddressChangedEvent::class.java)
                .subscribe { onAccountChanged(it) }

        binding.itemList.run {
            layoutManager = LinearLayoutManager(this@ProfileFragment.context)
            // The listener is set before the adapter is attached, so every bound row already
            // routes taps to handleAction.
            profileAdapter.setListener { handleAction(it) }
            adapter = profileAdapter
        }
    }

    private fun onAccountChanged(@Suppress("UNUSED_PARAMETER") event: AddressChangedEvent) {
        presenter.loadAddresses()
    }

    private fun onDialogDismissed(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {}

    private fun onDeleteAccountConfirmed(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog) {
        presenter.deleteAccount()
    }


    /**
     * requireActivity throws if the fragment is detached; startActivityIfHandled receives the view
     * intent for the web link.
     */
    fun openWhatsApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=+905550000000")
        requireActivity().startActivityIfHandled(intent)
    }

    override fun updateProfileInfo(customerProfile: CustomerProfile, customer: Customer, formatText: String) {
        // Replaces the HEADER row with a new item built from the image path, the name as "first
        // last" and formatText; with no header row the list is left as is, but the loading bar is
        // hidden either way.
        val headerIndex = items.indexOfFirst { it.type == ProfileAdapter.ItemType.HEADER }
        if (headerIndex != -1) {
            items[headerIndex] = ProfileAdapter.ProfileItem(
                customerProfile.customerImagePath,
                "${customer.firstName} ${customer.lastName}",
                formatText
            )
            profileAdapter.notifyDataSetChanged()
            profileAdapter.notifyItemChanged(0)
        }
        hideLoading()
    }

    /**
     * Rebuilds the whole menu from the presenter, discarding rows patched earlier by
     * updateProfileInfo or updateAddress.
     */
    fun reloadItems() {
        items.clear()
        items.addAll(presenter.buildMenuItems())
        profileAdapter.notifyDataSetChanged()
    }

    override fun openAgreement(agg: Agreement) {
        val context = requireContext()
        AgreementActivity.createAgreementIntent(context, agg, false).let {
            startActivity(it)
        }
    }

    override fun removeSurveyItem(surveyDetail: SurveyDetail) {
        // The survey row is removed only once the user has solved it. With 8 rows and the survey
        // at index 5, row 5 is removed and the range notify rebinds the remaining rows 0 to 6.
        if (surveyDetail.userIsSolve) {
            val index = items.indexOfFirst { it.type == ProfileAdapter.ItemType.SURVEY }
            if (index != -1) {
                items.removeAt(index)
                profileAdapter.notifyItemRemoved(index)
                profileAdapter.notifyItemRangeChanged(0, items.size)
            }
        }
    }

    override fun showMessage(message: String) {
        mContext?.let {
            MaterialDialog(it).apply {
                title(R.string.alert_title)
                message(text = message)
                positiveButton(R.string.alert_ok)
            }.show()
        }
    }

    override fun showConfirmDialog(message: String) {
        mContext?.let {
            MaterialDialog(it).apply {
                title(R.string.delete_title)
                message(text = message)
                cancelable(false)
                negativeButton(R.string.delete_cancel) { dialog -> onDialogDismissed(dialog) }
                positiveButton(R.string.delete_action) { dialog -> onDeleteAccountConfirmed(dialog) }
            }.show()
        }
    }

    override fun showLoading() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingBar.visibility = View.GONE
    }

    override fun updateAddress(s: String?) {
        // Replaces the ADDRESSES row, using the given text as its description and an empty string
        // for null; when detached the update is skipped.
        val addressIndex = items.indexOfFirst { it.type == ProfileAdapter.ItemType.ADDRESSES }
        if (addressIndex != -1) {
            val context = context ?: return
            items[addressIndex] = ProfileAdapter.ProfileItem(
                type = ProfileAdapter.ItemType.ADDRESSES,
                title = getString(R.string.menu_address),
                description = s ?: "",
                icon = ContextCompat.getDrawable(context, R.drawable.ic_address)!!
            )
            profileAdapter.notifyDataSetChanged()
        }
    }

    override fun navigateToLogin() {
        // Starts LandingActivity, then finishAffinity closes this activity and those below it in
        // the task, so back does not return to the profile.
        activity?.run {
            LandingActivity.createIntent(this).let {
                this@ProfileFragment.startActivity(it)
                finishAffinity()
            }
        }
    }

    /**
     * Codes 17 and 34 match the request codes sent from handleAction and openProfileUpdate; any
     * other result, such as 35 from the payment list, gets only the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful survey result drops the survey row like removeSurveyItem, but without
        // checking userIsSolve, then returns so the profile branch is skipped.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val index = items.indexOfFirst { it.type == ProfileAdapter.ItemType.SURVEY }
            if (index != -1) {
                items.removeAt(index)
                profileAdapter.notifyItemRemoved(index)
                profileAdapter.notifyItemRangeChanged(0, items.size)
            }
            return
        }

        if (requestCode == 34 && resultCode == Activity.RESULT_OK) {
            // Missing extras or a null data intent become empty strings, so updateProfile always
            // gets five non-null values.
            val customerName = data?.getStringExtra("customerName").orEmpty()
            val customerSurname = data?.getStringExtra("customerSurname").orEmpty()
            val customerBirthDate = data?.getStringExtra("customerBirthDate").orEmpty()
            val customerPhone = data?.getStringExtra("customerPhone").orEmpty()
            val customerEmail = data?.getStringExtra("customerEmail").orEmpty()

            presenter.updateProfile(customerName, customerSurname, customerBirthDate, customerPhone, customerEmail)
            // Runs after updateProfile, so the reload follows the edited values being handed to
            // the presenter.
            presenter.loadProfile()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the presenter before disposing the subscription; items and profileAdapter are fields
     * and outlive the view, which is why onViewCreated reloads them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
        subscription?.dispose()
    }

    /**
     * Order matters: presenter.onStart runs first, and setupViews attaches adapter and listener
     * before reloadItems fills items and notifies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onStart()
        setupViews()
        reloadItems()
    }
}
