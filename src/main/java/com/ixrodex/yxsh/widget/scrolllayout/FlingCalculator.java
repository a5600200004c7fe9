/*
 * Converts between fling velocity and travel distance using the spline deceleration model behind
 * Android scrolling. Each direction inverts the other through the same coefficients.
 */
package com.ixrodex.yxsh.widget.scrolllayout;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingCalculator {

	private final static float INFLEXION = 0.35f;
	/**
	 * The value is about 2.358, from ln 0.78 / ln 0.9.
	 */
	private static float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

	private static float mFlingFriction = ViewConfiguration.getScrollFriction();
	/**
	 * This value is static and set by each constructor call, so every instance uses the density of
	 * the most recent context.
	 */
	private static float mPhysicalCoeff;

	public FlingCalculator(Context context) {
		final float mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
		mPhysicalCoeff = mPpi // pixels per inch
				* 386.0878f // g (inch/s^2)
				* 0.84f; // look and feel tuning
	}

	private double computeDeceleration(int velocity) {
		return Math.log(INFLEXION * Math.abs(velocity) / (mFlingFriction * mPhysicalCoeff));
	}

	public double getFlingDistance(int velocity) {
		double deceleration = computeDeceleration(velocity);
		// distance = f·c·(0.35·|v|/(f·c))^(D/(D−1)), where f is the friction, c is the physical
		// coefficient and D is the deceleration rate; the sign of the velocity is dropped.
		return mFlingFriction * mPhysicalCoeff * Math.exp(deceleration * (DECELERATION_RATE / (DECELERATION_RATE - 1.0)));
	}

	private double computeSplineTime(double distance) {
		return Math.log(distance / (mFlingFriction * mPhysicalCoeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE;
	}

	public int getFlingVelocity(double distance) {
		double time = computeSplineTime(distance);
		// This inverts getFlingDistance, so feeding a computed distance back returns roughly the
		// original velocity, always non-negative.
		return Math.abs((int) (Math.exp(time) * mFlingFriction * mPhysicalCoeff / INFLEXION));
	}

}
