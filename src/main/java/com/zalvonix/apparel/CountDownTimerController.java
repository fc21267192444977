/*
 * Runs one app-wide countdown and reports each tick and the finish to a view listener and a tab
 * listener, either of which may be null. initCountDownTimerController must run before getSelf
 * returns anything but null, and each call replaces the earlier instance. initCountDownTimer
 * starts a new timer only when the duration differs from the one last requested, cancelling any
 * running timer first. TimerTime holds that duration and goes back to -1 on finish or forced stop,
 * so the same duration can start again. isHaveStopTime is set on a natural finish and stays set
 * until setStopTimeMark clears it.
 */
package com.zalvonix.apparel;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * <p>Title:CountDownTimerController.java</p>
 * 
 * <p>Description:倒计时控制器</p>
 */

public class CountDownTimerController {

	private CountDownTimer countDownTimer;

	private boolean isHaveStopTime = false;
	private CointDownTimerShowViewListener viewListener;
	private CointDownTimerShowTabListener tabListener;

	private static CountDownTimerController controller;

	private Context ctx;
	
	private long TimerTime = -1;
	
	private CountDownTimerController(Context ctx) {
		this.ctx = ctx;
	}

	// 回调函数
	public interface CointDownTimerShowViewListener {

		// 增加控件上的显示时间
		public void setCointDownTimerToView(Long millisUntilFinished);

		// 控件显示时间停止
		public void setFinishMessageToView();

	}
	public interface CointDownTimerShowTabListener {
		// 增加控件上的显示时间
		public void setCointDownTimerToView(Long millisUntilFinished);

		// 控件显示时间停止
		public void setFinishMessageToView();
	}
	/**
	 * 回调函数set方法
	 */
	public void setCointDownTimerShowViewListener(
			CointDownTimerShowViewListener listener) {
		this.viewListener = listener;
	}
	public void setCointDownTimerShowTabListener(
			CointDownTimerShowTabListener listener) {
		this.tabListener = listener;
	}
	
	public static void initCountDownTimerController(Context ctx) {
		controller = new CountDownTimerController(ctx);
	}

	public static CountDownTimerController getSelf() {
		return controller;
	}

	/**
	 * 创建对象以及开启倒计时
	 */
	public void creatAndStartCountDownTimer(long time) {
		// Ticks arrive every COUNT_DOWN_INTERVAL milliseconds, and each listener receives the
		// milliseconds still remaining.
		countDownTimer = new CountDownTimer(time, AppConsts.COUNT_DOWN_INTERVAL) {

			@Override
			public void onTick(long millisUntilFinished) {

				if (viewListener != null) {
					viewListener.setCointDownTimerToView(millisUntilFinished);
				}
				if (tabListener != null) {
					tabListener.setCointDownTimerToView(millisUntilFinished);
				}
			}

			@Override
			public void onFinish() {
				TimerTime = -1;
				if (viewListener != null) {
					viewListener.setFinishMessageToView();
				}
				if (tabListener != null) {
					tabListener.setFinishMessageToView();
				}
				isHaveStopTime = true;
			}

		};

		countDownTimer.start();
	}

	/**
	 * 倒计时初始化
	 */
	public void initCountDownTimer(long time) {
		// Example: calling with 60000 twice keeps the first timer running; a later call with 30000
		// cancels it and starts a 30-second countdown.
		if(TimerTime != time){
			TimerTime = time;
			if (countDownTimer == null) {
				creatAndStartCountDownTimer(time);
			}else {
				countDownTimer.cancel();
				creatAndStartCountDownTimer(time);
			}
		}
	}

	/**
	 * 倒计时完成标志
	 */
	public boolean getStopTimeMark() {

		return isHaveStopTime;
	}

	/**
	 * 停止倒计时标志后，后面必须重新设定
	 */
	public void setStopTimeMark(boolean isHaveStopTime) {

		this.isHaveStopTime = isHaveStopTime;
	}
	/**
	 * 倒计时强制结束
	 */
	public void setCountDownTimerFinish(){
		// Only the tab listener is notified here, and the stop mark is left unchanged. TimerTime is
		// reset, so a later call with the same duration starts a new countdown.
		if (countDownTimer!=null) {
			countDownTimer.cancel();
			TimerTime = -1;
			if (tabListener != null) {
				tabListener.setFinishMessageToView();
			}
		}
	}
}
