// Stand-in for the Multipay SDK's BaseContainerActivity (com.dalvobex.multipaysdk), not served here.
package com.dalvobex.multipaysdk.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalvobex.multipaysdk.R

/** Shows createFragment() in a container with the id R.id.fragment_container. */
abstract class BaseContainerActivity : AppCompatActivity() {

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, createFragment())
                .commit()
        }
    }
}
