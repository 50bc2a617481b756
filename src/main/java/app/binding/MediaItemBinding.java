/*
 * Declares the four typed view fields of the media item layout as an abstract data binding class.
 * The fields are final and set once by the protected constructor, which MediaItemBindingImpl calls
 * with views taken from its mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

  abstract public class MediaItemBinding extends androidx.databinding.ViewDataBinding  {

    public final CardView cardContainer;

    public final RelativeLayout bodyLayout;

    public final RelativeLayout headerLayout;

    public final ImageView iconView;


    protected MediaItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CardView cardContainer,
        RelativeLayout headerLayout,
        ImageView iconView,
        RelativeLayout bodyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardContainer = cardContainer;

        this.headerLayout = headerLayout;

        this.iconView = iconView;

        this.bodyLayout = bodyLayout;
    }

}
