// View binding for layout m_fragment_bottom_sheet_rate_operator.
package ru.renlero.app.android.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ru.renlero.android.uikit.view.atoms.rating.VectorRatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.renlero.seller_app.R;

/**
 * Binds the root ConstraintLayout of m_fragment_bottom_sheet_rate_operator and nine required views
 * under it. One of those views is wrapped in its own binding rather than held as a plain view.
 */
public final class MFragmentBottomSheetRateOperatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView rateOperatorSv;

  @NonNull
  public final TextView rateOperatorTitleTv;

  @NonNull
  public final VectorRatingBar rateOperatorRatingVrb;

  @NonNull
  public final TextView rateDescriptionTv;

  @NonNull
  public final RecyclerView rateReasonsRv;

  @NonNull
  public final TextView rateCommentHintTv;

  @NonNull
  public final EditText rateCommentMsgEt;

  @NonNull
  public final Button rateSendButton;

  /**
   * rateErrorCl is not a view but the binding of the included error layout, and the views inside
   * that layout are reached through it.
   */
  @NonNull
  public final MLayoutRateErrorBinding rateErrorCl;

  public MFragmentBottomSheetRateOperatorBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView rateOperatorSv, @NonNull TextView rateOperatorTitleTv, @NonNull VectorRatingBar rateOperatorRatingVrb, @NonNull TextView rateDescriptionTv, @NonNull RecyclerView rateReasonsRv, @NonNull TextView rateCommentHintTv, @NonNull EditText rateCommentMsgEt, @NonNull Button rateSendButton, @NonNull MLayoutRateErrorBinding rateErrorCl) {
    this.rootView = rootView;
    this.rateOperatorSv = rateOperatorSv;
    this.rateOperatorTitleTv = rateOperatorTitleTv;
    this.rateOperatorRatingVrb = rateOperatorRatingVrb;
    this.rateDescriptionTv = rateDescriptionTv;
    this.rateReasonsRv = rateReasonsRv;
    this.rateCommentHintTv = rateCommentHintTv;
    this.rateCommentMsgEt = rateCommentMsgEt;
    this.rateSendButton = rateSendButton;
    this.rateErrorCl = rateErrorCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentBottomSheetRateOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentBottomSheetRateOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates without attaching so that the root View is returned, then attaches by hand when
   * asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static MFragmentBottomSheetRateOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_fragment_bottom_sheet_rate_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentBottomSheetRateOperatorBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view. The
    // order below therefore decides which view is reported when several are missing.
    missingId: {
      id = R.id.rateOperatorSv;
      // findViewById checks the root and then its descendants, and returns the first view that has
      // the id.
      ScrollView rateOperatorSv = rootView.findViewById(id);
      if (rateOperatorSv == null) {
        break missingId;
      }
      id = R.id.rateOperatorTitleTv;
      TextView rateOperatorTitleTv = rootView.findViewById(id);
      if (rateOperatorTitleTv == null) {
        break missingId;
      }
      id = R.id.rateOperatorRatingVrb;
      VectorRatingBar rateOperatorRatingVrb = rootView.findViewById(id);
      if (rateOperatorRatingVrb == null) {
        break missingId;
      }
      id = R.id.rateDescriptionTv;
      TextView rateDescriptionTv = rootView.findViewById(id);
      if (rateDescriptionTv == null) {
        break missingId;
      }
      id = R.id.rateReasonsRv;
      RecyclerView rateReasonsRv = rootView.findViewById(id);
      if (rateReasonsRv == null) {
        break missingId;
      }
      id = R.id.rateCommentHintTv;
      TextView rateCommentHintTv = rootView.findViewById(id);
      if (rateCommentHintTv == null) {
        break missingId;
      }
      id = R.id.rateCommentMsgEt;
      EditText rateCommentMsgEt = rootView.findViewById(id);
      if (rateCommentMsgEt == null) {
        break missingId;
      }
      id = R.id.rateSendButton;
      Button rateSendButton = rootView.findViewById(id);
      if (rateSendButton == null) {
        break missingId;
      }
      id = R.id.rateErrorCl;
      // The included layout's root is looked up as a plain View and checked here, so a missing
      // include is reported under rateErrorCl before its binding is built.
      View rateErrorClView = rootView.findViewById(id);
      if (rateErrorClView == null) {
        break missingId;
      }
      // Anything MLayoutRateErrorBinding.bind throws passes straight out of this method, outside
      // the labelled block.
      MLayoutRateErrorBinding rateErrorCl = MLayoutRateErrorBinding.bind(rateErrorClView);
      // The root must be a ConstraintLayout. The cast is the last step, so failures of child views
      // are reported before a wrong root type.
      return new MFragmentBottomSheetRateOperatorBinding((ConstraintLayout) rootView, rateOperatorSv, rateOperatorTitleTv, rateOperatorRatingVrb, rateDescriptionTv, rateReasonsRv, rateCommentHintTv, rateCommentMsgEt, rateSendButton, rateErrorCl);
    }
    // Reached only through a break. getResourceName gives the failing id's full name, for example
    // one ending in id/rateSendButton when the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
