package com.misaza.api.utils;

import android.os.CountDownTimer;

/**
 * A countdown that tells its listener each tick and when it has run out.
 */
public class TimerUtils {

	public interface TimerListener {
		void onTimerTick(long millisUntilFinished);

		void onTimerFinish();
	}

	public static CountDownTimer start(long millisInFuture, long countDownInterval, final TimerListener listener) {
		CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
			@Override
			public void onTick(long millisUntilFinished) {
				listener.onTimerTick(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				listener.onTimerFinish();
			}
		};
		timer.start();
		return timer;
	}
}
