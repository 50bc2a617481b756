/*
 * Abstract data-binding base that holds two image views and two text views for subclasses, which
 * pass them in already found. The constructor hands bindingComponent, root and localFieldCount to
 * ViewDataBinding and only stores the views; it performs no lookups.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  public final AppCompatImageView leadingIcon;
  public final AppCompatImageView trailingIcon;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  protected ImageTextBaseBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final AppCompatImageView leadingIcon,
      final AppCompatImageView trailingIcon, final AppCompatTextView titleText,
      final AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
