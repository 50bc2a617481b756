/*
 * Shows the rewards screen. On view creation it builds a progress dialog, asks the presenter to
 * load content and sends a page-view event. It then shows either a server message or a clickable
 * reward list, and the presenter drives it through setLoading, showRewards and showError. A
 * campaign id kept in the presenter's preference store opens the matching reward's detail screen,
 * both when content arrives and on resume, and the id is then cleared.
 */
package app.rewards.list

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRewardsBinding
import app.res2.LayoutResources
import com.afollestad.materialdialogs.MaterialDialog
import com.obsalio.Obsalio
import com.peldelia.core.BaseFragment
import com.peldelia.data.remote.DefaultPageContentResponse
import com.peldelia.data.remote.Reward
import com.peldelia.data.remote.events.ShowCampaignPage
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.main.reward.rewardDetail.RewardDetailActivity

class RewardsFragment : BaseFragment<RewardsPresenter>(), RewardsView{

    /**
     * Set in onAttach; showError uses it so no dialog is built before the fragment has a context.
     */
    private var mContext: Context? = null

    private lateinit var binding: FragmentRewardsBinding
    private var progressBarDialog: Dialog? = null
    /**
     * Holds the last list received by showRewards; onResume searches it for the stored campaign
     * id, and it stays empty until the first successful load.
     */
    private var rewardsList: ArrayList<Reward>? = arrayListOf()

    companion object {
        fun newInstance() = RewardsFragment()
    }

    private fun refreshRewards() {
        presenter.fetchRewards()
        // The swipe spinner is hidden at once, because fetchRewards has already shown the progress
        // dialog through setLoading(true).
        binding.swipeRefresh.isRefreshing = false
    }

    private fun showProgressDialog() {
        val activity = requireActivity()
        progressBarDialog = MainActivity.buildProgressDialog(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must exist before presenter.onStart, since onStart may call fetchRewards,
        // which shows the dialog through setLoading.
        showProgressDialog()
        presenter.onStart()

        binding.swipeRefresh.setOnRefreshListener { refreshRewards() }

        val showCampaignPage = ShowCampaignPage()
        showCampaignPage.setPageName("Kampanyalar")
        Obsalio.sendEvent(showCampaignPage)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createPresenter(): RewardsPresenter {
        return RewardsPresenter(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the presenter disposes its request subscription, so a load still pending when
        // the view is destroyed is dropped.
        presenter.onStop()
        progressBarDialog?.dismiss()
    }

    override fun showRewards(rewards: DefaultPageContentResponse) {
        // Sent on every successful response, including pull-to-refresh loads.
        trackAdjustEvent(buildAdjustEvent("zhp7yl"))
        // A non-empty message replaces the list entirely: a response with a message and items
        // shows only the message text.
        if (rewards.message != null && !rewards.message.isNullOrEmpty()){
            binding.recyclerView.visibility = View.GONE
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = rewards.message
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.messageText.visibility = View.GONE
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            rewardsList = rewards.list

            val adapter = RewardsAdapter(rewards.list)
            adapter.setListener { reward -> openRewardDetail(reward) }
            binding.recyclerView.adapter = adapter

            // Opens the detail of the reward matching the stored campaign id, then clears the id
            if (presenter.storage.campaignId.isNotEmpty()) {
                // The reward whose id equals the stored campaign id opens its detail screen, and
                // the id is then cleared, so the next resume does not open the screen again.
                rewardsList?.forEach { reward ->
                    if (presenter.storage.campaignId == reward.id){
                        startActivity(RewardDetailActivity.createRewardIntent(requireContext(),reward))
                        presenter.storage.campaignId =""
                    }
                }
            }
        }
    }


    override fun showError(message: String) {
        mContext?.let { MaterialDialog(it).title(LayoutResources.error).message(text = message).positiveButton(LayoutResources.ok).show() }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            progressBarDialog?.let{ it.show() }
        } else {
            progressBarDialog?.let { it.dismiss() }
        }
        // Pull-to-refresh is disabled while loading, so a swipe cannot start a second fetch over
        // the first.
        binding.swipeRefresh.isEnabled = !loading
    }

    private fun openRewardDetail(reward: Reward) {
        startActivity(RewardDetailActivity.createRewardIntent(requireContext(),reward))
    }

    override fun onResume() {
        super.onResume()

        // Repeats the campaign-id check against the last loaded list, so an id stored after
        // content arrived still opens its detail when the fragment resumes.
        if (presenter.storage.campaignId.isNotEmpty()) {
            rewardsList?.forEach { reward ->
                if (presenter.storage.campaignId == reward.id){
                    startActivity(RewardDetailActivity.createRewardIntent(requireContext(),reward))
                    presenter.storage.campaignId =""
                }
            }
        }
    }
}
