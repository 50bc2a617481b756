/*
 * A ConstraintLayout-based header bar that inflates ButtonPanelBinding into itself, reads its left
 * item, right item, title and title alignment from XML attributes once in init, and lays them out
 * in applyItems. Each side shows an icon button, a text button or nothing, and the title's
 * horizontal constraints depend on which sides are present. Clicks on either left view call
 * onLeftItem and clicks on either right view call onRightItem. Both callbacks are looked up at
 * click time, so setLeftClickListener and setRightClickListener work at any point after
 * construction. setTitle, setTitleRes and hideLeftButton change views afterwards without
 * recomputing constraints.
 */
package com.peldelia.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.res2.StyleableResources
import app.binding.ButtonPanelBinding

class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the panel's views are children of this layout before
     * init runs. Because this property is declared above the init block, its initializer runs
     * first.
     */
    private val binding: ButtonPanelBinding =
        ButtonPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listeners set in applyItems read these fields on each click, so a null value makes the
     * click do nothing and a replacement takes effect immediately.
     */
    var onLeftItem: (() -> Unit)? = null
    var onRightItem: (() -> Unit)? = null


    init {
        // With no XML attributes, as for a view built in code, applyItems never runs. Visibility,
        // title constraints and click listeners then stay as the inflated layout defines them.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                StyleableResources.themeAttrs
            )
            // The finally block recycles the TypedArray even if a drawable lookup or applyItems
            // throws.
            try {
                var leftImage: Drawable? = null
                if (ta.hasValue(StyleableResources.themeAttrs_primaryImageSrc)) {
                    val id = ta.getResourceId(StyleableResources.themeAttrs_primaryImageSrc, 0)
                    leftImage = ContextCompat.getDrawable(context, id)
                }
                var leftText: String? = null
                if (ta.hasValue(StyleableResources.themeAttrs_primaryText)) {
                    leftText =
                        ta.getString(StyleableResources.themeAttrs_primaryText)
                }
                var rightImage: Drawable? = null

                if (ta.hasValue(StyleableResources.themeAttrs_secondaryImageSrc)) {
                    val id = ta.getResourceId(StyleableResources.themeAttrs_secondaryImageSrc, 0)
                    rightImage = ContextCompat.getDrawable(context, id)
                }
                var rightText: String? = null
                if (ta.hasValue(StyleableResources.themeAttrs_secondaryText)) {
                    rightText =
                        ta.getString(StyleableResources.themeAttrs_secondaryText)
                }
                var title: String? = null
                if (ta.hasValue(StyleableResources.themeAttrs_title)) {
                    title = ta.getString(StyleableResources.themeAttrs_title)
                }
                // The default of 1 gives MIDDLE when the attribute is absent. Only 0 selects LEFT,
                // and any other value falls back to MIDDLE, e.g. 2 -> MIDDLE.
                val titleAlignmentIdx = ta.getInt(StyleableResources.themeAttrs_titleAlignment, 1)
                val alignment = when (titleAlignmentIdx) {
                    0 -> TitleAlignment.LEFT
                    1 -> TitleAlignment.MIDDLE
                    else -> TitleAlignment.MIDDLE
                }
                applyItems(
                    leftImage,
                    leftText,
                    rightImage,
                    rightText,
                    title,
                    alignment
                )
            } finally {
                ta.recycle()
            }
        }
    }

    private fun applyItems(
        leftImage: Drawable?,
        leftText: String?,
        rightImage: Drawable?,
        rightText: String?,
        title: String?,
        titleAlignment: TitleAlignment
    ) {
        // A side counts as present if it has an image or a text. Absent sides are made INVISIBLE
        // rather than GONE, so their containers still take up space.
        val hasLeft = leftImage != null || leftText != null
        val hasRight = rightImage != null || rightText != null

        binding.primaryLayout.isInvisible = !hasLeft
        binding.footerLayout.isInvisible = !hasRight
        binding.messageText.isGone = if (title == null) true else false
        title?.let {
            binding.messageText.text = it
        }
        if (hasLeft) {
            val showLeftImage = leftImage != null
            // The image takes priority: with both an image and the text "Back", only the icon
            // button is shown and the text is ignored.
            val showLeftText = !showLeftImage && leftText != null
            binding.primaryIconButton.isGone = !showLeftImage
            binding.primaryButton.isGone = !showLeftText
            if (showLeftImage) {
                binding.primaryIconButton.background = leftImage
            }
            if (showLeftText) {
                binding.primaryButton.text = leftText
            }
        }

        if (hasRight) {
            val showRightImage = rightImage != null
            val showRightText = !showRightImage && rightText != null
            binding.secondaryIconButton.isGone = if (!showRightImage) true else false
            binding.secondaryButton.isGone = if (!showRightText) true else false
            if (showRightImage) {
                binding.secondaryIconButton.background = rightImage
            }
            if (showRightText) {
                binding.secondaryButton.text = rightText
            }
        }

        // The container's current constraints are cloned and the title is pinned to its TOP (3)
        // and BOTTOM (4). The horizontal sides are added further down, and applyTo commits all of
        // them at once.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.containerLayout)
        constraintSet.connect(binding.messageText.id, 3, binding.containerLayout.id, 3)
        constraintSet.connect(binding.messageText.id, 4, binding.containerLayout.id, 4)
        binding.messageText.gravity = when (titleAlignment) {
            TitleAlignment.LEFT -> {
                Gravity.START
            }
            TitleAlignment.MIDDLE -> {
                Gravity.CENTER_HORIZONTAL
            }
        }
        binding.primaryIconButton.setOnClickListener {
            onLeftItem?.let {
                it()
            }
        }
        binding.primaryButton.setOnClickListener {
            onLeftItem?.let {
                it()
            }
        }
        binding.secondaryIconButton.setOnClickListener { onRightItem?.let { it() } }
        binding.secondaryButton.setOnClickListener { onRightItem?.let { it() } }
        // MIDDLE ties the title's START (6) and END (7) to the container, centering it across the
        // full width whatever buttons are present.
        if (titleAlignment == TitleAlignment.MIDDLE) {
            constraintSet.connect(binding.messageText.id, 6, binding.containerLayout.id, 6)
            constraintSet.connect(binding.messageText.id, 7, binding.containerLayout.id, 7)
        } else {
            // LEFT attaches the title's start to the left container's end, or to the container's
            // start when there is no left item, with a 16px margin; e.g. hasLeft true gives
            // messageText.START -> primaryLayout.END + 16.
            constraintSet.connect(
                binding.messageText.id,
                6,
                if (hasLeft) binding.primaryLayout.id else binding.containerLayout.id,
                if (hasLeft) 7 else 6,
                16
            )

            // Likewise, the end is bounded by the right container's start when a right item
            // exists, so the title's horizontal span runs between the two sides.
            constraintSet.connect(
                binding.messageText.id,
                7,
                if (hasRight) binding.footerLayout.id else binding.containerLayout.id,
                if (hasRight) 6 else 7,
                16
            )
        }
        constraintSet.applyTo(binding.containerLayout)
    }


    /**
     * Setting VISIBLE also reveals a title that applyItems made GONE because no title attribute
     * was given; constraints are not recomputed.
     */
    fun setTitle(title: String) {
        binding.messageText.text = title
        binding.messageText.isInvisible = false
    }

    fun setTitleRes(titleRes: Int) {
        binding.messageText.text = context.getString(titleRes)
        binding.messageText.isInvisible = false
    }

    fun setLeftClickListener(listener: () -> Unit) {
        onLeftItem = listener
    }

    fun setRightClickListener(listener: () -> Unit) {
        onRightItem = listener
    }

    fun hideLeftButton() {
        // Only the container is hidden; the title constraints set by applyItems are left
        // unchanged.
        binding.primaryLayout.visibility = View.GONE
    }

    enum class TitleAlignment {
        LEFT, MIDDLE
    }


}
