/*
 * Answer body for the wallet: one Wallet parsed from the body's wallet key, or null when absent.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Wallet;
import com.zalvonix.apparel.model.base.InBody;

/**
 * 我的钱包 接口的 应答数据
 */
public class MyWalletInBody extends InBody {
    private Wallet wallet;

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }
}
