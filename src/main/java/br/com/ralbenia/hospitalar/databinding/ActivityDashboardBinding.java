/*
 * Binds the dashboard layout, whose root is a LinearLayout, to typed fields for a drawer, a menu
 * tab bar and its container, a greeting area, two text labels and a view pager. inflate creates
 * the tree from R.layout.activity_dashboard and delegates to bind. bind resolves each id in a
 * fixed order, wraps the two included layouts (the notification badge and the toolbar) in their
 * own binding classes, and returns a holder whose fields never change. If any view is missing from
 * the layout, bind stops with a NullPointerException that names the missing id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRvMenuTabBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llDashboard;

  /**
   * Binding for the included badge layout; it holds that layout's children rather than the
   * include's root view.
   */
  @NonNull
  public final ActionbarBadgeLayoutBinding mnNotification;

  @NonNull
  public final RelativeLayout rlBoasVindas;

  @NonNull
  public final ShimmerRecyclerViewX rvMenuTabBar;

  @NonNull
  public final ToolbarLogoCustomBinding toolbar;

  @NonNull
  public final TextViewCustom tvNome;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRvMenuTabBar, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llDashboard, @NonNull ActionbarBadgeLayoutBinding mnNotification,
      @NonNull RelativeLayout rlBoasVindas, @NonNull ShimmerRecyclerViewX rvMenuTabBar,
      @NonNull ToolbarLogoCustomBinding toolbar, @NonNull TextViewCustom tvNome,
      @NonNull TextViewCustom tvTitulo, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.clRvMenuTabBar = clRvMenuTabBar;
    this.drawerLayout = drawerLayout;
    this.llDashboard = llDashboard;
    this.mnNotification = mnNotification;
    this.rlBoasVindas = rlBoasVindas;
    this.rvMenuTabBar = rvMenuTabBar;
    this.toolbar = toolbar;
    this.tvNome = tvNome;
    this.tvTitulo = tvTitulo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns this layout's root rather than the parent; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id tracks the current one. With tv_nome missing, for
      // example, every earlier lookup succeeds, id is left at R.id.tv_nome, and that name appears
      // in the error.
      id = R.id.cl_rv_menu_tab_bar;
      ConstraintLayout clRvMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (clRvMenuTabBar == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A non-LinearLayout root throws a ClassCastException here.
      LinearLayout llDashboard = (LinearLayout) rootView;

      id = R.id.mn_notification;
      View mnNotification = ViewBindings.findChildViewById(rootView, id);
      if (mnNotification == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class; this method only checks that
      // the include itself exists.
      ActionbarBadgeLayoutBinding bindingMnNotification = ActionbarBadgeLayoutBinding.bind(mnNotification);

      id = R.id.rl_boas_vindas;
      RelativeLayout rlBoasVindas = ViewBindings.findChildViewById(rootView, id);
      if (rlBoasVindas == null) {
        break missingId;
      }

      id = R.id.rv_menu_tab_bar;
      ShimmerRecyclerViewX rvMenuTabBar = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuTabBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same treatment as the badge: the toolbar include is wrapped, and the raw view is not kept.
      ToolbarLogoCustomBinding bindingToolbar = ToolbarLogoCustomBinding.bind(toolbar);

      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast repeats the one used for llDashboard, so rootView and llDashboard refer to the
      // same object.
      return new ActivityDashboardBinding((LinearLayout) rootView, clRvMenuTabBar, drawerLayout,
          llDashboard, bindingMnNotification, rlBoasVindas, rvMenuTabBar, bindingToolbar, tvNome,
          tvTitulo, viewPager);
    }
    // Reached only through a break, so id holds the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
