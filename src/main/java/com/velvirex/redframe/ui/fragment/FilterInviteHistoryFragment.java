/*
 * Builds a date-range filter panel with a level spinner and hands its collected parameters to a
 * FilterFragment.FilterCompleteListener. One HttpParams object receives startTime and endTime from
 * a date picker anchored to the bottom of the screen. Commit passes that object as it stands, and
 * clear empties it first; both act only when a listener is set. Lazy load and reload call
 * loadTeamListApi, which shows the loading state. initView creates the params object and the
 * picker, so it must run before any click.
 */
package com.velvirex.redframe.ui.fragment;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.base.BaseApiFragment;
import com.hjq.base.utlis.DateTimeUtils;
import com.hjq.base.utlis.RxTimeTool;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TeamListItemBean;
import com.zhouyou.http.model.HttpParams;

import java.util.Calendar;
import java.util.Date;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SimpleSpinnerTextFormatter;

public class FilterInviteHistoryFragment extends BaseApiFragment {
    @BindView(R.id.spinner_level)
    NiceSpinner mSpinnerLevel;
    TimePickerView mTimePickerView;
    @BindView(R.id.content)
    LinearLayout mLyContent;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    int DATE_TYPE_START  = 1;
    int DATE_TYPE_END  = 2;
    /**
     * The initial 0 matches neither code, and the picker callback files it as an end date.
     */
    int clickDateType = 0;
    HttpParams mFilterParams;
    FilterFragment.FilterCompleteListener mFilterCompleteListener;
    @Override
    protected int getLayoutId() {
        return R.layout.popupwindow_invite_history_filter;
    }
    //方法一:加载需要改变的界面
    @Override
    public View getLoadView() {
        return mLyContent;
    }
    //方法二:指定需要进行网络请求的方法
    @Override
    public void reload() {
        loadTeamListApi();
    }
    @Override
    protected int getTitleBarId() {
        return 0;
    }
    @Override
    protected void initView() {
        super.initView();
        mFilterParams = new HttpParams();
        initTimePickerView();
        // The formatter is applied to both the dropdown rows and the selected text.
        SimpleSpinnerTextFormatter simpleSpinnerTextFormatter = new SimpleSpinnerTextFormatter(){
            @Override
            public Spannable format(Object item) {
                return new SpannableString(((TeamListItemBean)item).getTeamName());
            }
        };
        mSpinnerLevel.setSpinnerTextFormatter(simpleSpinnerTextFormatter);
        mSpinnerLevel.setSelectedTextFormatter(simpleSpinnerTextFormatter);
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        loadTeamListApi();
    }
    public void loadTeamListApi(){
        showLoadSirLoading();
    }
    @OnClick({R.id.btn_filter_clear, R.id.btn_filter_commit, R.id.tv_end_date, R.id.tv_start_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                clickDateType = DATE_TYPE_START;
                mTimePickerView.show();
                break;
            case R.id.tv_end_date:
                clickDateType = DATE_TYPE_END;
                mTimePickerView.show();
                break;
            case R.id.btn_filter_clear:
                reset();
                // The params are cleared even when no listener is set; only the callback is
                // skipped.
                if (mFilterCompleteListener != null) {
                    mFilterCompleteListener.filterComplete(mFilterParams);
                }
                break;
            case R.id.btn_filter_commit:
                if (mFilterCompleteListener != null) {
                    mFilterCompleteListener.filterComplete(mFilterParams);
                }
                break;
            default:
                break;
        }
    }
    private void reset(){
        // The params are cleared in place, so a listener that holds the earlier reference sees
        // them empty.
        mFilterParams.clear();
        mTvEndDate.setText("");
        mTvStartDate.setText("");
        mSpinnerLevel.reset();
    }
    private void initTimePickerView() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so (2018, 0, 1) is 1 January 2018, the earliest day that
        // can be picked.
        startCalendar.set(2018, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        Date current = new Date(System.currentTimeMillis());
        // The month string is shifted down by one for Calendar, e.g. "07" becomes 6. The time of
        // day keeps the current clock.
        endCalendar.set(Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_YEAR)), (Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_MONTH)) - 1), Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_DAY)));
        // 时间选择器
        mTimePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateTimeUtils.format(date, DateTimeUtils.FORMAT_SHORT);
                // The parameter value is the short date parsed by RxTimeTool.string2DateTwo and
                // then reformatted by date2String. The text view keeps the short form.
                String strTime = RxTimeTool.date2String(RxTimeTool.string2DateTwo(time));
                if (clickDateType==DATE_TYPE_START) {
                    mFilterParams.put("startTime", strTime);
                    mTvStartDate.setText(time);
                } else {
                    mFilterParams.put("endTime", strTime);
                    mTvEndDate.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .build();
        // Only when the picker has a dialog: its container fills the width with no side margins
        // and sits at the bottom, and the window is pinned to the bottom with a slide animation.
        Dialog dialog = mTimePickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    protected void addPresenter() {
    }
    /**
     * Without a listener, commit and clear change nothing outside this fragment.
     */
    public void setFilterCompleteListener(FilterFragment.FilterCompleteListener filterCompleteListener) {
        mFilterCompleteListener = filterCompleteListener;
    }
    public interface FilterCompleteListener{
        void filterComplete(HttpParams httpParams);
    }
}
