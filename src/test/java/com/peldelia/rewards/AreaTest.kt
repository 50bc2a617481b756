package com.peldelia.rewards

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldelia.AppTest
import com.peldelia.R
import com.peldelia.ui.main.MainActivity
import com.peldelia.ui.widget.BottomNavigationView
import com.peldelia.utils.AuthStore
import org.junit.Before

/** Helpers of the orders, tracking and rewards tests: the signed-in demo customer, the main screen's tabs and lists. */
abstract class AreaTest : AppTest() {

    protected lateinit var store: AuthStore

    @Before
    fun signInDemo() {
        store = signIn()
    }

    /** The main screen of a signed-in customer, with [tab] picked on the bottom bar as a tap picks it. */
    protected fun main(tab: Int = R.id.navHome): MainActivity {
        val main = start(MainActivity::class.java, MainActivity.createIntent(app))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        return main
    }

    /** The rows a list shows once it has some. */
    protected fun rows(activity: Activity, list: Int) = rows(activity.window.decorView, list)

    protected fun rows(root: View, list: Int): List<View> {
        var rv: RecyclerView? = null
        waitFor(what = "rows") {
            rv = root.findViewById(list)
            rv!!.isShown && (rv!!.adapter?.itemCount ?: 0) > 0 && rv!!.childCount > 0
        }
        return (0 until rv!!.childCount).map { rv!!.getChildAt(it) }
    }
}
