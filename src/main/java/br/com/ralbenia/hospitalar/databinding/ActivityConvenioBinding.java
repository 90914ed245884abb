/*
 * Binds the layout R.layout.activity_convenio, whose root ConstraintLayout is exposed both by
 * getRoot and as llConvenio. bind resolves five required children by id. The toolbar view is found
 * by id and then passed to ToolbarLogoCustomBinding.bind, and the field keeps that nested binding
 * rather than the view. Lookups stop at the first missing id, which is reported in a
 * NullPointerException, so partial bindings never escape.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityConvenioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final EditTextCustom edtConvenio;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  @NonNull
  public final ConstraintLayout llConvenio;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  /**
   * Holds the binding object returned for the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarLogoCustomBinding toolbar;

  private ActivityConvenioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull EditTextCustom edtConvenio,
      @NonNull TextViewCustom lblAlterarNovaSenha, @NonNull ConstraintLayout llConvenio,
      @NonNull NestedScrollView nestedScrollView2,
      @NonNull ToolbarLogoCustomBinding toolbar) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtConvenio = edtConvenio;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.llConvenio = llConvenio;
    this.nestedScrollView2 = nestedScrollView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvenioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_convenio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_convenio;
      EditTextCustom edtConvenio = ViewBindings.findChildViewById(rootView, id);
      if (edtConvenio == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search excludes rootView. A root of another
      // class throws ClassCastException.
      ConstraintLayout llConvenio = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as plain View so the null check covers the toolbar before the nested binding is
      // created.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so it always receives a non-null view. Exceptions it
      // throws propagate directly and skip the missing-id message below.
      ToolbarLogoCustomBinding bindingToolbar = ToolbarLogoCustomBinding.bind(toolbar);

      return new ActivityConvenioBinding((ConstraintLayout) rootView, btnProximo, edtConvenio,
          lblAlterarNovaSenha, llConvenio, nestedScrollView2, bindingToolbar);
    }
    // For example, with nestedScrollView2 absent, id is R.id.nestedScrollView2 and the toolbar is
    // neither searched nor bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
