/*
 * Shows prepaid packages in a pager with titled tabs, and opens on the second tab when launched
 * with the rights flag. Callers build the launch intent with createIntent. initViews reads its
 * extras, makes the toolbar's left button finish the screen, installs the pager adapter and
 * attaches the tabs. onCreate starts the presenter once the views are set up, and onDestroy stops
 * it.
 */
package com.peldelia.ui.main.order.prepaid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldelia.core.BaseActivity
import com.peldelia.data.remote.Product
import app.binding.TabbedScreenBinding
import prepaid.PrepaidPagerAdapter
import app.res2.LayoutResources
import app.rewards.base.BaseRewardPresenter
import app.rewards.base.PrepaidView

class PrepaidActivity: BaseActivity<BaseRewardPresenter>(), PrepaidView {
    companion object {
        private val ARG_PREPAID_PACKAGES = "ARG_PREPAID_PACKAGES"
        private val ARG_IS_RIGHTS = "ARG_IS_RIGHTS"

        /**
         * Jumps to index 1 without animation, so the adapter must supply at least two pages.
         */
        private fun selectRightsPage(activity: PrepaidActivity) = activity.binding.viewPager.setCurrentItem(1, false)

        /**
         * Only positions 0 to 2 get titles, and any further tab stays blank. Position 0 also
         * selects itself.
         */
        private fun configureTab(context: PrepaidActivity, tab: TabLayout.Tab, position: Int) {
            when (position) {
                0 -> {
                    val title = context.getString(LayoutResources.firstTabTitle)
                    tab.select()
                    tab.setText(title)
                }
                1 -> tab.setText(context.getString(LayoutResources.secondTabTitle))
                2 -> tab.setText(context.getString(LayoutResources.thirdTabTitle))
            }
        }
        private fun finishActivity(activity: PrepaidActivity) {
            activity.finish()
        }

        /**
         * packages must be non-null, because initViews asserts it with !!.
         */
        fun createIntent(context: Context,
                         packages: ArrayList<Parcelable>?,
                         isRights: Boolean?): Intent {
            val intent = Intent(context, PrepaidActivity::class.java)
            intent.putParcelableArrayListExtra(ARG_PREPAID_PACKAGES, packages)
            intent.putExtra(ARG_IS_RIGHTS, isRights)
            return intent
        }
    }

    private lateinit var binding: TabbedScreenBinding

    fun initViews() {
        binding.toolbar.setLeftClickListener {
            finishActivity(this)
        }
        val packages: ArrayList<Product>? = intent.getParcelableArrayListExtra(ARG_PREPAID_PACKAGES)
        // A missing extra and an explicit false both leave the pager on the first tab.
        if (intent.hasExtra(ARG_IS_RIGHTS) && intent.getBooleanExtra(ARG_IS_RIGHTS, false)) {
            // The posted switch runs on the main looper after this method returns, so the adapter
            // set just below is already in place.
            Handler().postDelayed({ selectRightsPage(this) }, 100)
        }
        binding.viewPager.adapter = PrepaidPagerAdapter(packages!!,
                                                        supportFragmentManager, lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(this, tab, position) }.attach()
    }

    override fun createPresenter(): BaseRewardPresenter =
        BaseRewardPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews, which reads it at once.
        binding = TabbedScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dark status bar icons on a light background
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initViews()
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }
}
