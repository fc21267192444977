/*
 * Changes the withdrawal password by posting a withdrawCashPwdOutBody filled in by the caller to
 * reset/pswd; the reply is a plain InBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.withdrawCashPwdOutBody;

//修改提现密码
public class RestWithdrawCashPwdLoader extends BasePostLoader<withdrawCashPwdOutBody,InBody> {

    private static final String PATH = "reset/pswd";
    /**
     * Shares its body type with WithdrawCashPwdLoader; only the path differs.
     */
    public void upPwd(withdrawCashPwdOutBody body, AbsLoader.RespReactor<InBody> reactor){
        super.load(genUrl(PATH),body,reactor);
    }
}
