package com.ea.game;

class GameLogic implements GameLogicConstants {
   public static int m_gameMode;
   public static int m_possession;
   public static int m_gameModeResetTimer;
   public static int m_nearGoalPostX;
   public static int m_nearGoalPostY;
   public static int m_farGoalPostX;
   public static int m_farGoalPostY;
   public static byte[][][] collisionList;
   protected static Controller[] m_controller;
   public static int m_teamUnderControl;
   public static int m_matchState;
   public static int m_trajectoryType = 2;
   public static int m_penaltiesCount;
   public static int m_matchTimer;
   public static int m_matchPeriod;
   public static int m_ballVoffset = 0;
   public static int m_ballHoffset = 0;
   public static int m_ballZoffset = 0;
   public static int m_playerAnim = 0;
   public static int m_playerAnimFrame = 0;
   public static boolean m_upAnimType = false;
   public static boolean m_downAnimType = false;
   public static boolean m_upAnimFrame = false;
   public static boolean m_downAnimFrame = false;
   public static boolean m_upDirection = false;
   public static int m_goalWidth;
   public static int BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED;
   private static boolean penalty_highscore_state = false;
   private static boolean debugScenarioTriggered = false;

   private static void penaltyShootOutUpdate() {
      GameRender.fadeSet(false);
      if (GameRender.m_fadeState == 1) {
         ++m_penaltiesCount;
         if (m_gameMode == 99 || m_gameMode == 1 && m_matchPeriod == 4) {
            GameAI.m_teamStorage[0][6] = GameAI.m_teamStorage[0][15];
            GameAI.m_teamStorage[1][6] = GameAI.m_teamStorage[1][15];
         }

         // The shoot-out ends when scores differ after a full round of sudden death,
         // or when one side can no longer be caught within the first five kicks each.
         if (m_penaltiesCount >= 10 && (m_penaltiesCount & 1) == 0 && GameAI.m_teamStorage[0][15] != GameAI.m_teamStorage[1][15] || m_penaltiesCount < 10 && (GameAI.m_teamStorage[0][15] > GameAI.m_teamStorage[1][15] + (5 - m_penaltiesCount / 2) || GameAI.m_teamStorage[1][15] > GameAI.m_teamStorage[0][15] + (5 - (m_penaltiesCount + 1) / 2))) {
            GameRender.commentarySet(true, 8);
            setState(15, -1, -1, -1);
            penalty_highscore_state = true;
            GameRender.fadeSet(true);
            return;
         }

         GameAI.m_ballStorage[0] = 12311;
         GameAI.m_ballStorage[1] = 28926;
         GameAI.m_ballStorage[6] = 0;
         GameAI.objectResetVelocity(GameAI.m_ballStorage);
         penaltyShootOutInitNextPenalty();
      } else {
         m_gameModeResetTimer = 1;
      }

   }

   public static void debugPlacePlayerInPathOfBall() {}

   private static void debugBallPosition() {
      int i;
      int j;
      for(i = 0; i < 2; ++i) {
         for(j = 0; j < 11; ++j) {
            GameAI.m_playerStorage[i][j][0] = 0;
            GameAI.m_playerStorage[i][j][1] = 0;
            GameAI.m_playerStorage[i][j][2] = 0;
         }

         m_controller[i].setControlPlayer(GameAI.m_playerStorage[i][0]);
      }

      GameAI.m_playerStorage[0][0][0] = 12311;
      GameAI.m_playerStorage[0][0][1] = 16007;
      GameAI.m_playerStorage[0][0][2] = 0;
      GameAI.m_playerStorage[0][0][60] = m_playerAnim;
      GameAI.m_playerStorage[0][0][59] = m_playerAnimFrame;
      GameAI.m_playerWithBall = null;
      GameAI.objectResetVelocity(GameAI.m_ballStorage);
      GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
      GameAI.m_ballStorage[1] = 32015 + m_ballVoffset;
      GameAI.m_ballStorage[2] = m_ballZoffset;
      GameAI.ballSetCollision(false);
      if ((MainFrame.m_joystick & 4) != 0) {
         m_ballHoffset -= 16;
      }

      if ((MainFrame.m_joystick & 8) != 0) {
         m_ballHoffset += 16;
      }

      if ((MainFrame.m_joystick & 1) != 0) {
         m_ballVoffset -= 16;
      }

      if ((MainFrame.m_joystick & 2) != 0) {
         m_ballVoffset += 16;
      }

      if ((MainFrame.m_joystick & 8192) != 0) {
         m_ballZoffset -= 16;
         m_ballZoffset = DDMath.max(m_ballZoffset, 0);
      }

      if ((MainFrame.m_joystick & 2048) != 0) {
         m_ballZoffset += 16;
      }

      if (m_downAnimType) {
         m_playerAnim = DDMath.max(m_playerAnim - 1, 0);
         m_playerAnimFrame = 0;
      }

      if (m_upAnimType) {
         m_playerAnim = DDMath.min(m_playerAnim + 1, 96);
         m_playerAnimFrame = 0;
      }

      if (m_downAnimFrame) {
         m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
      }

      if (m_upAnimFrame) {
         ;
      }

      if (m_upDirection) {
         m_upDirection = false;
      }

      m_upAnimType = false;
      m_downAnimType = false;
      m_upAnimFrame = false;
      m_downAnimFrame = false;
   }

   private static void debugBallPositonShootout() {
      int i;
      int j;
      for(i = 0; i < 2; ++i) {
         for(j = 0; j < 11; ++j) {
            GameAI.m_playerStorage[i][j][0] = 0;
            GameAI.m_playerStorage[i][j][1] = 0;
            GameAI.m_playerStorage[i][j][2] = 0;
         }
      }

      GameAI.m_playerStorage[0][0][0] = 12311;
      GameAI.m_playerStorage[0][0][1] = 32015;
      GameAI.m_playerStorage[0][0][2] = 0;
      m_playerAnim = DDMath.max(m_playerAnim, 60);
      GameAI.m_playerStorage[0][0][60] = m_playerAnim;
      GameAI.m_playerStorage[0][0][59] = m_playerAnimFrame;
      GameAI.m_playerWithBall = null;
      GameAI.objectResetVelocity(GameAI.m_ballStorage);
      GameAI.m_ballStorage[0] = 12311 + m_ballHoffset;
      GameAI.m_ballStorage[1] = 32015;
      GameAI.m_ballStorage[2] = m_ballVoffset;
      GameAI.ballSetCollision(false);
      if ((MainFrame.m_joystick & 4) != 0) {
         m_ballVoffset += 16;
      }

      if ((MainFrame.m_joystick & 8) != 0) {
         m_ballVoffset -= 16;
         m_ballVoffset = DDMath.max(m_ballVoffset, 0);
      }

      if ((MainFrame.m_joystick & 1) != 0) {
         m_ballHoffset -= 16;
      }

      if ((MainFrame.m_joystick & 2) != 0) {
         m_ballHoffset += 16;
      }

      if (m_downAnimType) {
         m_playerAnim = DDMath.max(m_playerAnim - 1, 60);
         m_playerAnimFrame = 0;
      }

      if (m_upAnimType) {
         m_playerAnim = DDMath.min(m_playerAnim + 1, 96);
         m_playerAnimFrame = 0;
      }

      if (m_downAnimFrame) {
         m_playerAnimFrame = DDMath.max(m_playerAnimFrame - 1, 0);
      }

      if (m_upAnimFrame) {
         ;
      }

      if (m_upDirection) {
         m_upDirection = false;
      }

      m_upAnimType = false;
      m_downAnimType = false;
      m_upAnimFrame = false;
      m_downAnimFrame = false;
   }

   private static void debugScenarioUpdate() {
      if (DDDebug.DEBUG_SCENARIO && !debugScenarioTriggered && m_matchTimer == 999) {
         debugScenarioTrigger();
         debugScenarioTriggered = true;
      }

   }

   private static void debugScenarioTrigger() {
      if (DDDebug.DEBUG_SCENARIO) {
         int index = 0;

         for(int i = 0; i < 2; ++i) {
            for(int j = 0; j < 11; ++j) {
               if (debugScenarioData[index * 7 + 0] == 1) {
                  int[] p = GameAI.m_playerStorage[i][j];
                  GameAI.playerSetState(p, 0, 0, debugScenarioData[index * 7 + 1]);
                  p[0] = debugScenarioData[index * 7 + 2];
                  p[1] = debugScenarioData[index * 7 + 3];
                  p[2] = debugScenarioData[index * 7 + 4];
                  p[3] = 0;
                  p[4] = 0;
                  p[5] = 0;
               }

               ++index;
            }
         }

         // The entry after the 22 players describes the ball.
         if (debugScenarioData[index * 7 + 0] == 1) {
            GameAI.m_ballStorage[0] = debugScenarioData[index * 7 + 2];
            GameAI.m_ballStorage[1] = debugScenarioData[index * 7 + 3];
            GameAI.m_ballStorage[2] = debugScenarioData[index * 7 + 4];
            GameAI.m_ballStorage[3] = 0;
            GameAI.m_ballStorage[4] = 0;
            GameAI.m_ballStorage[5] = 0;
         }

      }
   }

   public static int debugScenarioGetData(int playerIndex, int teamIndex, int field) {
      return debugScenarioData[(teamIndex * 11 + playerIndex) * 7 + field];
   }

   public static int debugScenarioGetData(int[] p, int field) {
      return debugScenarioGetData(p[9], p[12], field);
   }

   public static void updateformationPositonsOnly() {
      GameFormation.updateLevel1();
      offsideLineUpdate();

      for(int i = 0; i < 2; ++i) {
         for(int j = 0; j < 11; ++j) {
            int[] p = GameAI.m_playerStorage[i][j];
            GameAI.m_teamStorage[m_possession][0] |= 4;
            GameAI.m_teamStorage[m_possession ^ 1][0] &= -5;
            p[28] = 71;
            p[17] = 66;
            p[23] = 360;
            int xDist = GameAI.m_ballStorage[0] - p[0];
            int yDist = GameAI.m_ballStorage[1] - p[1];
            p[35] = DDMath.atan(xDist, yDist) & 255;
            p[36] = DDMath.sqrtRout(xDist * xDist + yDist * yDist >> 16);
            GameAI.playerUpdateDirection(p);
            GameAI.playerUpdateVelocity(p);
            GameAI.playerUpdatePosition(p);
         }
      }

   }

   public static boolean humanPlayerHasBall() {
      return m_controller[m_possession].m_controlPlayer != null && GameAI.teamGetControlType(m_possession) == 2;
   }

   public static void resetHumanControlPlayer() {
      for(int i = 0; i < 2; ++i) {
         m_controller[i].setControlPlayer(null);
      }

   }

   public static void calculateNearFarGoalPostPositions(int side) {
      m_nearGoalPostX = 12311 + (GameAI.m_ballStorage[0] > 12311 ? m_goalWidth / 2 : -m_goalWidth / 2);
      m_farGoalPostX = 12311 + (GameAI.m_ballStorage[0] > 12311 ? -m_goalWidth / 2 : m_goalWidth / 2);
      m_nearGoalPostY = side == 0 ? 0 : 32015;
      m_farGoalPostY = side == 0 ? 0 : 32015;
   }

   public static final int flipCoordinatePitchSide(int p) {
      return 32015 - p;
   }

   public static int getSetPiecePassFlags() {
      int flags = 0;
      switch(m_trajectoryType) {
      case 0:
         flags = 4;
         break;
      case 1:
         flags = 4;
         break;
      case 2:
         flags = 4;
         break;
      case 3:
         flags = 1;
      }

      return flags;
   }

   public static int getPlayerTeam() {
      return m_teamUnderControl;
   }

   public static int getOpponentTeam() {
      return m_teamUnderControl ^ 1;
   }

   public static void setTeamUnderControl(int teamID) {
      m_teamUnderControl = teamID;
   }

   public static boolean isSetPiecePassTargetAShortPass(int[] pass) {
      if (DDMath.calcHorizontalDist(GameAI.m_ballStorage, pass) < 4250) {
         return true;
      }

      return false;
   }

   // Registers the object in its grid cell and in each neighbouring cell its radius reaches;
   // slot 0 of a cell holds the number of entries.
   public static void Object_AddToCollisionList(int[] p, int playerID) {
      byte id = (byte)playerID;
      int yEnd = DDMath.min(DDMath.max(p[1] + p[7] >> 11, 0), 19);
      int yStart = DDMath.min(DDMath.max(p[1] - p[7] >> 11, 0), 19);
      int xStart = DDMath.min(DDMath.max(p[0] - p[7] >> 11, 0), 11);
      int xEnd = DDMath.min(DDMath.max(p[0] + p[7] >> 11, 0), 11);
      int x = DDMath.min(DDMath.max(p[0] >> 11, 0), 11);
      int y = DDMath.min(DDMath.max(p[1] >> 11, 0), 19);
      if (y != yEnd && collisionList[x][yEnd][0] < 9) {
         collisionList[x][yEnd][collisionList[x][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && collisionList[x][yStart][0] < 9) {
         collisionList[x][yStart][collisionList[x][yStart][0]++ + 1] = id;
      }

      if (x != xStart && collisionList[xStart][y][0] < 9) {
         collisionList[xStart][y][collisionList[xStart][y][0]++ + 1] = id;
      }

      if (x != xEnd && collisionList[xEnd][y][0] < 9) {
         collisionList[xEnd][y][collisionList[xEnd][y][0]++ + 1] = id;
      }

      if (y != yEnd && x != xStart && collisionList[xStart][yEnd][0] < 9) {
         collisionList[xStart][yEnd][collisionList[xStart][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && x != xStart && collisionList[xStart][yStart][0] < 9) {
         collisionList[xStart][yStart][collisionList[xStart][yStart][0]++ + 1] = id;
      }

      if (y != yEnd && x != xEnd && collisionList[xEnd][yEnd][0] < 9) {
         collisionList[xEnd][yEnd][collisionList[xEnd][yEnd][0]++ + 1] = id;
      }

      if (y != yStart && x != xEnd && collisionList[xEnd][yStart][0] < 9) {
         collisionList[xEnd][yStart][collisionList[xEnd][yStart][0]++ + 1] = id;
      }

      if (collisionList[x][y][0] < 9) {
         collisionList[x][y][collisionList[x][y][0]++ + 1] = id;
      }

   }

   public static void Object_checkCollisions() {
      for(int x = 0; x < 13; ++x) {
         for(int y = 0; y < 21; ++y) {
            int count = collisionList[x][y][0];
            collisionList[x][y][0] = 0;
            int p;
            int q;
            int[] p1;
            int[] p2;
            byte ptr;
            if (count > 1) {
               for(p = 1; p < count; ++p) {
                  for(q = p + 1; q <= count; ++q) {
                     ptr = collisionList[x][y][p];
                     byte ptr2 = collisionList[x][y][q];
                     // Ids below 30 are players (team in bit 0, index above it); 30 is the ball.
                     if (ptr < 30 && ptr2 < 30) {
                        p1 = GameAI.m_playerStorage[ptr & 1][ptr >> 1];
                        p2 = GameAI.m_playerStorage[ptr2 & 1][ptr2 >> 1];
                        if (Object_checkCicularCollision(p1, p2)) {
                           Object_CollisionResponse(p1, p2);
                           if ((ptr & 1) != (ptr2 & 1)) {
                              if (p1[28] == 145) {
                                 p1[15] = p1[0];
                                 p1[16] = p1[1];
                              } else if (p2[28] == 145) {
                                 p2[15] = p2[0];
                                 p2[16] = p2[1];
                              }

                              if ((p1[28] == 9 || p2[28] == 9) && p1[23] != 0 && p2[23] != 0 && p1[28] != 91 && p1[28] != 14 && p1[28] != 138 && p1[28] != 139 && p2[28] != 14 && p2[28] != 91 && p2[28] != 138 && p2[28] != 139 && DDMath.CalcModDifference(p1[22], p2[22]) < 96) {
                                 p1[6] |= 8192;
                                 p2[6] |= 8192;
                                 p1[54] = ptr2 >> 1;
                                 p2[54] = ptr >> 1;
                              }
                           }

                           if ((p2[28] == 91 || p2[28] == 59) && (p2[6] & 33554432) == 0 && GameAI.m_targetPlayer != null && p1 == GameAI.m_targetPlayer) {
                              p2[6] |= 33554432;
                           } else if ((p1[28] == 91 || p1[28] == 59) && (p1[6] & 33554432) == 0 && GameAI.m_targetPlayer != null && p2 == GameAI.m_targetPlayer) {
                              p1[6] |= 33554432;
                           }

                           if (p1[28] == 9) {
                              if (p2[28] == 91) {
                                 p2[6] |= 1024;
                              }
                           } else if (p2[28] == 9) {
                              p2[23] -= 6;
                              p2[23] = DDMath.max(p2[23], 96);
                              if (p1[28] == 91) {
                                 p1[6] |= 1024;
                              } else {
                                 p1[6] |= 2048;
                              }
                           }
                        }
                     } else if (ptr == 30 || ptr2 == 30) {
                        p1 = ptr == 30 ? GameAI.m_playerStorage[ptr2 & 1][ptr2 >> 1] : GameAI.m_playerStorage[ptr & 1][ptr >> 1];
                        if ((p1[6] & 64) != 0) {
                           if (GameAI.diveAtFeetDribbler == null) {
                              continue;
                           }

                           if (GameAI.diveAtFeetDribbler != p1) {
                              continue;
                           }

                           GameAI.diveAtFeetDribbler = null;
                        }

                        boolean credsBallTrajectoryAsBeingControlled = p1[48] == 0 && Trajectory.isObjectUnderTrajectoryControl(p1);
                        if (!credsBallTrajectoryAsBeingControlled && Object_checkCicularCollision(GameAI.m_ballStorage, p1)) {
                           if ((p1[28] == 91 || p1[28] == 59) && (p1[6] & 16777216) == 0 && (p1[6] & 33554432) == 0) {
                              p1[6] |= 16777216;
                           }

                           if (p1 == GameAI.m_playerWithBall) {
                              p1[6] |= 32;
                           } else {
                              if (GameAI.ballIsInAShot() && GameFormation.getPlayerType(p1[52]) != 0 && !GameAI.ballIsDeflectedEnoughToCountAsAShotCollision(p1)) {
                                 return;
                              }

                              Object_CollisionResponse(GameAI.m_ballStorage, p1);
                              boolean ballPlayerReboundNeeded = false;
                              if (p1[9] != 0 && p1[28] != 34 && p1 != GameAI.ballGetLastTouchPlayer() && (p1 != GameAI.m_playerRunningOntoBall || GameAI.m_runOntoBallAction == 5)) {
                                 int vx = GameAI.m_ballStorage[3];
                                 int vy = GameAI.m_ballStorage[4];
                                 if (vx * vx + vy * vy > BALL_PLAYER_REBOUND_THRESHOLD_HIGH_SQUARED && p1[28] != 10) {
                                    ballPlayerReboundNeeded = true;
                                 }
                              }

                              if (ballPlayerReboundNeeded) {
                                 GameAI.ballSetLastTouchPlayer(p1);
                                 GameAI.ballSetToFreeBall();
                                 ballCylindricalCollisionReaction(p1[0], p1[1], GameAI.m_ballStorage[0], GameAI.m_ballStorage[1], 192);
                                 if (GameAI.m_ballStorage[2] > 243 && GameAI.m_ballStorage[2] < 486) {
                                    GameAI.m_ballStorage[3] >>= 1;
                                    GameAI.m_ballStorage[4] >>= 1;
                                    GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
                                 } else if (GameAI.m_ballStorage[2] < 243) {
                                    GameAI.m_ballStorage[3] >>= 2;
                                    GameAI.m_ballStorage[4] >>= 2;
                                    GameAI.m_ballStorage[5] = DDMath.abs(GameAI.m_ballStorage[5] >> 1);
                                 }
                              } else if (m_matchState == 2 || m_matchState == 17 && p1[9] == 0 || m_matchState == 9 && p1[28] == 141 || m_matchState == 9 && p1[28] == 142 || m_matchState == 6 && p1[28] == 18 || m_matchState == 8 && p1[28] == 63) {
                                 p1[6] |= 32;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   public static void Object_CollisionResponse(int[] p, int[] q) {
      int xDist = p[0] - q[0];
      int yDist = p[1] - q[1];
      int distance = DDMath.sqrtRout(xDist * xDist + yDist * yDist);
      int displacement = p[7] + q[7] - distance;
      int fDispDist, fDispDirection;
      if ((p[6] & 1) == 0 && q != GameAI.m_ballStorage) {
         if ((q[6] & 1) == 0 && p != GameAI.m_ballStorage) {
            fDispDist = displacement >> 1;
            fDispDirection = displacement >> 1;
         } else {
            fDispDist = displacement;
            fDispDirection = 0;
         }
      } else {
         fDispDist = 0;
         fDispDirection = displacement;
      }

      int angle = DDMath.atan(xDist, yDist);
      if (fDispDist == 0 && fDispDirection == 0) {
         fDispDist = 2;
      }

      q[0] -= DDMath.sin(angle) * fDispDirection >> 16;
      q[1] -= DDMath.cos(angle) * fDispDirection >> 16;
      p[0] += DDMath.sin(angle) * fDispDist >> 16;
      p[1] += DDMath.cos(angle) * fDispDist >> 16;
   }

   // Circles overlap on the pitch and the two height ranges overlap.
   private static boolean Object_checkCicularCollision(int[] o1, int[] o2) {
      int xDiff = o1[0] - o2[0];
      xDiff *= xDiff;
      int yDiff = o1[1] - o2[1];
      yDiff *= yDiff;
      int dist = o1[7] + o2[7];
      dist *= dist;
      if (xDiff + yDiff <= dist) {
         int o1_z = o1[2];
         int o1_h = o1[8];
         int o2_z = o2[2];
         int o2_h = o2[8];
         if (o1_z <= o2_z && o1_z + o1_h >= o2_z || o2_z <= o1_z && o2_z + o2_h >= o1_z) {
            return true;
         }
      }

      return false;
   }
}
