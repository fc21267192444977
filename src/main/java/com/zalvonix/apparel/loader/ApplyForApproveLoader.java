/*
 * Submits an approval application. Unlike the other loaders here, applyForApprove takes a body the
 * caller has already filled and forwards it unchanged. The reactor receives a plain InBody.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.ApplyForApproveOutBody;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 申请提交审批的 loader
 */
public class ApplyForApproveLoader extends BasePostLoader<ApplyForApproveOutBody, InBody> {

    private static final String PATH = "user/approval";

    public void applyForApprove(ApplyForApproveOutBody body, RespReactor<InBody> respReactor) {
        super.load(genUrl(PATH), body, respReactor);
    }
}
