/*
 * Callback contract that hands a BusinessHistoryBean to the view on success.
 */
package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.BusinessHistoryBean;

/**
 * 业务记录
 */
public interface BusinessHistoryView {
    void queryBusinessSuccess(BusinessHistoryBean businessHistoryList);
}
