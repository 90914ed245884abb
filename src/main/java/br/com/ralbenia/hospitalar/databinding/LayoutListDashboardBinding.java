/*
 * Binds the layout_list_dashboard layout, whose root is a CardView, to six typed views: two
 * buttons, an icon, a RelativeLayout and two text labels. The inflate overloads create the view
 * tree and delegate to bind. bind finds each view by id in a fixed order and throws naming the
 * first id it cannot find. A returned binding therefore always has all six fields set.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Button found by the btn_acessar_grid id. It is a separate view from btnAcessarList, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final Button btnAcessarGrid;

  @NonNull
  public final Button btnAcessarList;

  @NonNull
  public final ImageView imgIcone;

  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextViewCustom tvSubTitulo;

  @NonNull
  public final TextViewCustom tvTitulo;

  private LayoutListDashboardBinding(@NonNull CardView rootView, @NonNull Button btnAcessarGrid,
      @NonNull Button btnAcessarList, @NonNull ImageView imgIcone,
      @NonNull RelativeLayout linearLayout6, @NonNull TextViewCustom tvSubTitulo,
      @NonNull TextViewCustom tvTitulo) {
    this.rootView = rootView;
    this.btnAcessarGrid = btnAcessarGrid;
    this.btnAcessarList = btnAcessarList;
    this.imgIcone = imgIcone;
    this.linearLayout6 = linearLayout6;
    this.tvSubTitulo = tvSubTitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so its result is the CardView root. Using parent here
    // only lends its layout parameters.
    View root = inflater.inflate(R.layout.layout_list_dashboard, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the thrown message names the first missing view. Trace:
    // if both buttons are found but img_icone is not, id equals R.id.img_icone when the block
    // breaks.
    missingId: {
      id = R.id.btn_acessar_grid;
      Button btnAcessarGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnAcessarGrid == null) {
        break missingId;
      }

      id = R.id.btn_acessar_list;
      Button btnAcessarList = ViewBindings.findChildViewById(rootView, id);
      if (btnAcessarList == null) {
        break missingId;
      }

      id = R.id.img_icone;
      ImageView imgIcone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcone == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_sub_titulo;
      TextViewCustom tvSubTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only once all six views were found. The cast requires a CardView at the top of the
      // layout.
      return new LayoutListDashboardBinding((CardView) rootView, btnAcessarGrid, btnAcessarList,
          imgIcone, linearLayout6, tvSubTitulo, tvTitulo);
    }
    // getResourceName turns the failing id into readable text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
