/*
 * Shows an HTML text in a scroll view, optionally behind an accept button that stays blocked until
 * the user has scrolled to the bottom. The companion encodes either a Gson-serialized Content with
 * a title or a raw HTML string, plus the accept flag and an already resolved warning message.
 * onCreate validates those extras, picks the source, reads the flags and then calls setupViews.
 * The scroll listener and a posted first check set read, which onAcceptClicked consults before
 * returning RESULT_OK.
 */
package com.peldelia.ui.main.profile.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.binding.ScrollFormBinding
import com.google.gson.Gson
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.Content
import extensions.hasExtras
import androidx.core.view.isVisible

class HtmlViewerActivity : AppCompatActivity() {
    companion object HtmlViewerLauncher {
        // region Constants
        private const val ARG_CONTENT_DETAIL = "com.peldelia.ui.common.content"
        private const val ARG_REWARD_DETAIL = "com.peldelia.ui.common.rewardDetail"
        private const val ARG_SOURCE_ABOUT = 1
        private const val ARG_SOURCE_REWARD = 2
        private const val ARG_TITLE = "com.peldelia.ui.common.title"
        private const val ARG_ACCEPT = "com.peldelia.ui.common.accept"
        private const val ARG_READ_WARNING = "com.peldelia.ui.common.readWarning"
        // endregion

        fun createContentIntent(
            context: Context,
            title: String,
            content: Content,
            accept: Boolean = false,
            @StringRes readWarningRes: Int? = null
        ): Intent {
            val intent = Intent(context, HtmlViewerActivity::class.java)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_CONTENT_DETAIL, Gson().toJson(content))
            intent.putExtra(ARG_ACCEPT, accept)
            // The warning is resolved to text here with the caller's context, so the activity only
            // carries a string; with no resource id it is empty, and the key still satisfies the
            // argument check in onCreate.
            intent.putExtra(ARG_READ_WARNING, readWarningRes?.let { context.getString(it) } ?: "")
            return intent
        }

        fun createRewardIntent(
            context: Context,
            html: String,
            accept: Boolean = false,
            @StringRes readWarningRes: Int? = null
        ): Intent {
            val intent = Intent(context, HtmlViewerActivity::class.java)
            intent.putExtra(ARG_REWARD_DETAIL, html)
            intent.putExtra(ARG_ACCEPT, accept)
            intent.putExtra(ARG_READ_WARNING, readWarningRes?.let { context.getString(it) } ?: "")
            return intent
        }
    }

    private lateinit var binding: ScrollFormBinding
    private var html: String = ""
    private var source: Int? = null
    /**
     * Only the content source overwrites this, so the reward source keeps this default title.
     */
    private var title: String = "Kampanya Koşulları"
    private var read: Boolean = false
    private var showAccept: Boolean = false
    /**
     * Assigned in onCreate before setupViews, so it is set before any accept click can read it.
     */
    private lateinit var readWarning: String;

    // Marks the text as read once the scroll view reaches its bottom
    private fun onContentScrolled(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        val height = binding.scrollView.getChildAt(0).measuredHeight
        // Bottom is reached when y reaches child height minus viewport height: 2000 px of content
        // in an 800 px view is read at y 1200.
        if (y >= height - binding.scrollView.measuredHeight) {
            read = true;
        }
    }

    private fun onAcceptClicked(view: View) {
        // The read gate applies only when acceptance was requested; otherwise accept closes at
        // once.
        if (showAccept && !read) {
            Toast.makeText(this, readWarning, Toast.LENGTH_LONG).show()
            return
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onBackClicked() {
        // When acceptance was requested, leaving by the toolbar counts as declining; a plain
        // viewer reports RESULT_OK.
        setResult(if (showAccept) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        finish()
    }

    fun setupViews() {
        binding.actionButton.isVisible = showAccept
        binding.actionButton.setOnClickListener { view -> onAcceptClicked(view) }
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        binding.toolbar.setTitle(title)
        binding.toolbar.setLeftClickListener { onBackClicked() }
        binding.scrollView.setOnScrollChangeListener { view, x, y, oldX, oldY ->
            onContentScrolled(
                view,
                x,
                y,
                oldX,
                oldY
            )
        }
        // Posted so it runs after layout: content shorter than the viewport gives a zero or
        // negative threshold, for example 500 px in an 800 px view gives -300, so y 0 marks it
        // read without any scrolling.
        binding.scrollView.post { onContentScrolled(binding.scrollView, 0, 0, 0, 0) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val decor: View = getWindow().getDecorView()
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Check arguments
        if (!intent.hasExtras(
                HtmlViewerLauncher.ARG_CONTENT_DETAIL,
                HtmlViewerLauncher.ARG_TITLE,
                HtmlViewerLauncher.ARG_ACCEPT,
                HtmlViewerLauncher.ARG_READ_WARNING
            ) && !intent.hasExtras(
                HtmlViewerLauncher.ARG_REWARD_DETAIL,
                HtmlViewerLauncher.ARG_ACCEPT,
                HtmlViewerLauncher.ARG_READ_WARNING
            )
        ) {
            throw InsufficientArgumentException()
        }
        // Fill source
        if (intent.hasExtra(HtmlViewerLauncher.ARG_CONTENT_DETAIL)) {
            source = HtmlViewerLauncher.ARG_SOURCE_ABOUT
        }
        // Checked second, so the reward HTML wins when both text keys are present.
        if (intent.hasExtra(HtmlViewerLauncher.ARG_REWARD_DETAIL)) {
            source = HtmlViewerLauncher.ARG_SOURCE_REWARD
        }
        when (source) {
            HtmlViewerLauncher.ARG_SOURCE_ABOUT -> {
                val content = Gson().fromJson(
                    intent.getStringExtra(HtmlViewerLauncher.ARG_CONTENT_DETAIL),
                    Content::class.java
                )
                // A missing title extra gives an empty toolbar title rather than the default.
                title = intent.getStringExtra(HtmlViewerLauncher.ARG_TITLE) ?: ""
                html = content.longDescription
            }
            HtmlViewerLauncher.ARG_SOURCE_REWARD -> {
                html = intent.getStringExtra(HtmlViewerLauncher.ARG_REWARD_DETAIL) ?: ""
            }
        }
        // Read extras
        showAccept = intent.getBooleanExtra(HtmlViewerLauncher.ARG_ACCEPT, false)
        readWarning = intent.getStringExtra(HtmlViewerLauncher.ARG_READ_WARNING) ?: ""
        setupViews()
    }
}
