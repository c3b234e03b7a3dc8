/*
 * Wraps the referral screen in typed fields under a ScrollView root: four guidelines, three cards,
 * three images, a button, four texts and a nested binding for an included title toolbar. inflate
 * builds the tree and hands it to bind. bind checks all sixteen children in order and throws on
 * the first one absent. The included toolbar is first located as a plain view and then bound
 * through TitleToolbarBinding.bind. The constructor therefore stores that nested binding, not the
 * raw view.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

/**
 * Instances are created only by bind, so every public field refers to a view inside this root.
 */
public final class FragmentReferralBinding implements ViewBinding {
  /**
   * A reference to the root object for the view binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bottom, left, right and top are Guideline helpers; each is looked up like any other child, so
   * each must exist in the layout.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final CardView c1;

  @NonNull
  public final CardView c2;

  @NonNull
  public final CardView c3;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final Guideline left;

  /**
   * Field and resource ID both use the spelling refer_cotact, and the two must match exactly for
   * the lookup to succeed.
   */
  @NonNull
  public final Button referCotact;

  @NonNull
  public final Guideline right;

  /**
   * Holds a binding object rather than a view; the included toolbar's children are reached through
   * it, and its root is available through its getRoot.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvEarnTitleDes;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * The seventeen parameters must match the argument order at the single call in bind.
   */
  private FragmentReferralBinding(@NonNull ScrollView rootView, @NonNull Guideline bottom,
      @NonNull CardView c1, @NonNull CardView c2, @NonNull CardView c3,
      @NonNull ImageView imageView11, @NonNull ImageView ivShare, @NonNull ImageView ivWhatsApp,
      @NonNull Guideline left, @NonNull Button referCotact, @NonNull Guideline right,
      @NonNull TitleToolbarBinding toolbarActionbar, @NonNull Guideline top,
      @NonNull TextView tvEarnTitle, @NonNull TextView tvEarnTitleDes, @NonNull TextView tvEarning,
      @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.imageView11 = imageView11;
    this.ivShare = ivShare;
    this.ivWhatsApp = ivWhatsApp;
    this.left = left;
    this.referCotact = referCotact;
    this.right = right;
    this.toolbarActionbar = toolbarActionbar;
    this.top = top;
    this.tvEarnTitle = tvEarnTitle;
    this.tvEarnTitleDes = tvEarnTitleDes;
    this.tvEarning = tvEarning;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the failing one: with c1 found but c2
    // missing, the message names c2.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.c1;
      CardView c1 = rootView.findViewById(id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      CardView c2 = rootView.findViewById(id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      CardView c3 = rootView.findViewById(id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_whats_app;
      ImageView ivWhatsApp = rootView.findViewById(id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.refer_cotact;
      Button referCotact = rootView.findViewById(id);
      if (referCotact == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The included layout is found by the ID given on its include tag in this layout.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates straight out of this method,
      // skipping the missing-ID message below.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // top is checked after the toolbar, so if both are missing the error names
      // toolbar_actionbar.
      id = R.id.top;
      Guideline top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_earn_title;
      TextView tvEarnTitle = rootView.findViewById(id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_earn_title_des;
      TextView tvEarnTitleDes = rootView.findViewById(id);
      if (tvEarnTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_earning;
      TextView tvEarning = rootView.findViewById(id);
      if (tvEarning == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // Passes binding_toolbarActionbar, the nested wrapper, where the constructor expects a
      // TitleToolbarBinding.
      return new FragmentReferralBinding((ScrollView) rootView, bottom, c1, c2, c3, imageView11,
          ivShare, ivWhatsApp, left, referCotact, right, binding_toolbarActionbar, top,
          tvEarnTitle, tvEarnTitleDes, tvEarning, tvReferralCode);
    }
    // Builds the message from the resource name of whichever ID failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
