/*
 * Requests a cash withdrawal by posting a CashOutBody filled in by the caller to take/cash; the
 * reply is a plain InBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.CashOutBody;
import com.zalvonix.apparel.model.base.InBody;

//提现
public class WithdrawCashLoader extends BasePostLoader<CashOutBody, InBody> {

    private static final String PATH = "take/cash";

    /**
     * The body is posted as given.
     */
    public void load(CashOutBody body, final RespReactor<InBody> reactor){
        super.load(genUrl(PATH),body,reactor);
    }

}
