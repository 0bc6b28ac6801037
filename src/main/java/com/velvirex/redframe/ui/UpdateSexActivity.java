/*
 * Lets the user pick a sex value and returns it to the calling screen. initView preselects a radio
 * button from the "sex" extra. initData listens for a change in the group and puts the matching
 * string into a result Intent under "sex", then sets RESULT_OK and finishes at once.
 */
package com.velvirex.redframe.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.common.MyActivity;
import com.velvirex.redframe.R;

public class UpdateSexActivity extends MyActivity {

    @BindView(R.id.radioBtn_man)
    RadioButton mRadioBtnMan;
    @BindView(R.id.radioBtn_woman)
    RadioButton mRadioBtnWoman;
    @BindView(R.id.radioBtn_secrecy)
    RadioButton mRadioBtnSecrecy;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_sex;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            String sex = getIntent().getStringExtra("sex");
            // When the extra is missing or empty, no button is preselected.
            if (TextUtils.isEmpty(sex)) {
                return;
            }
            // Only the two exact strings select mRadioBtnMan or mRadioBtnWoman. Any other
            // non-empty value, such as the third string this screen returns, selects
            // mRadioBtnSecrecy.
            if (sex.equals("男")) {
                mRadioBtnMan.setChecked(true);
            } else if (sex.equals("女")) {
                mRadioBtnWoman.setChecked(true);
            } else {
                mRadioBtnSecrecy.setChecked(true);
            }
        }
    }

    @Override
    protected void initData() {
        // Any change in the checked button ends the screen, so one tap is the whole interaction.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent();
                if (checkedId == R.id.radioBtn_man) {
                    intent.putExtra("sex", "男");
                } else if (checkedId == R.id.radioBtn_woman) {
                    intent.putExtra("sex", "女");
                } else {
                    intent.putExtra("sex", "保密");
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }
}
