/*
 * Pays for several cart entries in one request: the cart ids, the points to use and the balance
 * amount are packed into one body and posted to car/payment, and the result returns as
 * MergePaymentsInBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.MergePaymentsInBody;
import com.zalvonix.apparel.model.MergePaymentsOutBody;

import java.util.ArrayList;

//合并付款
public class MergePaymentsLoader extends BasePostLoader<MergePaymentsOutBody, MergePaymentsInBody> {

    private static final String PATH = "car/payment";

    /**
     * useScores is an int but useBalance is a string; both are sent as passed, and the list of
     * cart ids is handed to the body as is.
     */
    public void combinePay(ArrayList<String> purchaseCarUuids, int useScores, String useBalance, AbsLoader.RespReactor<MergePaymentsInBody> respReactor) {
        super.load(genUrl(PATH), new MergePaymentsOutBody()
                .setPurchaseCarUuid(purchaseCarUuids)
                .setUseScores(useScores)
                .setUseBalance(useBalance)
                ,respReactor);
    }
}
