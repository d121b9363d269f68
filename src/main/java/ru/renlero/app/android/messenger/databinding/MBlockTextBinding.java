// View binding for layout m_block_text.
package ru.renlero.app.android.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Holds the root LinearLayout of m_block_text and its three child views. They are found once at
 * bind time, so callers reach them as fields instead of repeating lookups.
 */
public final class MBlockTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authorNameTv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final LinearLayout textWithSlaveLayout;

  public MBlockTextBinding(@NonNull LinearLayout rootView, @NonNull TextView authorNameTv, @NonNull TextView textTv, @NonNull LinearLayout textWithSlaveLayout) {
    this.rootView = rootView;
    this.authorNameTv = authorNameTv;
    this.textTv = textTv;
    this.textWithSlaveLayout = textWithSlaveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MBlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MBlockTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself, so bind receives the
   * inflated root rather than parent. Passing attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static MBlockTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MBlockTextBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump out while id still holds the id that failed.
    // Reaching the return means all three views were found.
    missingId: {
      id = R.id.authorNameTv;
      // findChildViewById searches the root's children and their descendants but, unlike
      // findViewById, never matches the root itself.
      TextView authorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTv == null) {
        break missingId;
      }
      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }
      id = R.id.textWithSlaveLayout;
      LinearLayout textWithSlaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (textWithSlaveLayout == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayout. Any other root type fails here, after the
      // child lookups have passed.
      return new MBlockTextBinding((LinearLayout) rootView, authorNameTv, textTv, textWithSlaveLayout);
    }
    // getResourceName turns the failing id into its full name for the message, for example one
    // ending in id/textTv when textTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
