/*
 * Wraps layout_calendar_view_custom: a LinearLayout root containing a CalendarView with id
 * calendar_view. inflate passes the inflated tree to bind. bind finds the calendar, or throws a
 * NullPointerException carrying the id's resource name.
 */
package br.com.ralbenia.hospitalar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralbenia.hospitalar.R;

public final class LayoutCalendarViewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the framework android.widget.CalendarView. The element at calendar_view must be one or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  private LayoutCalendarViewCustomBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_view_custom, parent, false);
    // A true flag with a null parent throws NullPointerException here, since the view is attached
    // by hand after being inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarViewCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new LayoutCalendarViewCustomBinding((LinearLayout) rootView, calendarView);
    }
    // This is reached only when calendar_view is absent, so the resource name of that id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
