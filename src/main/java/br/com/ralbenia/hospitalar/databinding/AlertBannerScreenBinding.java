/*
 * Binds the alert_banner_screen layout: a LinearLayout root with an ImageView, a LinearLayout, a
 * RelativeLayout and two TextViewCustom views below it. Either inflate overload hands the inflated
 * root to bind. bind checks img_icone, ll_icone, rl_banner, tv_message and tv_title in that order
 * and throws a NullPointerException naming the first one absent. The root doubles as the public
 * llBanner field, so llBanner and getRoot return the same view.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class AlertBannerScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcone;

  /**
   * Filled with the root itself in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llIcone;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private; only bind constructs it, after all five lookups succeed.
   */
  private AlertBannerScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcone,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llIcone,
      @NonNull RelativeLayout rlBanner, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgIcone = imgIcone;
    this.llBanner = llBanner;
    this.llIcone = llIcone;
    this.rlBanner = rlBanner;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root for bind. The parent, if given,
    // only supplies layout params unless attaching is requested, which then needs it non-null.
    View root = inflater.inflate(R.layout.alert_banner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBannerScreenBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      // The cast runs after img_icone is found but before the other lookups; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llBanner = (LinearLayout) rootView;

      id = R.id.ll_icone;
      LinearLayout llIcone = ViewBindings.findChildViewById(rootView, id);
      if (llIcone == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlertBannerScreenBinding((LinearLayout) rootView, imgIcone, llBanner, llIcone,
          rlBanner, tvMessage, tvTitle);
    }
    // getResourceName turns the id recorded before the failed lookup into its resource name; when
    // only tv_title is missing, for example, the message names the tv_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
