/*
 * Wraps the dashboard cards layout in one object with a typed field for each of its views. inflate
 * loads R.layout.layout_dashboard_cards, attaches it to a parent if asked, and passes the new root
 * to bind. bind looks up every child view by id, in a fixed order. If all are found it builds the
 * binding; otherwise it throws, naming the first id that was not found. Every reference is set
 * once in the private constructor, so a binding that is returned never holds a null view.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds final references to the views of one inflated hierarchy; a new inflate or bind call
 * creates a separate instance for a separate or repeated lookup.
 */
public final class LayoutDashboardCardsBinding implements ViewBinding {
  /**
   * Points to the inflated root LinearLayout, which getRoot returns; bind stores this same object
   * as llDashCard too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewTipo1;

  @NonNull
  public final CardView cardViewTipo1Skeleton;

  @NonNull
  public final CardView cardViewTipo2;

  @NonNull
  public final CardView cardViewTipo2Add;

  @NonNull
  public final CardView cardViewTipo2AddSkeleton;

  @NonNull
  public final CardView cardViewTipo2Skeleton;

  @NonNull
  public final CardView cardViewTipo4;

  @NonNull
  public final ConstraintLayout clTitulo;

  @NonNull
  public final LinearLayoutCompat ellipse2;

  @NonNull
  public final FrameLayout flCardTipo2;

  @NonNull
  public final ImageView imgTipo1;

  @NonNull
  public final ImageView ivSeta;

  @NonNull
  public final LinearLayout llCards;

  /**
   * Not found by id like the other fields: bind casts the root view itself to this type, so it
   * always equals getRoot().
   */
  @NonNull
  public final LinearLayout llDashCard;

  @NonNull
  public final LinearLayout llTipo2;

  @NonNull
  public final LinearLayout llTipo2Skeleton;

  @NonNull
  public final ShimmerRecyclerViewX rvDashboardTipo3;

  @NonNull
  public final ShimmerRecyclerViewX rvDashboardTipo4;

  @NonNull
  public final ShimmerLayout shimmerTipo1Skeleton;

  @NonNull
  public final ShimmerLayout shimmerTipo2AddSkeleton;

  @NonNull
  public final ShimmerLayout shimmerTipo2Skeleton;

  @NonNull
  public final ShimmerLayout shimmerTitulo;

  @NonNull
  public final TextViewCustom tvTipo11;

  @NonNull
  public final TextViewCustom tvTipo12;

  @NonNull
  public final TextViewCustom tvTipo21;

  @NonNull
  public final TextViewCustom tvTipo22;

  @NonNull
  public final TextViewCustom tvTipo23;

  @NonNull
  public final TextViewCustom tvTipo24;

  @NonNull
  public final View txt1Skeleton;

  @NonNull
  public final View txt2AddSkeleton;

  @NonNull
  public final View txt2Skeleton;

  @NonNull
  public final TextViewCustom txtTitulo;

  @NonNull
  public final View txtTituloSkeleton;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * non-null view.
   */
  private LayoutDashboardCardsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewTipo1, @NonNull CardView cardViewTipo1Skeleton,
      @NonNull CardView cardViewTipo2, @NonNull CardView cardViewTipo2Add,
      @NonNull CardView cardViewTipo2AddSkeleton, @NonNull CardView cardViewTipo2Skeleton,
      @NonNull CardView cardViewTipo4, @NonNull ConstraintLayout clTitulo,
      @NonNull LinearLayoutCompat ellipse2, @NonNull FrameLayout flCardTipo2,
      @NonNull ImageView imgTipo1, @NonNull ImageView ivSeta, @NonNull LinearLayout llCards,
      @NonNull LinearLayout llDashCard, @NonNull LinearLayout llTipo2,
      @NonNull LinearLayout llTipo2Skeleton, @NonNull ShimmerRecyclerViewX rvDashboardTipo3,
      @NonNull ShimmerRecyclerViewX rvDashboardTipo4, @NonNull ShimmerLayout shimmerTipo1Skeleton,
      @NonNull ShimmerLayout shimmerTipo2AddSkeleton,
      @NonNull ShimmerLayout shimmerTipo2Skeleton, @NonNull ShimmerLayout shimmerTitulo,
      @NonNull TextViewCustom tvTipo11, @NonNull TextViewCustom tvTipo12,
      @NonNull TextViewCustom tvTipo21, @NonNull TextViewCustom tvTipo22,
      @NonNull TextViewCustom tvTipo23, @NonNull TextViewCustom tvTipo24, @NonNull View txt1Skeleton,
      @NonNull View txt2AddSkeleton, @NonNull View txt2Skeleton, @NonNull TextViewCustom txtTitulo,
      @NonNull View txtTituloSkeleton) {
    this.rootView = rootView;
    this.cardViewTipo1 = cardViewTipo1;
    this.cardViewTipo1Skeleton = cardViewTipo1Skeleton;
    this.cardViewTipo2 = cardViewTipo2;
    this.cardViewTipo2Add = cardViewTipo2Add;
    this.cardViewTipo2AddSkeleton = cardViewTipo2AddSkeleton;
    this.cardViewTipo2Skeleton = cardViewTipo2Skeleton;
    this.cardViewTipo4 = cardViewTipo4;
    this.clTitulo = clTitulo;
    this.ellipse2 = ellipse2;
    this.flCardTipo2 = flCardTipo2;
    this.imgTipo1 = imgTipo1;
    this.ivSeta = ivSeta;
    this.llCards = llCards;
    this.llDashCard = llDashCard;
    this.llTipo2 = llTipo2;
    this.llTipo2Skeleton = llTipo2Skeleton;
    this.rvDashboardTipo3 = rvDashboardTipo3;
    this.rvDashboardTipo4 = rvDashboardTipo4;
    this.shimmerTipo1Skeleton = shimmerTipo1Skeleton;
    this.shimmerTipo2AddSkeleton = shimmerTipo2AddSkeleton;
    this.shimmerTipo2Skeleton = shimmerTipo2Skeleton;
    this.shimmerTitulo = shimmerTitulo;
    this.tvTipo11 = tvTipo11;
    this.tvTipo12 = tvTipo12;
    this.tvTipo21 = tvTipo21;
    this.tvTipo22 = tvTipo22;
    this.tvTipo23 = tvTipo23;
    this.tvTipo24 = tvTipo24;
    this.txt1Skeleton = txt1Skeleton;
    this.txt2AddSkeleton = txt2AddSkeleton;
    this.txt2Skeleton = txt2Skeleton;
    this.txtTitulo = txtTitulo;
    this.txtTituloSkeleton = txtTituloSkeleton;
  }

  /**
   * Returns the view that callers add to a hierarchy or pass to setContentView; the other fields
   * are its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no parent LayoutParams
   * until it is added somewhere.
   */
  @NonNull
  public static LayoutDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static LayoutDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater builds matching LayoutParams for the root. attachToRoot is
    // false, so the call returns the inflated LinearLayout rather than the parent, and bind's cast
    // of the root still works.
    View root = inflater.inflate(R.layout.layout_dashboard_cards, parent, false);
    if (attachToParent) {
      // Adds the view before bind runs, so if bind throws, the half-bound view stays in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated view tree against this layout's ids, for example a view from an
   * include tag or from inflating elsewhere. rootView must be a LinearLayout, and all listed ids
   * must exist below it.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static LayoutDashboardCardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // id is assigned before each lookup, so when any lookup returns null and breaks, id still
    // holds that view's id. For example, if card_view_tipo1 is found but card_view_tipo1_skeleton
    // is absent, the error names card_view_tipo1_skeleton, and later ids are never checked.
    missingId: {
      id = R.id.card_view_tipo1;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. If several views share the id, the first one in its search wins.
      CardView cardViewTipo1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo1 == null) {
        break missingId;
      }

      id = R.id.card_view_tipo1_skeleton;
      CardView cardViewTipo1Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo1Skeleton == null) {
        break missingId;
      }

      id = R.id.card_view_tipo2;
      CardView cardViewTipo2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo2 == null) {
        break missingId;
      }

      id = R.id.card_view_tipo2_add;
      CardView cardViewTipo2Add = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo2Add == null) {
        break missingId;
      }

      id = R.id.card_view_tipo2_add_skeleton;
      CardView cardViewTipo2AddSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo2AddSkeleton == null) {
        break missingId;
      }

      id = R.id.card_view_tipo2_skeleton;
      CardView cardViewTipo2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo2Skeleton == null) {
        break missingId;
      }

      id = R.id.card_view_tipo4;
      CardView cardViewTipo4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTipo4 == null) {
        break missingId;
      }

      id = R.id.cl_titulo;
      ConstraintLayout clTitulo = ViewBindings.findChildViewById(rootView, id);
      if (clTitulo == null) {
        break missingId;
      }

      // Resource ids are in snake_case and the fields drop the underscores, so ellipse_2 binds to
      // ellipse2, and tv_tipo1_1 below to tvTipo11.
      id = R.id.ellipse_2;
      LinearLayoutCompat ellipse2 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse2 == null) {
        break missingId;
      }

      id = R.id.fl_card_tipo2;
      FrameLayout flCardTipo2 = ViewBindings.findChildViewById(rootView, id);
      if (flCardTipo2 == null) {
        break missingId;
      }

      id = R.id.img_tipo1;
      ImageView imgTipo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTipo1 == null) {
        break missingId;
      }

      id = R.id.iv_seta;
      ImageView ivSeta = ViewBindings.findChildViewById(rootView, id);
      if (ivSeta == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      // A plain cast with no null check: if rootView is not a LinearLayout, this throws
      // ClassCastException instead of reaching the missing-id error.
      LinearLayout llDashCard = (LinearLayout) rootView;

      id = R.id.ll_tipo2;
      LinearLayout llTipo2 = ViewBindings.findChildViewById(rootView, id);
      if (llTipo2 == null) {
        break missingId;
      }

      id = R.id.ll_tipo2_skeleton;
      LinearLayout llTipo2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (llTipo2Skeleton == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_tipo3;
      // Both list views use the shimmer RecyclerView subclass, so the field types must match that
      // class in the layout, or the generic lookup fails with a cast error when assigned.
      ShimmerRecyclerViewX rvDashboardTipo3 = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardTipo3 == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_tipo4;
      ShimmerRecyclerViewX rvDashboardTipo4 = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardTipo4 == null) {
        break missingId;
      }

      id = R.id.shimmer_tipo1_skeleton;
      ShimmerLayout shimmerTipo1Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTipo1Skeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_tipo2_add_skeleton;
      ShimmerLayout shimmerTipo2AddSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTipo2AddSkeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_tipo2_skeleton;
      ShimmerLayout shimmerTipo2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTipo2Skeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_titulo;
      ShimmerLayout shimmerTitulo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitulo == null) {
        break missingId;
      }

      id = R.id.tv_tipo1_1;
      TextViewCustom tvTipo11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo11 == null) {
        break missingId;
      }

      id = R.id.tv_tipo1_2;
      TextViewCustom tvTipo12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo12 == null) {
        break missingId;
      }

      id = R.id.tv_tipo2_1;
      TextViewCustom tvTipo21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo21 == null) {
        break missingId;
      }

      id = R.id.tv_tipo2_2;
      TextViewCustom tvTipo22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo22 == null) {
        break missingId;
      }

      id = R.id.tv_tipo2_3;
      TextViewCustom tvTipo23 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo23 == null) {
        break missingId;
      }

      id = R.id.tv_tipo2_4;
      TextViewCustom tvTipo24 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo24 == null) {
        break missingId;
      }

      id = R.id.txt_1_skeleton;
      View txt1Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (txt1Skeleton == null) {
        break missingId;
      }

      id = R.id.txt_2_add_skeleton;
      View txt2AddSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (txt2AddSkeleton == null) {
        break missingId;
      }

      id = R.id.txt_2_skeleton;
      View txt2Skeleton = ViewBindings.findChildViewById(rootView, id);
      if (txt2Skeleton == null) {
        break missingId;
      }

      id = R.id.txt_titulo;
      TextViewCustom txtTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitulo == null) {
        break missingId;
      }

      id = R.id.txt_titulo_skeleton;
      View txtTituloSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloSkeleton == null) {
        break missingId;
      }

      // Reached only when all the lookups have passed; the root is cast a second time here, and it
      // is the same object passed as llDashCard.
      return new LayoutDashboardCardsBinding((LinearLayout) rootView, cardViewTipo1,
          cardViewTipo1Skeleton, cardViewTipo2, cardViewTipo2Add, cardViewTipo2AddSkeleton,
          cardViewTipo2Skeleton, cardViewTipo4, clTitulo, ellipse2, flCardTipo2, imgTipo1, ivSeta,
          llCards, llDashCard, llTipo2, llTipo2Skeleton, rvDashboardTipo3, rvDashboardTipo4,
          shimmerTipo1Skeleton, shimmerTipo2AddSkeleton, shimmerTipo2Skeleton, shimmerTitulo,
          tvTipo11, tvTipo12, tvTipo21, tvTipo22, tvTipo23, tvTipo24, txt1Skeleton,
          txt2AddSkeleton, txt2Skeleton, txtTitulo, txtTituloSkeleton);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry. For a
    // missing card_view_tipo4, the message ends with :id/card_view_tipo4.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
