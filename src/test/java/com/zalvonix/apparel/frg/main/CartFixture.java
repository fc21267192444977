package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.loader.LoginLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.login.LoginInBody;
import com.zalvonix.apparel.model.login.LoginOutBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

/** A merchant logged in with a cart of its own, and the cart tab opened for it. */
class CartFixture {

    static Store store() {
        return TestSupport.server().store;
    }

    static JSONObject merchant(String uid) {
        return store().find("merchants", "uid", uid);
    }

    /** Logs the merchant in through the server and empties its cart; sets its wallet. */
    static void login(String uid, double balance, int integral) {
        String phone = merchant(uid).getString("phone");
        AtomicReference<LoginInBody> in = new AtomicReference<>();
        new LoginLoader().login(new LoginOutBody().setPhone(phone).setCaptcha(store().sendCaptcha(phone)),
                new AbsLoader.RespReactor<LoginInBody>() {
                    public void succeed(LoginInBody body) {
                        in.set(body);
                    }

                    public void failed(String code, String reason) {
                        throw new AssertionError(reason);
                    }
                });
        waitFor(() -> in.get() != null);
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        user.setUid(uid);
        user.setPhone(phone);
        user.setPassword(in.get().getPassword());
        store().list("cartItems").removeIf(e -> uid.equals(((JSONObject) e).getString("merchant")));
        merchant(uid).put("balance", new java.math.BigDecimal(balance).setScale(2, java.math.RoundingMode.HALF_UP));
        merchant(uid).put("integral", integral);
    }

    /** Puts an entry into the merchant's cart, as car/add does; answers its id. */
    static String add(String uid, String goods, String sku, int number, String mode) {
        JSONObject entry = new JSONObject();
        entry.put("id", store().newId("c"));
        entry.put("merchant", uid);
        entry.put("goods", goods);
        entry.put("sku", sku);
        entry.put("number", number);
        entry.put("mode", mode);
        store().list("cartItems").add(entry);
        return entry.getString("id");
    }

    static JSONObject entry(String id) {
        return store().find("cartItems", "id", id);
    }

    /** MainActivity opened on the cart tab, once the cart has loaded. */
    static ShopcartFrg openCart(int groups) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 2);
        MainActivity act = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShopcartFrg frg = (ShopcartFrg) act.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == groups);
        return frg;
    }
}
