package prepaid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.peldelia.data.remote.Product
import f2.a_2
import prepaid2.PrepaidPackagesFragment
import sytavel.RightsFragment
import app.faq2.FaqFragment

class PrepaidPagerAdapter(private val prepaidPackages: ArrayList<Product>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        a_2(fragmentManager, lifecycle) {

    /**
     * Position 0 is packages and 1 is rights; any other position falls through to FAQ.
     */
    override fun E(position: Int): Fragment = when (position) {
        0 -> PrepaidPackagesFragment.newInstance(prepaidPackages)
        1 -> RightsFragment.factory.newInstance()
        else -> FaqFragment.newInstance()
    }

    /**
     * Must stay in step with the branches of E above.
     */
    override fun getItemCount() = 3

}
