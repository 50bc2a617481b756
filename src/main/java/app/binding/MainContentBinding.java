/*
 * Declares the typed view fields for the main content layout as a data binding class, filled in
 * through the protected constructor. inflate obtains the binding from
 * ViewDataBinding.inflateInternal instead of looking views up itself. So, unlike the view binding
 * classes alongside it, this class has no bind method and no missing-view check of its own. The
 * one-argument inflate supplies the default binding component; the two-argument form lets a caller
 * pass its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ColorResources;
import com.peldelia.ui.widget.Toolbar;

  /**
   * Abstract, so instances come only from a subclass that calls the protected constructor. The
   * shown inflate reaches such an instance through the cast on inflateInternal's result.
   */
  abstract public class MainContentBinding extends androidx.databinding.ViewDataBinding  {

    public final AppCompatButton actionButton;

    public final AppCompatTextView captionView;

    public final AppCompatTextView detailView;

    public final CardView cardView;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView heroImage;

    public final RecyclerView recyclerView;

    public final AppCompatTextView priceView;

    public final ScrollView scrollView;

    public final AppCompatImageView thumbnailView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final WebView webView;


    /**
     * The first three arguments go straight to ViewDataBinding's constructor. The remaining
     * seventeen views are stored as given, in an order that differs from the field declarations,
     * so callers must match this parameter order.
     */
    protected MainContentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout contentLayout,
        AppCompatButton actionButton,
        WebView webView,
        ConstraintLayout bottomLayout,
        CoordinatorLayout coordinatorLayout,
        AppCompatImageView heroImage,
        AppCompatImageView closeIcon,
        ScrollView scrollView,
        AppCompatTextView titleView,
        AppCompatTextView subtitleView,
        AppCompatTextView captionView,
        CardView cardView,
        AppCompatImageView thumbnailView,
        AppCompatTextView priceView,
        AppCompatTextView detailView,
        RecyclerView recyclerView,
        Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = contentLayout;

        this.actionButton = actionButton;

        this.webView = webView;

        this.bottomLayout = bottomLayout;

        this.coordinatorLayout = coordinatorLayout;

        this.heroImage = heroImage;

        this.closeIcon = closeIcon;

        this.scrollView = scrollView;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.captionView = captionView;

        this.cardView = cardView;

        this.thumbnailView = thumbnailView;

        this.priceView = priceView;

        this.detailView = detailView;

        this.recyclerView = recyclerView;

        this.toolbar = toolbar;
    }


    /**
     * Makes a call to DataBindingUtil.getDefaultComponent() that the two-argument form does not, then passes that component.
     */
    public static MainContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static MainContentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates ColorResources.mainContent with no parent and without attaching, passing the
        // component through. The returned binding is cast, so the binding produced for this layout
        // must be a MainContentBinding.
        return (MainContentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                ColorResources.mainContent, null, false, component);
    }

}
