/*
 * Binds the activity_progress_actionbar layout, whose RelativeLayout root holds a FrameLayout, two
 * LinearLayouts, a ProgressWheel and a further RelativeLayout. bind resolves those five children
 * by id in a fixed order and throws a NullPointerException naming the first one missing. The root
 * itself is exposed twice, through getRoot and as the public rootLayout field. inflate, with or
 * without a parent, always routes through bind, so every binding obtained here has all six public
 * fields set.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ProgressWheel;

public final class ActivityProgressActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityFrame;

  @NonNull
  public final LinearLayout llContainerFiltro;

  @NonNull
  public final LinearLayout llFiltro;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Same view as the private root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityProgressActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityFrame, @NonNull LinearLayout llContainerFiltro,
      @NonNull LinearLayout llFiltro, @NonNull ProgressWheel progressWheel,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.activityFrame = activityFrame;
    this.llContainerFiltro = llContainerFiltro;
    this.llFiltro = llFiltro;
    this.progressWheel = progressWheel;
    this.rlProgress = rlProgress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not the parent, so bind gets
    // the view it expects. The parent only shapes layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_progress_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressActionbarBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      // Order matters for the error: with both activity_frame and progress_wheel absent, only
      // activity_frame is reported.
      id = R.id.activity_frame;
      FrameLayout activityFrame = ViewBindings.findChildViewById(rootView, id);
      if (activityFrame == null) {
        break missingId;
      }

      id = R.id.ll_container_filtro;
      LinearLayout llContainerFiltro = ViewBindings.findChildViewById(rootView, id);
      if (llContainerFiltro == null) {
        break missingId;
      }

      id = R.id.ll_filtro;
      LinearLayout llFiltro = ViewBindings.findChildViewById(rootView, id);
      if (llFiltro == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // Reached after all five lookups; a root that is not a RelativeLayout throws
      // ClassCastException here, never the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityProgressActionbarBinding((RelativeLayout) rootView, activityFrame,
          llContainerFiltro, llFiltro, progressWheel, rlProgress, rootLayout);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
