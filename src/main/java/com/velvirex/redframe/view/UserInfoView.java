/*
 * Three callbacks: info update success, delivery of a loaded UserInfoBean, and user info failure.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.UserInfoBean;

/**
 * upDateView
 */
public interface UserInfoView {
    void upDateInfoSuccess();

    void getUserInfoSuccess(UserInfoBean info);

    void getUserInfoFail();
}
