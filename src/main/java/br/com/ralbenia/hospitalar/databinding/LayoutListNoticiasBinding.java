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

/**
 * A view binding class for the view {@link R.layout#layout_list_noticias}.
 *
 * <p>This class implements {@link ViewBinding}, providing access to all the views that have
 * identifiers that can be used to reference them in code. It also allows to access both general
 * information about the view with methods like {@link getRoot}.
 *
 * <p>For convenience, you can also use the static methods, like {@link inflate} and {@link bind},
 * to create or bind a new view binding instance from the view details.
 */
public final class LayoutListNoticiasBinding implements ViewBinding {
  /** The root view of the layout file where this class binds to. */
  @NonNull
  private final LinearLayout rootView;

  /** The reference view in the layout file that has the {@code android:id="@+id/img_noticia"} attribute. */
  @NonNull
  public final ImageView imgNoticia;

  /** The reference view in the layout file that has the {@code android:id="@+id/linearLayout6"} attribute. */
  @NonNull
  public final RelativeLayout linearLayout6;

  /** The reference view in the layout file that has the {@code android:id="@+id/ll_noticia"} attribute. */
  @NonNull
  public final LinearLayout llNoticia;

  /** The reference view in the layout file that has the {@code android:id="@+id/tv_sub_titulo"} attribute. */
  @NonNull
  public final TextViewCustom tvSubTitulo;

  /** The reference view in the layout file that has the {@code android:id="@+id/tv_titulo"} attribute. */
  @NonNull
  public final TextViewCustom tvTitulo;

  /** Private constructor. Set all references public and leave the instantiation to the bind method. */
  private LayoutListNoticiasBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoticia,
      @NonNull RelativeLayout linearLayout6, @NonNull LinearLayout llNoticia,
      @NonNull TextViewCustom tvSubTitulo, @NonNull TextViewCustom tvTitulo) {
    // Several of these references may point to the same view; llNoticia is always the root itself.
    this.rootView = rootView;
    this.imgNoticia = imgNoticia;
    this.linearLayout6 = linearLayout6;
    this.llNoticia = llNoticia;
    this.tvSubTitulo = tvSubTitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNoticiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNoticiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding to it happens afterwards so bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_list_noticias, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNoticiasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order, so id always names the first required view that was absent.
    missingId: {
      id = R.id.img_noticia;
      ImageView imgNoticia = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticia == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // ll_noticia is the root, so it is cast rather than searched for and can never trigger the
      // missing-view error; a non-LinearLayout root throws ClassCastException here, before the
      // title views are checked.
      LinearLayout llNoticia = (LinearLayout) rootView;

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

      return new LayoutListNoticiasBinding((LinearLayout) rootView, imgNoticia, linearLayout6,
          llNoticia, tvSubTitulo, tvTitulo);
    }
    // Only reachable via break; converts the missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
