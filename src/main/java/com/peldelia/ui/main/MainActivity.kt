/*
 * Main screen: tabs in a pager under a bottom navigation bar, launcher icon switching through
 * activity aliases after a confirmation dialog, and routing of incoming links to a tab. The
 * listener set in setupViewPager gates tab selection, returning false and showing the login dialog
 * when the auth state forbids a tab; onCreate and onNewIntent call it before moving the pager.
 * Both entry points clear the link fields of presenter.storage, then the first matching path
 * branch fills some of them for the pages to read. onCreate stores the not-logged extra before
 * setupViewPager, whose listener reads it.
 */
package com.peldelia.ui.main

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.obsalio.Obsalio
import com.peldelia.core.BaseActivity
import com.peldelia.ui.auth.anonim_login.AnonimLoginActivity
import com.peldelia.ui.auth.login.LoginActivity
import com.peldelia.ui.auth.register.RegisterActivity
import com.peldelia.ui.main.profile.common.AgreementActivity
import com.peldelia.ui.widget.BottomNavigationView.Tab
import com.peldelia.utils.AuthStore
import io.reactivex.disposables.Disposable
import app.events.EventBus
import app.events.NewOrderEvent
import app.main.CheckInPresenter
import app.main.MainPagerAdapter
import app.main.MainView
import app.binding.MainPagerBinding
import app.res2.ColorResources
import app.res2.DimenRes
import app.res2.DimenResources
import app.res2.LayoutResources
import app.res2.StringResources
import app.res2.ViewIds
import com.afollestad.materialdialogs.MaterialDialog
import com.peldelia.utils.startActivityIfHandled

class MainActivity : BaseActivity<CheckInPresenter>(), MainView {

    /**
     * Request code for the agreement screen; onActivityResult acts only on results carrying it,
     * whether the screen was opened by setLoginRequired or reopened after a cancel.
     */
    private val REQ_AGREEMENT = 10

    /**
     * Link being routed. Only a Uri with a non-null path is ever stored here, which is what lets
     * the branches below call path!! without a null check.
     */
    private var deepLink: Uri? = null
    private lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Subscription to new-order events made in setupViewPager; disposed before each resubscribe
     * and in onDestroy, so a rebuilt pager leaves one live subscription.
     */
    private var disposable: Disposable? = null
    /**
     * Null until createProgressDialog runs; showProgress and hideProgress dereference it with !!,
     * so they need onCreate or onNewIntent to have built it first.
     */
    private var progressBarDialog: Dialog? = null
    /**
     * Holds whichever dialog was built last, the icon-change one or the login one; each build
     * replaces it, and the button handlers dismiss whatever it refers to at the moment they are
     * clicked.
     */
    lateinit var alertDialog: Dialog
    private lateinit var binding: MainPagerBinding

    companion object {
        /**
         * The flag goes in as an extra; onCreate reads it with a false default and copies it into
         * authManager.isAnonimLoggingSuccess, so a null argument ends up as false.
         */
        fun createIntent(context: Context, isNotLogged: Boolean? = false): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("is_not_logged", isNotLogged)
            }
        }

        /**
         * Builds an untitled dialog whose only content is a Lottie animation on a transparent
         * window, sized 270 by 270 pixels. Neither the back key nor a touch outside closes it, so
         * it stays until hideProgress dismisses it.
         */
        fun buildProgressDialog(context: Context): Dialog {
            val dialog = Dialog(context)

            val lottieView = LottieAnimationView(context).apply {
                setAnimation(StringResources.defaultStringResource)
                // -1 makes the animation repeat without end.
                repeatCount = -1
                playAnimation()
            }

            // The title feature has to be requested before setContentView adds content, or the
            // window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(lottieView)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(270,270)
            return dialog
        }
    }

    override fun createPresenter(): CheckInPresenter = CheckInPresenter(this)

    private fun createProgressDialog() {
        progressBarDialog = buildProgressDialog(context)
    }

    /**
     * Decides from the stored acceptance record what to do with a requested icon key: the default
     * key always applies, a key recorded as rejected is ignored, and a key with no record asks the
     * user first. For example, with {"2": ACCEPTED} and newIcon "5", acceptedIcon is "2", the old
     * record is dropped in memory, the lookup finds null, and the dialog shows both icons; the map
     * is saved only when one of its buttons is pressed.
     */
    override fun changeAppIcon(newIcon: String) {
        val iconMap = presenter.authManager.iconValue
        val acceptedIcon = getAcceptedIconKey()

        // Eğer varsayılan icon seçiliyse, her zaman kabul edilir ve diğerleri kapatılır
        if (newIcon == "0") {
            // Clearing also drops a rejection recorded for another key, so asking for that icon
            // later shows the dialog again instead of being ignored.
            iconMap.clear()
            presenter.authManager.saveIconValue(iconMap)
            // A later rejection replaces the accepted record while its alias stays on, so the
            // launcher itself tells whether to switch back.
            if (packageManager.getComponentEnabledSetting(ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"))
                == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) setLauncherIcon("0")
            return
        }

        // Eğer zaten kabul edilen icon seçildiyse yapma
        if (newIcon == acceptedIcon) return

        // Farklı bir icon için önceki kayıtları kaldır
        val oldIcon = iconMap.keys.firstOrNull()
        // Dropped only in memory here; nothing is saved until a dialog button is pressed, so if
        // the screen goes away with the dialog open the stored record is unchanged.
        if (oldIcon != null && oldIcon != newIcon) {
            iconMap.clear()
        }

        val status = iconMap[newIcon]
        when (status) {
            AuthStore.AcceptanceStatus.ACCEPTED -> {
                setLauncherIcon(newIcon)
            }
            // A refusal recorded earlier for this same key stands: no dialog and no icon change.
            AuthStore.AcceptanceStatus.REJECTED -> {

            }
            // No record for this key yet: the dialog offers the change, and setCancelable(false)
            // leaves accept or reject as the only ways to close it.
            null -> {
                alertDialog = Dialog(this)
                alertDialog.setContentView(ColorResources.iconChangeDialog)
                alertDialog.setCancelable(false)
                // Transparent, so only the dialog layout's own background shows.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val oldImage = alertDialog.findViewById<ImageView>(ViewIds.oldIconImage)
                val newImage = alertDialog.findViewById<ImageView>(ViewIds.newIconImage)

                // oldImage shows the icon the record marks as accepted, which is the default image
                // when nothing is.
                oldImage.setImageResource( getIconResId(acceptedIcon))
                newImage.setImageResource(getIconResId(newIcon))

                // Accept replaces the record with this key as ACCEPTED, saves it, then switches
                // the launcher alias.
                alertDialog.findViewById<Button>(ViewIds.acceptButton).setOnClickListener {
                    iconMap.clear()
                    iconMap[newIcon] = AuthStore.AcceptanceStatus.ACCEPTED
                    presenter.authManager.saveIconValue(iconMap)
                    setLauncherIcon(newIcon)
                    alertDialog.dismiss()
                }

                // Reject saves the key as REJECTED without touching the aliases, so the launcher
                // keeps whatever alias is enabled and later requests for this key do nothing.
                alertDialog.findViewById<Button>(ViewIds.rejectButton).setOnClickListener {
                    iconMap.clear()
                    iconMap[newIcon] = AuthStore.AcceptanceStatus.REJECTED
                    presenter.authManager.saveIconValue(iconMap)
                    alertDialog.dismiss()
                }

                alertDialog.show()
            }
        }
    }

    /**
     * Maps an icon key to the image resource shown in the change dialog; a key with no entry, such
     * as "3", gets the same image as "0".
     */
    private fun getIconResId(key: String): Int = when (key) {
        "0" -> DimenResources.appIconDimen
        "1" -> DimenResources.dimenSmall
        "2" -> DimenResources.dimenMedium
        "5" -> DimenResources.dimenLarge
        "6" -> DimenResources.dimenTiny
        else -> DimenResources.appIconDimen
    }

    /**
     * FLAG_NOT_TOUCHABLE keeps the activity window from taking touches while the dialog is up;
     * only hideProgress clears it, so the two calls must be paired.
     */
    fun showProgress() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        progressBarDialog!!.show()
    }

    fun hideProgress() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        progressBarDialog!!.dismiss()
    }

    override fun openRegisterWithFlag(flag: Boolean) {
        val intent = RegisterActivity.IntentBuilder.createIntent(
            this,
            flag
        )
        startActivity(intent)
    }

    /**
     * getOrCreateBadge makes the badge on the first call and returns the same badge afterwards. A
     * count of 0 or less hides it while the number is still written, so a later positive count
     * shows the new number at once.
     */
    fun setCartBadgeCount(count: Int) {
        val badge = binding.bottomNavigation
            .getOrCreateBadge(ViewIds.navCart)

        badge.isVisible = count > 0
        badge.number = count
        badge.verticalOffset = resources.getDimensionPixelOffset(DimenRes.dimenMargin)
        badge.backgroundColor = Color.parseColor("#2D7BEF")
        badge.badgeTextColor = Color.WHITE
    }

    // Enables only the launcher alias that belongs to the chosen icon
    fun setLauncherIcon(selectedIcon: String) {
        // Key to alias: "0" AliasOne, "1" AliasTwo, "2" AliasThree, "5" AliasFour, "6" AliasFive;
        // any other key changes nothing. Each branch enables its own alias before disabling the
        // other four, so once the chosen one is on no step leaves all five off, and DONT_KILL_APP
        // keeps the process running through the change. changeAppIcon reads AliasOne's state to
        // tell whether the default icon is active.
        when (selectedIcon) {
            "1" -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasTwo"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasThree"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFour"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFive"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            "2" -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasThree"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasTwo"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFour"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFive"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            "0" -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasTwo"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasThree"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFour"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFive"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "5" -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFour"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasTwo"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasThree"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFive"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }

            "6" -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFive"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasTwo"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasOne"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasThree"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, "com.peldelia.ui.splash.SplashActivityAliasFour"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivityIfHandled(intent)
    }

    /**
     * Key of the first entry marked ACCEPTED, or "0" when there is none; for {"5": REJECTED} this
     * gives "0".
     */
    fun getAcceptedIconKey(): String =
        presenter.authManager.iconValue.entries
            .firstOrNull { it.value == AuthStore.AcceptanceStatus.ACCEPTED }
            ?.key ?: "0"
    /**
     * Builds the login-required dialog and stores it in alertDialog. isCancel decides whether it
     * can be cancelled: the tab gates pass true, link routing for a user with neither token passes
     * false. With anonimCustomerToken set, the button row and the home link are hidden.
     */
    override fun showAlertDialog( isCancel: Boolean) {
        alertDialog = Dialog(this)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(ColorResources.loginRequiredDialog)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(isCancel)

        val registerButton = alertDialog.findViewById<Button>(ViewIds.registerButton)
        val loginButton = alertDialog.findViewById<Button>(ViewIds.loginButton)
        val gotoHomeButton = alertDialog.findViewById<TextView>(ViewIds.gotoHomeButton)
        val layoutButtons = alertDialog.findViewById<LinearLayoutCompat>(ViewIds.layoutButtons)
        
        if (presenter.authManager.anonimCustomerToken != null) {
            layoutButtons.visibility = View.GONE
            gotoHomeButton.visibility = View.GONE
        }

        registerButton.setOnClickListener {
            startActivity(RegisterActivity.IntentBuilder.createIntent(this))
            alertDialog.dismiss()
        }

        loginButton.setOnClickListener {
            startActivity(LoginActivity.createIntent(this))
            alertDialog.dismiss()
        }

        // With anonimCustomerToken set this only closes the dialog; without it,
        // AnonimLoginActivity is started first.
        gotoHomeButton.setOnClickListener {
            if (presenter.authManager.anonimCustomerToken != null) {
                alertDialog.dismiss()}
            else {
                startActivity(AnonimLoginActivity.createIntent(this))
                alertDialog.dismiss()
            }

        }


        alertDialog.show()
    }




    /**
     * The stored customer has not accepted the KVKK text: it is shown for acceptance, and
     * onActivityResult goes on from there.
     */
    override fun setLoginRequired(required: Boolean) {
        if (required) {
            // kvkk!! throws if storage holds no text at this point. A false argument does nothing;
            // it never closes an agreement screen already open.
            startActivityForResult(
                AgreementActivity.createAgreementIntent(
                    this,
                    presenter.storage.kvkk!!, true
                ),
                REQ_AGREEMENT
            )
        }
    }

    /**
     * The presenter has already saved the reloaded customer; this screen shows nothing of it.
     */
    override fun onCustomerReady() {
    }

    /**
     * The message is passed as literal text with no resource id; the title and button text come
     * from resources.
     */
    override fun showMessage(message: String) {
        val dialog = MaterialDialog(context)
        dialog.title(LayoutResources.messageDialogTitle)
        dialog.message(null, message)
        dialog.positiveButton(LayoutResources.messageDialogButton)
        dialog.show()
    }

    /**
     * Builds a new adapter and sets a new navigation listener on every call, and onNewIntent calls
     * it again for an intent without a link.
     */
    override fun setupViewPager() {
        // Keeps one page on each side of the current one alive.
        binding.pager.offscreenPageLimit = 1
        pagerAdapter = MainPagerAdapter(supportFragmentManager)

        binding.pager.adapter = pagerAdapter

        // false leaves the pager where it was; true moves it to tab.value. First gate: with
        // isAnonimLoggingSuccess true, asking for ORDERS shows the cancelable dialog and returns
        // false.
        binding.bottomNavigation.listener = action@{ tab: Tab ->
            if (presenter.authManager.isAnonimLoggingSuccess != null) {
                if (presenter.authManager.isAnonimLoggingSuccess!! && (tab.name == "CAMPAIGNS" || tab.name == "ORDERS" || tab.name == "PROFILE")) {

                    showAlertDialog(true)

                    return@action false
                }
            }
            // Without a valid customer token, any tab other than HOME is refused unless the
            // not-logged flag is true; for example, flag false and CAMPAIGNS shows the dialog and
            // returns false. The !! on the next line relies on onCreate having stored the flag
            // before this listener can run.
            if (!presenter.authManager.hasValidCustomerToken() && tab != Tab.HOME) {
                if (presenter.authManager.isAnonimLoggingSuccess!!) {
                } else {
                    showAlertDialog(true)
                    return@action false
                }
            }
            // tab.value is used directly as the pager index. Elsewhere 0 is home, 1 is campaigns
            // and 3 is profile.
            binding.pager.setCurrentItem(
                tab.value,
                false
            )
            true
        }

        binding.pager.setCurrentItem(0, false)
        binding.bottomNavigation.setSelectedItemId(ViewIds.navHome)

        // A new-order event sends the pager back to page 0 and selects the home item; nothing in
        // the event is read.
        val bus: EventBus = EventBus
        val onNewOrder = bus.eventsOfType(
            NewOrderEvent::class.java
        )
        val orderPlacer =
            { newOrderEvent: NewOrderEvent? ->
                binding.pager.setCurrentItem(
                    0,
                    false
                )
                binding.bottomNavigation.setSelectedItemId(ViewIds.navHome)
            }
        // Disposing first means a second setupViewPager call replaces the subscription rather than
        // adding another one.
        disposable?.dispose()
        disposable = onNewOrder.subscribe { t: Any? ->
            orderPlacer(
                t as NewOrderEvent?
            )
        }
    }

    /**
     * Only the agreement request code is handled. RESULT_OK goes on with presenter.observeCheckIn;
     * RESULT_CANCELED opens the agreement again, so backing out of it brings it straight back; any
     * other result code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_AGREEMENT) {
            when (resultCode) {
                RESULT_OK -> {
                    presenter.observeCheckIn()
                }

                RESULT_CANCELED -> {
                    startActivityForResult(
                        AgreementActivity.createAgreementIntent(
                            this,
                            presenter.storage.kvkk!!, true
                        ),
                        REQ_AGREEMENT
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the binding must exist before setupViewPager uses it, and the
        // not-logged flag must be in authManager before the listener reads it with !!.
        binding = MainPagerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val authManager = presenter.authManager
        val intent = getIntent()
        val isNotLogged = intent.getBooleanExtra("is_not_logged", false)
        authManager.isAnonimLoggingSuccess = isNotLogged
        // Dark status bar icons; the assignment replaces every other system UI flag on the decor
        // view.
        getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setupViewPager()
        Obsalio.enablePopupPresentation()


        createProgressDialog()
        // Cleared so that no link values from before remain for the pages to act on once the
        // branches below run.
        presenter.storage.deeplinkProduct = ""
        presenter.storage.deeplinkUnit = ""
        presenter.storage.campaignId = ""
        presenter.storage.bannerId = ""
        presenter.storage.showOnOdemeli = false
        presenter.storage.showPushPermissions = false

        presenter.onStart()


        // Link routing: branches are tried in order and only the first match runs. "/uyeol" and
        // "/bildirimizinleri" come before the check for a user with neither token, so they route
        // even for such a user, while every later path gets the login dialog instead.
        if (this.intent.data != null) {
            deepLink = this.intent.data?.takeIf { it.path != null }
        }
        // A user with a customer token who arrives on the "/uyeol" link just lands on the home
        // tab.
        if (deepLink != null && deepLink!!.path!!.startsWith( "/uyeol") && presenter.authManager.customerToken != null) {

            binding.bottomNavigation.listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation.setSelectedItemId(ViewIds.navHome)
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/uyeol") && presenter.authManager.customerToken == null) {

            val intent =
                RegisterActivity.IntentBuilder.createIntent(
                    this,
                    false
                )
            this.startActivity(intent)
            // finishAffinity closes this activity and those below it in the task, so leaving
            // registration does not come back here.
            this.finishAffinity()
        }else if (deepLink != null && deepLink!!.path!!.startsWith( "/bildirimizinleri")) {

            binding.bottomNavigation.listener!!.invoke(Tab.HOME)
            presenter.onStart()

            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation.setSelectedItemId(ViewIds.navHome)
            presenter.storage.showPushPermissions = true

        }else if (presenter.authManager.customerToken == null && presenter.authManager.anonimCustomerToken == null && deepLink != null) {
            // Passing false means the dialog cannot be cancelled; with no anonimCustomerToken its
            // register, login and home buttons all stay visible.
            showAlertDialog(false)
        }  else if (deepLink != null && deepLink!!.path!!.startsWith( "/kampanyalar")) {

            // Example: "/kampanyalar/42" splits into ["", "kampanyalar", "42"], so index 2 gives
            // "42"; a bare "/kampanyalar" has no index 2 and stores "". The pager moves to page 1
            // only if the gate allows the campaigns tab.
            val deepValue =  this.deepLink!!.path!!.split("/")
            presenter.storage.campaignId = deepValue.getOrNull(2) ?: ""

            if (binding.bottomNavigation
                .listener!!.invoke(Tab.CAMPAIGNS)) {
            binding.pager.setCurrentItem(
                1,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navCampaigns)
            }
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/firsatlar")) {

            // Same page as "/kampanyalar", but with the campaign id left empty.
            presenter.storage.campaignId =
                ""

            if (binding.bottomNavigation
                .listener!!.invoke(Tab.CAMPAIGNS)) {
            binding.pager.setCurrentItem(
                1,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navCampaigns)
            }
        } else if (deepLink != null && deepLink!!.path!!.contains( "/urunler")) {

            // Unlike the other branches this matches "/urunler" anywhere in the path, so
            // "/a/urunler/b" lands here unless an earlier prefix matched.
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)

        }else if (deepLink != null && deepLink!!.path!!.startsWith( "/banner")) {

            // Banner id comes from segment 2 as the campaign id does: "/banner/9" stores "9".
            val deepValue = this.deepLink!!.path!!.split("/")
            presenter.storage.bannerId = deepValue.getOrNull(2) ?: ""

            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/profil")) {

            // Page 3 is shown only if the gate allows the profile tab.
            if (binding.bottomNavigation
                .listener!!.invoke(Tab.PROFILE)) {
            binding.pager.setCurrentItem(
                3,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navProfile)
            }
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/onodemeli")) {

            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)

            // True only for a user with a customer token; anyone else just lands on home.
            presenter.storage.showOnOdemeli = presenter.authManager.customerToken != null

        } else if (deepLink != null) {
            // Any other path is read by position: "/p/123/7" stores product "123" and unit "7",
            // and missing segments store "". Unlike in onNewIntent, this branch leaves the pager
            // on page 0, where setupViewPager put it.
            val deepValue = deepLink!!.path!!.split( "/")
            presenter.storage.deeplinkProduct = deepValue.getOrNull(2) ?: ""
            presenter.storage.deeplinkUnit = deepValue.getOrNull(3) ?: ""
        }
    }

    /**
     * presenter.onStop pairs with the onStart calls made while routing; disposing the subscription
     * stops new-order events from reaching this destroyed screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
        disposable?.dispose()
    }

    /**
     * Routes a link delivered to the running screen as onCreate does, with three differences: most
     * branches call presenter.onStart after routing, a link with an unmatched path also switches
     * to home, and an intent with no link rebuilds the pager and resets storage.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        presenter.storage.deeplinkProduct = ""
        presenter.storage.deeplinkUnit = ""
        presenter.storage.campaignId = ""
        presenter.storage.bannerId = ""
        presenter.storage.showOnOdemeli = false
         presenter.storage.showPushPermissions  = false
        // The dialog from onCreate is reused when it is still there.
        if (progressBarDialog == null) createProgressDialog()

        deepLink = null // a plain re-delivery (no data) routes no earlier link
        if (intent.data != null) {
            deepLink = intent.data?.takeIf { it.path != null }
        }
        // Here the "/uyeol" case for a user with a customer token is checked near the end, but no
        // earlier branch matches such a path for that user, so it routes as in onCreate.
        if (deepLink != null && deepLink!!.path!!.startsWith( "/uyeol") && presenter.authManager.customerToken == null) {
            val intent =
                RegisterActivity.IntentBuilder.createIntent(
                    this,
                    false
                )
            this.startActivity(intent)
            this.finishAffinity()
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/bildirimizinleri")) {
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation.setSelectedItemId(ViewIds.navHome)
            presenter.storage.showPushPermissions  = true

        } else if (presenter.authManager.customerToken == null && presenter.authManager.anonimCustomerToken == null && deepLink != null) {
            showAlertDialog(false)
        }else if (deepLink != null && deepLink!!.path!!.startsWith( "/kampanyalar")) {

            val deepValue = deepLink!!.path!!.split( "/")
            presenter.storage.campaignId = deepValue.getOrNull(2) ?: ""

            // The gate's answer is kept so that presenter.onStart runs whether or not the tab is
            // allowed; the pager moves to page 1 only on true.
            val campaignsAllowed = binding.bottomNavigation
                .listener!!.invoke(Tab.CAMPAIGNS)
            presenter.onStart()
            if (campaignsAllowed) {
            binding.pager.setCurrentItem(
                1,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navCampaigns)
            }
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/firsatlar")) {
            presenter.storage.campaignId =
                ""

            val campaignsAllowed = binding.bottomNavigation
                .listener!!.invoke(Tab.CAMPAIGNS)
            presenter.onStart()
            if (campaignsAllowed) {
            binding.pager.setCurrentItem(
                1,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navCampaigns)
            }
        } else if (deepLink != null && deepLink!!.path!!.contains( "/urunler")) {
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)

        }else if (deepLink != null && deepLink!!.path!!.startsWith( "/banner")) {

            val deepValue = deepLink!!.path!!.split( "/")
            presenter.storage.bannerId = deepValue.getOrNull(2) ?: ""

            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/profil")) {
            val profileAllowed = binding.bottomNavigation
                .listener!!.invoke(Tab.PROFILE)
            presenter.onStart()
            if (profileAllowed) {
            binding.pager.setCurrentItem(
                3,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navProfile)
            }
        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/onodemeli")) {
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)

            presenter.storage.showOnOdemeli = presenter.authManager.customerToken != null

        } else if (deepLink != null && deepLink!!.path!!.startsWith( "/uyeol") && presenter.authManager.customerToken != null) {
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)

        }else if(deepLink != null ) {
            binding.bottomNavigation
                .listener!!.invoke(Tab.HOME)
            presenter.onStart()
            binding.pager.setCurrentItem(
                0,
                false
            )
            binding.bottomNavigation
                .setSelectedItemId(ViewIds.navHome)
            // Same positional split as in onCreate, done after switching to home.
            val deepValue = deepLink!!.path!!.split( "/")
            presenter.storage.deeplinkProduct = deepValue.getOrNull(2) ?: ""
            presenter.storage.deeplinkUnit = deepValue.getOrNull(3) ?: ""
        } else {
            // No link: the pager and its listener are rebuilt and the storage fields cleared a
            // second time before onStart.
            setupViewPager()
            presenter.storage.deeplinkProduct = ""
            presenter.storage.deeplinkUnit = ""
            presenter.storage.campaignId = ""
            presenter.storage.bannerId = ""
            presenter.storage.showOnOdemeli = false
            presenter.storage.showPushPermissions  = false

            presenter.onStart()
        }
        // Home reads a stored link only as it loads, as it first does after onCreate: its page is built anew to read it.
        if (presenter.storage.bannerId.isNotEmpty() || presenter.storage.showOnOdemeli ||
            presenter.storage.deeplinkProduct.isNotEmpty() || presenter.storage.showPushPermissions) pagerAdapter.notifyDataSetChanged()
    }


}
