/*
 * Binds a unit list row: a RelativeLayout root holding a card, an inner layout, two RecyclerViews
 * and a name text view. inflate builds the root from its layout and hands it to bind, which finds
 * each child by id in a fixed order and throws on the first that is absent. Only a complete set
 * reaches the private constructor.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class LayoutListUnidadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvUnidade;

  @NonNull
  public final RelativeLayout rlUnidade;

  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final RecyclerView rvListBotoes;

  @NonNull
  public final TextViewCustom tvNome;

  private LayoutListUnidadeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvUnidade,
      @NonNull RelativeLayout rlUnidade, @NonNull RecyclerView rvInfos,
      @NonNull RecyclerView rvListBotoes, @NonNull TextViewCustom tvNome) {
    this.rootView = rootView;
    this.cvUnidade = cvUnidade;
    this.rlUnidade = rlUnidade;
    this.rvInfos = rvInfos;
    this.rvListBotoes = rvListBotoes;
    this.tvNome = tvNome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListUnidadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListUnidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed, the inflater returns the new root. The parent only lends
    // layout parameters, and attaching below requires it non-null.
    View root = inflater.inflate(R.layout.layout_list_unidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListUnidadeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup. If both RecyclerViews are missing, the break
    // happens at rv_infos and the error names rv_infos, not rv_list_botoes.
    missingId: {
      id = R.id.cv_unidade;
      CardView cvUnidade = ViewBindings.findChildViewById(rootView, id);
      if (cvUnidade == null) {
        break missingId;
      }

      id = R.id.rl_unidade;
      RelativeLayout rlUnidade = ViewBindings.findChildViewById(rootView, id);
      if (rlUnidade == null) {
        break missingId;
      }

      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = R.id.rv_list_botoes;
      RecyclerView rvListBotoes = ViewBindings.findChildViewById(rootView, id);
      if (rvListBotoes == null) {
        break missingId;
      }

      id = R.id.tv_nome;
      TextViewCustom tvNome = ViewBindings.findChildViewById(rootView, id);
      if (tvNome == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new LayoutListUnidadeBinding((RelativeLayout) rootView, cvUnidade, rlUnidade, rvInfos,
          rvListBotoes, tvNome);
    }
    // Maps the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
