/*
 * Binds a LinearLayout-rooted layout to sixteen typed final fields: two ButtonCustom buttons,
 * three ImageViews, three RelativeLayouts, a nested LinearLayout and seven TextViewCustom labels.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds each child by id
 * in field-name order, stopping at the first one that is absent. Only when all sixteen are present
 * does it call the private constructor, so a finished binding never holds a null field.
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
import br.com.ralbenia.hospitalar.layout.ButtonCustom;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class FragmentIniciaAtendimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnIniciar;

  @NonNull
  public final ButtonCustom btnVoltar;

  @NonNull
  public final ImageView imgArquivo;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final ImageView imgGaleria;

  @NonNull
  public final LinearLayout llAtendimento;

  @NonNull
  public final RelativeLayout rlArquivo;

  @NonNull
  public final RelativeLayout rlGaleria;

  @NonNull
  public final RelativeLayout rlTirarFoto;

  @NonNull
  public final TextViewCustom tvArquivo;

  @NonNull
  public final TextViewCustom tvDescricao;

  @NonNull
  public final TextViewCustom tvDescricaoAnexo;

  @NonNull
  public final TextViewCustom tvGaleria;

  @NonNull
  public final TextViewCustom tvTirarFoto;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final TextViewCustom tvTituloAnexo;

  /**
   * This constructor is private, so instances come only from bind, after every child has been
   * found. Each final field is set once here and never changes.
   */
  private FragmentIniciaAtendimentoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCustom btnIniciar, @NonNull ButtonCustom btnVoltar,
      @NonNull ImageView imgArquivo, @NonNull ImageView imgFoto, @NonNull ImageView imgGaleria,
      @NonNull LinearLayout llAtendimento, @NonNull RelativeLayout rlArquivo,
      @NonNull RelativeLayout rlGaleria, @NonNull RelativeLayout rlTirarFoto,
      @NonNull TextViewCustom tvArquivo, @NonNull TextViewCustom tvDescricao,
      @NonNull TextViewCustom tvDescricaoAnexo, @NonNull TextViewCustom tvGaleria,
      @NonNull TextViewCustom tvTirarFoto, @NonNull TextViewCustom tvTitulo,
      @NonNull TextViewCustom tvTituloAnexo) {
    this.rootView = rootView;
    this.btnIniciar = btnIniciar;
    this.btnVoltar = btnVoltar;
    this.imgArquivo = imgArquivo;
    this.imgFoto = imgFoto;
    this.imgGaleria = imgGaleria;
    this.llAtendimento = llAtendimento;
    this.rlArquivo = rlArquivo;
    this.rlGaleria = rlGaleria;
    this.rlTirarFoto = rlTirarFoto;
    this.tvArquivo = tvArquivo;
    this.tvDescricao = tvDescricao;
    this.tvDescricaoAnexo = tvDescricaoAnexo;
    this.tvGaleria = tvGaleria;
    this.tvTirarFoto = tvTirarFoto;
    this.tvTitulo = tvTitulo;
    this.tvTituloAnexo = tvTituloAnexo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentIniciaAtendimentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIniciaAtendimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so parent only supplies layout params. The view is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inicia_atendimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIniciaAtendimentoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the error names only the
      // first missing id. For example, if both btn_voltar and tv_titulo are absent, the message
      // names btn_voltar.
      id = R.id.btn_iniciar;
      ButtonCustom btnIniciar = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciar == null) {
        break missingId;
      }

      id = R.id.btn_voltar;
      ButtonCustom btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.img_arquivo;
      ImageView imgArquivo = ViewBindings.findChildViewById(rootView, id);
      if (imgArquivo == null) {
        break missingId;
      }

      id = R.id.img_foto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.img_galeria;
      ImageView imgGaleria = ViewBindings.findChildViewById(rootView, id);
      if (imgGaleria == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so this LinearLayout must be a
      // descendant and cannot be the root LinearLayout itself.
      id = R.id.ll_atendimento;
      LinearLayout llAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (llAtendimento == null) {
        break missingId;
      }

      id = R.id.rl_arquivo;
      RelativeLayout rlArquivo = ViewBindings.findChildViewById(rootView, id);
      if (rlArquivo == null) {
        break missingId;
      }

      id = R.id.rl_galeria;
      RelativeLayout rlGaleria = ViewBindings.findChildViewById(rootView, id);
      if (rlGaleria == null) {
        break missingId;
      }

      id = R.id.rl_tirar_foto;
      RelativeLayout rlTirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTirarFoto == null) {
        break missingId;
      }

      id = R.id.tv_arquivo;
      TextViewCustom tvArquivo = ViewBindings.findChildViewById(rootView, id);
      if (tvArquivo == null) {
        break missingId;
      }

      id = R.id.tv_descricao;
      TextViewCustom tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tv_descricao_anexo;
      TextViewCustom tvDescricaoAnexo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricaoAnexo == null) {
        break missingId;
      }

      id = R.id.tv_galeria;
      TextViewCustom tvGaleria = ViewBindings.findChildViewById(rootView, id);
      if (tvGaleria == null) {
        break missingId;
      }

      id = R.id.tv_tirar_foto;
      TextViewCustom tvTirarFoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTirarFoto == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tv_titulo_anexo;
      TextViewCustom tvTituloAnexo = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloAnexo == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed. The cast requires the root to be a
      // LinearLayout, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentIniciaAtendimentoBinding((LinearLayout) rootView, btnIniciar, btnVoltar,
          imgArquivo, imgFoto, imgGaleria, llAtendimento, rlArquivo, rlGaleria, rlTirarFoto,
          tvArquivo, tvDescricao, tvDescricaoAnexo, tvGaleria, tvTirarFoto, tvTitulo,
          tvTituloAnexo);
    }
    // id still holds the value from the failed step, because each step assigns it before
    // searching. getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked NullPointerException during binding, not
    // left as a null field to fail on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
