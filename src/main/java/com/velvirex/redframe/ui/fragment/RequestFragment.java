/*
 * Shows a text argument as rich text in a single TextView and opens tapped links in
 * BaseWebActivity. The text comes from the "data" key of the fragment's arguments and is rendered
 * once, when the view is set up.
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

public class RequestFragment extends MyLazyFragment {
    @BindView(R.id.tv_content)
    TextView mTvContent;


    @Override
    protected void initView() {
        // The caller must pass the text under the "data" key.
        String data = getArguments().getString("data");
        // When the string is null or empty, nothing is rendered and the TextView keeps its layout
        // text.
        if (!StringUtils.isEmpty(data)) {
            RichText.from(data)
                    .autoFix(false)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // Returning true tells the library the click was handled; when the
                            // fragment has no activity it returns false and starts nothing.
                            if (getActivity() != null) {
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                                return true;
                            }
                            return false;
                        }
                    })
                    .into(mTvContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request;
    }


    @Override
    protected int getTitleBarId() {
        // Returns 0, so no title bar view id is given.
        return 0;
    }
}
