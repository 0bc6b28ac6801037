/*
 * Renders the "data" argument as rich text in a TextView and opens any tapped link in
 * BaseWebActivity, passing the link under "url".
 */
package com.velvirex.redframe.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.base.common.MyLazyFragment;
import com.hjq.base.utlis.StringUtils;
import com.velvirex.redframe.R;
import com.velvirex.redframe.ui.BaseWebActivity;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class LMRequestFragment extends MyLazyFragment {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Requires non-null arguments. An empty or missing string leaves the TextView as laid out.
        String content = getArguments().getString("data");
        if (!StringUtils.isEmpty(content)) {
            RichText.from(content).autoFix(false).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Returning true marks the link as handled. When the fragment is detached, it
                    // returns false and starts nothing.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                }
            }).into(mTvContent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
