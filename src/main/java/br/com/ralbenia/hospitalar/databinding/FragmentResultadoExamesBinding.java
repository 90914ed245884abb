/*
 * Binds the fragment_resultado_exames layout: a LinearLayout root plus eleven child views found by
 * id. These include a ShimmerRecyclerViewX list, a SwipeRefreshLayout, image and TextViewCustom
 * views, and a plain View. Both inflate overloads hand the new tree to bind, which returns a fully
 * populated binding or throws naming the first absent id. The public final fields are the only
 * access to the views and are not refreshed after binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class FragmentResultadoExamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFiltro;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextViewCustom lblFiltros;

  @NonNull
  public final TextViewCustom lblMinhasConsultas;

  @NonNull
  public final LinearLayout llFiltros;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * The third-party ShimmerRecyclerViewX type means the element at rv_consultas must be that class
   * or a subclass; a plain RecyclerView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ShimmerRecyclerViewX rvConsultas;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextViewCustom tvNoDataMsg;

  @NonNull
  public final TextViewCustom tvNoDataTitulo;

  /**
   * Declared as plain View, so any widget at vw_status_filtro satisfies bind, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View vwStatusFiltro;

  private FragmentResultadoExamesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFiltro, @NonNull ImageView imgNoData,
      @NonNull TextViewCustom lblFiltros, @NonNull TextViewCustom lblMinhasConsultas,
      @NonNull LinearLayout llFiltros, @NonNull RelativeLayout rlNoData,
      @NonNull ShimmerRecyclerViewX rvConsultas, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextViewCustom tvNoDataMsg, @NonNull TextViewCustom tvNoDataTitulo,
      @NonNull View vwStatusFiltro) {
    this.rootView = rootView;
    this.imgFiltro = imgFiltro;
    this.imgNoData = imgNoData;
    this.lblFiltros = lblFiltros;
    this.lblMinhasConsultas = lblMinhasConsultas;
    this.llFiltros = llFiltros;
    this.rlNoData = rlNoData;
    this.rvConsultas = rvConsultas;
    this.swiperefresh = swiperefresh;
    this.tvNoDataMsg = tvNoDataMsg;
    this.tvNoDataTitulo = tvNoDataTitulo;
    this.vwStatusFiltro = vwStatusFiltro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultadoExamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called directly below.
   */
  @NonNull
  public static FragmentResultadoExamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not the parent; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_resultado_exames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultadoExamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the steps only decides which id is reported when several are missing. If only
    // vw_status_filtro is absent, ten lookups pass and it is named. If img_filtro is also absent,
    // img_filtro is named, because it is checked first.
    missingId: {
      id = R.id.img_filtro;
      ImageView imgFiltro = ViewBindings.findChildViewById(rootView, id);
      if (imgFiltro == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.lbl_filtros;
      TextViewCustom lblFiltros = ViewBindings.findChildViewById(rootView, id);
      if (lblFiltros == null) {
        break missingId;
      }

      id = R.id.lbl_minhas_consultas;
      TextViewCustom lblMinhasConsultas = ViewBindings.findChildViewById(rootView, id);
      if (lblMinhasConsultas == null) {
        break missingId;
      }

      id = R.id.ll_filtros;
      LinearLayout llFiltros = ViewBindings.findChildViewById(rootView, id);
      if (llFiltros == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_consultas;
      ShimmerRecyclerViewX rvConsultas = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultas == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data_msg;
      TextViewCustom tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_data_titulo;
      TextViewCustom tvNoDataTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitulo == null) {
        break missingId;
      }

      id = R.id.vw_status_filtro;
      View vwStatusFiltro = ViewBindings.findChildViewById(rootView, id);
      if (vwStatusFiltro == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentResultadoExamesBinding((LinearLayout) rootView, imgFiltro, imgNoData,
          lblFiltros, lblMinhasConsultas, llFiltros, rlNoData, rvConsultas, swiperefresh,
          tvNoDataMsg, tvNoDataTitulo, vwStatusFiltro);
    }
    // The message carries the package-qualified resource name of the id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
