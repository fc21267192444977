/*
 * Sets the withdrawal password by posting a withdrawCashPwdOutBody filled in by the caller to
 * set/pswd, with a plain InBody reply.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.withdrawCashPwdOutBody;

//提现密码
public class WithdrawCashPwdLoader extends BasePostLoader<withdrawCashPwdOutBody,InBody> {

    //设置提现密码
    private static final String PATH = "set/pswd";
    /**
     * Uses the same body type as RestWithdrawCashPwdLoader, which posts to reset/pswd instead.
     */
    public void upPwd(withdrawCashPwdOutBody body, AbsLoader.RespReactor<InBody> reactor){
        super.load(genUrl(PATH),body,reactor);
    }
}
