/*
 * Supplies three pages to a ViewPager2: prepaid packages built from the given products, then
 * rights, then FAQ. FragmentStateAdapter asks createFragment for each position below getItemCount,
 * so the two must agree.
 */
package prepaid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.peldelia.data.remote.Product
import androidx.viewpager2.adapter.FragmentStateAdapter
import prepaid2.PrepaidPackagesFragment
import sytavel.RightsFragment
import app.faq2.FaqFragment

class PrepaidPagerAdapter(private val prepaidPackages: ArrayList<Product>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Any position above 1 falls to the else branch, so position 2 gives the FAQ page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        // Only this page gets the product list; the other two take no arguments.
        0 -> PrepaidPackagesFragment.newInstance(prepaidPackages)
        1 -> RightsFragment.newInstance()
        else -> FaqFragment.newInstance()
    }

    /**
     * Must stay in step with the branches of createFragment above.
     */
    override fun getItemCount() = 3

}
