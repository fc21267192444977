/*
 * Stub server: home banners, specials and their goods, goods details, and adding goods to the cart.
 *
 * Seed (seed.json), pictures being assets:// addresses of the app's placeholder images:
 *   "banners":  [{linkUrl}]
 *   "specials": [{specialUuid, specialName, specialDescription, activity, specialPicture, addTime, endTime}],
 *               times "yyyy-MM-dd HH:mm:ss"
 *   "goods":    [{goodsUuid, specialUuid, goodsTitle, desp, cover, carouselFigure: [..], textForDetails,
 *                 originalPrice, theBuyoutPrice, consignmentPrice, discount, sellBackScore,
 *                 skus: [{sku_uuid, goods_color, goods_size, goods_stock, picture}]}]
 * The carts: the top-level list "cartItems", one entry per merchant, SKU and mode:
 *   {"cartUuid": "c...", "uid": merchant uid, "goodsUuid": .., "skuUuid": .., "number": count,
 *    "mode": "buyout" or "consignment"}
 * car/add adds its number to the entry of the same uid, skuUuid and mode, or makes a new entry. A merchant's
 * entries of one SKU together may not pass the SKU's goods_stock; the cart does not take from the stock.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

class GoodsApi {

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("goods/banner", false, req -> {
            JSONObject answer = new JSONObject();
            answer.put("banners", store.list("banners"));
            return answer;
        });
        server.route("special/list", true, req -> StubServer.page(store.list("specials"), req.body));
        server.route("special/goodsList", true, req -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < store.list("goods").size(); i++) {
                JSONObject goods = store.list("goods").getJSONObject(i);
                if (goods.getString("specialUuid").equals(req.body.getString("special_uuid"))) {
                    list.add(summary(goods));
                }
            }
            return StubServer.page(list, req.body);
        });
        server.route("goods/show/%s", true, req -> {
            JSONObject goods = store.find("goods", "goodsUuid", req.params.get(0));
            if (goods == null) {
                throw new StubServer.ApiError("011", "该商品不存在");
            }
            JSONObject commodity = new JSONObject(new HashMap<>(goods));
            commodity.remove("skus");
            JSONObject answer = new JSONObject();
            answer.put("commodity", commodity);
            answer.put("skus", goods.getJSONArray("skus"));
            return answer;
        });
        server.route("car/add", true, req -> add(store, req.merchant.getString("uid"), req.body));
    }

    /** A goods entry of a special's list: its prices and the stock of all its SKUs. */
    private static JSONObject summary(JSONObject goods) {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"goodsUuid", "goodsTitle", "desp", "cover", "discount", "originalPrice",
                "theBuyoutPrice", "sellBackScore"}) {
            item.put(key, goods.get(key));
        }
        int number = 0;
        for (int i = 0; i < goods.getJSONArray("skus").size(); i++) {
            number += goods.getJSONArray("skus").getJSONObject(i).getIntValue("goods_stock");
        }
        item.put("number", number);
        return item;
    }

    private static JSONObject add(Store store, String uid, JSONObject body) {
        String skuUuid = body.getString("sku_uuid");
        JSONObject sku = null;
        String goodsUuid = null;
        for (int i = 0; i < store.list("goods").size(); i++) {
            JSONArray skus = store.list("goods").getJSONObject(i).getJSONArray("skus");
            for (int j = 0; j < skus.size(); j++) {
                if (skus.getJSONObject(j).getString("sku_uuid").equals(skuUuid)) {
                    sku = skus.getJSONObject(j);
                    goodsUuid = store.list("goods").getJSONObject(i).getString("goodsUuid");
                }
            }
        }
        if (sku == null) {
            throw new StubServer.ApiError("011", "该商品不存在");
        }
        int number = body.getIntValue("number");
        String mode = body.getString("mode");
        if (number < 1 || !("buyout".equals(mode) || "consignment".equals(mode))) {
            throw new StubServer.ApiError("012", "参数错误");
        }
        JSONObject entry = null;
        int inCart = 0;
        for (int i = 0; i < store.list("cartItems").size(); i++) {
            JSONObject item = store.list("cartItems").getJSONObject(i);
            if (uid.equals(item.getString("uid")) && skuUuid.equals(item.getString("skuUuid"))) {
                inCart += item.getIntValue("number");
                if (mode.equals(item.getString("mode"))) {
                    entry = item;
                }
            }
        }
        if (inCart + number > sku.getIntValue("goods_stock")) {
            throw new StubServer.ApiError("013", "库存不足");
        }
        if (entry == null) {
            entry = new JSONObject();
            entry.put("cartUuid", store.newId("c"));
            entry.put("uid", uid);
            entry.put("goodsUuid", goodsUuid);
            entry.put("skuUuid", skuUuid);
            entry.put("mode", mode);
            store.list("cartItems").add(entry);
        }
        entry.put("number", entry.getIntValue("number") + number);
        JSONObject answer = new JSONObject();
        answer.put("purchase_car_uuid", entry.getString("cartUuid"));
        answer.put("description", "已加入购物车");
        return answer;
    }
}
