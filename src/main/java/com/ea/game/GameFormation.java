/*
 * Places both teams' players by writing target positions into slots 25 and 26 (X, Y) of each
 * player array and by requesting states through GameAI.playerSetState. It works in a fixed-point
 * space where X runs 0..24622 around a centre of 12311 and Y runs 0..32015, and the far side is
 * reached by subtracting from those bounds. initFormations must allocate the zone tables before
 * setFormation fills them and writes each player's position code into slot 52. updateLevel1 then
 * turns ball depth into per-zone Y lines, builds the marking bias, spreads each formation line
 * across the width and applies exclusion zones, while updateLevel2 picks a marker and starts
 * overlapping and rushing runs. Other entry points lay out free-kick walls, set pieces, kick-offs,
 * penalties, keeper targets and pass interceptions, sharing teamX, zoneYLine, the marking-bias
 * fields and the interception coordinates as static state.
 */
package com.ea.game;

public class GameFormation {

    /**
     * Rows are indexed by the PP_ position codes. Columns FZONE_YSTART and FZONE_YEND are filled
     * by initialiseFormationZoneValues and hold a Y range measured from the team's own end. The
     * array stays null until initFormations runs.
     */
    public static int m_formationGlobalZones[][] = null;

    public static int m_menuStrategyZones[][] = null;

    public static int m_debugViewZones[] = null;

    // Each entry: number of lines, then the number of players on each line
    public static int m_formationsList[][] = {
      {3,4,4,2,0},{4,4,2,2,2},{4,4,1,3,2},{5,4,1,2,1,2},{3,4,5,1,0},{4,4,2,3,1},{5,4,1,2,2,1},{4,4,4,1,1},
       {3,4,3,3,0},{3,5,4,1,0},{3,5,3,2,0},{3,3,5,2,0},{3,3,4,3,0}
    };

    /**
     * getBallFreeKickZone reads each row as minX, minY, maxX, maxY, scanning the first 9 rows, so
     * this must be assigned with at least 9 such rows before that call.
     */
    public static int m_freeKickWallPositions[][] = null;

    public static final int FZONE_DEFENCE = 0;
    public static final int FZONE_MID_FIELD = 1;
    public static final int FZONE_FORWARDS = 2;
    public static final int NUM_ZONES = 3;

    /**
     * Column indices into the rows of m_formationGlobalZones and m_menuStrategyZones, which
     * initFormations allocates with 3 columns each.
     */
    public static final int FZONE_YSTART = 0;
    public static final int FZONE_YEND = 1;
    public static final int FZONE_COLOUR = 2;
    public static final int FZONE_SIZE = 3;

  
    public static final int PTYPE_GOALIE = 0;
    public static final int PTYPE_DEFENDER = 1;
    public static final int PTYPE_MIDFIELDER = 2;
    public static final int PTYPE_FORWARD = 3;
    public static final int PTYPE_FORWARD_2 = 4;

  
    /**
     * Each TFORM_ value is a row index into both m_formationsList and playerFormationPlayerTypes,
     * which each hold NUM_FORMATIONS rows. setFormation stores the chosen value in team storage
     * slot 4.
     */
    public static final int TFORM_4_4_2 = 0;
    public static final int TFORM_4_2_2_2 = 1;
    public static final int TFORM_4_1_3_2 = 2;
    public static final int TFORM_4_4_2_Diamond = 3;
    public static final int TFORM_4_5_1 = 4;
    public static final int TFORM_4_2_3_1 = 5;
    public static final int TFORM_4_3_2_1 = 6;
    public static final int TFORM_4_4_1_1 = 7;
    public static final int TFORM_4_3_3 = 8;
    public static final int TFORM_5_4_1 = 9;
    public static final int TFORM_5_3_2 = 10;
    public static final int TFORM_3_5_2 = 11;
    public static final int TFORM_3_4_3 = 12;
    public static final int NUM_FORMATIONS = 13;

  
    /**
     * Position codes stored in player slot 52. Codes below PP_MAX_POSITIONS index the 18-row zone
     * arrays. PP_SUB and PP_RES sit at or past that bound and must never be used to index them.
     */
    public static final int PP_GK = 0;
    public static final int PP_RB = 1;
    public static final int PP_RCB = 2;
    public static final int PP_CB = 3;
    public static final int PP_LCB = 4;
    public static final int PP_LB = 5;
    public static final int PP_RM = 6;
    public static final int PP_RCM = 7;
    public static final int PP_CM = 8;
    public static final int PP_LCM = 9;
    public static final int PP_LM = 10;
    public static final int PP_ARM = 11;
    public static final int PP_ACM = 12;
    public static final int PP_ALM = 13;
    public static final int PP_DCM = 14;
    public static final int PP_RS = 15;
    public static final int PP_CS = 16;
    public static final int PP_LS = 17;
    public static final int PP_MAX_POSITIONS = 18;
    public static final int PP_SUB = 18;
    public static final int PP_RES = 19;

  
    public static final int TSTRATEGY_DEFENSIVE = 0;
    public static final int TSTRATEGY_NEUTRAL = 1;
    public static final int TSTRATEGY_ATTACKING = 2;
  
    /**
     * These two multipliers match the literals 29 and 30 that keeperUpdateLevel1 uses to scale
     * ball X and the keeper's distance out from goal.
     */
    public static final int GOALIE_XMULT = 29;
    public static final int GOALIE_YMULT = 30;
    public static final int GOAL_KEEPER_PENALTY_YPOS = 51;
    /**
     * exclusionZonesAdjustment uses this width in match state 8: any target within 1024 either
     * side of X 12311 is moved to 12311 - 1024 = 11287.
     */
    private static final int PENALTY_EXCLUSION_ZONE_WIDTH = 1024;
    private static final int PENALTY_EXCLUSION_ZONE_HEIGHT = 4889;

    public static final int m_posFormationExample[] = { 0, 0, 10, 0, 0, 0,
	    0, 10, 0, 0, 5, 5, 5, 2, 8, 8, 8 };
    public static final int m_posFormationIndexExample[] = { 1, 2, 3, 4, 5,
	    6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };

    /**
     * One row per TFORM_ value, 11 codes each, in player-slot order. Slot 0 is always PP_GK. Slots
     * 1..10 follow the lines of the matching m_formationsList row from first to last, which is the
     * order updateLevel1FormationPositions advances positionID, so a row must list exactly as many
     * codes per line as that list row gives.
     */
    public static final int playerFormationPlayerTypes[][] = {
      
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RM, PP_RCM, PP_LCM,
	PP_LM, PP_RS, PP_LS
    },
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RCM, PP_LCM, PP_ARM,
	PP_ALM, PP_RS, PP_LS
    },
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_DCM, PP_RM, PP_CM,
	PP_LM, PP_RS, PP_LS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_DCM, PP_RM, PP_LM,
	PP_ACM, PP_RS, PP_LS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RM, PP_RCM, PP_CM,
	PP_LCM, PP_LM, PP_CS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RCM, PP_LCM, PP_ARM,
	PP_ACM, PP_ALM, PP_CS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_DCM, PP_RCM, PP_LCM,
	PP_ARM, PP_ALM, PP_CS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RM, PP_RCM, PP_LCM,
	PP_LM, PP_ACM, PP_CS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_LCB, PP_LB, PP_RCM, PP_CM, PP_LCM,
	PP_RS, PP_CS, PP_LS 
    },
    
    {
	PP_GK, PP_RB, PP_RCB, PP_CB, PP_LCB, PP_LB, PP_RM, PP_RCM, PP_LCM,
	PP_LM, PP_CS 
    },
  
    {
	PP_GK, PP_RB, PP_RCB, PP_CB, PP_LCB, PP_LB, PP_RCM, PP_CM, PP_LCM,
	PP_RS, PP_LS 
    },
    
    {
	PP_GK, PP_RCB, PP_CB, PP_LCB, PP_RM, PP_RCM, PP_CM, PP_LCM, PP_LM,
	PP_RS, PP_LS 
    },
    
    {
	PP_GK, PP_RCB, PP_CB, PP_LCB, PP_RM, PP_RCM, PP_LCM, PP_LM, PP_RS,
	PP_CS, PP_LS 
    } };

    /**
     * Reference X that updateLevel1ZoneYLine derives from the ball and
     * updateLevel1FormationPositionsDefendersTrackback pulls defenders towards. It is clamped to
     * 256..24366, so outside open play it settles at 256.
     */
    private static int teamX;
    /**
     * Indexed [team][position code]. Holds the Y line, measured from that team's own end, that
     * each zone's players currently stand on. Rebuilt every updateLevel1ZoneYLine call; entry 0
     * (the keeper code) is never written.
     */
    private static int zoneYLine[][] = null;

    /**
     * Zone span YEND - YSTART per team and code, recomputed with zoneYLine. Both team rows get the
     * same values because the zone table is shared.
     */
    public static int zoneHeight[][] = new int[2][PP_MAX_POSITIONS];

    /**
     * Scratch list that getDefenders fills from index 0 during the trackback step. Only the first
     * returned count entries are valid; later entries may hold stale references.
     */
    public static int m_playerList[][] = new int[11][];

    public static int mf_selctorder[][] = { { -1, -1, -1, -1, -1 },
		    { 0, -1, -1, -1, -1 }, { 0, 1, -1, -1, -1 },
		    { 1, 0, 2, -1, -1 }, { 1, 2, 0, 3, -1 },
		    { 2, 1, 3, 0, 4 } };
  
    /**
     * Written by updateLevel1MarkingStyleBiasSettings and read by
     * updateLevel1FormationPositionsProvideSupportPlayersToMarkingTeam. The two distances are
     * squared values on the same <<8 coordinate scale as positions.
     */
    private static int m_markingStyleBiasMinDistanceSqdFromTarget;
    private static int m_markingStyleBiasMaxDistanceSqdFromTarget;
    private static int m_markingStyleBiasTargetX;
    private static int m_markingStyleBiasTargetY;
    private static int m_markingStyleBiasPercentToMoveTowardsTarget;
    private static int m_markingStyleNumSupportingPlayers;		
  
    /**
     * Column indices into each 3-int row returned by calcFormation.
     */
    public static final int CALC_FORMATION_DATA_X = 0;
    public static final int CALC_FORMATION_DATA_Y = 1;
    public static final int CALC_FORMATION_DATA_TYPE = 2;
    public static final int CALC_FORMATION_DATA_SIZE = 3;

  
    public static final int CALC_FORMATION_ORIENTATION_VERTICAL = 0;
    public static final int CALC_FORMATION_ORIENTATION_HORIZONTAL = 1;

    /**
     * Outputs of interceptionConvertPositionToLocalPassCoords. Y is the distance along the pass
     * from its origin and X is the sideways offset. Callers read them straight after the
     * conversion, before anything else overwrites them.
     */
    public static int m_interceptionLocalX;
    public static int m_interceptionLocalY;
  
    private static final int RUSH_INTO_SHOOT_ZONE_Y_OFFSET = 1024;
  
    /**
     * Targets for rushIntoShootZoneUpdate. Each DOWNFIELD pair is its UPFIELD pair mirrored
     * through both axes, e.g. LS: 24622 - 10763 = 13859 and 32015 - 29448 = 2567.
     */
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_LS_X = 10763;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_ALM_X = 9214;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_LCM_X = 10763;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_RS_X = 13859;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_ARM_X = 15408;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_RCM_X = 13859;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_CS_X = 12311;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_LS_Y = 29448;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_ALM_Y = 28677;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_LCM_Y = 27905;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_RS_Y = 29448;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_ARM_Y = 28677;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_RCM_Y = 27905;
    private static final int RUSH_INTO_SHOOT_ZONE_UPFIELD_CS_Y = 28677;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LS_X = 13859;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ALM_X = 15408;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LCM_X = 13859;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RS_X = 10763;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ARM_X = 9214;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RCM_X = 10763;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_CS_X = 12311;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LS_Y = 2567;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ALM_Y = 3338;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LCM_Y = 4110;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RS_Y = 2567;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ARM_Y = 3338;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RCM_Y = 4110;
    private static final int RUSH_INTO_SHOOT_ZONE_DOWNFIELD_CS_Y = 3338;

    /**
     * overlappingRunUpdate multiplies this by a cosine and shifts right by 8, which sets how far
     * ahead of the dribbler's Y the run target lands.
     */
    private static final int OVERLAPPING_RUN_AHEAD_OF_DRIBBLER_DISTANCE = 15;

    /**
     * Allocates fresh zone tables each time, dropping any values already in them.
     * initialiseFormationZoneValues (called from setFormation) must therefore run after this, and
     * updateLevel1 needs both.
     */
    public static void initFormations()
    {
	  m_formationGlobalZones = new int[PP_MAX_POSITIONS][3];

	  m_debugViewZones = new int[PP_MAX_POSITIONS];

	  m_menuStrategyZones = new int[PP_MAX_POSITIONS][3];

	  zoneYLine =  new int[2][PP_MAX_POSITIONS];
    }

  
    /**
     * Returns the index of the first of 9 rectangles that contains the ball. When none match it
     * returns 0, so zone 0 also means no match.
     */
    public static int getBallFreeKickZone(int[] ball)
    {
      int x = ball[0];
      int y = ball[1];
      int zone = 0;

      // The table is laid out for one direction of play. When the possessing team is on side 0, Y
      // is mirrored, e.g. ball Y 2000 is looked up as 30015.
      if (GameAI.teamGetPitchSide(GameLogic.m_possession) == 0)
	  {
		y = 32015 - y;
	  }

      for (int i = 0;i < 9;i++)
      {
	    if (x >= m_freeKickWallPositions[i][0] && x <= m_freeKickWallPositions[i][2] && 
	    		y >= m_freeKickWallPositions[i][1] && y <= m_freeKickWallPositions[i][3])
	    {
	      zone = i;

	      break;
	    }
      }

      return zone;
    }

    /**
     * Order matters: formation positions read the zone lines and the marking-bias target built by
     * the first two calls. Exclusion zones run last so they can override any target the earlier
     * steps placed inside a restricted area.
     */
    public static void updateLevel1()
    {
      updateLevel1ZoneYLine();

      updateLevel1MarkingStyleBiasSettings();

      updateLevel1FormationPositions();

      exclusionZonesAdjustment();
    }

	
    /**
     * For each team this turns the ball's depth into a Y line per position code. Every line slides
     * between the zone's start and end as the ball moves from that team's own end to the far end.
     */
    public static void updateLevel1ZoneYLine()
    {
      int ballY;

	  teamX = 0;
      
      // The loop variable is used as a team index: it is passed to teamGetPitchSide and is the
      // first index of zoneYLine, which updateLevel1FormationPositions reads by team.
      for (int side = 0;side < 2; side++)
      {
	    // Only outside the listed match states does the ball drive the lines. In those states
	    // ballY is pinned to 16007 and teamX stays 0, which the clamp below raises to 256.
	    if (GameLogic.m_matchState != 17 &&
		    GameLogic.m_matchState != 10 &&
		    GameLogic.m_matchState != 14 &&
		    (GameLogic.m_matchState != 1 || GameLogic.m_matchSubState != 6))
	    {
	      // In state 6 ballY snaps to 4001 or 28014 depending on which half the ball is in, so
	      // lines do not creep with small ball moves. Only the general branch below copies the
	      // ball's X into teamX.
	      if (GameLogic.m_matchState == 6)
	      {
		    if (GameAI.m_ballStorage[1] < 16007)
				ballY = 4001;
		    else
				ballY = 28014;
	      }
	      else if (GameLogic.m_matchState == 9)
				ballY = 16007;
	      else
	      {
		    teamX = GameAI.m_ballStorage[0];

				ballY = GameAI.m_ballStorage[1];
	      }
	    }
	    else
	    {
	      ballY = 16007;
	    }

	    teamX = DDMath.max(teamX,256);
	    teamX = DDMath.min(teamX,24366);

			// The clamp keeps ballY 256 inside both ends (31759 = 32015 - 256).
			ballY = DDMath.min(DDMath.max(ballY,256),31759);

	    // After this mirror, ballY is measured from the team's own end for both sides. zoneYLine
	    // values are therefore side-neutral until updateLevel1FormationPositionsKeepPlayersOnside
	    // mirrors them back.
	    if (GameAI.teamGetPitchSide(side) == 1)
	  	ballY = 32015 - ballY;

	    // Each zone's line slides between its start and end in proportion to the ball's depth
	    for (int zone = PP_RB;zone < PP_MAX_POSITIONS; zone++)
	    {
	      zoneHeight[side][zone] = m_formationGlobalZones[zone][FZONE_YEND] - m_formationGlobalZones[zone][FZONE_YSTART];

	      // zoneScale is the span as a 1/256 fraction of the full length. Example for PP_RB: span
	      // 16896 - 2048 = 14848, scale 14848*256/32015 = 118. With ballY 16007 the line is 2048 +
	      // (16007*118 >> 8) = 2048 + 7378 = 9426.
	      int zoneScale = (zoneHeight[side][zone] << 8) / 32015;

	      zoneYLine[side][zone] = m_formationGlobalZones[zone][FZONE_YSTART] + ((ballY * zoneScale) >> 8);
	    }
      }
    }

    /**
     * Sets the marking bias for the team without the ball, from its marking-style option. For a
     * style outside 0..2 the distances and move percent stay 0, while the supporting-player count
     * and bias percent keep their previous values.
     */
    private static void updateLevel1MarkingStyleBiasSettings()
    {
      int minDistMeters = 0;
      int maxDistMeters = 0;
      int percentToMoveTowardsTarget = 0;

      switch (XMLMenuSystem.teamTacticalOptionsMarkingStyleGet(GameLogic.m_possession ^ 1))
      {
      case 0:
	    m_markingStyleNumSupportingPlayers = 2;
	    minDistMeters = 1;
	    maxDistMeters = 35;
	    percentToMoveTowardsTarget = 10;
	    m_markingStyleBiasPercentToMoveTowardsTarget = 95;
	    break;
      case 1:
			m_markingStyleNumSupportingPlayers = 2;
	    minDistMeters = 5;
	    maxDistMeters = 25;
	    percentToMoveTowardsTarget = 25;
	    m_markingStyleBiasPercentToMoveTowardsTarget = 40;
	    break;
      case 2:
	    m_markingStyleNumSupportingPlayers = 1;
	    minDistMeters = 10;
	    maxDistMeters = 15;
	    percentToMoveTowardsTarget = 25;
	    m_markingStyleBiasPercentToMoveTowardsTarget = 25;
      }

      // The <<8 puts the distances on the coordinate scale before squaring, e.g. 35 becomes 8960
      // and 80281600 when squared, which still fits in an int.
      minDistMeters <<= 8;
      maxDistMeters <<= 8;

      m_markingStyleBiasMinDistanceSqdFromTarget = minDistMeters * minDistMeters;
      m_markingStyleBiasMaxDistanceSqdFromTarget = maxDistMeters * maxDistMeters;

    	int goalLine;
      // goalLine is 0 or 32015 depending on the possessing team's side. The target is the ball
      // pushed further from X 12311 and from that line by the percent, e.g. style 1 (25%) with
      // ball X 14311 gives 14311 + 2000*25/100 = 14811.
      if (GameAI.teamGetPitchSide(GameLogic.m_possession) == 1)
			goalLine = 32015;
      else
			goalLine = 0;

      int distFromCentreX = GameAI.m_ballStorage[0] - 12311;
      int distFromCentreY = GameAI.m_ballStorage[1] - goalLine;

      m_markingStyleBiasTargetX = GameAI.m_ballStorage[0] + ((distFromCentreX * percentToMoveTowardsTarget) / 100);
      m_markingStyleBiasTargetY = GameAI.m_ballStorage[1] + ((distFromCentreY * percentToMoveTowardsTarget) / 100);
    }

    /**
     * For each team, gives every outfield slot a target X and Y from its formation line and
     * position code. It then lets the support and trackback passes adjust those targets.
     * positionID runs 1..10 in the same order as playerFormationPlayerTypes rows.
     */
    public static void updateLevel1FormationPositions()
    {
      for (int team = 0;team < 2; team++)
      {
	    int positionID = 1;

	    // Slot 4 holds the formation index that setFormation stored; it selects the
	    // m_formationsList row.
	    short tactic = GameAI.m_teamStorage[team][4];
	    int side = GameAI.teamGetPitchSide(team);
	    int formNumLines = m_formationsList[tactic][0];
	    // Only bit 4 of team slot 0 is tested. When it is clear, step 474 narrows every target X
	    // towards the centre.
	    int strat = GameAI.m_teamStorage[team][0] & 4;

	    boolean zoneAvail[] = {
			true, true, true
	    };

	    if (GameAI.m_ballStorage[1] > zoneYLine[team][PP_RB])

	      zoneAvail[FZONE_DEFENCE] = false;
	    else
	      zoneAvail[FZONE_FORWARDS] = false;

	    // Squared radius used in state 2; it is larger for the possessing team than for the other
	    // team.
	    int closeRangeSqd = (team == GameLogic.m_possession) ? 52428800 : 25690112;

	    int x;
	    int y;
	    int i;
	    int numOnLine;
	    for (int line = 1;line < formNumLines + 1; line++)
	    {
	      numOnLine = m_formationsList[tactic][line];

	      int numOnLineFirst = numOnLine;

	      // Walking i downward pairs the highest X slot on each line with the first code listed
	      // for that line in playerFormationPlayerTypes.
	      for (i = numOnLine - 1;i >= 0; i--)
	      {
		    int numOnLineSel = numOnLine;

		    int pos = i;

		    int[] player = GameAI.m_playerStorage[team][positionID];

		    // Slot 48 records the 1-based line the player belongs to; updateLevel2Marking and
		    // kickOffByPass read it.
		    player[48] = line;

		    if (GameLogic.m_matchState == 2)
		    {
		      x = player[0] - player[25];
		      y = player[1] - player[26];

		      if (x * x + y * y < closeRangeSqd)
		    	  		numOnLineSel = numOnLineFirst;
		    }

		    // Each player gets the centre of one of numOnLineSel equal strips across the 24622
		    // width. Example with 4 on a line, i = 3: 3*6155 + 3077 = 21542.
		    player[25] = (pos * (24622 / numOnLineSel)) + (24622 / (numOnLineSel << 1));

		    // The spread about X 12311 is scaled by wFac/256: wider (290) for most lines, halved
		    // (128) for two-player lines. Continuing the example: (21542 - 12311)*290/256 = 10456,
		    // giving X 22767. For a two-player line, i = 1 gives 18466, which becomes 15388.
		    int wFac = 290;

		    if (numOnLineSel == 2)
		    	wFac = 128;

		    player[25] -= 12311;

		    player[25] *= wFac;

		    player[25] /= 256;

		    player[25] += 12311;

		    // Y starts on the line for the player's own position code in slot 52, not the line
		    // number. It then gets the coach-tactic bias, the onside limit (which also mirrors for
		    // side 1) and a clamp to the field.
		    player[26] = zoneYLine[team][player[52]];
		    player[26] += updateLevel1FormationPositionsGetPlayerStrategyBias(player);

		    player[26] = updateLevel1FormationPositionsKeepPlayersOnside(team,player[26],side);
		    player[26] = DDMath.restrictRange(player[26],0,32015);

				// X is mirrored for side 1 so left and right codes swap with the direction of
				// play.
				if (side != 0)
		    	player[25] = 24622 - player[25];

		    // Despite their names, these values are the player's current offset from the ball
		    // (distance and bearing) and the new target's offset from the ball. The bearings come
		    // from DDMath.atan, and the >>16 applied to DDMath.sin and cos below treats them as
		    // 16-bit fixed point.
		    int ownYGoalPostX = player[0] - GameAI.m_ballStorage[0];
		    int ownYGoalPostY = player[1] - GameAI.m_ballStorage[1];

		    int dirToPlayer = DDMath.sqrtRout((ownYGoalPostX * ownYGoalPostX + ownYGoalPostY * ownYGoalPostY));

		    int moveResult = DDMath.atan(ownYGoalPostX, ownYGoalPostY);

		    int nearPostX = player[25] - GameAI.m_ballStorage[0];
		    int nearPostY = player[26] - GameAI.m_ballStorage[1];

		    int nearPostDirFromPlayer = DDMath.atan(nearPostX, nearPostY);

		    int farPostX = DDMath.sqrtRout(nearPostX * nearPostX + nearPostY * nearPostY);

				// For the possessing team in state 2, when slot 36 is under 5 or the target lies
				// within 1280 of the ball, the target is moved onto a ray from the ball. The ray
				// is the player's current bearing turned 5 angle units towards the original target
				// bearing. Its length is the smaller of the current and target distances, each
				// first raised to at least 2560.
				if ((team == GameLogic.m_possession) && (GameLogic.m_matchState == 2) &&
		    		((player[36] << 8 < 1280) || (farPostX < 1280)))
		    {
		      int distToMove_normFactor = DDMath.min(DDMath.max(dirToPlayer,2560),DDMath.max(farPostX,2560));

		      nearPostDirFromPlayer = moveResult - ((DDMath.calcTurnAngle(nearPostDirFromPlayer , moveResult) > 0) ? 5 : -5);

		      player[25] = GameAI.m_ballStorage[0] + ((distToMove_normFactor * DDMath.sin(nearPostDirFromPlayer)) >> 16);
		      player[26] = GameAI.m_ballStorage[1] + ((distToMove_normFactor * DDMath.cos(nearPostDirFromPlayer)) >> 16);
		    }

		    // Narrows X to 3/4 of its offset from the centre, e.g. 22767 becomes 12311 + (10456*3
		    // >> 2) = 20153.
		    if (strat == 0)
		    	player[25] = 12311 + (((player[25] - 12311) * 3) >> 2);

		    positionID++;
	      }

	    }
    	// Both calls sit inside the team loop. The support pass therefore runs after each team's
    	// positions are set, and on the second run it sees both teams' fresh targets.
    	updateLevel1FormationPositionsProvideSupportPlayersToMarkingTeam();

	      updateLevel1FormationPositionsDefendersTrackback(team);
      }
    }

    /**
     * Returns a Y offset in own-end coordinates, so a positive value moves a player towards the
     * opponent's end. Tactic 0 gives -1792 and tactic 2 gives +3072; anything else gives 0.
     */
    private static int updateLevel1FormationPositionsGetPlayerStrategyBias(int[] player)
    {
      int coachInstruction = 0;

      // No bias in state 1 with the listed substates for any player. None either for back-line
      // codes (RB to LB) in states 10, 11, 14 and 17.
      if (((GameLogic.m_matchState == 1) && ((GameLogic.m_matchSubState == 11) || (GameLogic.m_matchSubState == 1) || (GameLogic.m_matchSubState == 2) || (GameLogic.m_matchSubState == 4) || (GameLogic.m_matchSubState == 3)))
    		  || (((GameLogic.m_matchState == 10) || (GameLogic.m_matchState == 11) || (GameLogic.m_matchState == 14) || (GameLogic.m_matchState == 17))
    		  && ((player[52] == PP_RB) || (player[52] == PP_RCB) || (player[52] == PP_CB) || (player[52] == PP_LCB) || (player[52] == PP_LB))))
      {
	    return 0;
      }

      // Slot 12 holds the player's team index, the same index teamGetControlType and
      // isKeeperTheBestPlayerToPickUpTheFreeBall use it as.
      int strategy = XMLMenuSystem.teamTacticalOptionsTacticsGet(player[12]);

      switch (strategy)
      {
      case 0:
	    coachInstruction = -7 << 8;
	    break;
      case 2:
	    coachInstruction = 12 << 8;
      }

      return coachInstruction;
    }

    private static int updateLevel1FormationPositionsKeepPlayersOnside( int team ,  int playerYPosition , int side)
    {
      if ((GameLogic.m_gameMode != 2) && ((GameLogic.m_matchState == 2) || (GameLogic.m_matchState == 9) || (GameLogic.m_matchState == 6) || (GameLogic.m_matchState == 5)))
      {
	    int offsidePadding = 5;
	    if (side == 1)
	    {
	      // For side 1 the mirror and the limit happen together: 32015 - Y is compared with line +
	      // 1280, and the larger value wins, because that team attacks towards lower Y.
	      offsidePadding = DDMath.max(32015 - playerYPosition ,
							 GameLogic.m_offsideline[(team ^ 1)] + (offsidePadding << 8));
	    }
	    else
			offsidePadding = DDMath.min(playerYPosition,GameLogic.m_offsideline[(team ^ 1)] - (offsidePadding << 8));
	    playerYPosition = offsidePadding;
      }
      else if (side == 1)
			playerYPosition = 32015 - playerYPosition;
      return playerYPosition;
    }

    /**
     * In state 2 only, each back-line player's target is held goal-side of the ball and pulled
     * towards teamX.
     */
    private static void updateLevel1FormationPositionsDefendersTrackback( int team)
    {
      int i = 0;
      
      int num = getDefenders(team,m_playerList);

      if (GameLogic.m_matchState == 2)
      {
	    for (i = 0;i < num;i++)
	    {
	      if (GameAI.teamGetPitchSide(team) == 0)
	      {
		    // For side 0 the target Y may not pass ball Y - 1280 (floored at 256). Side 1 mirrors
		    // this with a ceiling of 31759.
		    int yPos = DDMath.max(GameAI.m_ballStorage[1] - (5 << 8),256);

		    m_playerList[i][26] = DDMath.min(yPos,m_playerList[i][26]);
	      }
	      else
	      {
		    int yPos = DDMath.min(GameAI.m_ballStorage[1] + (5 << 8),31759);

		    m_playerList[i][26] = DDMath.max(yPos,m_playerList[i][26]);
	      }

	      int distFromCentreX = teamX - m_playerList[i][25];

	      // Pull defenders towards the ball's X, less so the further they are away
	      int playerDistFromCentre = DDMath.abs(distFromCentreX);
	      // The retained fraction is 256 - clamp(d)*256/104561, where d is the distance from
	      // teamX. Offset 10000 clamps to 19941, keeps 208/256 and becomes 8125. Offset 24000
	      // keeps 198/256 and becomes 18562.
	      playerDistFromCentre = DDMath.min(DDMath.max(playerDistFromCentre,19941),104561);
	      playerDistFromCentre <<= 8;
	      playerDistFromCentre = playerDistFromCentre / 104561;
	      playerDistFromCentre = 256 - playerDistFromCentre;
	      distFromCentreX = distFromCentreX * playerDistFromCentre >> 8;
	      m_playerList[i][25] = teamX - distFromCentreX;
	    }
      }
    }

    /**
     * Runs in state 2 only. It moves up to m_markingStyleNumSupportingPlayers defending outfield
     * players whose squared distance to the bias target lies within the style's range part of the
     * way towards that target.
     */
    private static void updateLevel1FormationPositionsProvideSupportPlayersToMarkingTeam()
    {
		if (GameLogic.m_matchState != 2)
		return;

      // Entries for slot 0 and for players in state 93 stay 0 in playerDists. The minimum squared
      // distance in styles 0..2 is at least 65536, so those entries never equal a chosen distance.
      int[] playerDistsX = new int[11];
      int[] playerDistsY = new int[11];
      int[] playerDists = new int[11];
      int[] playerDistsOrder = new int[11];

      for (int i = 0; i < 11; i++)
      {
	    // Padding value (32015 squared) so unfilled entries come after the real distances once
	    // sorted.
	    playerDistsOrder[i] = 1024960225;
      }

      int j = 0;
      for (int i = 1; i < 11; i++)
      {
	    int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][i];
	    if (player[28] != 93)
		{
		  playerDistsX[i] = (m_markingStyleBiasTargetX - player[25]);
		  playerDistsY[i] = (m_markingStyleBiasTargetY - player[26]);
		  playerDists[i] = ((playerDistsX[i] * playerDistsX[i]) + (playerDistsY[i] * playerDistsY[i]));
		  
		  if ((playerDists[i] < m_markingStyleBiasMinDistanceSqdFromTarget) || (playerDists[i] > m_markingStyleBiasMaxDistanceSqdFromTarget))
		  		continue;
		  
		  playerDistsOrder[j] = playerDists[i];
		  j++;
		}
      }

      // The loop below takes the first j sorted entries as the nearest candidates.
      DDMath.sort(playerDistsOrder);

      for (int i = 0; (i < j) && (i < m_markingStyleNumSupportingPlayers); i++)
      {
	    int closestDist = playerDistsOrder[i];
	    // Players are found again by matching their distance value. Any player, including one
	    // outside the range, whose squared distance equals a chosen value is also moved.
	    for (int k = 1; k < 11; k++)
	    {
	      if (playerDists[k] != closestDist)
		continue;

	      int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][k];

	      // The move is percent/100 of the gap, e.g. gap 4000 at 40% moves the target 1600.
	      player[25] += (playerDistsX[k] * m_markingStyleBiasPercentToMoveTowardsTarget / 100);
	      player[26] += (playerDistsY[k] * m_markingStyleBiasPercentToMoveTowardsTarget / 100);
	    }
      }
    }

    public static void updateLevel2()
    {
      updateLevel2Marking();

      updateLevel2OverlappingRunAndRushIntoShootZone();
    }

    /**
     * Outside a free ball, chooses which defending outfield player should mark, using distance to
     * the ball's predicted point, and hands state 93 to that player. It can also take state 93
     * back from the current holder.
     */
    private static void updateLevel2Marking()
    {
      int indexToMark = -1;
      int lowestDistSqd = 1073741824;

      if (GameLogic.isFreeBallSituation())
      {
			return;
		}

      int m_blockTime = 0;
     
      // playerTrying is the player already in state 93, or null when there is none.
      int[] playerTrying = GameAI.teamFindPlayerInState((GameLogic.m_possession ^ 1), 93);

      for (int i = 1; i < 11; i++)
      {
    		int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][i];
	    int state = player[28];
	    
	    // Slot 48 is 0 for any player without a line from updateLevel1FormationPositions; those
	    // players are never picked.
	    if (player[48] == 0)
	    {
	      continue;
	    }

	    if ((state != 71) && (state != 0) && (state != 93) && (state != 91) && (state != 59) && (state != 139))
	    	continue;

	    // The human-controlled player is skipped unless already in state 139.
	    if ((player == GameLogic.m_controller[(GameLogic.m_possession ^ 1)].m_controlPlayer) && (state != 139))
	    	continue;

	    // Distance to where the ball will be in 8 ticks
	    int dist = GameAI.m_ballStorage[0] + (GameAI.m_ballStorage[3] << 3);
	    dist -= player[0];

	    int mult = 1;

	    int m1 = GameAI.m_ballStorage[1] + (GameAI.m_ballStorage[4] << 3);
	    m1 -= player[1];

	    // First-line players count as nearer (60%) unless the current marker is also first-line.
	    // In the ball owner's defensive box a further /20 applies. Example: 3000, 4000 become
	    // 1800, 2400, then 90, 120 in the box.
	    if ((player[48] == 1) && ((playerTrying == null) || ((playerTrying != null) && (playerTrying[48] != 1))))
	    {
	      mult = 60;
		  
	      dist = (dist * mult) / 100;

	      m1 = (m1 * mult) / 100;

	      if (GameLogic.isObjectIn18YardBox(GameAI.m_ballStorage,GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1))))
	      {
		dist /= 20;

		m1 /= 20;
	      }
	    }

	    // State 139 forces a zero distance, so the first such player found wins unless an earlier
	    // player also scored zero.
	    if (player[28] == 139)
	    {
	      dist = 0;

	      m1 = 0;
	    }

	    // Players already in state 93 or 13 are scaled to 245/256, which gives the current marker
	    // a small edge.
	    if ((player[28] == 93) || (player[28] == 13))
	    {
	      mult = 245;

	      dist = dist * mult >> 8;

	      m1 = m1 * mult >> 8;
	    }
	    
	    // Any first candidate is accepted, and after that only a strictly smaller squared distance
	    // replaces it, so on ties the lower index keeps the job.
	    if ((indexToMark == -1) || (dist * dist + m1 * m1 < lowestDistSqd))
	    {
	      lowestDistSqd = dist * dist + m1 * m1;
	      
	      indexToMark = i;
	    }
      }
      if (indexToMark != -1)
      {
	    int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][indexToMark];
	    int[] carrier = GameAI.m_playerWithBall;

	    // Hand-over inside the box. With the carrier in the box, a different first-line player
	    // chosen and the current marker not first-line, further upfield than the chosen one and at
	    // least 128 away horizontally (16384 = 128 squared), the old marker drops to state 71. The
	    // flag then forces the new assignment.
	    if ((carrier != null) && (GameLogic.isObjectIn18YardBox(carrier,GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1)))) && (player != playerTrying) && (player[48] == 1)
	    		&& ((playerTrying == null) || ((playerTrying != null) && (playerTrying[48] != 1)
	    		&& (((GameAI.teamGetPitchSide(GameLogic.m_possession) == 0) && (playerTrying[1] < player[1])) || ((GameAI.teamGetPitchSide(GameLogic.m_possession) == 1) && (playerTrying[1] > player[1])))
	    		&& (DDMath.calcHorizontalDistSquared(playerTrying,carrier) >= 16384))))
	    {
	      if (playerTrying != null)
		GameAI.playerSetState(playerTrying, 0, 0, 71);
		  	m_blockTime = 1;
	    }
	    // Assignment only happens when nobody is in state 93 or the hand-over flag is set.
	    if ((GameAI.teamFindPlayerInState((GameLogic.m_possession ^ 1), 93) == null) || (m_blockTime != 0))
	    {
	      for (int i = 0; i < 11; i++)
	      {
		    player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][i];

		    if (i == indexToMark)
		    {
		      // The chosen player is left alone if already in one of these states or if no one has
		      // the ball.
		      if (((player[28] == 93) || (player[28] == 139) || (player[28] == 91) || (player[28] == 59) || (player[28] == 13)) || 
		    		  (!GameAI.ballIsPossessed()))
			continue;
		      // On an AI-controlled team (control type 2) only first-line players or code 14
		      // (PP_DCM) may be set to mark.
		      if ((GameAI.teamGetControlType(player[12]) == 2) && (player[48] != 1) && (player[52] != 14))
		      {
			continue;
		      }
			  
		      // A 1-in-iChance random roll, blocked while the confused-AI timer is positive,
		      // decides the state change; the hand-over flag bypasses both.
		      int iChance = GameAI.markingGetOneInXChanceOfSettingPlayerIntoMarking((GameLogic.m_possession ^ 1),player);

		    		if (((GameLogic.m_quickPlayMomentConfusedAITimer <= 0) && (DDMath.getPositiveRandom() % iChance == 0)) || (m_blockTime != 0))
			{
					GameAI.playerSetState(player, 0, 0, 93);
			}
		    }
		    else
		    {
		      // Every other player still in state 93 is reset to state 0, unless the controller's
		      // micro game is in progress.
		      if ((player[28] != 93) || (GameLogic.m_controller[(GameLogic.m_possession ^ 1)].m_microGame.inProgress()))
			continue;

		    	GameAI.playerSetState(player, 0, 0, 0);
		    }
	      }
	    }
      }
    }

    /**
     * Starts overlapping runs for full-backs and rushes into the shooting zone for the listed
     * attacking codes on both teams. Each helper returns at once for the team without the ball.
     */
    private static void updateLevel2OverlappingRunAndRushIntoShootZone()
    {
      // Ball slot 10 packs the holder: the low bit is the team and the remaining bits are the slot
      // index.
      int[] ballPlayer = GameAI.m_playerStorage[(GameAI.m_ballStorage[10] & 0x1)][(GameAI.m_ballStorage[10] >> 1)];

      for (int side = 0;side < 2; side++)
      {
	    for (int formPos = 0;formPos < 11; formPos++)
	    {
	      int[] player = GameAI.m_playerStorage[side][formPos];

	      // The ball holder and any player not in state 0 or 71 are skipped, so an ongoing action
	      // is never interrupted.
	      if ((ballPlayer == player) || ((player[28] != 0) && (player[28] != 71)))
	    	  continue;

	      switch (player[52])
	      {
	      case PP_RB:
	      case PP_LB:
		    overlappingRunUpdate(player,side,ballPlayer);
		    break;
	      case PP_RCM:
	      case PP_LCM:
	      case PP_ARM:
	      case PP_ALM:
	      case PP_RS:
	      case PP_CS:
	      case PP_LS:
		    rushIntoShootZoneUpdate(player, side);
		    break;
	      }
	    }
      }
    }

    /**
     * Builds an 11-row table of [x, y, type] for a formation scaled into a pitchLength by
     * pitchWidth box with a margin percent. Example, vertical, 100 by 150, margin 10: the keeper
     * lands at x 100 - (12311/307 + 10) = 50, y 0/266 + 15 = 15.
     */
    public static int[][] calcFormation(int formation,int strategy,int pitchLength,int pitchWidth,int margin,int orientation)
    {
    int positionID = 0;
      int xToUse = 0;
      int yToUse = 0;

    int[][] positionStorage = new int[11][3];

      int iLines = m_formationsList[formation][0];

      int i;

      // Horizontal orientation swaps which column gets the across value and swaps the two sizes,
      // so later steps always scale X by pitchLength.
      if (orientation == 0)
      {
	    xToUse = 0;
	    yToUse = 1;
      }
      else
      {
	    xToUse = 1;
	    yToUse = 0;
	    i = pitchLength;
	    pitchLength = pitchWidth;
	    pitchWidth = i;
      }

      // The keeper is put at the centre across and at 0 deep; outfield rows fill in line order
      // with the same strip spacing that updateLevel1FormationPositions uses.
      positionStorage[positionID][xToUse] = 12311;
      positionStorage[positionID][yToUse] = 0;
      positionID++;
      int numOnLine;
      for (int line = 1;line < iLines + 1; line++)
      {
	    numOnLine = m_formationsList[formation][line];

	    for (i = numOnLine - 1;i >= 0; i--)
	    {
	      positionStorage[positionID][xToUse] = (i * (24622 / numOnLine)) + (24622 / (numOnLine * 2));

	      positionStorage[positionID][yToUse] = (line * (32015 / (iLines + 1)));

		  	positionID++;
		}

      }

      // The margin percent becomes two absolute margins: widthMargin from pitchWidth and margin
      // from pitchLength.
      int widthMargin = pitchWidth * margin / 100;

      margin = pitchLength * margin / 100;

      for (positionID = 0; positionID < 11; positionID++)
      {
	    positionStorage[positionID][CALC_FORMATION_DATA_TYPE] = getPlayerType(playerFormationPlayerTypes[formation][positionID]);

	    // The divisors are integer quotients, so pitchLength minus twice its margin must be
	    // between 1 and 24622, and pitchWidth minus twice widthMargin between 1 and 32015, or the
	    // division by zero throws.
	    positionStorage[positionID][xToUse] /= (24622 / (pitchLength - (margin << 1)));

	    positionStorage[positionID][yToUse] /= (32015 / (pitchWidth - (widthMargin << 1)));

	    positionStorage[positionID][xToUse] += margin;

	    positionStorage[positionID][yToUse] += widthMargin;

	    // Outfield rows shift by half the width margin: down for strategy 0 and up for strategy 2.
	    // The keeper keeps its edge position.
	    if (positionID > 0)
	    {
	      if (strategy == 0)
		  {
			positionStorage[positionID][yToUse] -= (widthMargin / 2);
		  }
	      else if (strategy == 2)
		  {
			positionStorage[positionID][yToUse] += (widthMargin / 2);
		  }
	    }
	    
	    // Vertical orientation mirrors column 0 within pitchLength.
	    if (orientation == CALC_FORMATION_ORIENTATION_VERTICAL)
	    {
	    	positionStorage[positionID][0] = pitchLength - positionStorage[positionID][0];
	    }
      }

      return positionStorage;
    }

    /**
     * For an attacking free kick, lines defending players up as a wall starting 2688 from the ball
     * towards the near post. The wall extends sideways towards the far post. In game mode 5 a wall
     * count of 0 means no wall.
     */
    public static void setUpWalls()
    {
      int ballX = GameAI.m_ballStorage[0];
      int ballY = GameAI.m_ballStorage[1];

      if ((GameLogic.m_gameMode == 5) && (GameLogic.freeKickChallengeGetPlayersInWall() == 0))
	  {
		return;
	  }

      if (GameLogic.isAttackingFreeKick())
      {
	    GameLogic.calculateNearFarGoalPostPositions(GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1)));

	    int nearPostX = GameLogic.m_nearGoalPostX;
	    int nearPostY = GameLogic.m_nearGoalPostY;

	    int farPostX = GameLogic.m_farGoalPostX;
	    int farPostY = GameLogic.m_farGoalPostY;

	    int toNearPostDir = DDMath.atan(nearPostX - ballX, nearPostY - ballY);

	    int toFarPostDir = DDMath.atan(farPostX - ballX, farPostY - ballY);

      // The first placement is 2688 along the line from the ball to the near post. Later players
      // are spaced 384 apart along the perpendicular chosen above.
      int magnitude = 2688;

	    int wallOffsetX = ballX + ((magnitude * DDMath.sin(toNearPostDir)) >> 16);
	    int wallOffsetY = ballY + ((magnitude * DDMath.cos(toNearPostDir)) >> 16);

	    // The wall runs perpendicular to the line to the near post, towards the far post
	    int direction = toNearPostDir + ((DDMath.calcTurnAngle(toNearPostDir , toFarPostDir) > 0) ? 64 : -64);

	    // Masking keeps the direction inside 0..255; elsewhere in this class adding 128 reverses a
	    // direction.
	    direction &= 0xff;

      magnitude = 384;

	    wallOffsetX += ((magnitude * (DDMath.sin(direction + 128) & 0xff)) >> 16);
	    wallOffsetY += ((magnitude * (DDMath.cos(direction + 128) & 0xff)) >> 16);

	    // Starting from 11 makes getNextWallPlayerID try slot 10 first, then count down.
	    int positionID = 11;
	    int wallZone = 0;
	    int newDir;
	    do
	    {
	      int offsetX = wallOffsetX + ((magnitude * wallZone * DDMath.sin(direction)) >> 16);
	      int offsetY = wallOffsetY + ((magnitude * wallZone * DDMath.cos(direction)) >> 16);

	      positionID = getNextWallPlayerID((GameLogic.m_possession ^ 1),positionID);

	      GameAI.playerSetState(GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][positionID],offsetX,offsetY,20);

	      wallZone++;

	      // The do-while places at least one player. Outside mode 5 it stops once the last
	      // player's bearing from the ball spans as much as the near-to-far-post angle; in mode 5
	      // it stops at the requested wall count.
	      newDir = DDMath.atan(offsetX - ballX, offsetY - ballY);
        } while (GameLogic.m_gameMode == 5 ? wallZone != GameLogic.freeKickChallengeGetPlayersInWall() : 
		DDMath.CalcModDifference(toNearPostDir , toFarPostDir) > DDMath.CalcModDifference(toNearPostDir , newDir));
      }
    }

    /**
     * Steps the slot down from currentPositionID, wrapping from below 1 back to 10, so slot 0 is
     * never returned. It returns the first slot whose slot 49 is not 2. If all 11 tries fail it
     * returns the last slot tried.
     */
    public static int getNextWallPlayerID(int team,int currentPositionID)
    {
      for (int i = 0;i < 11; i++)
      {
	    if (--currentPositionID < 1)
	    {
	      currentPositionID = 10;
	    }

	    if (GameAI.m_playerStorage[team][currentPositionID][49] != 2)
	    {
	      break;
	    }
      }

      return currentPositionID;
    }


    /**
     * Applies state-specific no-go areas to targets in slots 25 and 26 after other placement. The
     * tutorial case clamps actual position slot 1 instead.
     */
    public static void exclusionZonesAdjustment()
    {
      // Before kick-off each team is held in its own half, 768 short of Y 16007 (15239 and 16775).
      // Then everyone is pushed out of a 3353 radius around the centre spot.
      if ((GameLogic.m_matchState == 1) &&
    	  ((GameLogic.m_matchSubState == 1) || (GameLogic.m_matchSubState == 11) || (GameLogic.m_matchSubState == 2) ||
		   (GameLogic.m_matchSubState == 3) || (GameLogic.m_matchSubState == 4)))
      {
	    for (int team = 0;team < 2; team++)
	    {
	      for (int iPlayerIndex = 0;iPlayerIndex < 11; iPlayerIndex++)
	      {
		    int[] player = GameAI.m_playerStorage[team][iPlayerIndex];

		    if (GameAI.teamGetPitchSide(team) == 0)
		      player[26] = DDMath.min(player[26],15239);
		    else 
			  player[26] = DDMath.max(player[26],16775);
		  	}
	    }

	    exclusionFromArea(12311, 16007, 3353);
      }
		
      // In state 8 nobody stands within 1024 of the centre X, and everyone is kept at least 4889
      // from the end the ball is nearer (27126 = 32015 - 4889).
      if (GameLogic.m_matchState == 8)
      {
	    for (int team = 0;team < 2; team++)
	    {
	      for (int iPlayerIndex = 0;iPlayerIndex < 11; iPlayerIndex++)
	      {
		    int[] player = GameAI.m_playerStorage[team][iPlayerIndex];

		    int dist = 12311 - player[25];

		    if ((dist < PENALTY_EXCLUSION_ZONE_WIDTH) && (dist > -PENALTY_EXCLUSION_ZONE_WIDTH))
			player[25] = 12311 - PENALTY_EXCLUSION_ZONE_WIDTH;

		    if (GameAI.m_ballStorage[1] < 16007)
		      player[26] = DDMath.max(player[26],4889);
		    else 
		      player[26] = DDMath.min(player[26],27126);
	      }
	    }
      }

      // In states 9 and 5 every target is pushed out to 2688 from the ball.
      if (GameLogic.m_matchState == 9)
      {	    	
	    exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1],2688);
      }

      if (GameLogic.m_matchState == 9)
      {	    	
	    exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1],
			2688);
      }
      if (GameLogic.m_matchState == 5)
	  {	    
	    exclusionFromArea(GameAI.m_ballStorage[0], GameAI.m_ballStorage[1],
			2688);
	  }

      // In game mode 2, tutorial 6, team 1's outfield players have their actual Y capped at 27382.
      if ((GameLogic.m_gameMode == 2) && 
    		  (XMLMenuSystem.m_currTutorial == 6))
      {
	    for (int iPlayerIndex = 1;iPlayerIndex < 11; iPlayerIndex++)
	    {
	      int[] player = GameAI.m_playerStorage[1][iPlayerIndex];

			player[1] = DDMath.min(player[1],27382);
	    }
      }
    }

    /**
     * Moves any target strictly inside the circle onto its edge along the line from the centre
     * through the player. It affects all 22 players, keepers included.
     */
    public static void exclusionFromArea(int areaX, int areaY, int radiusToAvoid)
    {
      for (int team = 0;team < 2; team++)
      {
	    for (int iPlayerIndex = 0;iPlayerIndex < 11; iPlayerIndex++)
	    {
	      int[] player = GameAI.m_playerStorage[team][iPlayerIndex];

	      int distX = areaX - player[25];
	      int distY = areaY - player[26];

			if (distX * distX + distY * distY < radiusToAvoid * radiusToAvoid)
			{
		    // a points from the player to the centre; adding 128 reverses it. The >>8 twice
		    // applies the 16-bit sine as a fraction of the radius, e.g. radius 2688 puts the
		    // target 2688 out.
		    int a = DDMath.atan(distX, distY);

					player[25] = areaX + (((DDMath.sin(a + 128) >> 8) * radiusToAvoid) >> 8);
					player[26] = areaY + (((DDMath.cos(a + 128) >> 8) * radiusToAvoid) >> 8);
	      }
	    }
      }
    }

    /**
     * Kick-off layout: the usual formation pass, then every target compressed towards the team's
     * own end.
     */
    public static void setKickOffPositions()
    {
      updateLevel1();

      for (int team = 0; team < 2; team++)
      {
	    for (int player = 0; player < 11; player++)
	    {
	      int y = GameAI.m_playerStorage[team][player][26];

	      if (GameAI.teamGetPitchSide(team) == 1)
		y = 32015 - y;

	      // In own-end terms Y is scaled by 240/256 and capped at 15751 (256 short of 16007), e.g.
	      // 20000 becomes 18750 and then 15751.
	      int newY = y * 240 >> 8;

	      newY = DDMath.min(newY,15751);

	      if (GameAI.teamGetPitchSide(team) == 1)
		newY = 32015 - newY;

	      GameAI.m_playerStorage[team][player][26] = newY;
	    }
      }

      // Exclusion runs again because the compression can pull players back into the centre circle.
      exclusionZonesAdjustment();
    }

    /**
     * Puts all 22 players, current and target, at random spots for a penalty shoot-out. Team 0
     * spans X 6155..9231 and team 1 X 14362..17438, both with Y 16007..19083; slot 27 is zeroed.
     */
    public static void setKickOffPositionsPenalty()
    {
      for (int team = 0; team < 2; team++)
      {
	    for (int player = 0; player < 11; player++)
	    {
	      int[] playerRef = GameAI.m_playerStorage[team][player];

	      int newPosX = 6155 + team * 8207 + (DDMath.getRandom() & 0xFFFF) % 3077;

	      int newPosY = 16007 + (DDMath.getRandom() & 0xFFFF) % 3077;

	      playerRef[0] = newPosX;
	      playerRef[25] = newPosX;

	      playerRef[1] = newPosY;
	      playerRef[26] = newPosY;
	      playerRef[27] = 0;
	    }
      }
    }

    public static void kickOffByPass()
    {
      for (int team = 0; team < 2; team++)
      {
	    for (int player = 0; player < 11; player++)
	    {
	      int[] playerRef = GameAI.m_playerStorage[team][player];

	      int Xdiff = playerRef[0] - playerRef[25];
	      int Ydiff = playerRef[1] - playerRef[26];

	      if (Xdiff * Xdiff + Ydiff * Ydiff > 753424)
	      {
		playerRef[0] = playerRef[25];
		playerRef[1] = playerRef[26];
		playerRef[15] = playerRef[25];
		playerRef[16] = playerRef[26];
	      }
	      playerRef[30] = 8 * (4 - playerRef[48]);
	    }
      }
      // Keepers are placed last, so their baseline spots replace whatever the loop gave them.
      setGoalKeepersToTheirBaseLine();
      
    }

    /**
     * Teleports players for a restart, with the state timer capped at 2. Afterwards outfield
     * players are kept 512 on their own side of the opponents' offside line.
     */
    public static void jumpPlayersToTheirPositions()
    {
      if ((GameLogic.m_stateTimer > 2) || (GameLogic.m_stateTimer < 0))
      {
	    GameLogic.m_stateTimer = 2;
      }

      for (int team = 0; team < 2; team++)
      {
	    for (int player = 0; player < 11; player++)
	    {
	      int[] playerRef = GameAI.m_playerStorage[team][player];

	      // The set-piece wide target, when set, keeps its position.
	      if ((GameLogic.m_setPieceWideTargetObject == null) || (playerRef != GameLogic.m_setPieceWideTargetObject))
	      {
		int state = playerRef[28];

		// Players in states 0, 71 or 26 jump to their formation target; others not in state 81
		// jump to the point in slots 15 and 16.
		if ((state == 0) || (state == 71) || (state == 26))
		{
		  playerRef[0] = playerRef[25];
		  playerRef[1] = playerRef[26];
		}
		else if (state == 81)
		{
		  // In state 81, team 1 jumps to its target and resets to state 0. Team 0 is moved to X
		  // -1024 or 24622, whichever edge is on its side of the centre.
		  if (team == 1)
		  {
		    playerRef[0] = playerRef[25];
		    playerRef[1] = playerRef[26];
		    GameAI.playerSetState(playerRef, 0, 0, 0);
		  }
		  else if (playerRef[0] < 12311)
		  {
		    playerRef[0] = -1024;
		  }
		  else
		    playerRef[0] = 24622;
		}
		else
		{
		  playerRef[0] = playerRef[15];
		  playerRef[1] = playerRef[16];
		}
	      }
	    }
      }
      // The offside line is recomputed after the jumps so the clamp below uses the new positions.
      GameLogic.offsideLineUpdate();

      for (int team = 0; team < 2; team++)
      {
	    for (int player = 1; player < 11; player++)
	    {
	      int[] playerRef = GameAI.m_playerStorage[team][player];

	      // Players in states 11 and 12 are exempt from the offside clamp.
	      if ((playerRef[28] != 12) && (playerRef[28] != 11))
	      {
		if (GameAI.teamGetPitchSide(team) == 0)
		{
		  playerRef[1] = DDMath.min(playerRef[1],GameLogic.m_offsideline[(team ^ 1)] - 512);
		}
		else
		{
		  playerRef[1] = DDMath.max(playerRef[1],GameLogic.m_offsideline[(team ^ 1)] + 512);
		}
	      }
	    }
      }
    }

    /**
     * Sets the keeper's target in slots 25 and 26. It starts from a base point across the goal
     * mouth that tracks ball X, then steps out towards the ball by a fraction of the ball's depth.
     */
    public static void keeperUpdateLevel1( int team, int[] player)
    {
      int ballX = GameAI.m_ballStorage[0];
      int ballY = GameAI.m_ballStorage[1];

      // Ball X is scaled to 29/256, so across the full width the keeper's base X moves about 2789
      // from the left post position.
      ballX = ballX * 29 >> 8;

      int x = 12311 - (GameLogic.m_goalWidth / 2);

      x += ballX;

      int y = GameAI.teamGetPitchSide(team) == 0 ? GOAL_KEEPER_PENALTY_YPOS : 31964;

      x = DDMath.min(DDMath.max(x,0),24622);
      y = DDMath.min(DDMath.max(y,0),32015);

      // States 6 and 8 outside a shoot-out put the keeper at the centre of the goal line.
      if (GameLogic.m_matchState == 6)
      {
	    player[25] = 12311;
	    player[26] = y;
	    return;
      }

      int dist = 0;
      int dir = 0;
      // Shoot-out (game mode 99 or period 4) around state 8: the possessing team's keeper is left
      // unchanged before the first kick. Otherwise the parity of m_penaltiesCount chooses Y 16007
      // or 31964.
      if (((GameLogic.m_gameMode == 99) || (GameLogic.m_matchPeriod == 4)) && 
    		  ((GameLogic.m_matchState == 8) || (GameLogic.m_matchNextState == 8)))
      {
	    if ((team == GameLogic.m_possession) && (GameLogic.m_penaltiesCount == 0))
		return;

	    y = 16007;

	    if ((GameLogic.m_penaltiesCount & 1) == (team ^ 1)) 
		y = 31964;

	    x = 12311;
      }
      else if (GameLogic.m_matchState == 8)
      {
	    player[25] = 12311;
	    player[26] = y;
	    return;
      }
      else
      {
	    // In normal play the keeper moves out from the base point towards the ball by 30/256 of
	    // the depth gap. Example: side 0 with ball Y 10000 gives ydiff 9949 and a step of 1165.
	    int ydiff = ballY - y;

	    dir = DDMath.atan((GameAI.m_ballStorage[0] - x), ydiff);

	    dist = DDMath.abs(ydiff * 30 >> 8);
      }

      player[25] = x + ((DDMath.sin(dir) * dist) >> 16);
      player[26] = y + ((DDMath.cos(dir) * dist) >> 16);

      // dir and dist stay 0 in the shoot-out branch, so the target there is exactly x, y before
      // this clamp.
      player[26] = DDMath.min(player[26],31759);
      player[26] = DDMath.max(player[26],256);
    }

    /**
     * Chooses a keeper action: block a shot heading at goal, claim a loose ball, or rush an
     * opposing dribbler. Each outcome is a requested state.
     */
    public static void keeperUpdateLevel2( int team, int[] player)
    {
      boolean canUseProgressLine = false;

      // The shot-line logic applies only while keeper and ball are in the same half.
      canUseProgressLine = ((player[1] < 16007) && (GameAI.m_ballStorage[1] < 16007)) || ((player[1] > 16007) && (GameAI.m_ballStorage[1] > 16007));

      if ((GameLogic.m_matchState == 2) && (GameLogic.m_matchPeriod != 4) && (GameLogic.m_gameMode != 99) && canUseProgressLine && GameLogic.isFreeBallSituation() && GameAI.ballIsHeadingTowardsTheGoal(player))
      {
	    // These points are read from DDMath.m_intersectionPointObject once
	    // ballIsHeadingTowardsTheGoal has returned true in the test above.
	    int x = DDMath.m_intersectionPointObject[0];
	    int y = DDMath.m_intersectionPointObject[1];

	    int xdiff = 12311 - x;

	    // A crossing point within half the goal width plus 256 of centre gives state 102.
	    // Otherwise, if the keeper's team last touched the ball and the nearest opponent is
	    // farther from the point than the keeper, it gives state 103.
	    if (DDMath.abs(xdiff) < GameLogic.m_goalWidth / 2 + 256)
	    {
	      GameAI.playerSetState(player, x, y, 102);
	    }
	    else if (team == GameAI.ballGetLastTouchPlayerTeam())
	    {
	      // The return value is not needed; the squared distance is read from
	      // m_nearestPlayerDistanceSquaredStore, which this call fills.
	      GameLogic.nearestPlayerData(DDMath.m_intersectionPointObject, (team ^ 1), 0);

	      int xdiff2 = x - player[0];
	      int ydiff2 = y - player[1];
	      if (GameLogic.m_nearestPlayerDistanceSquaredStore < xdiff2 * xdiff2 + ydiff2 * ydiff2)
	      {
		GameAI.playerSetState(player, x, y, 103);
	      }
	    }
      }
      boolean canRush = GameLogic.isBallCloseEnoughToGoalieToRush(GameAI.m_ballStorage,GameAI.teamGetPitchSide(team));

      // A loose ball goes to the keeper (state 79) only from states 0, 26, 103 or 102.
      if ((GameLogic.m_matchState == 2) && GameLogic.isFreeBallSituation())
      {
	    if (isKeeperTheBestPlayerToPickUpTheFreeBall(player))
	    {
	      if ((player[28] == 0) || (player[28] == 26) || (player[28] == 103) || (player[28] == 102))
	      {
		GameAI.playerSetState(player,GameAI.m_ballStorage[0],GameAI.m_ballStorage[1],79);
	      }
	    }
      }
      else if ((GameAI.m_playerWithBall != null) && (GameAI.m_playerWithBall[12] != team))
      {
	    int xdist = DDMath.abs(GameAI.m_ballStorage[0] - 12311);
	    boolean useProximityCheck = true;

	    // With the ball within 5670 of centre X, the keeper checks his first-line players for one
	    // between ball and goal in that central band. The loop runs from slot 1 to one below the
	    // first line's count (e.g. 1..3 for a back four), and finding such a player turns the
	    // proximity rush off.
	    if (xdist < 5670)
	    {
	      for (int i = 1; i < m_formationsList[GameAI.m_teamStorage[team][4]][1]; i++)
	      {
		xdist = DDMath.abs(GameAI.m_playerStorage[team][i][0] - 12311);
		int ydist = GameAI.m_ballStorage[1] - GameAI.m_playerStorage[team][i][1];

		if (GameAI.teamGetPitchSide(team) == 1)
		{
		  ydist = -ydist;
		}

		if ((ydist > 0) && (xdist < 5670))
		{
		  useProximityCheck = false;
		}
	      }
	    }
	    else
	    {
	      useProximityCheck = false;
	    }
	    // Rush (state 27) when not covered or slot 36 is under 8, the ball is close enough, the
	    // carrier is in state 9 and the keeper is not already rushing.
	    if (((useProximityCheck) || (player[36] < 8)) && (canRush) && 
					(GameAI.m_playerWithBall[28] == 9) && (player[28] != 27))
      {
		GameAI.playerSetState(player, 0, 0, 27);
      }
    }
    }

    public static void resetFormations()
    {
    }
    
    /**
     * Returns a string which matches the type of a player.
     */
    public static String getPlayerType(int[] player)
    {
      // Indexed straight by slot 52, so a code outside 0..19 throws
      // ArrayIndexOutOfBoundsException.
      String[] strings={"PP_GK\t","PP_RB\t","PP_RCB\t","PP_CB\t","PP_LCB\t","PP_LB\t","PP_RM\t","PP_RCM\t","PP_CM\t","PP_LCM\t",
			"PP_LM\t","PP_ARM\t","PP_ACM\t","PP_ALM\t","PP_DRM\t","PP_DCM\t","PP_DLM\t","PP_RS\t","PP_CS\t","PP_LS\t"};
      return strings[player[52]];
    }
  
    /**
     * newformation must be 0..12 and the zone tables must already exist (initFormations). The zone
     * values are rewritten on every call even though they do not depend on the formation.
     */
    public static void setFormation(int teamID, int newformation)
    {

      initialiseFormationZoneValues();
  
      for(int i=0; i<11; i++)
      {
          // Copies the 11 codes into slot 52 in player-slot order; updateLevel1FormationPositions
          // and the marking code read them from there.
          GameAI.m_playerStorage[teamID][i][52] = playerFormationPlayerTypes[newformation][i];
      }
      	
      // updateLevel1FormationPositions reads this slot as the m_formationsList row.
      GameAI.m_teamStorage[teamID][4] = (short) newformation; 
    }
    
    /**
     * Fills the Y ranges, measured from the team's own end, that each position's line slides
     * through as the ball moves. Backs span 2048..15360 (full-backs to 16896), midfielders start
     * at 5120 and strikers span 15360..30720. The keeper row stays zero.
     */
    public static void initialiseFormationZoneValues()
    {

    	m_formationGlobalZones[GameFormation.PP_RB][GameFormation.FZONE_YSTART] = 2048;
    	m_formationGlobalZones[GameFormation.PP_RB][GameFormation.FZONE_YEND] = 16896;
    	
    	m_formationGlobalZones[GameFormation.PP_RCB][GameFormation.FZONE_YSTART] = 2048;
    	m_formationGlobalZones[GameFormation.PP_RCB][GameFormation.FZONE_YEND] = 15360;
    	
    	m_formationGlobalZones[GameFormation.PP_CB][GameFormation.FZONE_YSTART] = 2048;
    	m_formationGlobalZones[GameFormation.PP_CB][GameFormation.FZONE_YEND] = 15360;
    	
    	m_formationGlobalZones[GameFormation.PP_LCB][GameFormation.FZONE_YSTART] = 2048;
    	m_formationGlobalZones[GameFormation.PP_LCB][GameFormation.FZONE_YEND] = 15360;
    	
    	m_formationGlobalZones[GameFormation.PP_LB][GameFormation.FZONE_YSTART] = 2048;
    	m_formationGlobalZones[GameFormation.PP_LB][GameFormation.FZONE_YEND] = 16896;

    	m_formationGlobalZones[GameFormation.PP_RM][GameFormation.FZONE_YSTART] = 5120;
    	m_formationGlobalZones[GameFormation.PP_RM][GameFormation.FZONE_YEND] = 28160;
    	
    	m_formationGlobalZones[GameFormation.PP_RCM][GameFormation.FZONE_YSTART] = 5120;
    	m_formationGlobalZones[GameFormation.PP_RCM][GameFormation.FZONE_YEND] = 23040;
    	
    	m_formationGlobalZones[GameFormation.PP_CM][GameFormation.FZONE_YSTART] = 5120;
    	m_formationGlobalZones[GameFormation.PP_CM][GameFormation.FZONE_YEND] = 23040;
    	
    	m_formationGlobalZones[GameFormation.PP_LCM][GameFormation.FZONE_YSTART] = 5120;
    	m_formationGlobalZones[GameFormation.PP_LCM][GameFormation.FZONE_YEND] = 23040;

    	m_formationGlobalZones[GameFormation.PP_LM][GameFormation.FZONE_YSTART] = 5120;
    	m_formationGlobalZones[GameFormation.PP_LM][GameFormation.FZONE_YEND] = 28160;

    	m_formationGlobalZones[GameFormation.PP_ARM][GameFormation.FZONE_YSTART] = 7680;
    	m_formationGlobalZones[GameFormation.PP_ARM][GameFormation.FZONE_YEND] = 28160;
    	
    	m_formationGlobalZones[GameFormation.PP_ACM][GameFormation.FZONE_YSTART] = 7680;
    	m_formationGlobalZones[GameFormation.PP_ACM][GameFormation.FZONE_YEND] = 28160;
    	
    	m_formationGlobalZones[GameFormation.PP_ALM][GameFormation.FZONE_YSTART] = 7680;
    	m_formationGlobalZones[GameFormation.PP_ALM][GameFormation.FZONE_YEND] = 28160;
    	
    	m_formationGlobalZones[GameFormation.PP_DCM][GameFormation.FZONE_YSTART] = 3840;
    	m_formationGlobalZones[GameFormation.PP_DCM][GameFormation.FZONE_YEND] = 17920;

    	m_formationGlobalZones[GameFormation.PP_RS][GameFormation.FZONE_YSTART] = 15360;
    	m_formationGlobalZones[GameFormation.PP_RS][GameFormation.FZONE_YEND] = 30720;

    	m_formationGlobalZones[GameFormation.PP_CS][GameFormation.FZONE_YSTART] = 15360;
    	m_formationGlobalZones[GameFormation.PP_CS][GameFormation.FZONE_YEND] = 30720;

    	m_formationGlobalZones[GameFormation.PP_LS][GameFormation.FZONE_YSTART] = 15360;
    	m_formationGlobalZones[GameFormation.PP_LS][GameFormation.FZONE_YEND] = 30720;
     	
    	m_debugViewZones[GameFormation.PP_GK] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_RB] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_RCB] = GameFormation.FZONE_MID_FIELD;
	 	m_debugViewZones[GameFormation.PP_CB] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_LCB] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_LB] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_RM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_RCM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_CM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_LCM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_LM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_DCM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_ARM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_ACM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_ALM] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_RS] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_CS] = GameFormation.FZONE_DEFENCE;
	 	m_debugViewZones[GameFormation.PP_LS] = GameFormation.FZONE_DEFENCE;

    	
    }

    /**
     * Lines up the non-wall defenders near their goal line and up to maxMidfieldersArray[d]
     * midfielders in front of them, each set to state 1 with slot 29 recording the role.
     */
    public static void setUpDefenceForFreeKick()
    {
      int[] maxMidfieldersArray = {
		    2, 2, 2, 2, 2, 
		    2, 2, 2
      };

      short d = 0;
      int x = 0;

      // Team slot 5 indexes the 8-entry array, so it must be 0..7.
      d = GameAI.m_teamStorage[(GameLogic.m_possession ^ 1)][5];
		int[][] tempPlayerStorage = new int[11][];

      int spacingDefender = 0;

      int numDefenders = getDefenders((GameLogic.m_possession ^ 1),tempPlayerStorage);

      // Drop players already standing in the wall
			for (int a = 0;a < numDefenders;a++)
      {
	    // Removing an entry shifts the rest down and re-tests the same index, so adjacent wall
	    // players are all dropped.
	    if ((tempPlayerStorage[a][28] != 20) && (tempPlayerStorage[a][28] != 21))
	    	continue;
	 
	    for (x = a;x < numDefenders;x++)
	    {
	      tempPlayerStorage[x] = tempPlayerStorage[x + 1];
	    }

	    numDefenders--;
	    a--;
      }

      // Players spread over a band 11340 wide starting at 6641 with count + 1 gaps, then narrow to
      // 192/256 about the centre. Example with 4: gap 2268, first X 12311 + ((-3402*192) >> 8) =
      // 9759.
      spacingDefender = 11340 / (numDefenders + 1);

      for (x = 0;x < numDefenders;x++)
      {
	    int distX = 6641 + spacingDefender + spacingDefender * x - 12311;

	    distX = distX * 192 >> 8;

	    distX += 12311;

	    // 1280 off the goal line of the defending team's end, mirrored to 30735 for side 1.
	    int distY = GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1)) == 0 ? 1280 : 30735;

	    GameAI.playerSetState(tempPlayerStorage[x],distX,distY,1);

	    tempPlayerStorage[x][29] = 22;
      }

      // getMidfielders reuses the same array from index 0, replacing the defender references
      // already placed.
      int numMidfielders = getMidfielders((GameLogic.m_possession ^ 1),tempPlayerStorage);

			for (int a = 0;a < numMidfielders;a++)
      {
	    if ((tempPlayerStorage[a][28] != 20) && (tempPlayerStorage[a][28] != 21))
	    	continue;

	    for (x = a;x < numMidfielders;x++)
	    {
	      tempPlayerStorage[x] = tempPlayerStorage[x + 1];
	    }

	    numMidfielders--;
	    a--;
      }

			numMidfielders = DDMath.min(maxMidfieldersArray[d],numMidfielders);

      spacingDefender = 11340 / (numMidfielders + 1);

      for (x = 0;x < numMidfielders;x++)
      {
	    int distX = 6641 + spacingDefender + spacingDefender * x - 12311;

	    distX = distX * 192 >> 8;

	    distX += 12311;

	    int distY = GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1)) == 0 ? 3840 : 28175;

	    GameAI.playerSetState(tempPlayerStorage[x],distX,distY,1);

	    tempPlayerStorage[x][29] = 143;
      }

      for (int e = 0;e < 11;e++)
	  {
			if (tempPlayerStorage[e] != null)
			{
				tempPlayerStorage[e] = null;
			}
	  }
    }

    /**
     * Arranges the possessing team for a box free kick. The best three by slot 40 go to a front
     * line, one goes 3404 from the taker towards the centre spot, and up to two more form a back
     * line, each in state 1 with a role in slot 29.
     */
    public static void setUpAttackersForFreeKick()
    {
      int[][] tempPlayerStorage = new int[11][];

      int numAttackers = 0;

      int[] numFrontAttackersArray = { 3, 3, 3, 3, 3, 3, 3, 3 };

      int[] numBackAttackersArray = { 2, 2, 2, 2, 2, 2, 2, 2 };

      short d = 0;
      d = GameAI.m_teamStorage[GameLogic.m_possession][5];
      for (int p = 1;p < 11;p++)
      {
	    // Slots 2 and 3 and the taker are left out of the attackers list.
	    if ((p == 2) || (p == 3) || (GameAI.m_playerStorage[GameLogic.m_possession][p] == GameLogic.m_setPieceTaker)) 
	    	continue;

			tempPlayerStorage[numAttackers] = GameAI.m_playerStorage[GameLogic.m_possession][p];
      
      numAttackers += 1;
      }
      // With zeroFirst true the list is ordered from highest to lowest slot 40.
      sortPlayersByStat(GameLogic.m_possession,40,tempPlayerStorage,numAttackers,true);

      int p = 0;

      // Spacing leaves count + 1 gaps, e.g. 3 front attackers share 11340/4 = 2835 each, narrowed
      // to 140/256 about the centre.
      int spacingAttacker = 11340 / (numFrontAttackersArray[d] + 1);
      for (int x = 0; x < numFrontAttackersArray[d]; x++, p++)
      {
	    if (p >= numAttackers)
	    {
	      break;
	    }

      int distX = 6641 + spacingAttacker + spacingAttacker * x - 12311;

	    distX = distX * 140 >> 8;

	    distX += 12311;

	    int distY = GameAI.teamGetPitchSide(GameLogic.m_possession) == 1 ? 2048 : 29967;

	    GameAI.playerSetState(tempPlayerStorage[p],distX,distY,1);
	    
	    tempPlayerStorage[p][29] = 116;
      }
      for (int a = 0; a < 1; a++, p++)
      {
	    if (a >= numAttackers)
	    	break;
	    
	    // This player stands 3404 from the taker along the direction to (12311, 16007).
	    int dir = DDMath.atan(12311 - GameLogic.m_setPieceTaker[0], 
	    						16007 - GameLogic.m_setPieceTaker[1]);
	    int targetX = GameLogic.m_setPieceTaker[0] + ((3404 * DDMath.sin(dir)) >> 16);
	    int targetY = GameLogic.m_setPieceTaker[1] + ((3404 * DDMath.cos(dir)) >> 16);
	    
	    GameAI.playerSetState(tempPlayerStorage[p],targetX,targetY,1);

	    tempPlayerStorage[p][29] = 144;
      }

      // The back row's gaps use the smaller of its target count and the attackers left, e.g. 7
      // attackers with p at 4 gives min(2, 3) + 1 = 3 gaps of 3780.
      spacingAttacker = 11340 / (DDMath.min(numBackAttackersArray[d], numAttackers - p) + 1);
      for (int x = 0; x < numBackAttackersArray[d]; x++, p++)
      {
	    if (p >= numAttackers)
	    {
	      break;
	    }

	    int distX = 6641 + spacingAttacker + spacingAttacker * x - 12311;

	    distX = distX * 217 >> 8;

	    distX += 12311;

	    // Y is 3840 plus a random 0..511 measured from the attacking end; it is mirrored when the
	    // team is not on side 1.
	    int distY = 3840 + DDMath.getRandom() % 512;

	    if (GameAI.teamGetPitchSide(GameLogic.m_possession) != 1) 
	    	distY = 32015 - distY;
	      GameAI.playerSetState(tempPlayerStorage[p],distX,distY,1);
	      tempPlayerStorage[p][29] = 145;
      }

      for (p = 0;p < 11;p++)
      {
	    if (tempPlayerStorage[p] != null)
	    {
	      tempPlayerStorage[p] = null;
	    }
      }
    }

    /**
     * Long-range free kick: from slots 5..10, minus the taker, the two best by slot 40 are placed
     * at fixed spots, role 116 and role 145.
     */
    public static void setUpAttackersForLongRangeFreeKick()
    {
      int[][] tempPlayerStorage = new int[11][];

      int numAttackers = 0;

      for (int p = 5; p < 11; p++)
      {
	    if (GameAI.m_playerStorage[GameLogic.m_possession][p] == GameLogic.m_setPieceTaker) 
	    	continue;

	    tempPlayerStorage[numAttackers] = GameAI.m_playerStorage[GameLogic.m_possession][p];
      
      numAttackers += 1;
      }
      sortPlayersByStat(GameLogic.m_possession,40,tempPlayerStorage,numAttackers,true);
     
      int distX = 10894;
      int distY = GameAI.teamGetPitchSide(GameLogic.m_possession) == 1 ? 4608 : 27407;

      GameAI.playerSetState(tempPlayerStorage[0],distX,distY,1);
      tempPlayerStorage[0][29] = 116;

      // The second spot gets a random 0..511 on its depth and is mirrored unless the team is on
      // side 1.
      distX = 13728;
      distY = 5376 + DDMath.getRandom() % 512;

      if (GameAI.teamGetPitchSide(GameLogic.m_possession) != 1)
	  {
		distY = 32015 - distY;
	  }
      GameAI.playerSetState(tempPlayerStorage[1],distX,distY,1);
      tempPlayerStorage[1][29] = 145;
      for (int p = 0;p < 11;p++)
      {
	    if (tempPlayerStorage[p] != null)
	    {
	      tempPlayerStorage[p] = null;
	    }

      }
    }

    /**
     * Lines up the non-wall defenders 3584 from their goal line for a long-range free kick.
     * Midfielders are gathered and filtered but not positioned.
     */
    public static void setUpDefenceForLongRangeFreeKick()
    {
      int x = 0;
      int[][] tempPlayerStorage = new int[11][];

      int numDefenders = getDefenders((GameLogic.m_possession ^ 1),tempPlayerStorage);

			for (int a = 0;a < numDefenders;a++)
      {
	    if ((tempPlayerStorage[a][28] != 20) && (tempPlayerStorage[a][28] != 21))
	    	continue;

	    for (x = a;x < numDefenders;x++)
	    {
	      tempPlayerStorage[x] = tempPlayerStorage[x + 1];
	    }

	    numDefenders--;
	    a--;
      }

      // Unlike the box version there are count gaps, not count + 1, so the count must be non-zero.
      // Example with 4: gap 2835 and first X 12311 + ((-2835*192) >> 8) = 10184.
      int spacingDefender = 11340 / numDefenders;
      for (x = 0;x < numDefenders;x++)
	  {
		int distX = 6641 + spacingDefender + spacingDefender * x - 12311;

		distX = distX * 192 >> 8;

		distX += 12311;

		int distY = GameAI.teamGetPitchSide((GameLogic.m_possession ^ 1)) == 0 ? 3584 : 28431;

		GameAI.playerSetState(tempPlayerStorage[x],distX,distY,1);
	
		tempPlayerStorage[x][29] = 22;
	  }

      int numMidfielders = getMidfielders((GameLogic.m_possession ^ 1),tempPlayerStorage);

			for (int a = 0;a < numMidfielders;a++)
      {
	    if ((tempPlayerStorage[a][28] != 20) && (tempPlayerStorage[a][28] != 21)) 
	    	continue;

	    for (x = a;x < numMidfielders;x++)
	    {
	      tempPlayerStorage[x] = tempPlayerStorage[x + 1];
	    }

	    numMidfielders--;
	    a--;
      }
      for (int d = 0;d < 11;d++)
	  {
		if (tempPlayerStorage[d] != null)
		{
			tempPlayerStorage[d] = null;
		}
	  }
    }

    /**
     * setUpWalls runs first, requesting state 20 for wall players, the state the defence setup
     * filters out. In state 6 there is no wall.
     */
    public static void setUpPlayersInTheBox()
    {
      if (GameLogic.m_matchState != 6)
	  {
		setUpWalls();
	  }
      
      setUpDefenceForFreeKick();
      setUpAttackersForFreeKick();
    }

    /**
     * Appends every back-line code (RB to LB) for the team from index 0 and returns the count. The
     * keeper is never included and the array needs room for 11.
     */
    public static int getDefenders(int team,int[][] playersReturned)
    {
      int numReturned = 0;

      for (int i = 0;i < 11;i++)
      {
	    int[] currentPlayer = GameAI.m_playerStorage[team][i];

	    if ((currentPlayer[52] == PP_LB) || 
		    (currentPlayer[52] == PP_LCB) || 
	    	(currentPlayer[52] == PP_CB) || 
	    	(currentPlayer[52] == PP_RCB) || 
	    	(currentPlayer[52] == PP_RB))
	    {
	      		playersReturned[numReturned] = currentPlayer;
	      		numReturned++;
	    }
      }

      return numReturned;
    }

    /**
     * Same as getDefenders for the nine midfield codes, including ARM, ACM, ALM and DCM.
     */
    public static int getMidfielders(int team,int[][] playersReturned)
    {
      int numReturned = 0;

      for (int i = 0;i < 11;i++)
      {
	    int[] currentPlayer = GameAI.m_playerStorage[team][i];

	    if ((currentPlayer[52] == PP_CM) || 
		    (currentPlayer[52] == PP_RCM) || 
		    (currentPlayer[52] == PP_LCM) || 
		    (currentPlayer[52] == PP_LM) || 
		    (currentPlayer[52] == PP_RM) || 
				(currentPlayer[52] == PP_ARM) || 
		    (currentPlayer[52] == PP_ACM) || 
		    (currentPlayer[52] == PP_DCM) || 
		    (currentPlayer[52] == PP_ALM))

	    {
	      playersReturned[numReturned] = currentPlayer;
	      numReturned++;
	    }
      }

      return numReturned;
    }

    /**
     * Orders the first arraySize references by slot stat: highest first when zeroFirst is true,
     * lowest first otherwise. Each pass swaps neighbours out of order and narrows the range by one
     * at both ends, stopping after a pass with no swap.
     */
    public static void sortPlayersByStat(int team,int stat,int[][] playerStorage,int arraySize,boolean zeroFirst)
    {
      boolean condition = false;
      int lowLimit = 0;
      int upLimit = arraySize;
      do
      {
	    condition = false;
	    for (int a = lowLimit;a < upLimit - 1;a++)
	    {
	      if (((zeroFirst == true) && (playerStorage[a][stat] < playerStorage[a + 1][stat])) || 
	    		  ((zeroFirst == false) && (playerStorage[a][stat] > playerStorage[a + 1][stat])))
		  {
		    int[] temp = null;

		    temp = playerStorage[a];

		    playerStorage[a] = playerStorage[a + 1];

		    playerStorage[a + 1] = temp;

		    condition = true;
		  }
	    }
	    upLimit--;
	    lowLimit++;
      }
      while (condition == true);
    }

    /**
     * Puts each keeper, current and target, at X 12311 and 128 from its goal line (31887 on side
     * 1). It writes state 26 directly into slot 28 rather than through playerSetState.
     */
    public static void setGoalKeepersToTheirBaseLine()
    {
      for (int team = 0;team < 2;team++)
      {
	    int[] player = GameAI.m_playerStorage[team][0];

	    player[0] = 12311;
	    player[1] = GameAI.teamGetPitchSide(team) == 0 ? 128 : 31887;
	    player[25] = player[0];
	    player[26] = player[1];
	    player[28] = 26;
      }
    }

    /**
     * True only in state 2 with a free ball in the final third (checked against the opponent's
     * side), the ball low (height under 384 with bit 0x40 of slot 6 clear), and both nearest
     * scaled distances above the keeper's threshold.
     */
    public static boolean isKeeperTheBestPlayerToPickUpTheFreeBall( int[] player)
    {
      int team = player[12];

      if ((GameLogic.m_matchState == 2) && (GameLogic.isFreeBallSituation()))
      {
		int[] nearestOpponent = GameLogic.nearestPlayerData(GameAI.m_ballStorage,(team ^ 1),0);

	    int opponentMinDistSqd = GameLogic.m_nearestPlayerDistanceSquaredStore;

		int[] nearestTeammate = GameLogic.nearestPlayerData(GameAI.m_ballStorage,team,0);
	    int keeperMinDistSqd = GameLogic.m_nearestPlayerDistanceSquaredStore;
		// Threshold from slot 36: s*s*256/360, e.g. s = 30 gives 640.
		int keeperDistanceToBeat = (player[36] * player[36] << 8) / 360;

	    // Squared distances are divided by the nearest player's slot 23, floored at 180, so a
	    // higher value there shrinks that player's effective distance.
	    if (nearestOpponent != null)
	    	opponentMinDistSqd /= DDMath.max(nearestOpponent[23],180);

	    if (nearestTeammate != null)
	    	keeperMinDistSqd /= DDMath.max(nearestTeammate[23],180);

	    if (GameLogic.isObjectInFinalThird(GameAI.m_ballStorage,GameAI.teamGetPitchSide((team ^ 1))))
	    {
	      if ((GameAI.m_ballStorage[2] < 384) && 
		  		((GameAI.m_ballStorage[6] & 0x40) == 0) && 
		  		(opponentMinDistSqd > keeperDistanceToBeat) && 
		  		(keeperMinDistSqd > keeperDistanceToBeat))

		return true;
	    }
      }

      return false;
    }

    /**
     * Looks up the code for a formation and slot; true for the five back-line codes.
     */
    public static boolean playerIsDefender(int formation,int position)
    {
      switch (playerFormationPlayerTypes[formation][position])
      {
      case PP_RB:
      case PP_RCB:
      case PP_CB:
      case PP_LCB:
      case PP_LB:
	    		return true;
      default:
	    		return false;
      }
    }

    public static boolean playerIsMidfielder(int formation,int position)
    {
      switch (playerFormationPlayerTypes[formation][position])
      {
      case PP_RM:
      case PP_RCM:
      case PP_CM:
      case PP_LCM:
      case PP_LM:
      case PP_ARM:
      case PP_ACM:
      case PP_ALM:
      case PP_DCM:
	    		return true;
      default:
	    		return false;
      }
    }

    public static boolean playerIsAttacker(int formation,int position)
    {
      switch (playerFormationPlayerTypes[formation][position])
      {
      case PP_RS:
      case PP_CS:
      case PP_LS:
	    		return true;
      default:
	    		return false;
      }
    }

      /**
       * Sends the defending keeper (state 177) to cut out a pass when he can reach its line well
       * before the ball and the crossing point is in front of a goal. His sideways speed is 256
       * per time unit.
       */
      public static void interceptionCheckIfGoalKeeperCanInterceptAPass()
    {
      int ballX = GameAI.m_ballStorage[0];
      int ballY = GameAI.m_ballStorage[1];

      int targetX = GameAI.m_passTargetObject[0];
      int targetY = GameAI.m_passTargetObject[1];

      int passDist = DDMath.sqrtRout((targetX - ballX) * (targetX - ballX) + (targetY - ballY) * (targetY - ballY));

      int passDir = DDMath.atan(targetX - ballX, targetY - ballY);

      int[] goalkeeper = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][0];

      interceptionConvertPositionToLocalPassCoords(goalkeeper,passDir,ballX,ballY);

      // The keeper's crossing point must be at least 512 past the pass origin and 512 short of the
      // target.
      if ((m_interceptionLocalY > 512) && (m_interceptionLocalY <= passDist - 512))
      {
	    int iRatioOfTravel = (m_interceptionLocalY << 8) / passDist;

	    // This works out to localY/speed. Example: pass 10240 at speed 256 with localY 5120 gives
	    // ratio 128 and time (10240*128) >> 16 = 20. Zero speed or a zero-length pass would divide
	    // by zero.
	    int timeToIntercept = (passDist << 8) / GameAI.ballGetSpeed();

	    timeToIntercept *= iRatioOfTravel;

	    timeToIntercept >>= 16;

	    int yardsPerSec = 256;

	    int timeToInterceptX = DDMath.abs(m_interceptionLocalX);

	    timeToInterceptX = (timeToInterceptX << 8) / yardsPerSec;

	    timeToInterceptX >>= 8;
	    // Accepts sideways gaps under 5120 when the keeper arrives over 4 units early, e.g. gap
	    // 2560 takes 10, and 10 + 4 < 20 passes.
	    if ((m_interceptionLocalX > -5120) && (m_interceptionLocalX < 5120) && (timeToInterceptX + 4 < timeToIntercept))
	    {
	      int iInterceptX = ballX + ((m_interceptionLocalY * DDMath.sin(passDir)) >> 16);

	      int iInterceptY = ballY + ((m_interceptionLocalY * DDMath.cos(passDir)) >> 16);

	      GameLogic.ballCalculateFutureBallPosition(timeToIntercept);

	      int distFromCentre = DDMath.abs(iInterceptX - 12311);

	      // The crossing must be within 8505 of centre X and within 3474 of either end, with the
	      // ball predicted no higher than 640.
	      if ((distFromCentre < 8505) && ((iInterceptY > 28541) || (iInterceptY < 3474)) && (GameLogic.m_futureBallObject[2] <= 640))
	      {
		GameAI.playerSetState(goalkeeper, iInterceptX, iInterceptY, 177);
	      }
	    }
      }
    }

    /**
     * Finds the defending outfielders best placed to cut out a pass. The nearest one within 5120
     * along the pass and a farther one each get a random chance at state 33. A high pass instead
     * gives a jumping header (state 184).
     */
    public static void interceptionCheckIfPlayersCanInterceptAPass()
    {
      int ballX = GameAI.m_ballStorage[0];
      int ballY = GameAI.m_ballStorage[1];

      int targetX = GameAI.m_passTargetObject[0];
      int targetY = GameAI.m_passTargetObject[1];
      int targetZ = GameAI.m_passTargetObject[2];

      int passDist = DDMath.sqrtRout((targetX - ballX) * (targetX - ballX) + 
    		  						(targetY - ballY) * (targetY - ballY));

      int passDir = DDMath.atan(targetX - ballX, targetY - ballY);

      int fastestPlayerToInterceptPassIndex = -1;
      int distToFastestPlayerToInterceptPass = 2147483647;

      int fastestPlayerToInterceptPassYPos = 2147483647;

      int fastestPlayerToInterceptPassLowIndex = -1;

      int distToFastestPlayerToInterceptPassLow = 2147483647;

      int fastestPlayerToInterceptPassLowYPos = 2147483647;

      for (int team = 1; team < 11; team++)
      {
	    int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][team];

	    interceptionConvertPositionToLocalPassCoords(player,passDir,ballX,ballY);

	    // Players within 1792 of either end of the pass are skipped.
	    if ((m_interceptionLocalY <= 1792) || 
	    		(m_interceptionLocalY > passDist - 1792))
		{
			continue;
		}

	    int iRatioOfTravel = (m_interceptionLocalY << 8) / passDist;

	    int timeToIntercept = (passDist << 8) / GameAI.ballGetSpeed();

	    timeToIntercept *= iRatioOfTravel;

	    timeToIntercept >>= 16;

	    int maxPlayerSpeed = 180;

	    int interceptSpeed = 0;

	    // The speed is 180 scaled by the difficulty adjust for AI or human, picked by the
	    // possessing team's control type, e.g. adjust 256 keeps 180.
	    if (GameAI.teamGetControlType(GameLogic.m_possession) == 2)
	    {
	      	interceptSpeed = (GameLogic.m_difficultySettingAIPlayerInterceptSpeedAdjust * maxPlayerSpeed) >> 8;
	    }
	    else
	    {
	      	interceptSpeed = (GameLogic.m_difficultySettingHumanPlayerInterceptSpeedAdjust * maxPlayerSpeed) >> 8;
	    }

	    int timeToInterceptX = DDMath.abs(m_interceptionLocalX);

	    timeToInterceptX = (timeToInterceptX << 8) / interceptSpeed;

	    timeToInterceptX >>= 8;
	    // Candidates need a sideways gap under 3840 and must arrive more than 4 units before the
	    // ball.
	    if ((m_interceptionLocalX <= -3840) || 
	    		(m_interceptionLocalX >= 3840) || 
	    		(timeToInterceptX + 4 >= timeToIntercept))

		{
			continue;
		}

	    GameLogic.ballCalculateFutureBallPosition(timeToIntercept);

	    // The ball must be predicted below 486 plus the jump velocity at that moment.
	    if (GameLogic.m_futureBallObject[2] >= 486 + GameLogic.PLAYER_JUMP_VELOCITY)
		{
			continue;
		}

	    // Candidates are split at 5120 along the pass; within each group the smallest sideways gap
	    // wins, and the first found wins a tie.
	    if (m_interceptionLocalY < 5120)
	    {
	      	if (DDMath.abs(m_interceptionLocalX) < DDMath.abs(distToFastestPlayerToInterceptPass))
	      	{
		     	fastestPlayerToInterceptPassIndex = team;
		      	distToFastestPlayerToInterceptPass = m_interceptionLocalX;
		      	fastestPlayerToInterceptPassYPos = m_interceptionLocalY;
	      	}
	    }
	    else if (DDMath.abs(m_interceptionLocalX) < DDMath.abs(distToFastestPlayerToInterceptPassLow))
	    {
	      	fastestPlayerToInterceptPassLowIndex = team;
	      	distToFastestPlayerToInterceptPassLow = m_interceptionLocalX;
	      	fastestPlayerToInterceptPassLowYPos = m_interceptionLocalY;
	    }
      }

      if (fastestPlayerToInterceptPassIndex != -1)
      {
		int distFromPassSource = fastestPlayerToInterceptPassYPos;

	    // The near interceptor aims at most 3328 along the pass from its origin.
	    if (distFromPassSource > 3328)
		{
			distFromPassSource = 3328;
		}

	    int interceptX = ballX + ((distFromPassSource * DDMath.sin(passDir)) >> 16);

	    int interceptY = ballY + ((distFromPassSource * DDMath.cos(passDir)) >> 16);

	    int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][fastestPlayerToInterceptPassIndex];

	    // The chance is half the mean of four player stats, e.g. a mean of 80 gives 40, so a draw
	    // of 1..39 succeeds.
	    int chanceOverHundred = (player[42] + player[47] + player[45] + player[46]) >> 2;

	    chanceOverHundred = chanceOverHundred * 50 / 100;

	    int randomResult = DDMath.getRandom(1,100);

	    if (randomResult < chanceOverHundred)
		{
			GameAI.playerSetState(player, interceptX, interceptY, 33);
		}
      }

      // A pass targeted above 384 gives the far candidate, or else the opponent nearest the
      // target, a chance to jump 217 past the target along the ball's direction.
      if (targetZ > 384)
      {
	    int dirOfBall = GameAI.ballCurrentDirection();
	    int dist = 217;
	    int[] playerToJump = null;

	    if (fastestPlayerToInterceptPassLowIndex != -1)
	    {
	      	playerToJump = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][fastestPlayerToInterceptPassLowIndex];
	    }
	    else
	    {
	      	playerToJump = GameLogic.nearestPlayerData(GameAI.m_passTargetObject,(GameLogic.m_possession ^ 1),0);
	    }
	    int chanceOverHundred = (playerToJump[42] + playerToJump[47] + playerToJump[45] + playerToJump[46]) >> 2;

	    chanceOverHundred = chanceOverHundred * 50 / 100;

	    int randomResult = DDMath.getRandom(1,100);

	    if (randomResult < chanceOverHundred)
		{
			GameAI.playerSetState(playerToJump, GameAI.m_passTargetObject[0] + ((dist * DDMath.sin(dirOfBall)) >> 16), 
	    			GameAI.m_passTargetObject[1] + ((dist * DDMath.cos(dirOfBall)) >> 16), 184);
	    }
      }
      else if (fastestPlayerToInterceptPassLowIndex != -1)
      {
	    // The far interceptor aims at least 6912 along the pass.
	    int distFromPassSource = fastestPlayerToInterceptPassLowYPos;

	    if (distFromPassSource < 6912)
		{
			distFromPassSource = 6912;
		}

	    int interceptX = ballX + ((distFromPassSource * DDMath.sin(passDir)) >> 16);

	    int interceptY = ballY + ((distFromPassSource * DDMath.cos(passDir)) >> 16);
	    int[] player = GameAI.m_playerStorage[(GameLogic.m_possession ^ 1)][fastestPlayerToInterceptPassLowIndex];

	    int chanceOverHundred = (player[42] + player[47] + player[45] + player[46]) >> 2;

	    chanceOverHundred = chanceOverHundred * 50 / 100;

	    int randomResult = DDMath.getRandom(1,100);

	    if (randomResult < chanceOverHundred)
		{
			GameAI.playerSetState(player, interceptX, interceptY, 33);
		}
      }
    }

    /**
     * Rotates the player's offset from the origin into the pass frame, with Y along passDir and X
     * across it. The results go into the two static fields, so a second call overwrites the first.
     */
    public static final void interceptionConvertPositionToLocalPassCoords( int[] playerStorage,  int passDir,  int originPosX, int originPosY)
    {
      int dx = playerStorage[0];
      int dy = playerStorage[1];

      dx -= originPosX;
      dy -= originPosY;

      m_interceptionLocalX = ((dx * DDMath.cos(passDir)) >> 16) - ((dy * DDMath.sin(passDir)) >> 16);

      m_interceptionLocalY = ((dy * DDMath.cos(passDir)) >> 16) + ((dx * DDMath.sin(passDir)) >> 16);
    }

    /**
     * Buckets a position code: 0 is goalie, 1..5 defender, 6..14 midfielder, and 15 or more
     * forward (PP_SUB and PP_RES included). PTYPE_FORWARD_2 is never returned.
     */
    public static int getPlayerType(int type)
    {
      if (type == GameFormation.PP_GK)
	  {
		return GameFormation.PTYPE_GOALIE;
	  }
      else if (type < GameFormation.PP_LB + 1)
	  {
		return GameFormation.PTYPE_DEFENDER;
	  }
      else if (type < GameFormation.PP_LM + 5)
	  {
		return GameFormation.PTYPE_MIDFIELDER;
	  }
      else
	  {
		return GameFormation.PTYPE_FORWARD;
	  }
    }

    /**
     * For the possessing team with the ball in the final third, sends an attacking player to a
     * fixed shooting spot (state 69). The spot comes from the UPFIELD or DOWNFIELD set depending
     * on slot 14.
     */
    private static void rushIntoShootZoneUpdate(int[] player,int teamID)
    {
      if (GameLogic.m_possession != teamID)
      {
	    return;
      }

      if (!GameLogic.isObjectInFinalThird(GameAI.m_ballStorage,GameAI.teamGetPitchSide(teamID)))
      {
	    return;
      }

      int targetX = 0;
      int targetY = 0;
      int type = player[52];
      // Only rush when the ball is out wide on the opposite side to this player
      if ((type != PP_CS) && 
    		  ((GameLogic.isObjectInOwnHalf(teamID,player)) || 
    		  ((GameAI.m_ballStorage[0] >= 10240) && 
    		  (GameAI.m_ballStorage[0] <= 14382)) || 
    		  (((GameAI.m_ballStorage[0] >= 12311) || 
    				  (player[0] <= 12311)) &&
    				  ((GameAI.m_ballStorage[0] <= 12311) || 
    						  (player[0] >= 12311)))))
	  {
		return;
	  }

      // Slot 14 is the direction value that overlappingRunUpdate also feeds to DDMath.cos. Zero
      // selects the UPFIELD targets; the case numbers are the PP_ codes RCM, LCM, ARM, ALM, RS, CS
      // and LS.
      if (player[14] == 0)
      {
	    switch (type)
	    {
	    case 7:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_RCM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_RCM_Y;
	      		break;
	    case 9:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_LCM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_LCM_Y;
	      		break;
	    case 11:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_ARM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_ARM_Y;
	      		break;
	    case 13:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_ALM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_ALM_Y;
	      		break;
	    case 15:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_RS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_RS_Y;
	      		break;
	    case 16:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_CS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_CS_Y;
	      		break;
	    case 17:
	      		targetX = RUSH_INTO_SHOOT_ZONE_UPFIELD_LS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_UPFIELD_LS_Y;
	    }
      }
      else
      {
	    switch (type)
	    {
	    case 7:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RCM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RCM_Y;
	      		break;
	    case 9:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LCM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LCM_Y;
	      		break;
	    case 11:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ARM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ARM_Y;
	      		break;
	    case 13:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ALM_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_ALM_Y;
	      		break;
	    case 15:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_RS_Y;
	      		break;
	    case 16:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_CS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_CS_Y;
	      		break;
	    case 17:
	      		targetX = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LS_X;
	      		targetY = RUSH_INTO_SHOOT_ZONE_DOWNFIELD_LS_Y;
	    }
      }
      GameAI.playerSetState(player, targetX, targetY, 69);
    }

    /**
     * For the possessing team, sends a full-back on an overlapping run (state 89). It requires
     * that the ball holder is not a wide or attacking-wide midfielder and that both the
     * full-back's target and the holder are in the same outer third (below 8207 or above 16414).
     */
    private static void overlappingRunUpdate(int[] player,int teamID,int[] ballPlayer)
    {
      if (GameLogic.m_possession != teamID)
      {
	    return;
      }

      switch (ballPlayer[52])
      {
      case PP_RM:
      case PP_LM:
      case PP_ARM:
      case PP_ALM:
	    break;
      default:
	    if (((player[25] < 8207) && (ballPlayer[0] < 8207)) || 
	    		((player[25] > 16414) && 
	    		(ballPlayer[0] > 16414)))
	    {
		  int targetX = 0;

		  // The run hugs the touchline: a quarter of the holder's distance from the nearer edge,
		  // e.g. holder X 4000 gives 1000, and 20000 gives 24622 - (4622 >> 2) = 23467.
		  if (player[25] > 12311)
	      {
				targetX = 24622 - (24622 - ballPlayer[0] >> 2);
	      }
	      else
		{
		targetX = ballPlayer[0] >> 2;
		}

	      // Y is ahead of the holder by 15 times the cosine of his slot 14 direction, shifted
	      // right by 8, which is at most 15<<8 = 3840 given the >>16 scale used elsewhere.
	      GameAI.playerSetState(player, targetX, ballPlayer[1] + (OVERLAPPING_RUN_AHEAD_OF_DRIBBLER_DISTANCE * DDMath.cos(ballPlayer[14]) >> 8), 89);
	    }
      }
    }


}
