/*
 * Binds the news-detail layout so screen code gets typed references to its banner image, title and
 * date labels, card, containers and WebView. inflate builds the activity_noticia_detalhes tree
 * without attaching it, adds it to parent when asked, then passes it to bind. bind looks up each
 * required id and builds the binding. A missing id stops the process with a NullPointerException
 * naming that id. The LinearLayout root also serves as the llNoticia field.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;
import br.com.ralbenia.hospitalar.layout.TextViewCustom;

public final class ActivityNoticiaDetalhesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTodaTela;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextViewCustom lblAlterarNovaSenha;

  @NonNull
  public final CardView linearLayoutCompat;

  /**
   * Same object as the root: bind casts rootView into this field rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llNoticia;

  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final TextViewCustom tvData;

  @NonNull
  public final TextViewCustom tvTitulo;

  @NonNull
  public final WebView webView;

  private ActivityNoticiaDetalhesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTodaTela, @NonNull ImageView imgBanner,
      @NonNull TextViewCustom lblAlterarNovaSenha, @NonNull CardView linearLayoutCompat,
      @NonNull LinearLayout llNoticia, @NonNull LinearLayout llWebView,
      @NonNull TextViewCustom tvData, @NonNull TextViewCustom tvTitulo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clTodaTela = clTodaTela;
    this.imgBanner = imgBanner;
    this.lblAlterarNovaSenha = lblAlterarNovaSenha;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llNoticia = llNoticia;
    this.llWebView = llWebView;
    this.tvData = tvData;
    this.tvTitulo = tvTitulo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have nothing to resolve against and are not
   * applied.
   */
  @NonNull
  public static ActivityNoticiaDetalhesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticiaDetalhesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the inflated root rather than parent.
    // Attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_noticia_detalhes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order cl_toda_tela, img_banner, lbl_alterar_nova_senha,
   * linearLayoutCompat, ll_web_view, tv_data, tv_titulo, web_view, and reports only the first one
   * missing. For example, a layout lacking both tv_data and web_view fails naming tv_data. A view
   * whose class differs from the local's declared type fails with ClassCastException at the
   * assignment, before the null check.
   */
  @NonNull
  public static ActivityNoticiaDetalhesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cl_toda_tela;
      ConstraintLayout clTodaTela = ViewBindings.findChildViewById(rootView, id);
      if (clTodaTela == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.lbl_alterar_nova_senha;
      TextViewCustom lblAlterarNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (lblAlterarNovaSenha == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      CardView linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup. A root of another type fails here with
      // ClassCastException once the four lookups above have succeeded.
      LinearLayout llNoticia = (LinearLayout) rootView;

      id = R.id.ll_web_view;
      LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextViewCustom tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextViewCustom tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView fills both the private root and llNoticia.
      return new ActivityNoticiaDetalhesBinding((LinearLayout) rootView, clTodaTela, imgBanner,
          lblAlterarNovaSenha, linearLayoutCompat, llNoticia, llWebView, tvData, tvTitulo, webView);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
