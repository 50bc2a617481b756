/*
 * Shows the detail screen for a reward, a homepage slider item or a reward-history entry, chosen
 * by the source tab sent in the launching intent. onCreate decodes the intent extras into exactly
 * one of reward, contentSlider or rewardHistoryId, and bindSource then asks RewardPresenter to
 * load either reward detail or content. The presenter calls back through the TabView methods:
 * showEmptyState fills the screen from whichever of presenter.content or presenter.rewardDetail is
 * set, showItems lists coupon codes, and setLoading toggles the progress dialog. Tapping a coupon
 * copies it to the clipboard and sends a copy event.
 */
package com.peldelia.ui.main.reward.rewardDetail

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileScreenBinding
import app.res2.LayoutResources
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obsalio.Obsalio
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.Reward
import com.peldelia.data.remote.SliderContent
import com.peldelia.data.remote.events.CopyCampaignCode
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.profile.common.HtmlViewerActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import navigation.CouponListAdapter
import navigation.RewardPresenter
import navigation.Tab
import navigation.TabView

class RewardDetailActivity : BaseActivity<RewardPresenter>(), TabView {

    private lateinit var binding: ProfileScreenBinding

    /**
     * Rebuilt from the intent's stored ordinal in onCreate and read again by the action button's
     * click handler.
     */
    lateinit var source: Tab
    /**
     * Only one of reward, rewardHistoryId and contentSlider is filled, matching source; the other
     * two stay null.
     */
    private var reward: Reward? = null
    private var rewardHistoryId: String? = null
    private var contentSlider: SliderContent? = null

    private var progressBarDialog: Dialog? = null
    lateinit var couponAdapter: CouponListAdapter

    /**
     * Keeps the coupon list exactly as received, including empty codes that showItems leaves out
     * of the adapter.
     */
    private var CouponList: ArrayList<String>? = null
    companion object {
        /**
         * Compared against a reward's itemTypeId ignoring case; the winning-type ids below are
         * matched after uppercasing with Locale.ROOT, so they must stay uppercase.
         */
        private const val REWARD_TYPE_ID: String = "33DC3779-71B5-4340-84BD-DB09B2E2E9B9"
        private const val ID_WINNING_TYPE_MOBILE_COUPON_CODE: String = "F1F05F9C-E51D-4822-B99E-D2F80CEF9269"
        private const val ID_WINNING_TYPE_PRICE = "4FB4157F-CCD9-4587-AB78-C3597CBBBEAC"
        private const val ID_WINNING_TYPE_MESSAGE = "AF1EA646-19F4-45FE-ADDD-E50C0CFE38E8"
        private const val ID_WINNING_TYPE_PRODUCT = "EA438AE8-95ED-4517-8352-D2DC22F8A0DC"

        /**
         * The source tab travels as its ordinal and the reward as Gson JSON; onCreate reverses
         * both, so the extra keys here must match the ones it reads.
         */
        fun createRewardIntent(context: Context, reward: Reward): Intent {
            val intent = Intent(context, RewardDetailActivity::class.java)
            intent.putExtra("com.peldelia.siparis.source", Tab.REWARDS.ordinal)
            intent.putExtra("com.peldelia.siparis.reward", Gson().toJson(reward))
            return intent
        }

        fun createSliderIntent(context: Context, contentSlider: SliderContent): Intent {
            val intent = Intent(context, RewardDetailActivity::class.java)
            intent.putExtra("com.peldelia.siparis.source", Tab.HOMEPAGE.ordinal)
            intent.putExtra("com.peldelia.siparis.contentSlider", Gson().toJson(contentSlider))
            return intent
        }

        fun createHistoryIntent(context: Context, rewardId: String): Intent {
            val intent = Intent(context, RewardDetailActivity::class.java)
            intent.putExtra("com.peldelia.siparis.source", Tab.HISTORY.ordinal)
            intent.putExtra("com.peldelia.siparis.rewardHistoryId", rewardId)
            return intent
        }
    }

    /**
     * Left-pads single-digit numbers, so 7 gives "07" while 12 stays "12".
     */
    private fun padTwoDigits(i: Int): String {
        val string = Integer.toString(i)
        return if (string.length == 1) "0$string" else string
    }

    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(context)
    }

    private fun bindSource(source: Tab) {
        when (source) {
            Tab.REWARDS -> {
                loadImage(binding.icon, reward?.iconPath)
                // A null itemTypeId does not match, so that reward falls through to loadContent.
                if(reward?.itemTypeId.equals(REWARD_TYPE_ID,true)){
                    presenter.loadRewardDetail(reward?.id)
                } else{
                    presenter.loadContent(reward?.id)
                }
            }
            Tab.HOMEPAGE -> {
                presenter.loadContent(contentSlider?.id)
                // Slider content cannot be redeemed, so its action button is hidden.
                binding.actionButton.visibility = View.GONE
            }
            Tab.HISTORY -> {
                presenter.loadRewardDetail(rewardHistoryId)
            }
        }
        binding.logo.setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(LayoutResources.shareText))
            shareIntent.type = "text/plain"
            startActivity(shareIntent)
        }
        // When no reward detail or customParam is loaded, a single space is passed to the HTML
        // viewer instead of null.
        binding.card.setOnClickListener {
            startActivity(
                HtmlViewerActivity.createRewardIntent(
                    this,
                    presenter.rewardDetail?.customParam ?: " "
                )
            )
        }
        binding.actionButton.setOnClickListener {
            // Redeem runs only for a customer with a valid token; for HOMEPAGE the button is
            // hidden and the else branch does nothing.
            if (presenter.authManager.hasValidCustomerToken()) {
                when (source) {
                    Tab.REWARDS -> presenter.redeem(reward?.id)
                    Tab.HISTORY -> presenter.redeem(rewardHistoryId)
                    else ->{}
                }
            }
        }

    }

    /**
     * Returns "dd.MM.yyyy"; Calendar.MONTH is zero-based, hence the +1, so a parsed March prints
     * as "03".
     */
    fun formatDate(date: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            val calendar: Calendar = Calendar.getInstance()!!
            calendar.time = dateFormat.parse(date!!)
            return padTwoDigits(calendar!!.get(Calendar.DAY_OF_MONTH)) + "." + padTwoDigits(calendar!!.get(
                Calendar.MONTH) + 1) + "." + calendar!!.get(Calendar.YEAR).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun createPresenter(): RewardPresenter {
        return RewardPresenter(this)
    }
    /**
     * A null or empty path hides the view rather than loading nothing into it; callers pass "" on
     * purpose to hide a slot.
     */
    private fun loadImage(imageView: AppCompatImageView, path: String?){
        if(path == null || path.isEmpty()){
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        Glide.with(this)
            .load(path)
            .override(360,0)
            .transform(CenterCrop(), RoundedCorners(30))
            .into(imageView)
    }

    override fun showTitleAndSubtitle(promotionName: String, coupon : String) {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Characters other than letters, digits and spaces in the user id are masked with '*'
        val regex = Regex("[^A-Za-z0-9 ]")
        // takeLast with the full length keeps the whole phone number; with no number the id is
        // empty.
        val userId = presenter.authManager.phoneNumber?.takeLast(presenter.authManager.phoneNumber?.length ?: 0) ?: ""
        val userIdFilter = regex.replace(userId, "*")

        // The same four values are attached as both callback and partner parameters before the
        // event is tracked.
        val adjustEvent = AdjustEvent("nutuym")
        adjustEvent.addCallbackParameter("user_id", userIdFilter)
        adjustEvent.addCallbackParameter("device_id", deviceId)
        adjustEvent.addCallbackParameter("promotion_name", promotionName)
        adjustEvent.addCallbackParameter("coupon", coupon)

        adjustEvent.addPartnerParameter("user_id", userIdFilter)
        adjustEvent.addPartnerParameter("device_id", deviceId)
        adjustEvent.addPartnerParameter("promotion_name", promotionName)
        adjustEvent.addPartnerParameter("coupon", coupon)

        Adjust.trackEvent(adjustEvent)
    }

    override fun showMessage(message: String) {
        val builder = MaterialDialog(context)
        builder.title(LayoutResources.messageTitle)
        builder.message(text = message)
        builder.positiveButton(LayoutResources.okButton)
        builder.show()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            progressBarDialog?.show()
        } else {
            progressBarDialog?.dismiss()
        }
        // The share logo is hidden while loading and shown again once loading ends.
        binding.logo.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun showEmptyState() {
        binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        // Content takes precedence; the reward-detail branch is used only when presenter.content
        // is null.
        if(presenter.content != null){
            binding.footerText.text = presenter.content?.title
            binding.subtitleText.text = Html.fromHtml(presenter.content?.longDescription, Html.FROM_HTML_MODE_LEGACY).trim()
            binding.titleText.text = getString(LayoutResources.endDateLabel) + " " + formatDate(presenter.content?.endDateTime)
            // With two content images the first goes to icon and the second to avatar; with one,
            // icon is hidden and avatar shows it. Other counts leave both views untouched.
            if (presenter.content?.imageList != null && presenter.content?.imageList?.size == 2) {
                loadImage(binding.icon, presenter.content?.imageList?.get(0)?.path)
                loadImage(binding.avatar, presenter.content?.imageList?.get(1)?.path)
            } else if (presenter.content?.imageList != null && presenter.content?.imageList?.size == 1) {
                loadImage(binding.icon, "")
                loadImage(binding.avatar, presenter.content?.imageList?.get(0)?.path)
            }
        } else {
            binding.footerText.text = presenter.rewardDetail?.title
            binding.subtitleText.text = Html.fromHtml(presenter.rewardDetail?.information, Html.FROM_HTML_MODE_LEGACY).trim()
            binding.titleText.text = getString(LayoutResources.endDateLabel) + " " + formatDate(presenter.rewardDetail?.endDateTime)
            if (presenter.rewardDetail?.imageList != null && presenter.rewardDetail?.imageList?.size == 2) {
                // Reward-detail images map the other way round from content: first image to
                // avatar, second to icon, with every double slash in the path collapsed to one.
                loadImage(binding.avatar, presenter.rewardDetail?.imageList?.get(0)?.path?.replace("//","/"))
                loadImage(binding.icon, presenter.rewardDetail?.imageList?.get(1)?.path?.replace("//","/"))
            } else if (presenter.rewardDetail?.imageList != null && presenter.rewardDetail?.imageList?.size == 1) {
                loadImage(binding.avatar, presenter.rewardDetail?.imageList?.get(0)?.path?.replace("//","/"))
                loadImage(binding.icon, "")
            }
            // The card is made visible for every reward detail, whatever the winning type.
            binding.card.visibility = View.VISIBLE

            // Coupon code and price winnings also show the date text and the card
            when (presenter.rewardDetail?.winingTypeId?.uppercase(Locale.ROOT)) {
                // Product and message winnings need no extra views.
                ID_WINNING_TYPE_PRODUCT,ID_WINNING_TYPE_MESSAGE -> {
                }

                ID_WINNING_TYPE_MOBILE_COUPON_CODE, ID_WINNING_TYPE_PRICE -> {
                    binding.titleText.visibility = View.VISIBLE
                    binding.card.visibility = View.VISIBLE
                }
            }

        }

    }
    /**
     * The binding must be inflated before bindSource touches its views, and the progress dialog
     * created before the presenter can call setLoading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onStart()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.toolbar.setLeftClickListener { onBackPressed() }
        createProgressDialog()
        // The source extra is required; without it the screen cannot decide what to load and
        // throws InsufficientArgumentException.
        if (!intent.hasExtra("com.peldelia.siparis.source")) throw InsufficientArgumentException()
        // The ordinal is used as an index into Tab.values(), so it must come from one of the
        // createXxxIntent builders.
        source = Tab.values()[intent.getIntExtra("com.peldelia.siparis.source", -1)]
        when (source) {
            Tab.REWARDS -> {
                reward = Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.reward"), Reward::class.java)
            }
            Tab.HOMEPAGE -> {
                contentSlider = Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.contentSlider"), SliderContent::class.java)
            }
            Tab.HISTORY -> rewardHistoryId = intent.getStringExtra("com.peldelia.siparis.rewardHistoryId")
        }
        // Runs last, after the field matching source has been filled from the intent.
        bindSource(source)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.onStart in onCreate.
        presenter.onStop()
    }


    private fun copyCouponCode(clickedCode: String) {
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code is placed on the clipboard as plain text before the copy event is sent with the
        // reward title.
        val clip = ClipData.newPlainText("PromoCode", clickedCode)
        clipboard.setPrimaryClip(clip)
        val copyCode = CopyCampaignCode()
        copyCode.setCampaignTitle(presenter.rewardDetail?.title)
        copyCode.setCoupon(clickedCode)
        Obsalio.sendEvent(copyCode)
        // From API 33 the platform shows its own clipboard confirmation, so the app's dialog
        // appears only on older versions.
        if (Build.VERSION.SDK_INT < 33) {
            val builder = MaterialDialog(context)
            builder.title(LayoutResources.couponCopiedTitle)
            builder.message(text = getString(LayoutResources.couponCopiedMessage))
            builder.positiveButton(LayoutResources.okButton)
            builder.show()
        }
    }
    override fun showItems(couponList: ArrayList<String>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setNestedScrollingEnabled(false)
        // The unfiltered list is kept in CouponList, while the adapter gets a copy without empty
        // codes.
        this.CouponList = couponList
        val list = ArrayList<String>()
        for(coupon in couponList){
            if(coupon.isNotEmpty()){
                list.add(coupon)
            }
        }
        // Each tap in the list hands the clicked code to copyCouponCode.
        couponAdapter = CouponListAdapter(
            list
        ) { clickedCode ->copyCouponCode(clickedCode)};
        binding.recyclerView.setAdapter(couponAdapter)
    }


}
