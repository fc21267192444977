/*
 * Stub server: a merchant's approval request, the request for assisted approval, and the upload of
 * the photos an approval refers to.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

class ApprovalApi {

    /** Merchant status: 1 asked for assisted approval, 2 applied, 3 approved. */
    private static final int ASSIST = 1;
    private static final int APPLIED = 2;
    private static final int APPROVED = 3;

    static void register(StubServer server) {
        final Store store = server.store;
        server.route("user/approval", true, req -> {
            notApproved(req.merchant);
            for (String field : new String[]{"merchant_name", "id_card", "upload_photo_id_card"}) {
                if (req.body.getString(field) == null || req.body.getString(field).isEmpty()) {
                    throw new StubServer.ApiError("007", "认证资料不全：" + field);
                }
            }
            JSONObject approval = new JSONObject(req.body);
            approval.put("uid", req.merchant.getString("uid"));
            store.list("approvals").add(approval);
            req.merchant.put("status", APPLIED);
            return StubServer.description("认证申请已提交，请等待审核");
        });
        server.route("user/assist", true, req -> {
            notApproved(req.merchant);
            req.merchant.put("status", ASSIST);
            return StubServer.description("已申请协助认证，工作人员将与您联系");
        });
        server.route("attachment/upload", true, req -> {
            if (req.raw == null || req.raw.length == 0) {
                throw new StubServer.ApiError("008", "文件为空");
            }
            JSONObject attachment = new JSONObject();
            attachment.put("attachmentUuid", store.newId("a"));
            attachment.put("attachmentUrl", server.host() + "attachment/" + attachment.getString("attachmentUuid"));
            attachment.put("uid", req.merchant.getString("uid"));
            attachment.put("data", req.raw);
            store.list("attachments").add(attachment);
            JSONObject answer = new JSONObject();
            answer.put("attachmentUuid", attachment.getString("attachmentUuid"));
            answer.put("attachmentUrl", attachment.getString("attachmentUrl"));
            return answer;
        });
    }

    private static void notApproved(JSONObject merchant) {
        if (merchant.getIntValue("status") == APPROVED) {
            throw new StubServer.ApiError("009", "您已认证");
        }
    }
}
