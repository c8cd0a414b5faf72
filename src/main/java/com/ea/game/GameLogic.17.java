package com.ea.game;

class GameLogic implements GameLogicConstants {
    // member variables
    public static int m_gameMode;
    public static int m_possession;
    protected static Controller[] m_controller;
    public static int m_matchState;
    public static int m_matchSubState;
    public static int m_foulxpos;
    public static int m_foulypos;
    public static int[] m_foulingPlayer;
    public static int[] m_setPieceTaker;
    public static int m_trajectoryType = 2;
    public static int m_penaltiesCount;
    public static int m_matchPeriod;
    public static int m_goalWidth;
    public static int m_difficultySetttingMicroGameGreenZoneScale;
    public static int m_nearGoalPostX;
    public static int m_nearGoalPostY;

    public static int m_freeKickChallengeCurrentRound;
    public static int m_freeKickChallengeTimeElapsed;
    public static int m_freeKickChallengeTimeLastUpdate;
    public static boolean m_freeKickChallengeUpdateTime;
    public static boolean m_freeKickChallengeRoundCompleted;
    private static boolean m_freeKickChallengeGiveCard;
    private static boolean m_freeKickChallengeShowRoundInfo;
    private static boolean m_freeKickChallengeSetupNewFreekick;
    public static boolean m_freeKickChallengeRoundComplete;
    public static int m_freeKickChallengePoints;
    private static int m_freeKickChallengeDistance;
    private static int m_freeKickChallengeAngle;
    private static int m_freeKickChallengeAngleUnmodified;
    public static int m_freeKickChallengePlayer;
    private static boolean m_freeKickChallengeBallOutOfPlay;
    private static void freeKickChallengeLoad() {
        m_freeKickChallengeGiveCard = false;
        m_freeKickChallengeTimeElapsed = 0;
        m_freeKickChallengeUpdateTime = false;
        m_freeKickChallengePoints = 0;

        m_freeKickChallengeStorage = new int[4];
        GameAI.m_setPieceTakers[1] = 1;
        m_trajectoryType = 3;
        m_freeKickChallengeCurrentRound = 0;
        m_freeKickChallengeRoundCompleted = false;
        m_freeKickChallengePlayer = 10;
    }

    private static int[] freeKickChallengeStorageGenerate() {
        int distTier;
        if (m_freeKickChallengeCurrentRound >= 14)
        {
            distTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 2)
        {
            distTier = 1;
        }
        else
        {
            distTier = 0;
        }

        int angleTier;
        if (m_freeKickChallengeCurrentRound >= 9)
        {
            angleTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 6)
        {
            angleTier = 1;
        }
        else
        {
            angleTier = 0;
        }

        int keeperTier;
        if (m_freeKickChallengeCurrentRound >= 1)
        {
            keeperTier = 1;
        }
        else
        {
            keeperTier = 0;
        }

        int wallTier;
        if (m_freeKickChallengeCurrentRound >= 13)
        {
            wallTier = 4;
        }
        else if (m_freeKickChallengeCurrentRound >= 9)
        {
            wallTier = 3;
        }
        else if (m_freeKickChallengeCurrentRound >= 5)
        {
            wallTier = 2;
        }
        else if (m_freeKickChallengeCurrentRound >= 2)
        {
            wallTier = 1;
        }
        else
        {
            wallTier = 0;
        }

        return new int[]{ distTier, angleTier, keeperTier, wallTier };
    }

    private static void freeKickChallengeUpdate() {
        int animTime = (int) MainFrame.m_canvas.getAppTime();
        if (m_freeKickChallengeSetupNewFreekick) {
            if (GameRender.m_fadeState == 1) {
                if (m_freeKickChallengeRoundCompleted)
                {
                    freeKickChallengeCalculatePoints();
                    m_freeKickChallengeTimeElapsed -= (freeKickChallengeBonusTimeForRound(m_freeKickChallengeCurrentRound) * 1000);
                }

                freeKickChallengeSetupNewFreeKick();
                m_freeKickChallengeRoundCompleted = false;
                GameRender.fadeSet(true);
            }
        } else if (m_freeKickChallengeRoundComplete && GameRender.m_boxState == 5) { //called when complete round box is done
            m_freeKickChallengeRoundComplete = false;
            m_freeKickChallengeCurrentRound++;
            m_freeKickChallengeSetupNewFreekick = true;
            m_freeKickChallengeRoundCompleted = true;
            freeKickChallengeInit();
            GameRender.fadeSet(false);
        }

        if (m_freeKickChallengeUpdateTime) {
            m_freeKickChallengeTimeElapsed += animTime - m_freeKickChallengeTimeLastUpdate;
            m_freeKickChallengeTimeLastUpdate = animTime;
        } else if(m_matchState == 9 && m_matchSubState == 27 && GameRender.m_fadeState == 2
                  && GameRender.canMoveAimLine() || (GameRender.m_fadeState == 2 && m_matchSubState ==
                  28))
        {
            m_freeKickChallengeUpdateTime = true;
            m_freeKickChallengeTimeLastUpdate = (int)MainFrame.m_canvas.getAppTime();
        }

        // end the attempt once the ball has come to rest
        if (m_freeKickChallengeUpdateTime && (m_possession == 1 && GameAI.ObjectIsStationary(GameAI.m_ballStorage) || 
                                              !Trajectory.isBallUnderTrajectoryControl() && GameAI.ObjectIsStationary(GameAI.m_ballStorage) && m_matchState == 2 &&
                                              m_setPieceTaker[28] != 38) && GameRender.m_fadeState == 2)
        {
            freeKickChallengeFadeOut(false);
        }

        if(m_freeKickChallengeTimeElapsed >= 30000 && m_matchState == 9)
        {
            m_freeKickChallengeGiveCard = true;
            GameRender.fadeSet(false);
            m_freeKickChallengeUpdateTime = false;
        }

        if(GameRender.m_fadeState == 1 && m_freeKickChallengeGiveCard)
        {
            m_freeKickChallengeGiveCard = false;
            m_foulingPlayer = GameAI.m_playerStorage[0][m_freeKickChallengePlayer];
            m_foulingPlayer[58] = 2;
            setState(1, 5, -1, -1);
            XMLMenuSystem.setSoftKeys(0, 0);
            GameAI.playerSetState(GameAI.m_playerStorage[0][m_freeKickChallengePlayer], 0, 0, 0);
        }
    }

    public static int freeKickChallengeBonusTimeForRound(int round)
    {
        if(round <= 2)
            return 10;
        return 5;
    }

    public static void freeKickChallengeInit()
    {
        m_freeKickChallengeStorage = freeKickChallengeStorageGenerate();
        m_freeKickChallengeShowRoundInfo = true;
    }


    public static int freeKickChallengeGetPlayersInWall()
    {
        return m_freeKickChallengeStorage[3];
    }

    public static int freeKickChallengeGetMaxTimer()
    {
        return 30;
    }

    public static boolean freeKickChallengeGetKeeperActive()
    {
        return m_freeKickChallengeStorage[2] == 1;
    }

    public static int freeKickChallengeGetPoints()
    {
        return m_freeKickChallengePoints;
    }

    public static void freeKickChallengeFadeOut(boolean nextChallenge)
    {
        boolean fade = true;
        m_freeKickChallengeUpdateTime = false;
        if(nextChallenge)
        {
            m_freeKickChallengeSetupNewFreekick = false;
            m_freeKickChallengeRoundComplete = true;
            m_controller[m_possession].m_controlPlayer = null;
            fade = false;

            XMLMenuSystem.m_s_codedTextArray[0][0] = XMLMenuSystem.createSDKString(XMLMenuSystem.m_s_codedTextArray[0][0], m_freeKickChallengeCurrentRound + 1 + "");
            GameRender.boxSetState(0, 24, 2, 1051, 0, 1, 1, true);
            GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 193;
        }
        if(fade)
        {
            GameRender.fadeSet(false);
            m_freeKickChallengeSetupNewFreekick = true;
        }
    }

    private static void freeKickChallengeSetupNewFreeKick()
    {
        int distMin = 0;
        int distMax = 0;
        m_freeKickChallengeSetupNewFreekick = false;
        m_difficultySetttingMicroGameGreenZoneScale = 120 - (m_freeKickChallengeCurrentRound * 5);
        int index;
        for(index = 0; index < 2; index++)
        {
            for(int i = 0; i < 18; i++)
            {
                GameAI.m_playerStorage[index][i][49] = 2;
                GameAI.m_playerStorage[index][i][28] = 0;
            }

        }

        if(m_freeKickChallengeStorage[2] == 1)
        {
            GameAI.m_playerStorage[1][0][49] = 0;
            GameAI.m_playerStorage[1][0][28] = 0;
        }
        for(index = 0; index < m_freeKickChallengeStorage[3]; index++)
        {
            GameAI.m_playerStorage[1][1 + index][49] = 0;
            GameAI.m_playerStorage[1][1 + index][28] = 193;

        }

        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][58] = 1;
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][49] = 0;
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 193;

        switch(m_freeKickChallengeStorage[0])
        {
            case 0:
                distMin = 6186;
                distMax = 7466;
                break;

            case 1:
                distMin = 7466;
                distMax = 8746;
                break;

            case 2:
                distMin = 8746;
                distMax = 10026;
                break;
        }

        if(m_freeKickChallengeRoundCompleted || m_freeKickChallengeCurrentRound == 0)
        {
            m_freeKickChallengeDistance = DDMath.getRandom(distMin, distMax);
            if(m_freeKickChallengeStorage[1] == 0)
                m_freeKickChallengeAngleUnmodified = 234 + DDMath.getRandom(0, 42) & 0xff;
            else
            {
                if(m_freeKickChallengeStorage[1] == 1)
                    m_freeKickChallengeAngleUnmodified = DDMath.getRandom(220, 234);
                else
                    m_freeKickChallengeAngleUnmodified = DDMath.getRandom(213, 220);
                if((DDMath.getPositiveRandom() & 1) == 0)
                    m_freeKickChallengeAngleUnmodified = 255 - m_freeKickChallengeAngleUnmodified;
            }
            m_freeKickChallengeAngle = m_freeKickChallengeAngleUnmodified;
            if(m_freeKickChallengeAngle > 128)
                m_freeKickChallengeAngle = 255 - m_freeKickChallengeAngle;
            m_freeKickChallengeAngle = 64 - m_freeKickChallengeAngle;
        }
        m_freeKickChallengeBallOutOfPlay = false;
        int i = 12311 + ((DDMath.sin(m_freeKickChallengeAngleUnmodified) * m_freeKickChallengeDistance) >> 16);
        int k = (DDMath.cos(m_freeKickChallengeAngleUnmodified) * m_freeKickChallengeDistance) >> 16;
        GameAI.m_ballStorage[0] = m_foulxpos = i;
        GameAI.m_ballStorage[1] = m_foulypos = k;
        GameAI.m_ballStorage[2] = 0;
        GameAI.objectResetVelocity(GameAI.m_ballStorage);
        GameAI.m_playerStorage[1][0][25] = 12311;
        GameAI.m_playerStorage[1][0][26] = 0;
        m_setPieceTaker = GameAI.m_playerStorage[0][m_freeKickChallengePlayer];
        GameAI.m_playerStorage[0][m_freeKickChallengePlayer][28] = 0;
        calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide(m_possession ^ 1));
        int angle = DDMath.atan((m_nearGoalPostX - m_foulxpos) >> 8, (m_nearGoalPostY - m_foulypos) >> 8);
        GameAI.objectSetPosition(m_setPieceTaker, m_foulxpos - ((DDMath.sin(angle) >> 8) * 1280 >> 8), m_foulypos - ((DDMath.cos(angle) >> 8) * 1280 >> 8), 0);
        setState(3, -1, -1, -1);
        setState(9, 55, -1, 25);
    }

    public static void freeKickChallengeCalculatePoints()
    {
        int points = 0;
        points += (m_freeKickChallengeDistance >> 8) * 20;
        points += (90 - ((m_freeKickChallengeAngle * 360) / 256)) * 30;
        points += m_freeKickChallengeStorage[2] * 40;
        points += m_freeKickChallengeStorage[3] * 80;
        m_freeKickChallengePoints += points;
    }

    private static int[] m_freeKickChallengeStorage;

    public static boolean isShootoutViewEnabled()
    {
        if(m_gameMode == 99) {
        }

        return false;
    }

    public static boolean inShootoutView()
    {
        if(!isShootoutViewEnabled())
            return false;

        boolean val;


        val = true;
        if(m_matchState == 7 || m_matchState == 16 || m_matchState == 19) val = false;
        else if(MainFrame.m_masterState == 5) val = false;
        else if(m_gameMode == 1 && m_matchPeriod != 4) {
            if((m_matchState == 8 && (m_matchSubState == 13 || m_matchSubState == 14)))
                val = true;
            else val = false;
        } else if ((m_gameMode != 99) && (m_gameMode != 1 || m_matchPeriod != 4)) val = false;
        else {
            if(m_matchSubState == 12) val = false;
        }
        if(GameRender.m_stadiumPlayersEyeView != val) {
            GameRender.stadiumRendererPitchMapGenerate(val);

            if(val || GameRender.m_landscapeMode == 0)
            {
                setupFrameRate(12, false);

            } else
            {
                setupFrameRate(12, false);
            }

            GameRender.m_cameraJumpToPosition = true;

        }

        m_goalWidth = val ? 2329 : 2725;

        return val;
    }

    public static boolean isPrematchActive()
    {
        if(m_matchState == 1 &&
                (m_matchSubState == 11 || m_matchSubState == 1 || m_matchSubState == 2 || m_matchSubState == 3 || m_matchSubState == 4))
        {
            return true;
        }

        return false;
    }

    private static void updatePKVibration()
    {

    }

    private static boolean canWinOrLosePKShootout()
    {
        if(!(m_gameMode == 99 || m_matchPeriod == 4))
            return true;
        // visiting starts PK rounds, and so we need to have home team shoot as final shot.
        // begin with best-of-5 rounds
        int homeScore = GameAI.m_teamStorage[0][15];
        int awayScore = GameAI.m_teamStorage[1][15];
        int remainingAwayShots = 5 - ((m_penaltiesCount + 1) / 2);
        int remainingHomeShots = 5 - ((m_penaltiesCount + 1 + 1) / 2);



        // while neither team is out of reach, we return true
        if(homeScore + 1 <= awayScore + remainingAwayShots && awayScore + 1 <= homeScore + remainingHomeShots)
        {
            return true;
        }
        else
        {
            // sudden death after the first ten kicks
            if(m_penaltiesCount >= 10)

                return true;

            return false;
        }
    }

}
