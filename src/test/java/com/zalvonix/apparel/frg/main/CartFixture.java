package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stubserver.Store;

/** A merchant logged in with a wallet and an empty cart of its own; the cart tab opened for it. */
class CartFixture {

    static Store store() {
        return TestSupport.server().store;
    }

    static JSONObject merchant(String uid) {
        return store().find("merchants", "uid", uid);
    }

    static void login(String uid, double balance, int integral) {
        TestSupport.logIn(merchant(uid).getString("phone"));
        merchant(uid).put("balance", BigDecimal.valueOf(balance).setScale(2));
        merchant(uid).put("integral", integral);
        store().list("cartItems").removeIf(e -> uid.equals(((JSONObject) e).getString("uid")));
    }

    /** Puts an entry into the merchant's cart, as car/add does; answers its id. */
    static String add(String uid, String goods, String sku, int number, String mode) {
        JSONObject entry = new JSONObject();
        entry.put("cartUuid", store().newId("c"));
        entry.put("uid", uid);
        entry.put("goodsUuid", goods);
        entry.put("skuUuid", sku);
        entry.put("number", number);
        entry.put("mode", mode);
        store().list("cartItems").add(entry);
        return entry.getString("cartUuid");
    }

    static JSONObject entry(String id) {
        return store().find("cartItems", "cartUuid", id);
    }

    static ShopcartFrg openCart(int groups) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 2);
        MainActivity act = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShopcartFrg frg = (ShopcartFrg) act.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == groups);
        return frg;
    }
}
