/*
 * Builds a filter panel whose choices become request parameters handed to a listener. One
 * HttpParams object collects the start and end times as the date picker reports them. On commit it
 * also gains a task status and a team id read from two spinners. Clear empties it and sends it
 * anyway. The team spinner is filled from GetTeamListPresenter, which is requested on lazy load or
 * reload and answered through getTeamListSuccess. initView must run before any click, because it
 * creates the params object and the picker that the click handler writes through.
 */
package com.velvirex.redframe.ui.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.base.BaseApiFragment;
import com.hjq.base.utlis.DateTimeUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.bean.TeamListItemBean;
import com.velvirex.redframe.presenter.GetTeamListPresenter;
import com.velvirex.redframe.view.GetTeamListView;
import com.zhouyou.http.model.HttpParams;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SimpleSpinnerTextFormatter;

public class FilterFragment extends BaseApiFragment implements GetTeamListView {
    @BindView(R.id.spinner_team)
    NiceSpinner mSpinnerTeam;
    @BindView(R.id.spinner_status)
    NiceSpinner mSpinnerStatus;
    GetTeamListPresenter mGetTeamListPresenter;
    TimePickerView mTimePickerView;
    @BindView(R.id.content)
    LinearLayout mLyContent;
    @BindView(R.id.ly_team)
    LinearLayout mLyTeam;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    /**
     * These codes go into clickDateType so that the one shared picker knows which field to fill.
     * clickDateType starts at 0, and the picker callback treats any value other than
     * DATE_TYPE_START as the end date.
     */
    int DATE_TYPE_START  = 1;
    int DATE_TYPE_END  = 2;
    int clickDateType = 0;
    boolean isLM;
    /**
     * The same instance is cleared in place and passed to the listener every time, so a receiver
     * that keeps the reference sees later changes.
     */
    HttpParams mFilterParams;
    FilterCompleteListener mFilterCompleteListener;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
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
        if (getArguments()!=null) {
            isLM = getArguments().getBoolean("isLM", false);
        }
        // Only the team row is hidden; the team spinner is still read on commit.
        if (isLM) {
            mLyTeam.setVisibility(View.GONE);
        }
        mFilterParams = new HttpParams();
        initTimePickerView();
        // One formatter serves both the dropdown rows and the selected text, so each shows the
        // team name. Every item is cast to TeamListItemBean, the type that getTeamListSuccess
        // attaches.
        SimpleSpinnerTextFormatter simpleSpinnerTextFormatter = new SimpleSpinnerTextFormatter(){
            @Override
            public Spannable format(Object item) {
                return new SpannableString(((TeamListItemBean)item).getTeamName());
            }
        };
        mSpinnerTeam.setSpinnerTextFormatter(simpleSpinnerTextFormatter);
        mSpinnerTeam.setSelectedTextFormatter(simpleSpinnerTextFormatter);
    }
    @Override
    protected void initData() {
        mGetTeamListPresenter = new GetTeamListPresenter();
        List<String> data = new LinkedList<>(Arrays.asList("未接单", "已接单", "取消中", "已完成"));
        mSpinnerStatus.attachDataSource(data);
    }
    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        loadTeamListApi();
    }
    /**
     * The result arrives in getTeamListSuccess, which attaches the data and then shows the success
     * state.
     */
    public void loadTeamListApi(){
        showLoadSirLoading();
        mGetTeamListPresenter.getTeamList(false);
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
                mFilterCompleteListener.filterComplete(mFilterParams);
                break;
            case R.id.btn_filter_commit:
                if (mFilterCompleteListener != null) {
                    // A negative index means nothing is chosen. The key is then removed, so a
                    // value from an earlier commit is not sent again.
                    if (mSpinnerStatus.getSelectedIndex()>=0) {
                        // The status is sent by position plus one. For example, the third label
                        // (index 2) is sent as "3".
                        mFilterParams.put("taskStatus",(mSpinnerStatus.getSelectedIndex()+1)+"" );
                    } else {
                        mFilterParams.remove("taskStatus");
                    }
                    if (mSpinnerTeam.getSelectedIndex()>=0) {
                        TeamListItemBean teamListItemBean = (TeamListItemBean) mSpinnerTeam.getSelectedItem(mSpinnerTeam.getSelectedIndex());
                        mFilterParams.put("teamId",teamListItemBean.getTeamId()+"" );
                    } else {
                        mFilterParams.remove("teamId");
                    }
                    mFilterCompleteListener.filterComplete(mFilterParams);
                }
                break;
                default:
                    break;
        }
    }
    private void reset(){
        // This clears every key, including both dates.
        mFilterParams.clear();
        mTvEndDate.setText("");
        mTvStartDate.setText("");
        mSpinnerTeam.reset();
        mSpinnerStatus.reset();
    }
    private void initTimePickerView() {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so (2018, 0, 1) is 1 January 2018, the earliest day that
        // can be picked.
        startCalendar.set(2018, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        Date current = new Date(System.currentTimeMillis());
        // Today is rebuilt from formatted year, month and day strings, with the month shifted down
        // for Calendar: a month string of "07" becomes 6. The time of day keeps the current clock.
        endCalendar.set(Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_YEAR)), (Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_MONTH)) - 1), Integer.valueOf(DateTimeUtils.format(current, DateTimeUtils.FORMAT_DAY)));
        // 时间选择器
        mTimePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateTimeUtils.format(date, DateTimeUtils.FORMAT_SHORT);
                if (clickDateType==DATE_TYPE_START) {
                    // Start gets midnight and end gets 23:59:59, so both chosen days are covered
                    // in full. Picking the same day for both spans that whole day.
                    mFilterParams.put("startTime", time +" 00:00:00");
                    mTvStartDate.setText(time);
                } else {
                    mFilterParams.put("endTime", time +" 23:59:59");
                    mTvEndDate.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(startCalendar,endCalendar)//起始终止年月日设定
                .setLabel("年","月","日","","","")
                .build();

    }
    @Override
    public void getTeamListSuccess(List<TeamListItemBean> response) {
        // The response is copied into a new LinkedList before it is attached. The success state is
        // shown only after the spinner has its data.
        List<TeamListItemBean> data = new LinkedList<>(response);
        mSpinnerTeam.attachDataSource(data);
        showLoadSirSuccess();
    }
    @Override
    protected void addPresenter() {
        mPresenters.add(mGetTeamListPresenter);
    }
    public void setFilterCompleteListener(FilterCompleteListener filterCompleteListener) {
        mFilterCompleteListener = filterCompleteListener;
    }
    public interface FilterCompleteListener{
        void filterComplete(HttpParams httpParams);
    }
}
