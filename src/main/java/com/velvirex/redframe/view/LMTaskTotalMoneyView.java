package com.velvirex.redframe.view;

import com.velvirex.redframe.bean.LMClculateTaskMoneyBean;

/**
 * 计算实物预估总收益Interface
 */
public interface LMTaskTotalMoneyView {
        /**
         * Receives the estimated total income together with the request's type string.
         */
        void getLMTaskTotalMoneySuccess(LMClculateTaskMoneyBean taskTotalMoney, String type);
}
