package com.draririx.modernflipclock.base.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener which reports a fling that goes mostly up or mostly down.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	/**
	 * All touch events are handed to this detector; onTouch returns what it returns.
	 */
	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onDown(MotionEvent e) {
				// Taking the touch on finger down lets the rest of the gesture, and so the fling,
				// reach this listener.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The first event can be null. Without a start point there is no direction, so the
				// fling is not taken.
				if (e1 == null) {
					return false;
				}
				float diffX = e2.getX() - e1.getX();
				float diffY = e2.getY() - e1.getY();
				// A fling that moves no more vertically than horizontally, including an exact
				// diagonal, is not taken.
				if (Math.abs(diffY) <= Math.abs(diffX)) {
					return false;
				}
				// Screen y grows downward, so a negative difference is an upward swipe.
				if (diffY < 0) {
					onSwipeTop();
				} else {
					onSwipeBottom();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Does nothing by default; a subclass overrides the direction it reacts to.
	 */
	public void onSwipeTop() {
	}

	public void onSwipeBottom() {
	}
}
