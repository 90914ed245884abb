/*
 * Binds the fragment_unidades layout: a LinearLayout root and six child views, namely a
 * ShimmerRecyclerViewX, a RelativeLayout, an ImageView and three TextViewCustom labels. inflate
 * creates the tree and passes it to bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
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

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class FragmentUnidadesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextViewCustom lblMinhasConsultas;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final ShimmerRecyclerViewX rvUnidades;

  @NonNull
  public final TextViewCustom tvNoDataMsg;

  @NonNull
  public final TextViewCustom tvNoDataTitulo;

  /**
   * This is private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentUnidadesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoData,
      @NonNull TextViewCustom lblMinhasConsultas, @NonNull RelativeLayout rlNoData,
      @NonNull ShimmerRecyclerViewX rvUnidades, @NonNull TextViewCustom tvNoDataMsg,
      @NonNull TextViewCustom tvNoDataTitulo) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.lblMinhasConsultas = lblMinhasConsultas;
    this.rlNoData = rlNoData;
    this.rvUnidades = rvUnidades;
    this.tvNoDataMsg = tvNoDataMsg;
    this.tvNoDataTitulo = tvNoDataTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnidadesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the inflated root is what gets bound. Attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnidadesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, with rv_unidades missing, three lookups pass, the fourth sets id to
    // R.id.rv_unidades and breaks. That name is reported and the last two ids are not looked up.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.lbl_minhas_consultas;
      TextViewCustom lblMinhasConsultas = ViewBindings.findChildViewById(rootView, id);
      if (lblMinhasConsultas == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_unidades;
      ShimmerRecyclerViewX rvUnidades = ViewBindings.findChildViewById(rootView, id);
      if (rvUnidades == null) {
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

      // The layout's root element must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentUnidadesBinding((LinearLayout) rootView, imgNoData, lblMinhasConsultas,
          rlNoData, rvUnidades, tvNoDataMsg, tvNoDataTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
