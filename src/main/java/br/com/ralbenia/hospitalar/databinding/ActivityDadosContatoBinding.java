/*
 * Binds the contact-details layout to typed fields. inflate builds the view tree from
 * R.layout.activity_dados_contato and hands it to bind, which looks up each required child by id
 * in a fixed order and builds one holder whose fields never change. The root ConstraintLayout is
 * exposed twice, through getRoot and as llDadosContato, and the included toolbar is wrapped in its
 * own ToolbarLogoCustomBinding. If any view is absent, bind throws a NullPointerException that
 * names that id, so the layout file and this class must change together.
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
import br.com.ralbenia.hospitalar.layout.EditTextFoneCustom;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityDadosContatoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnProximo;

  @NonNull
  public final EditTextCustom edtEmail;

  @NonNull
  public final EditTextFoneCustom edtTelefone;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  @NonNull
  public final ConstraintLayout llDadosContato;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding object for the included toolbar, not the raw included view.
   */
  @NonNull
  public final ToolbarLogoCustomBinding toolbar;

  private ActivityDadosContatoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButtonCustom btnProximo, @NonNull EditTextCustom edtEmail,
      @NonNull EditTextFoneCustom edtTelefone, @NonNull TextViewCustom lblAlterarNovaSenha,
      @NonNull ConstraintLayout llDadosContato, @NonNull NestedScrollView nestedScrollView,
      @NonNull ToolbarLogoCustomBinding toolbar) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtEmail = edtEmail;
    this.edtTelefone = edtTelefone;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.llDadosContato = llDadosContato;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDadosContatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDadosContatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the new root rather than the
    // parent, while the parent still supplies layout params. Attaching is then done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dados_contato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDadosContatoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if btn_proximo is found but edt_email is not, id is left at R.id.edt_email and
      // the exception names edt_email.
      id = R.id.btn_proximo;
      LoadingButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextCustom edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_telefone;
      EditTextFoneCustom edtTelefone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelefone == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      // The root itself is this container, so it is cast rather than searched for. A layout with
      // any other root type fails here with a ClassCastException.
      ConstraintLayout llDadosContato = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the include exists; the views inside it are bound by the nested binding
      // class.
      ToolbarLogoCustomBinding bindingToolbar = ToolbarLogoCustomBinding.bind(toolbar);

      return new ActivityDadosContatoBinding((ConstraintLayout) rootView, btnProximo, edtEmail,
          edtTelefone, lblAlterarNovaSenha, llDadosContato, nestedScrollView, bindingToolbar);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
