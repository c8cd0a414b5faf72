/*
 * Holds two static integer constants: a celebration time limit and a run distance.
 */
package com.ea.game;

public abstract class CelebrationConstants
{
	public static final int MAX_SECONDS_FOR_CELEBRATIONS = 5;
	public static final int CELEBRATION_RUN_DISTANCE = 2560;
}
