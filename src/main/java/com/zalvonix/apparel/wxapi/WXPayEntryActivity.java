/*
 * Receives WeChat pay callbacks and reports the outcome in a modal dialog that closes the
 * activity. onCreate and onNewIntent hand the intent to the SDK handle, which calls onResp. onResp
 * reads the stored order id and command from HtPrefs, queries the matching result loader, and
 * turns the answer into a saved pay status and a dialog. The order branch also broadcasts
 * AppConsts.BROADCAST_ACTION, except when the re-login prompt is shown.
 */
package com.zalvonix.apparel.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.WechatPayResultLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.WechatPayResultInBody;
import com.zalvonix.util.StringUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "Apparel.WXPayEntryActivity";
	private static final String TRADE_STATE = "SUCCESS";
    private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry);
		// The SDK handle must exist before handleIntent, which dispatches the launching intent to
		// onReq or onResp on this activity.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent keeps getIntent in step with a callback that arrives while
		// the activity is already running.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付结果
		if (resp.getType() == 5) {
			// Only a user cancel is settled locally; every other error code, failures included,
			// still asks the server for the trade state of the stored order.
			if (BaseResp.ErrCode.ERR_USER_CANCEL != resp.errCode) {
				String orderId = HtPrefs.getOrderUuid(getApplicationContext());
				String cmd = HtPrefs.getWechatPayStatus(getApplicationContext());
				int flag = -1;
				
				// "wechat/confirm" gives 0 (wechatPayResult) and "wx/confirm" gives 1
				// (wechatTopUpResult); any other value leaves -1, so nothing is queried and no
				// dialog appears.
				switch (cmd) {
				case "wechat/confirm":
					flag = 0;
					break;
				case "wx/confirm":
					flag = 1;
					break;
				default:
					break;
				}
				
				switch (flag) {
				case 0:
					new WechatPayResultLoader().wechatPayResult(orderId, new AbsLoader.RespReactor<WechatPayResultInBody>() {
						@Override
						public void succeed(WechatPayResultInBody rlt) {
							
							// Only a trade state equal to "SUCCESS" saves a true pay status; any
							// other state saves false, and both paths end with the broadcast.
							if (StringUtil.isEqual(TRADE_STATE, rlt.getTradeState())) {
								HtPrefs.setPayStatus(getApplicationContext(), true);
								creatAlerDlg("支付成功！");
								sendBroadcastReceiver();
							} else {
								HtPrefs.setPayStatus(getApplicationContext(), false);
								creatAlerDlg("支付失败，请重试！");
								sendBroadcastReceiver();
							}
						}
						
						@Override
						public void failed(String code, String msg) {
							// Code "002" leads to the re-login prompt instead of the message
							// dialog and sends no broadcast.
							if (StringUtil.isEqual("002", code)) {
								creatConfirmDlg("已在其它手机上登录，是否重新登录？");
							} else {
								creatAlerDlg(msg);
								sendBroadcastReceiver();
							}
						}
					});
					break;
				case 1:
					// The top-up branch mirrors the order branch but never sends the broadcast.
					new WechatPayResultLoader().wechatTopUpResult(orderId, new AbsLoader.RespReactor<WechatPayResultInBody>() {
						
						@Override
						public void succeed(WechatPayResultInBody rlt) {
							
							if (StringUtil.isEqual(TRADE_STATE, rlt.getTradeState())) {
								HtPrefs.setPayStatus(getApplicationContext(), true);
								creatAlerDlg("支付成功！");
							} else {
								HtPrefs.setPayStatus(getApplicationContext(), false);
								creatAlerDlg("支付失败，请重试！");
							}
						}
						
						@Override
						public void failed(String code, String msg) {
							if (StringUtil.isEqual("002", code)) {
								creatConfirmDlg("已在其它手机上登录，是否重新登录？");
							} else {
								creatAlerDlg(msg);
							}
						}
					});
					
					break;
					
				default:
					break;
				}
				
				
			} else {
				HtPrefs.setPayStatus(getApplicationContext(), false);
				creatAlerDlg("支付请求已取消！");
			}
		}
	}
	
	public void creatAlerDlg(String msg){  
	    // The dialog cannot be cancelled, so its button, which finishes the activity, is the only
	    // way out.
	    AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);  
	    builder.setTitle("提示");  
	    builder.setMessage(msg);  
	    builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               WXPayEntryActivity.this.finish();
               dialog.cancel();
            }
        });
	    builder.create().show();  
	}
	
	public void sendBroadcastReceiver(){
		sendBroadcast(new Intent(AppConsts.BROADCAST_ACTION));
	}
	
	/**
	 * 登录ID被异地登录弹出框
	 */
	
	public void creatConfirmDlg(String msg){  
		
		// The prompt shows only while re-login has not been declined and no prompt is marked as
		// showing; setting the flag first keeps a second failure callback from stacking a
		// duplicate dialog.
		if (!HtPrefs.getCancleLogin(getApplication()) && !HtPrefs.getHintDlgIsShow(getApplication())) {
			HtPrefs.setHintDlgIsShow(getApplication(), true);
			AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);  
			builder.setTitle("提示");  
			builder.setMessage(msg);  
			builder.setCancelable(false);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ActivitySwitcher.startFragment(WXPayEntryActivity.this, LoginFrg.class);
					dialog.dismiss();
				}
			}).setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					// Declining records the refusal so later calls skip the prompt, and clears the
					// showing flag.
					HtPrefs.setCancleLogin(getApplication(), true);
					HtPrefs.setHintDlgIsShow(getApplication(), false);
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

}
