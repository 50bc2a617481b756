package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.orders.OrdersFragment
import app.profile2.ProfileFragment
import app.rewards.list.RewardsFragment
import basket.BasketFragment
import com.peldelia.ui.main.home.HomeFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = 5

    // -2: page positions are never kept, so pages are always rebuilt
    override fun getItemPosition(item: Any) = -2

    /**
     * Positions 0 to 4 each build a new page, matching the count of 5 from getCount(). Any other position
     * throws.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> HomeFragment.newInstance()
        1 -> RewardsFragment.newInstance()
        2 -> OrdersFragment.newInstance()
        3 -> ProfileFragment.newInstance()
        4 -> BasketFragment.newInstance()
        else -> throw Exception()
    }
}
