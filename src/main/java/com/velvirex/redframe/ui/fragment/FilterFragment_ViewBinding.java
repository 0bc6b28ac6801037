/*
 * Connects FilterFragment to its layout. The constructor looks up each required view by id and
 * stores six of them in the fragment's fields. It routes clicks on the two date texts and on the
 * commit and clear buttons to onViewClicked. The four clickable views are also kept in private
 * fields so that unbind can detach their listeners after nulling the fragment's fields. unbind may
 * run only once.
 */
package com.velvirex.redframe.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirex.redframe.R;

import org.angmarch.views.NiceSpinner;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mSpinnerTeam = Utils.findRequiredViewAsType(source, R.id.spinner_team, "field 'mSpinnerTeam'", NiceSpinner.class);
    target.mSpinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'mSpinnerStatus'", NiceSpinner.class);
    target.mLyContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLyContent'", LinearLayout.class);
    target.mLyTeam = Utils.findRequiredViewAsType(source, R.id.ly_team, "field 'mLyTeam'", LinearLayout.class);
    // Each date view is both stored as a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onViewClicked'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onViewClicked'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // target is nulled next, so a second unbind throws here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerTeam = null;
    target.mSpinnerStatus = null;
    target.mLyContent = null;
    target.mLyTeam = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;

    // The listeners are removed so the views stop holding the anonymous classes that reference the
    // fragment.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }

  private View startDateView;
  private View endDateView;
  private View commitView;
  private View clearView;
}
