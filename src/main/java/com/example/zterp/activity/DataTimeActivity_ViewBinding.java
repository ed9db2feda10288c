/*
 * Binds DataTimeActivity's eleven views. The title bar is only stored. The eight preset texts and
 * the start and end texts are each stored in the activity's field and given a click listener that
 * calls onViewClicked with the clicked view. Each clickable view is also kept in one of ten
 * private fields here, so unbind can take its listener off after nulling the activity's eleven
 * fields.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class DataTimeActivity_ViewBinding implements Unbinder {
  private DataTimeActivity target;
  /**
   * The ten clickable views, in binding order from the yesterday text to the end text. unbind
   * reads them after the activity's fields have already been set to null.
   */
  private View view7f090160;
  private View view7f090161;
  private View view7f090162;
  private View view7f090163;
  private View view7f090164;
  private View view7f090165;
  private View view7f090166;
  private View view7f090167;
  private View view7f090168;
  private View view7f090169;

  @UiThread
  public DataTimeActivity_ViewBinding(DataTimeActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataTimeActivity_ViewBinding(final DataTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.dataTime_top_title, "field 'mTopTitle'", TopTitleView.class);
    // A view that is both a field and a click target is found once as a plain View. castView then
    // checks that it is a TextView for the field, and the raw View is the one saved and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.dataTime_yesterday_text, "field 'mYesterdayText' and method 'onViewClicked'");
    target.mYesterdayText = Utils.castView(view, R.id.dataTime_yesterday_text, "field 'mYesterdayText'", TextView.class);
    view7f090160 = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one has been
    // handled. It passes on the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_today_text, "field 'mTodayText' and method 'onViewClicked'");
    target.mTodayText = Utils.castView(view, R.id.dataTime_today_text, "field 'mTodayText'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_lastWeek_text, "field 'mLastWeekText' and method 'onViewClicked'");
    target.mLastWeekText = Utils.castView(view, R.id.dataTime_lastWeek_text, "field 'mLastWeekText'", TextView.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_nowWeek_text, "field 'mNowWeekText' and method 'onViewClicked'");
    target.mNowWeekText = Utils.castView(view, R.id.dataTime_nowWeek_text, "field 'mNowWeekText'", TextView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_lastMonth_text, "field 'mLastMonthText' and method 'onViewClicked'");
    target.mLastMonthText = Utils.castView(view, R.id.dataTime_lastMonth_text, "field 'mLastMonthText'", TextView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_nowMonth_text, "field 'mNowMonthText' and method 'onViewClicked'");
    target.mNowMonthText = Utils.castView(view, R.id.dataTime_nowMonth_text, "field 'mNowMonthText'", TextView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_lastYear_text, "field 'mLastYearText' and method 'onViewClicked'");
    target.mLastYearText = Utils.castView(view, R.id.dataTime_lastYear_text, "field 'mLastYearText'", TextView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_nowYear_text, "field 'mNowYearText' and method 'onViewClicked'");
    target.mNowYearText = Utils.castView(view, R.id.dataTime_nowYear_text, "field 'mNowYearText'", TextView.class);
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end texts get the same listener as the presets. onViewClicked separates them
    // by id and opens a date picker for them instead of selecting a preset.
    view = Utils.findRequiredView(source, R.id.dataTime_start_text, "field 'mStartText' and method 'onViewClicked'");
    target.mStartText = Utils.castView(view, R.id.dataTime_start_text, "field 'mStartText'", TextView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataTime_end_text, "field 'mEndText' and method 'onViewClicked'");
    target.mEndText = Utils.castView(view, R.id.dataTime_end_text, "field 'mEndText'", TextView.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTimeActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mYesterdayText = null;
    target.mTodayText = null;
    target.mLastWeekText = null;
    target.mNowWeekText = null;
    target.mLastMonthText = null;
    target.mNowMonthText = null;
    target.mLastYearText = null;
    target.mNowYearText = null;
    target.mStartText = null;
    target.mEndText = null;

    // Each anonymous listener captured target, so removing it from its view drops the view's
    // reference to the activity.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
