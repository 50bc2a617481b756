/*
 * Shows a full-screen maintenance notice whose text is read from the "message" intent extra.
 */
package com.peldelia.ui.main.maintenance

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ImageTitleBinding

class MaintenanceActivity : AppCompatActivity() {

    private lateinit var binding: ImageTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageTitleBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // When the extra is absent, Kotlin's toString on null gives the text "null", which is then
        // shown.
        val message = intent.getStringExtra("message").toString()
        binding.valueText.text = message
    }
}
