/*
 * Moves a game object along a timed path over a fixed number of frames. setupTrajectory writes the
 * start point, per-axis distance, swerve, frame count and an initial vertical speed into a static
 * row per object, and marks the object by setting bit 2 of obj[6]. Each updateTrajectory call
 * advances the frame and places the object with calculateTrajectoryPosition: a straight line plus
 * a quadratic swerve in X and Y, and a decelerating arc in Z. It then takes the per-frame velocity
 * from the move. At the last frame removeFromTrajectory clears the bit and leaves the final
 * velocities on the object. initTrajectory must run before anything else, because every method
 * indexes m_trajectoryParams.
 */
package com.ea.game;

public class Trajectory {
    /**
     * When true, setupTrajectory logs a message for any target outside the accepted X/Y range.
     */
    private static final boolean DEBUG_TRAJECTORIES = true;

    /**
     * Row indices into m_trajectoryParams; removeFromTrajectory compares against 1 directly to
     * give the goalkeeper different end handling.
     */
    public static final int TRAJECTORY_OBJECT_BALL = 0;
    public static final int TRAJECTORY_OBJECT_GOALKEEPER = 1;
    public static final int TRAJECTORY_OBJECTS_COUNT = 2;

    /**
     * Column indices within one row; the methods below use the matching literal numbers, so
     * renumbering these would desynchronise them.
     */
    public static final int TRAJECTORY_PARAM_INITIAL_POSITION_X = 0;
    public static final int TRAJECTORY_PARAM_INITIAL_POSITION_Y = 1;
    public static final int TRAJECTORY_PARAM_INITIAL_POSITION_Z = 2;
    public static final int TRAJECTORY_PARAM_DISTANCE_X = 3;
    public static final int TRAJECTORY_PARAM_DISTANCE_Y = 4;
    public static final int TRAJECTORY_PARAM_DISTANCE_Z = 5;
    public static final int TRAJECTORY_PARAM_INITIAL_VELOCITY_Z = 6;
    public static final int TRAJECTORY_PARAM_CURRENT_FRAME = 7;
    public static final int TRAJECTORY_PARAM_TOTAL_FRAMES = 8;
    public static final int TRAJECTORY_PARAM_TOTAL_SWERVE_X = 9;
    public static final int TRAJECTORY_PARAM_TOTAL_SWERVE_Y = 10;
    /**
     * Position before the latest update step, used to turn that step into a per-frame velocity.
     */
    public static final int TRAJECTORY_PARAMS_LAST_X = 11;
    public static final int TRAJECTORY_PARAMS_LAST_Y = 12;
    public static final int TRAJECTORY_PARAMS_COUNT = 13;

    /**
     * One row of TRAJECTORY_PARAMS_COUNT ints per trajectory object, shared by all callers; null
     * until initTrajectory runs.
     */
    public static int[][] m_trajectoryParams;

    public static void initTrajectory() {
        m_trajectoryParams = new int[TRAJECTORY_OBJECTS_COUNT][TRAJECTORY_PARAMS_COUNT];
    }

    /**
     * Zeroes every row in place; the frame count is then 0, so the end-velocity and percentage
     * getters divide by zero until setupTrajectory runs again.
     */
    public static void resetAllTrajectoryData() {
        for (int trajObject = 0; trajObject < TRAJECTORY_OBJECTS_COUNT; trajObject++) {
            for (int param = 0; param < TRAJECTORY_PARAMS_COUNT; param++) {
                m_trajectoryParams[trajObject][param] = 0;
            }
        }
    }

    /**
     * Returns a frame count for an arc between two heights. The square root takes (peak − lower
     * end) · 8 · rate² / 3278, where the peak is targetHeight, or targetHeight plus the higher end
     * if the target lies below either end. With unequal ends, a recursive call with both ends at
     * the higher one gives the time from that end. The result is half the difference from the full
     * time when ascending, or the full time minus that half when descending.
     */
    public static int calculateTrajectoryTimeFromHeights(int initialHeight, int finalHeight, int targetHeight, boolean isDescending) {
        int a;
        int heightDiff;
        int lowerHeight;
        int maxOtherTime;
        int timeResult;
        int finalTargetHeight = targetHeight;
        // Example: initial 100, final 300, target 50 gives a peak of 50 + 300 = 350, which is 250
        // above the lower end of 100.
        if (targetHeight < finalHeight || targetHeight < initialHeight) {
            if (initialHeight > finalHeight) {
                a = initialHeight;
            } else {
                a = finalHeight;
            }
            finalTargetHeight += a;
        }
        if (initialHeight < finalHeight) {
            heightDiff = initialHeight;
        } else {
            heightDiff = finalHeight;
        }
        // The product is formed in int before the division, so (peak − lower end) · 8 · rate² must
        // fit in an int.
        int timeResult2 = DDMath.sqrtRout((finalTargetHeight - heightDiff) * 8 * MainFrame.m_inGameFrameRate
                * MainFrame.m_inGameFrameRate / 3278);
        if (initialHeight != finalHeight) {
            if (initialHeight > finalHeight) {
                lowerHeight = initialHeight;
            } else {
                lowerHeight = finalHeight;
            }
            // Both ends are equal here, so this inner call takes the plain square-root branch and
            // does not recurse further.
            int otherTime = calculateTrajectoryTimeFromHeights(lowerHeight, lowerHeight, finalTargetHeight, isDescending);
            if (isDescending) {
                maxOtherTime = timeResult2 - ((timeResult2 - otherTime) / 2);
            } else {
                maxOtherTime = (timeResult2 - otherTime) / 2;
            }
            timeResult = maxOtherTime;
        } else {
            timeResult = timeResult2;
        }
        return timeResult;
    }

    /**
     * The object reaches the target at frame totalFrames (at least 1). swerveX/Y is the extra
     * offset the curved part adds by the end, so the straight part only covers the target minus
     * the swerve. Resets the frame counter to 0, so the next updateTrajectory evaluates frame 1.
     */
    public static void setupTrajectory(int[] obj, int trajObject, int totalFrames, int initialX, int initialY, int initialZ, int targetX, int targetY, int targetZ, int swerveX, int swerveY) {
        if (DEBUG_TRAJECTORIES && (targetX < -256 || targetX > 24878 || targetY < -256 || targetY > 32271)) {
            DDDebug.msg("TRAJECTORY: BALL SET OUT OF PITCH  X:" + DDDebug.S24ToS0(targetX) + "  Y:" + DDDebug.S24ToS0(targetY));
        }

        // Keeps every later division by the frame count away from zero.
        int clampedFrames = DDMath.max(totalFrames, 1);

        // Subtracting swerve here means the straight part plus the full swerve at the last frame
        // lands exactly on targetX/Y.
        int totalDistanceX = (targetX - swerveX) - initialX;
        int totalDistanceY = (targetY - swerveY) - initialY;

        int totalDistanceZ = targetZ - initialZ;

        int[] params = m_trajectoryParams[trajObject];

        params[0] = initialX;
        params[1] = initialY;
        params[2] = initialZ;

        params[3] = totalDistanceX;
        params[4] = totalDistanceY;
        params[5] = totalDistanceZ;

        params[7] = 0;

        params[8] = clampedFrames;

        params[9] = swerveX;
        params[10] = swerveY;

        // Seeds the previous position with the start point.
        params[11] = initialX;
        params[12] = initialY;

        // Bit 2 of obj[6] is the flag that the isUnderTrajectoryControl checks read and
        // removeFromTrajectory clears.
        obj[6] |= 2;

        // The initial Z speed v0 = dz·rate/T + 3278·T/(2·rate) cancels the gravity term at frame
        // T, so the object ends at targetZ. Example: dz 0, T 20, rate 20 gives v0 = 1639; at frame
        // 10 the height is (1639 − 819)·10/20 = 410 above the start, and it is back to 0 at frame
        // 20.
        int trajectoryTime = 3278 * clampedFrames / (2 * MainFrame.m_inGameFrameRate);
        params[6] = ((totalDistanceZ * MainFrame.m_inGameFrameRate) / clampedFrames) + trajectoryTime;

        // Only the ball gets an immediate velocity: the average straight-line step per frame,
        // swerve excluded.
        if (obj == GameAI.m_ballStorage) {
            obj[3] = params[3] / clampedFrames;
            obj[4] = params[4] / clampedFrames;
        }
    }

    /**
     * Retargets a running trajectory and keeps its start, swerve and frame count; an endZ of −1
     * keeps the current end height.
     */
    public static void changeTrajectoryEndPoint(int[] obj, int trajObject, int endX, int endY, int endZ) {
        int[] params = m_trajectoryParams[trajObject];

        if (endZ == -1) {
            endZ = params[2] + params[5];
        }

        // setupTrajectory zeroes the frame counter, so it is saved and restored; the object
        // continues from its current point in time instead of restarting.
        int currentFrames = params[7];

        setupTrajectory(obj, trajObject, params[8], params[0], params[1], params[2], endX, endY, endZ, params[9], params[10]);

        params[7] = currentFrames;
    }

    /**
     * Call once per game frame while the object is under trajectory control. The counter is
     * incremented before use, so the first call after setup places the object at frame 1.
     */
    public static void updateTrajectory(int[] obj, int trajObject) {
        int[] params = m_trajectoryParams[trajObject];
        int currentFrame = params[7] + 1;
        params[7] = currentFrame;

        // Stores the pre-move position so the X/Y velocity below is the actual move this frame,
        // swerve included.
        params[11] = obj[0];
        params[12] = obj[1];

        calculateTrajectoryPosition(obj, trajObject, currentFrame);

        obj[3] = obj[0] - params[11];
        obj[4] = obj[1] - params[12];

        // Vertical speed is v0 − 3278·t/rate, scaled by 1/rate and capped at
        // MAX_PARRY_VERICAL_SPEED.
        obj[5] = ((params[6] - (3278 * currentFrame / MainFrame.m_inGameFrameRate)) / MainFrame.m_inGameFrameRate);
        obj[5] = DDMath.min(obj[5], GameLogic.MAX_PARRY_VERICAL_SPEED);

        // Reaching the last frame hands the object back to normal movement with the flag cleared.
        if (currentFrame >= params[8]) {
            removeFromTrajectory(obj, trajObject);
        }
    }

    /**
     * Sets obj[0..2] for the given frame without changing any stored parameter.
     */
    public static void calculateTrajectoryPosition(int[] obj, int trajObject, int currentFrame) {
        int[] params = m_trajectoryParams[trajObject];
        int totalFrames = params[8];

        if (currentFrame < totalFrames) {
            // Swerve grows with t²/T² in 8-bit fixed point. Example: swerve 100, T 10, t 5 gives
            // (25600/100)·25 >> 8 = 25, a quarter of the swerve at half time.
            obj[0] = params[0] + ((params[3] * currentFrame) / totalFrames) + (((params[9] << 8) / (totalFrames * totalFrames) * (currentFrame * currentFrame)) >> 8);
            obj[1] = params[1] + ((params[4] * currentFrame) / totalFrames) + (((params[10] << 8) / (totalFrames * totalFrames) * (currentFrame * currentFrame)) >> 8);

            int gravityAcceleration = -3278 * currentFrame / (2 * MainFrame.m_inGameFrameRate);
            int zVelocityTerm = (params[6] + gravityAcceleration) * currentFrame / MainFrame.m_inGameFrameRate;
            obj[2] = params[2] + zVelocityTerm;
        } else {
            // At or past the last frame the exact end point is used, so rounding in the formulas
            // above cannot shift it.
            obj[0] = params[0] + params[3] + params[9];
            obj[1] = params[1] + params[4] + params[10];
            obj[2] = params[2] + params[5];
        }
    }

    /**
     * Clears the control bit and GameAI's swerve-cross flag for either object. The goalkeeper (row
     * 1) stops with zero velocity. Any other object keeps the last step's X/Y velocity and the Z
     * speed at its current frame, capped as in updateTrajectory.
     */
    public static void removeFromTrajectory(int[] obj, int trajObject) {
        int[] params = m_trajectoryParams[trajObject];
        int totalFrames = params[8];
        int currentFrame = params[7];

        obj[6] &= -3;
        GameAI.m_ballInSwerveCross = false;

        if (trajObject == 1) {
            GameAI.objectResetVelocity(obj);
            return;
        }

        obj[3] = obj[0] - params[11];
        obj[4] = obj[1] - params[12];
        obj[5] = ((params[6] - (3278 * currentFrame / MainFrame.m_inGameFrameRate)) / MainFrame.m_inGameFrameRate);
        obj[5] = DDMath.min(obj[5], GameLogic.MAX_PARRY_VERICAL_SPEED);
    }

    /**
     * End point as calculateTrajectoryPosition returns it once the last frame is reached.
     */
    public static int getEndX(int trajObject) {
        return m_trajectoryParams[trajObject][0] + m_trajectoryParams[trajObject][3] + m_trajectoryParams[trajObject][9];
    }

    public static int getEndY(int trajObject) {
        return m_trajectoryParams[trajObject][1] + m_trajectoryParams[trajObject][4] + m_trajectoryParams[trajObject][10];
    }

    public static int getEndZ(int trajObject) {
        return m_trajectoryParams[trajObject][2] + m_trajectoryParams[trajObject][5];
    }

    /**
     * Average straight-line step per frame, swerve excluded; needs a prior setupTrajectory, since
     * the frame count is 0 before that.
     */
    public static int getEndVelocityX(int trajObject) {
        return m_trajectoryParams[trajObject][3] / m_trajectoryParams[trajObject][8];
    }

    public static int getEndVelocityY(int trajObject) {
        return m_trajectoryParams[trajObject][4] / m_trajectoryParams[trajObject][8];
    }

    /**
     * Z speed at the last frame, using the updateTrajectory formula but without the cap.
     */
    public static int getEndVelocityZ(int trajObject) {
        return (m_trajectoryParams[trajObject][6] - (3278 * m_trajectoryParams[trajObject][8] / MainFrame.m_inGameFrameRate)) / MainFrame.m_inGameFrameRate;
    }


    /**
     * Reads the same bit 2 of obj[6] that setupTrajectory sets, taken from the ball storage.
     */
    public static boolean isBallUnderTrajectoryControl() {
        return (GameAI.m_ballStorage[6] & 2) != 0;
    }

    public static boolean isObjectUnderTrajectoryControl(int[] obj) {
        return (obj[6] & 2) != 0;
    }

    /**
     * Frames left until the end point.
     */
    public static int getTimeToTarget(int trajObject) {
        int[] params = m_trajectoryParams[trajObject];

        return params[8] - params[7];
    }

    /**
     * Integer percentage of frames done; frame 5 of 20 gives 25.
     */
    public static int getPercentageCompleted(int trajObject) {
        int[] params = m_trajectoryParams[trajObject];

        return (params[7] * 100) / params[8];
    }
}
