/*
 * Shows a list of notifications passed in the launching intent. createIntent wraps the list in a
 * NotificationContainer and turns it into one JSON string extra. onCreate reads that extra back,
 * rebuilds the container and hands its notifications to a NotificationsAdapter in a vertical
 * RecyclerView. Launching the screen without createIntent's extra makes onCreate throw.
 */
package com.peldelia.ui.main.profile.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding
import app.notification.NotificationContainer
import com.peldelia.data.remote.Notification as NotificationDTO
import adapter.NotificationsAdapter
import com.google.gson.Gson

class NotificationsActivity : AppCompatActivity() {
    private lateinit var binding: ToolbarListBinding

    companion object {
        fun createIntent(context: Context, notifications: ArrayList<NotificationDTO>): Intent {
            val intent = Intent(context, NotificationsActivity::class.java)
            // The list travels as a single JSON string under this key, and onCreate must read the
            // same key.
            intent.putExtra("com.peldelia.siparis.notifications", Gson().toJson(NotificationContainer(notifications)))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This check runs after setContentView, and a missing extra crashes the screen instead of
        // showing an empty list.
        if (!intent.hasExtra("com.peldelia.siparis.notifications")) {
            throw Exception("argument not found: com.peldelia.siparis.notifications")
        }

        binding.toolbar.setLeftClickListener { finishScreen() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = NotificationsAdapter(
                Gson().fromJson(intent.getStringExtra("com.peldelia.siparis.notifications"), NotificationContainer::class.java).notifications, ::onItemSelected)
    }

    private fun onItemSelected(position: Int) {
        // Notification items have no click action.
    }

    private fun finishScreen() {
        finish()
    }

}
