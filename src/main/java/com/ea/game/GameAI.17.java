package com.ea.game;

public class GameAI implements GameAIConstants {

    public static int[][][]                     m_playerStorage;
    public static short[][]                     m_teamStorage;
    public static int                           debugshottype            = 0;
    public static boolean                       m_crossIsCornerKick      = false;

    // All shot type results pack the shot type above the two shot side bits.
    public static int shootCalculateShotTypeMicroGame(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        int closestPostAngle;
        int furthestPostAngle;
        boolean angleMinCheck;
        boolean angleMaxCheck;
        boolean onTarget;
        // the shot is always counted as a shot on target here
        boolean shotCounted = true;
        int shotType = 0;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotSide;
        int distance,tempInt1,tempInt2;
        int minProb,shootingProb,shootingCurve;
        int keeperAngleLeftPost,keeperAngleRightPost;

        GameLogic.m_shootingPlayerShotType = 0;
        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
            furthestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], -playerData[1]);
            closestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], -playerData[1]);
        } else {
            playerDist = 32015 - playerData[1];
            closestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], playerDist);
            furthestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], playerDist);
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 217);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }
        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if((distance<<8) >= 4633){
            GameLogic.m_shootingPlayerShotType = 9;
        }

        //check probability that shot will be on target
        tempInt1 = ((distance<<8) - 2048);
        tempInt2 = playerData[39] * 2560 / 100;
        if (teamGetControlType(team) == 0) {
            minProb = 20*GameLogic.m_difficultySettingHumanSavePercantage/100;
            shootingProb  = 70*GameLogic.m_difficultySettingHumanSavePercantage/100;
            shootingCurve = shootingProb - minProb;
        } else {
            minProb = 20*GameLogic.m_difficultySettingAISavePercentage/100;
            shootingProb  = 70*GameLogic.m_difficultySettingAISavePercentage/100;
            shootingCurve = shootingProb - minProb;
        }

        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(minProb +
                                                (tempInt1 * shootingCurve)/(shootingCurve + tempInt2),minProb),shootingProb);

        keeperAngleLeftPost  = DDMath.atan((keeperData[0] - 768)-playerData[0],keeperData[1] - playerData[1]);
        keeperAngleRightPost = DDMath.atan((keeperData[0] + 768)-playerData[0],keeperData[1] - playerData[1]);
        angleMaxCheck = !DDMath.angleRangeCheck(closestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleMinCheck = !DDMath.angleRangeCheck(furthestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);

        //what zone am i in?
        switch (GameLogic.m_controller[team].m_microGame.getMarkerZone()) {
            case 0: //far left
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                switch (DDMath.getPositiveRandom()%2) {
                    case 0:
                        return 73;
                    case 1:
                        return 48;
                    default:
                        break;
                }
                break;
            case 3:
                if ((distance<<8) > 3474){
                    GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                    switch (DDMath.getPositiveRandom()%2) {
                        case 0:
                            return 77;
                        case 1:
                            return 28;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }

        if(shootSpecial){
            if(!playerCheckIfHumanDoingOpenGoalCheat(playerData, keeperData)) {
                debugshottype = 14;
                m_playerStorage[team][playerData[9]][64]++;
                GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
                return 57;
            } else {
                return 53;
            }
        }
        if((distance<<8) > 10240 && ((GameLogic.m_gameMode != 2) || (XMLMenuSystem.m_currTutorial == 6))){
            //too far to know
            if(!(playerData[39] > DDMath.getPositiveRandom()%50 + 50)) {
                debugshottype = 19;
                m_playerStorage[team][playerData[9]][65]++;
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
                return ((debugshottype<<2)|1);
            }else{
                shootingProb = 100; // shoot normally
            }
        }
        //other shots
        if ((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType){
            debugshottype = 9;
            return 37;
        }

        // determine the side I should be shooting to
        if(playerData[14] == 0 ){
            if(GameLogic.m_controller[team].m_microGame.m_markerPosition < 50) {
                shotSide = 0;
            }else{
                shotSide = 2;
            }
        } else {
            if(GameLogic.m_controller[team].m_microGame.m_markerPosition > 50) {
                shotSide = 0;
            }else{
                shotSide = 2;
            }
        }

        if (DDMath.getPositiveRandom()%100 > shootingProb) {
            onTarget = true;
        } else {
            onTarget = false;
        }

        if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial != 6)) {
            onTarget = true;
        }

        if (((shotSide == 0) && (angleMaxCheck == false)) || ((shotSide == 2) && (angleMinCheck == false))) {
            if(keeperData[36] < 8){
                shotType = (onTarget ? 9 : 4);
                GameLogic.m_shootingPlayerShotType = 1;
            } else if (onTarget){
                GameLogic.m_shootingPlayerShotType = 1;
                shotType = 9;
            } else{
                switch (DDMath.getPositiveRandom()%4){
                    case 0 :
                        shotType = 1;
                        break;
                    case 1:
                        shotType = 2;
                        break;
                    case 2:
                        shotType = 3;
                        break;
                    case 3:
                        shotType = 6;
                        break;
                    default:
                        break;
                }
            }
        } else if (onTarget){ // keeper is to the left or right
            switch (DDMath.getPositiveRandom()%3){
                case 0 :
                    GameLogic.m_shootingPlayerShotType = 2;
                    shotType = 8;
                    break;
                case 1:
                    GameLogic.m_shootingPlayerShotType = 1;
                    shotType = 9;
                    break;
                case 2:
                    GameLogic.m_shootingPlayerShotType = 1;
                    shotType = 11;
                    break;
                default:
                    break;
            }
        } else{
            switch (DDMath.getPositiveRandom()%6){
                case 0 :
                    shotType = 3;
                    break;
                case 1:
                    shotType = 1;
                    break;
                case 2:
                    shotType = 6;
                    break;
                case 3:
                    shotType = 7;
                    break;
                case 4:
                    shotType = 2;
                    break;
                case 5:
                    shotType = 5;
                    break;
                default:
                    break;
            }
        }

        if (shotCounted){
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
        }
        return (shotType << 2) | (shotSide);
    }

    public static int shootCalculateShotTypeSideFooted(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int shootingProb;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        int closestPostAngle, furthestPostAngle, angle;
        boolean angleMinCheck;
        boolean angleMaxCheck;
        boolean angleCenCheck;
        boolean onTarget;
        boolean cornerShot;
        boolean lowPlacement;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotSide = 0;
        int shotType = 0;
        int distance,tempInt1,placementRoll;
        int keeperAngleLeftPost,keeperAngleRightPost;

        GameLogic.m_shootingPlayerShotType = 7;
        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist  = playerData[1];
            furthestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], -playerData[1]);
            angle = DDMath.atan(12311 - playerData[0], -playerData[1]);
            closestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], -playerData[1]);
        } else {
            playerDist  = 32015 - playerData[1];
            closestPostAngle = DDMath.atan(12311 - GameLogic.m_goalWidth / 2 + 64 - playerData[0], playerDist);
            angle = DDMath.atan(12311 - playerData[0], playerDist);
            furthestPostAngle = DDMath.atan(12311 + GameLogic.m_goalWidth / 2 - 64 - playerData[0], playerDist);
        }
        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 217);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }

        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);

        if (zoneX <= 5760 && playerDist <= 4608){
            lowPlacement = true;
        } else {
            lowPlacement = false;
        }

        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(20 + ((distance<<8) - 2048) * 50 / (14592 + playerData[39] * 2560 / 100), 60), 70);

        keeperAngleLeftPost  = DDMath.atan((keeperData[0] - 768)-playerData[0],keeperData[1] - playerData[1]);
        keeperAngleRightPost = DDMath.atan((keeperData[0] + 768)-playerData[0],keeperData[1] - playerData[1]);
        if(keeperAngleLeftPost > keeperAngleRightPost){
            tempInt1 = keeperAngleLeftPost;
            keeperAngleLeftPost = keeperAngleRightPost;
            keeperAngleRightPost = tempInt1;
        }
        angleMaxCheck = !DDMath.angleRangeCheck(closestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleMinCheck = !DDMath.angleRangeCheck(furthestPostAngle, keeperAngleLeftPost, keeperAngleRightPost);
        angleCenCheck = !DDMath.angleRangeCheck(angle, keeperAngleLeftPost, keeperAngleRightPost);

        if (!shootSpecial && (angleMaxCheck == false || angleCenCheck == false || angleMinCheck == false))  {
            if((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType) {
                debugshottype = 9;
                return 37;
            }

            if (angleMaxCheck && angleMinCheck && (DDMath.getPositiveRandom()%100 < 50)) { // decide on which side to fire
                angleMaxCheck = false;
            }

            placementRoll = DDMath.getPositiveRandom()%100;
            if (lowPlacement) {
                placementRoll -= 10;
            }
            if (placementRoll < playerData[51]) {
                onTarget = true;
            }else{
                onTarget = false;
            }

            shootingProb += 20;

            if ((DDMath.getPositiveRandom()%100) > shootingProb && lowPlacement) {
                cornerShot = true;
            }else{
                cornerShot = false;
            }

            if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)) {
                cornerShot = true;
            }

            if (angleCenCheck){ // centre of the goal is open
                if (keeperData[36] < 4){
                    shotType = 17;
                }else if (onTarget){
                    if(cornerShot){
                        shotType = 8;
                    } else {
                        shotType = 7;
                    }
                } else {
                    shotType = 13;
                }
                shotSide = 1;
            } else if (angleMaxCheck == false && angleMinCheck == false){
                if (onTarget){
                    shotType = 4;
                } else {
                    shotType = 13;
                }
            }else{ // curling around post
                shotSide = (angleMaxCheck) ? 0 : 2; // aim to side of angle check that was ok
                if (onTarget && keeperData[36] < 10){
                    shotType = 8;
                } else if (onTarget){
                    if (cornerShot){
                        switch (DDMath.getPositiveRandom()%2){
                            case 0 :
                                shotType = 8;
                                break;
                            case 1:
                                shotType = 16;
                                break;
                            default:
                                break;
                        }
                    } else if ((distance<<8) > 10240){
                        shotType = 13;
                    } else {
                        switch (DDMath.getPositiveRandom()%3){
                            case 0 :
                                shotType = 7;
                                break;
                            case 1:
                                shotType = 6;
                                break;
                            case 2:
                                shotType = 13;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (lowPlacement){
                    shotType = 13;
                } else {
                    switch (DDMath.getPositiveRandom()%2){
                        case 0 :
                            shotType = 13;
                            break;
                        case 1:
                            shotType = 12;
                            break;
                        default:
                            break;
                    }
                }
            }

            if (onTarget){
                m_playerStorage[team][playerData[9]][64]++;
                GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            } else {
                m_playerStorage[team][playerData[9]][65]++;
                GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
            }
            return ((shotType<<2)|shotSide);
        }

        if(!playerCheckIfHumanDoingOpenGoalCheat(playerData, keeperData)) {
            debugshottype = 14;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            return 57;
        }
        return 53;
    }

    public static int shootCalculateShotTypeHeader(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int shootingProb,minProb;
        int[] keeperData = m_playerStorage[team ^ 1][0];
        boolean onTarget;
        boolean cornerShot;
        boolean lowPlacement;
        int zoneX = DDMath.abs(playerData[0] - 12311);
        int shotType = 0,shotSide = 0,tempInt1,tempInt2;
        int distance;
        GameLogic.m_shootingPlayerShotType = 0;

        m_playerStorage[team][playerData[9]][74]++;
        m_teamStorage[team][18]++;

        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
        } else {
            playerDist = 32015 - playerData[1];
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 0);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }

        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if (zoneX <= 5760 && playerDist <= 4608){
            lowPlacement = true;
        } else {
            lowPlacement = false;
        }

        //check probability that shot will be on target
        tempInt1 = ((distance<<8) - 2048);
        tempInt2 = playerData[39] * 2560 / 100;
        if(m_crossIsCornerKick){
            minProb = 50;
        } else {
            minProb = 20;
        }
        // add min execution probability
        shootingProb = DDMath.min(DDMath.max(minProb + tempInt1 * 50 / (14592 + tempInt2), 20), 70);

        if((GameLogic.m_gameMode == 2) && (XMLMenuSystem.m_currTutorial == 4)){ // hardset shots for header tutorial
            onTarget = true;
            cornerShot = true;
        } else {
            if (shootSpecial){
                m_crossIsCornerKick = false;
                debugshottype = 14;
                return 57;
            }
            if((GameLogic.m_gameMode == 2) && GameLogic.m_setPieceShotType){
                m_crossIsCornerKick = false;
                debugshottype = 9;
                return 37;
            }
            onTarget = lowPlacement && (DDMath.getPositiveRandom()%100) < playerData[40];
            cornerShot = (DDMath.getPositiveRandom()%100) > shootingProb;
        }

        if (onTarget){
            if (cornerShot){
                shotType = ((DDMath.getRandom()&1)==0) ? 9 : 8;
                if((playerData[28] != 92) && (playerData[28] != 96)){
                    GameLogic.m_shootingPlayerShotType = 4;
                }else{
                    GameLogic.m_shootingPlayerShotType = 6;
                }
            }else{
                switch (DDMath.getPositiveRandom()%5){
                    case 0 :
                        shotType = 2;
                        break;
                    case 1:
                        shotType = 7;
                        break;
                    case 2:
                        shotType = 6;
                        break;
                    case 3:
                        shotType = 4;
                        break;
                    case 4:
                        if(m_crossIsCornerKick){
                            shotType = 18;
                        } else {
                            shotType = 16;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (DDMath.getPositiveRandom()%6){
                case 0 :
                case 1:
                case 2:
                    shotType = 13;
                    break;
                case 3:
                    shotType = 12;
                    break;
                case 4:
                    if(m_crossIsCornerKick) {
                        shotType = 18;
                    } else {
                        shotType = 16;
                    }
                    break;
                case 5:
                    if(m_crossIsCornerKick) {
                        shotType = 18;
                    } else {
                        shotType = 15;
                    }
                    break;
                default:
                    break;
            }
        }

        if (onTarget){
            XMLMenuSystem.m_tutorialComplete[10] = true;
            XMLMenuSystem.m_tutorialTimer = MainFrame.m_inGameFrameRate*4;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(4,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(15,m_playerStorage[team][playerData[9]],null);
        }
        m_crossIsCornerKick = false;
        return (shotType << 2) | (shotSide);
    }


    public static int shootCalculateShotTypeLobShot(int[] playerData,int team){
        boolean shootSpecial;
        int playerDist;
        int[] keeperData;
        boolean onTarget;
        boolean closeRange;
        // set when the chip was decided by the player's chipping skill
        boolean chipRolled = false;
        int distance,zoneX,keeperDist;
        int shotType = 0;
        int shotSide = 0;
        GameLogic.m_shootingPlayerShotType = 3;
        keeperData = m_playerStorage[team ^ 1][0];
        zoneX = DDMath.abs(playerData[0] - 12311);

        // check if current picketystate is backwards or forwards
        if ((playerData[14] != 0) && (GameLogic.m_gameMode != 99) && ((GameLogic.m_gameMode != 1) || (GameLogic.m_matchPeriod != 4))) {
            playerDist = playerData[1];
        } else {
            playerDist = 32015 - playerData[1];
        }

        shootSpecial = shootPositionallyBeatenKeeperGoalDistance(playerData, keeperData, 0);
        if(!shootSpecial){
            shootSpecial = playerCheckOpenGoal(playerData);
        }
        distance = DDMath.sqrtRout(((zoneX*zoneX) + (playerDist*playerDist))>>16);
        if(DDMath.sqrtRout((zoneX*zoneX) + (playerDist*playerDist)) < 6400){
            closeRange = true;
        }else{
            closeRange = false;
        }
        DDMath.min(DDMath.max(20 + ((distance<<8) - 2048) * 50 / (14592 + playerData[39] * 2560 / 100), 20), 70);

        if (shootSpecial){
            debugshottype = 14;
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
            return 57;
        }
        if(GameLogic.m_gameMode == 2) {
            debugshottype = 10;
            return 41;
        }

        if(closeRange){
            onTarget = true;
        } else if((distance<<8) > 10240) {
            onTarget = false;
        } else {
            onTarget = playerData[38] > DDMath.getPositiveRandom()%50 + 50;
            chipRolled = true;
        }

        // keeper's distance from his goal line
        keeperDist = (playerData[14] == 0) ? 32015 - keeperData[1] : keeperData[1];
        if (onTarget){
            if (keeperDist > 512){ // keeper is off his line
                if(!chipRolled && DDMath.getPositiveRandom()%100 < 50){
                    shotType = 10;
                } else {
                    switch (DDMath.getPositiveRandom()%2){
                        case 0 :
                            shotType = 2;
                            break;
                        case 1:
                            shotType = 16;
                            break;
                        default:
                            break;
                    }
                    GameLogic.m_shootingPlayerShotType = 0;
                }
            } else if(DDMath.getPositiveRandom()%100 < 50){
                shotType = 5;
            } else {
                shotType = 18;
            }
        } else {
            switch (DDMath.getPositiveRandom()%3) {
                case 0 :
                    shotType = 18;
                    break;
                case 1:
                    shotType = 5;
                    break;
                case 2:
                    shotType = 1;
                    break;
                default:
                    break;
            }
        }

        if (onTarget){
            m_playerStorage[team][playerData[9]][64]++;
            GameLogic.beAProCheckIfBAPStatAchieved(2,m_playerStorage[team][playerData[9]],null);
        } else {
            m_playerStorage[team][playerData[9]][65]++;
            GameLogic.beAProCheckIfBAPStatAchieved(14,m_playerStorage[team][playerData[9]],null);
        }
        return (shotType << 2) | (shotSide);
    }
}
