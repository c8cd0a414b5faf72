/*
 * Fixed goalkeeper tuning values: parry speeds, a look-ahead frame count, a catch height limit and
 * per-difficulty save percentages for human and AI sides.
 */
package com.ea.game;

public abstract class KeeperConstants {

// Keeper stuff.
    public static final int keeper_parry_horizontal_meters_per_second = 2688;

    /**
     * The ultra parry has separate x and y horizontal speeds, 4864 and 2560, against a single 2688
     * for the normal parry.
     */
    public static final int keeper_parry_ultra_horizontal_meters_per_secondx = 4864;

    public static final int keeper_parry_ultra_horizontal_meters_per_secondy = 2560;

    public static final int keeper_parry_ultra_vertical_meters_per_second = 3072;

    public static final int keeper_parry_vertical_meters_per_second = 1024;

    public static final int keeper_parry_back_into_play_meters_per_second = 1792;

    // Frames to look ahead when setting the keeper's target position for catching a shot from distance
    public static final int CATCH_SHOT_FROM_DISTANCE_FRAMES_TO_LOOK_AHEAD_FOR_MOVE_POSITION_MIN = 10;

    public static final int KEEPER_MAX_CATCH_HEIGHT = 640;

    // Save percentages per difficulty
    public final static int m_difficultySettingHumanSavePercentage_diff_easy = 150;

    /**
     * Human and AI values move in opposite directions as difficulty rises: human goes 150, 100, 65
     * and AI goes 50, 100, 135 from easy to hard, and both are 100 on medium.
     */
    public final static int m_difficultySettingAISavePercentage_diff_easy = 50;

    public final static int m_difficultySettingHumanSavePercentage_diff_medium = 100;

    public final static int m_difficultySettingAISavePercentage_diff_medium = 100;

    public final static int m_difficultySettingHumanSavePercentage_diff_hard = 65;

    public final static int m_difficultySettingAISavePercentage_diff_hard = 135;
}
