/*
 * Binds the consultation scheduling screen, whose root LinearLayout holds a NonSwipeableViewPager.
 * Inflate builds R.layout.activity_agendamento_consultas and bind checks for the pager by id,
 * exposing the root twice, as getRoot and as llAgendamentoConsulta. Without the pager, bind throws
 * a NullPointerException naming view_pager.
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
import br.com.ralbenia.hospitalar.layout.NonSwipeableViewPager;

public final class ActivityAgendamentoConsultasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAgendamentoConsulta;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityAgendamentoConsultasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAgendamentoConsulta, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.llAgendamentoConsulta = llAgendamentoConsulta;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendamentoConsultasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendamentoConsultasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agendamento_consultas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendamentoConsultasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not reachable through the child lookup, so it is cast directly. A root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout llAgendamentoConsulta = (LinearLayout) rootView;

      // view_pager is the only id checked, so it is the only name the error message below can
      // report.
      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAgendamentoConsultasBinding((LinearLayout) rootView, llAgendamentoConsulta,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
