// Stand-in for XPopup (com.lxj.xpopup): the builder that configures and makes popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {

        private final Context mContext;
        private boolean mShadowBg = true, mDismissOnTouchOutside = true, mDismissOnBackPressed = true;
        private PopupPosition mPosition;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            mDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            mDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            mPosition = position;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(mShadowBg, mDismissOnTouchOutside, mDismissOnBackPressed, mPosition);
            return popupView;
        }

        public BasePopupView asLoading() {
            return asCustom(new BasePopupView(mContext) {
                @Override
                protected void initPopupContent() {
                    LinearLayout box = new LinearLayout(getContext());
                    box.setOrientation(LinearLayout.VERTICAL);
                    box.setGravity(Gravity.CENTER);
                    box.setPadding(40, 40, 40, 40);
                    box.setBackgroundColor(0xCC333333);
                    box.addView(new ProgressBar(getContext()));
                    TextView text = new TextView(getContext());
                    text.setText("加载中");
                    text.setTextColor(Color.WHITE);
                    box.addView(text);
                    addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });
        }

        /** The image fills the screen; a tap on it closes the viewer. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            // srcView is never used here, while the library animates the image out of that view
            // and back into it on close.
            return asCustom(new BasePopupView(mContext) {
                @Override
                protected void initPopupContent() {
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setOnClickListener(v -> dismiss());
                    addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageLoader.loadImage(0, url, image);
                }
            });
        }
    }
}
