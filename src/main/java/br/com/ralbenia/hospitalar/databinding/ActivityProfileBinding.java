/*
 * Binds the activity_profile layout to typed fields: a ButtonCustom and six views of the project's
 * layout classes. inflate reads the layout and hands its root to bind. bind looks each required id
 * up under that root in a fixed order and builds the binding only when all seven are found. If one
 * is absent, binding stops with a NullPointerException carrying the missing resource name, so a
 * layout that drops or renames an id fails on the first bind rather than on later field use.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.EditTextAutoCompleteCustom;
import br.com.ralbenia.hospitalar.layout.EditTextCustom;
import br.com.ralbenia.hospitalar.layout.EditTextDataCustom;
import br.com.ralbenia.hospitalar.layout.EditTextFoneCustom;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnProximo;

  @NonNull
  public final EditTextAutoCompleteCustom edtAutoCompleteSexo;

  @NonNull
  public final EditTextFoneCustom edtCelular;

  @NonNull
  public final EditTextDataCustom edtDtNascimento;

  @NonNull
  public final EditTextCustom edtEmail;

  @NonNull
  public final EditTextCustom edtInfoAdicional;

  @NonNull
  public final EditTextCustom edtNome;

  /**
   * Reachable only through bind, which supplies every parameter after checking each lookup for
   * null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom btnProximo,
      @NonNull EditTextAutoCompleteCustom edtAutoCompleteSexo,
      @NonNull EditTextFoneCustom edtCelular, @NonNull EditTextDataCustom edtDtNascimento,
      @NonNull EditTextCustom edtEmail, @NonNull EditTextCustom edtInfoAdicional,
      @NonNull EditTextCustom edtNome) {
    this.rootView = rootView;
    this.btnProximo = btnProximo;
    this.edtAutoCompleteSexo = edtAutoCompleteSexo;
    this.edtCelular = edtCelular;
    this.edtDtNascimento = edtDtNascimento;
    this.edtEmail = edtEmail;
    this.edtInfoAdicional = edtInfoAdicional;
    this.edtNome = edtNome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind expects;
    // attaching, when requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_proximo;
      ButtonCustom btnProximo = ViewBindings.findChildViewById(rootView, id);
      if (btnProximo == null) {
        break missingId;
      }

      id = R.id.edt_auto_complete_sexo;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      EditTextAutoCompleteCustom edtAutoCompleteSexo = ViewBindings.findChildViewById(rootView, id);
      if (edtAutoCompleteSexo == null) {
        break missingId;
      }

      id = R.id.edt_celular;
      EditTextFoneCustom edtCelular = ViewBindings.findChildViewById(rootView, id);
      if (edtCelular == null) {
        break missingId;
      }

      id = R.id.edt_dt_nascimento;
      EditTextDataCustom edtDtNascimento = ViewBindings.findChildViewById(rootView, id);
      if (edtDtNascimento == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextCustom edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_info_adicional;
      EditTextCustom edtInfoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (edtInfoAdicional == null) {
        break missingId;
      }

      id = R.id.edt_nome;
      EditTextCustom edtNome = ViewBindings.findChildViewById(rootView, id);
      if (edtNome == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a root that is not a LinearLayout
      // fails with ClassCastException at this point.
      return new ActivityProfileBinding((LinearLayout) rootView, btnProximo, edtAutoCompleteSexo,
          edtCelular, edtDtNascimento, edtEmail, edtInfoAdicional, edtNome);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns the
    // number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
