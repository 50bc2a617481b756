/*
 * Renders each PrepaidPackageRight as a card with a title, bought and remaining amounts, and
 * purchase and last-use dates formatted for the Turkish locale. The view holder looks up its views
 * once and records their inflated defaults. bind can then style an expired or soon-expiring right
 * with warning backgrounds and a visible top strip, and later restore a recycled holder to the
 * plain look. Clicks report the bound position to the listener.
 */
package sytavel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableRes
import app.res2.LayoutResources
import app.res2.ViewIds
import com.peldelia.data.remote.PrepaidPackageRight
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * listener receives the position of a clicked row; by default it does nothing.
 */
class SytaVelAdapter(private val items: List<PrepaidPackageRight>, private val listener: (Int) -> Unit = {}) : RecyclerView.Adapter<SytaVelAdapter.PrepaidRightViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PrepaidRightViewHolder {
        return PrepaidRightViewHolder(LayoutInflater.from(viewGroup.context).inflate(LayoutResources.itemPrepaidRight, viewGroup, false))
    }

    override fun onBindViewHolder(prepaidRightViewHolder: PrepaidRightViewHolder, i: Int) {
        prepaidRightViewHolder.bind(items[i])
        // The click handler is replaced on every bind, so a recycled holder reports the position
        // of the item it currently shows, captured when it was bound.
        prepaidRightViewHolder.rightLayout.setOnClickListener { view: View -> onItemClick(i, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClick(i: Int, view: View) {
        listener(i)
    }

    class PrepaidRightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewBuyCount: TextView
        private val textViewBuyDate: TextView
        private val textViewLastConsumeDate: TextView
        private val textViewRemainingRight: TextView
        private val textViewRightTitle: TextView
        val rightLayout: ConstraintLayout
        private val topLayout: ConstraintLayout
        private val middleBgLayout: ConstraintLayout
        private val middleLayout: ConstraintLayout
        private val tvWarning: AppCompatTextView
        /**
         * These defaults are read from the freshly inflated layout in init. The plain branch of
         * bind restores them, so a recycled holder loses any warning styling.
         */
        private val defaultWarningText: CharSequence
        private val defaultTopVisibility: Int
        private val defaultMiddleBg: android.graphics.drawable.Drawable.ConstantState?
        private val defaultMiddle: android.graphics.drawable.Drawable.ConstantState?
        private val defaultRight: android.graphics.drawable.Drawable.ConstantState?
        
        init {
            textViewRightTitle = view.findViewById(ViewIds.textViewRightTitle)
            textViewBuyCount = view.findViewById(ViewIds.textViewBuyCount)
            textViewBuyDate = view.findViewById(ViewIds.textViewBuyDate)
            textViewLastConsumeDate = view.findViewById(ViewIds.textViewLastConsumeDate)
            textViewRemainingRight = view.findViewById(ViewIds.textViewRemainingRight)
            rightLayout = view.findViewById(ViewIds.rightLayout)
            topLayout = view.findViewById(ViewIds.topLayout)
            middleLayout = view.findViewById(ViewIds.middleLayout)
            middleBgLayout = view.findViewById(ViewIds.middleBgLayout)
            tvWarning = view.findViewById(ViewIds.tvWarning)
            defaultWarningText = tvWarning.text
            defaultTopVisibility = topLayout.visibility
            // The ConstantState is kept rather than the Drawable so that each restore can create a
            // new Drawable. A null entry means the layout had no background, and restoring it then
            // clears the background.
            defaultMiddleBg = middleBgLayout.background?.constantState
            defaultMiddle = middleLayout.background?.constantState
            defaultRight = rightLayout.background?.constantState
        }

        fun bind(item: PrepaidPackageRight) {
            textViewRightTitle.setText(item.productName)
            textViewBuyCount.setText(item.totalAmount.toString())

            // Parses lastTransactionDate with the pattern yyyy-MM-dd'T'HH:mm:ss and prints the
            // day, the full Turkish month name and the year. Text that does not match throws
            // ParseException out of bind, and parse ignores anything after the seconds.
            textViewLastConsumeDate.setText(SimpleDateFormat("dd MMMM yyyy", Locale("tr")).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(item.lastTransactionDate)))

            textViewRemainingRight.setText(item.availableAmount.toString())

            // Expired and soon-to-expire rights are highlighted
            if(item.isExpired) {
                // isExpired is tested before isSoon, so a right flagged as both gets this fixed
                // expired text instead of the layout's default warning.
                tvWarning.setText("Geçerlilik süresi dolmuştur.")
                middleBgLayout.setBackgroundColor(Color.parseColor("#FEE5E5"))
                topLayout.setVisibility(View.VISIBLE)
                middleLayout.setBackgroundResource(DrawableRes.bgMiddleWarning)
                rightLayout.setBackgroundResource(DrawableRes.bgRightWarning)
            } else if(item.isSoon) {
                // The default text is set back because a recycled holder may still show the
                // expired message.
                tvWarning.setText(defaultWarningText)
                middleBgLayout.setBackgroundColor(Color.parseColor("#FEE5E5"))
                topLayout.setVisibility(View.VISIBLE)
                middleLayout.setBackgroundResource(DrawableRes.bgMiddleWarning)
                rightLayout.setBackgroundResource(DrawableRes.bgRightWarning)
            } else {
                // Every property the warning branches change is restored here; otherwise a
                // recycled warning card would keep its warning backgrounds and top strip.
                tvWarning.setText(defaultWarningText)
                topLayout.setVisibility(defaultTopVisibility)
                middleBgLayout.setBackground(defaultMiddleBg?.newDrawable())
                middleLayout.setBackground(defaultMiddle?.newDrawable())
                rightLayout.setBackground(defaultRight?.newDrawable())
            }
            // Uses the same pattern and locale as the last-use date, applied to orderDate.
            textViewBuyDate.setText(SimpleDateFormat("dd MMMM yyyy", Locale("tr")).format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(item.orderDate)))
        }
    }
}
