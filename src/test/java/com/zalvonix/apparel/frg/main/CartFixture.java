/*
 * Shared setup for the cart tests. login logs a merchant in, gives it a set balance and integral,
 * and removes its entries from the store's cartItems. add puts goods in the cart through the app's
 * own loader. openCart opens MainActivity on tab index 2 and answers its ShopcartFrg once the list
 * shows the expected number of groups.
 */
package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.loader.AddGoodsIntoShopcartLoader;
import com.zalvonix.apparel.model.AddGoodsInBody;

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
        // setScale(2) with no rounding mode turns 100.0 into 100.00. A balance with more than two
        // decimals would throw ArithmeticException.
        merchant(uid).put("balance", BigDecimal.valueOf(balance).setScale(2));
        merchant(uid).put("integral", integral);
        // Only entries whose uid matches are removed, so other merchants' carts stay as seeded.
        store().list("cartItems").removeIf(e -> uid.equals(((JSONObject) e).getString("uid")));
    }

    /** Adds goods to the logged-in merchant's cart through car/add; answers the entry's id. */
    static String add(String sku, int number, String mode) {
        // call runs the loader with the callback r and answers its response. The entry id comes
        // from the response body.
        return TestSupport.<AddGoodsInBody>call(r -> new AddGoodsIntoShopcartLoader().addGoods(sku, number, mode, r))
                .body.getPurchase_car_uuid();
    }

    static JSONObject entry(String id) {
        return store().find("cartItems", "cartUuid", id);
    }

    static ShopcartFrg openCart(int groups) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 2);
        MainActivity act = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShopcartFrg frg = (ShopcartFrg) act.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        // The cart loads asynchronously, so the fragment is returned only once the group count
        // matches. Pass 0 for an empty cart.
        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == groups);
        return frg;
    }
}
