// Stand-in for Bugly upgrade (com.tencent.bugly.beta.Beta): an upgrade check on this machine alone; it never finds an upgrade.
package com.tencent.bugly.beta;

import com.hjq.toast.ToastUtils;

public class Beta {

    /** isManual: the user asked, so the outcome is shown; isSilence: no upgrade is ever installed here. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual) {
            ToastUtils.show("当前已是最新版本");
        }
    }
}
