/*
 * Hands a PartnerInfoBean result to the implementing view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.PartnerInfoBean;

/**
 * partnerInfoView
 */
public interface PartnerInfoView {
    void getPartnerInfoSuccess(PartnerInfoBean partnerInfoBean);
}
