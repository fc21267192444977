/*
 * Tests that call loaders directly against the stub server, with no screen involved. Each test
 * starts the server and logs in one phone. TestSupport.call then runs a loader with a callback and
 * returns its answer's code and body. The tests page system messages, write user info and read it
 * back, place a WeChat payment and confirm it, and reuse a session after a second login.
 */
package com.zalvonix.apparel.loader;

import static com.zalvonix.apparel.TestSupport.call;
import static org.junit.Assert.assertEquals;

import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.bean.UserBasicVO;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.model.AddGoodsInBody;
import com.zalvonix.apparel.model.SysMsgInBody;
import com.zalvonix.apparel.model.WaChatPayConfirmInBody;
import com.zalvonix.apparel.model.WeChatInBody;
import com.zalvonix.apparel.model.WeChatOutBody;
import com.zalvonix.apparel.model.UserInfoOutBody;
import com.zalvonix.apparel.model.base.InBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The calls that no screen makes yet: system messages, user basics, user-info update, WeChat confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class UnusedCallsTest {

    private CurrentUser user;

    @Before
    public void setUp() {
        TestSupport.server();
        // The logged-in user is kept so the session test can put an old session back on it.
        user = TestSupport.logIn("13800000008");
    }

    @Test
    public void systemMessagesPageBySizeAndLastId() {
        // Page size 2, starting after id "0", gives messages 1 and 2 as the first page.
        SysMsgInBody first = TestSupport.<SysMsgInBody>call(r -> new SysMsgLoader().load(2, "0", r)).body;
        assertEquals(2, first.getMsgs().size());
        assertEquals("1", first.getMsgs().get(0).getId());
        assertEquals("2", first.getMsgs().get(1).getId());

        String lastId = first.getMsgs().get(1).getId();
        // Continuing after the last id of page one ("2") yields a single message, so three
        // messages exist for this user.
        SysMsgInBody next = TestSupport.<SysMsgInBody>call(r -> new SysMsgLoader().load(2, lastId, r)).body;
        assertEquals(1, next.getMsgs().size());
        assertEquals("充值已到账", next.getMsgs().get(0).getContent());
    }

    @Test
    public void anUpdateIsReadBackThroughUserBasics() {
        UserInfoOutBody update = new UserInfoOutBody().setUsername("李四二").setCity("宁波市").setWeight(60f);
        // "000" is the success code of an answer.
        assertEquals("000", TestSupport.<InBody>call(r -> new UserInfoUploader().upload(update, r)).code);

        UserBasicVO basic = TestSupport.<UserBasicVO>call(r -> new UserBasicLoader().load(r)).body;
        assertEquals("李四二", basic.getUsername());
        assertEquals("宁波市", basic.getCity());
        // Province is not set in the update, yet it reads back as stored, so the test expects the
        // upload to leave unset fields untouched.
        assertEquals("浙江省", basic.getProvince());
        // A delta of 0 demands the weight back exactly.
        assertEquals(60f, basic.getWeight(), 0f);
        assertEquals("13800000008", basic.getPhone());
    }

    @Test
    public void aConfirmOfAnUnpaidWeChatOrderReportsItUnpaid() {
        // One piece of goods k2031 is added in buyout mode, and the cart entry's uuid is kept for
        // the payment.
        String entry = TestSupport.<AddGoodsInBody>call(r -> new AddGoodsIntoShopcartLoader()
                .addGoods("k2031", 1, "buyout", r)).body.getPurchase_car_uuid();
        WeChatOutBody out = new WeChatOutBody().setPurchaseCarUuid(new ArrayList<>(Collections.singletonList(entry)));
        String order = TestSupport.<WeChatInBody>call(r -> new WeChatPayLoader().weChatPay(out, r))
                .body.getMap().getMyOrderUuid();

        WaChatPayConfirmInBody confirmed = TestSupport.<WaChatPayConfirmInBody>call(
                r -> new WeChatPayConfirmLoader().payConfirm(order, r)).body;
        assertEquals(order, confirmed.getMyOrderUuid());
        // The stub's WeChat never reports a payment and this test does not set one, so confirming
        // the placed order gives NOTPAY.
        assertEquals("NOTPAY", confirmed.getTradeState());
    }

    @Test
    public void aReplacedSessionFailsWith002() {
        String oldSession = user.getPassword();
        // Logging in the same phone again issues a new session that replaces the one saved above.
        TestSupport.logIn("13800000008");
        // Putting the old session back on the user from setUp makes the next call use the session
        // that was replaced.
        user.setPassword(oldSession);

        TestSupport.Answer<UserBasicVO> answer = call(r -> new UserBasicLoader().load(r));
        // "002" is the answer for a session that has been replaced.
        assertEquals("002", answer.code);
    }
}
