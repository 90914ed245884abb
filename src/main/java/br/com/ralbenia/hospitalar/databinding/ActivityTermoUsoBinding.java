/*
 * Binds the activity_termo_uso layout, whose LinearLayout root contains a LoadingButtonCustom and
 * a WebView. bind looks those two up by id and exposes the root twice, through getRoot and as
 * llTermo. A missing child throws a NullPointerException naming its id.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.LoadingButtonCustom;

public final class ActivityTermoUsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButtonCustom btnAceito;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout llTermo;

  @NonNull
  public final WebView textoTermoUso;

  /**
   * Only bind calls this, after both lookups succeed, so no field is null.
   */
  private ActivityTermoUsoBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButtonCustom btnAceito, @NonNull LinearLayout llTermo,
      @NonNull WebView textoTermoUso) {
    this.rootView = rootView;
    this.btnAceito = btnAceito;
    this.llTermo = llTermo;
    this.textoTermoUso = textoTermoUso;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermoUsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermoUsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives this layout's root; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_termo_uso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermoUsoBinding bind(@NonNull View rootView) {
    // The block is left as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_aceito;
      LoadingButtonCustom btnAceito = ViewBindings.findChildViewById(rootView, id);
      if (btnAceito == null) {
        break missingId;
      }

      // Cast without a null check; a root of another type throws ClassCastException before the
      // WebView lookup runs.
      LinearLayout llTermo = (LinearLayout) rootView;

      id = R.id.texto_termo_uso;
      // If btn_aceito resolved but this id does not, the error reports texto_termo_uso.
      WebView textoTermoUso = ViewBindings.findChildViewById(rootView, id);
      if (textoTermoUso == null) {
        break missingId;
      }

      return new ActivityTermoUsoBinding((LinearLayout) rootView, btnAceito, llTermo,
          textoTermoUso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
