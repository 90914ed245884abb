/*
 * Binds the fragment_agendamento layout, a LinearLayout root with twelve required children. These
 * include a SwipeRefreshLayout, a ShimmerRecyclerViewX, two ImageViews, a ButtonCustom, four
 * TextViewCustom views, a nested LinearLayout and RelativeLayout, and one plain View. The inflate
 * overloads only inflate and optionally attach. bind does the lookups in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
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
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class FragmentAgendamentoBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind and returned by getRoot; when built through inflate, it
   * is the view produced from fragment_agendamento.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnNovaConsulta;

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
   * Typed ShimmerRecyclerViewX rather than RecyclerView, so the view with id rv_consultas must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShimmerRecyclerViewX rvConsultas;

  /**
   * Only referenced here; this class sets no refresh listener or refreshing state, so those are
   * left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextViewCustom tvNoDataMsg;

  @NonNull
  public final TextViewCustom tvNoDataTitulo;

  /**
   * Typed plain View, so bind accepts any view class with id vw_status_filtro.
   */
  @NonNull
  public final View vwStatusFiltro;

  private FragmentAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnNovaConsulta, @NonNull ImageView imgFiltro,
      @NonNull ImageView imgNoData, @NonNull TextViewCustom lblFiltros,
      @NonNull TextViewCustom lblMinhasConsultas, @NonNull LinearLayout llFiltros,
      @NonNull RelativeLayout rlNoData, @NonNull ShimmerRecyclerViewX rvConsultas,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextViewCustom tvNoDataMsg,
      @NonNull TextViewCustom tvNoDataTitulo, @NonNull View vwStatusFiltro) {
    this.rootView = rootView;
    this.btnNovaConsulta = btnNovaConsulta;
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
  public static FragmentAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, looks it up and breaks on null, so after a break id names the missing
    // view. With lbl_filtros absent, btn_nova_consulta, img_filtro and img_no_data are found, id
    // is R.id.lbl_filtros at the break, and the last eight lookups never run.
    missingId: {
      id = R.id.btn_nova_consulta;
      ButtonCustom btnNovaConsulta = ViewBindings.findChildViewById(rootView, id);
      if (btnNovaConsulta == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentAgendamentoBinding((LinearLayout) rootView, btnNovaConsulta, imgFiltro,
          imgNoData, lblFiltros, lblMinhasConsultas, llFiltros, rlNoData, rvConsultas, swiperefresh,
          tvNoDataMsg, tvNoDataTitulo, vwStatusFiltro);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
