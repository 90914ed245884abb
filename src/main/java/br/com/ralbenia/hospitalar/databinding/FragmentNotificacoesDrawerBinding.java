/*
 * Binds a layout whose root is itself a RecyclerView, so the binding's single field and getRoot
 * refer to the same view. Binding makes no child lookups and needs only a non-null root of that
 * type.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.ralbenia.hospitalar.R;

public final class FragmentNotificacoesDrawerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHorarios;

  private FragmentNotificacoesDrawerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHorarios) {
    this.rootView = rootView;
    this.rvHorarios = rvHorarios;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificacoesDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacoesDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notificacoes_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacoesDrawerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what makes a null root fail here instead of
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root that is not a RecyclerView fails this cast with a
    // ClassCastException.
    RecyclerView rvHorarios = (RecyclerView) rootView;

    return new FragmentNotificacoesDrawerBinding((RecyclerView) rootView, rvHorarios);
  }
}
