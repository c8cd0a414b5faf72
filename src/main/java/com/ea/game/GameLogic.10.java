package com.ea.game;

class GameLogic implements GameLogicConstants
{
    
    public static boolean stay = false;

    public static int m_gameMode;
    public static int m_possession;
    public static int m_friction;
    public static int m_matchPeriod;
    public static int m_goalWidth;

    public static int BALL_BOUNCE_THRESHOLD_VELOCITY;
    public static int GRAVITY_PER_FRAME;
    public static int AIR_RESISTANCE;
    public static int MIN_POST_REBOUND_SPEED;

    static int penaltyGoalScore=0;
    
    public static int m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier;
    public static int minigame_bonus=0;
	public static boolean BL_CORNER_SUCCESS = false;
	public static boolean BR_CORNER_SUCCESS = false;
	public static boolean TL_CORNER_SUCCESS = false;
	public static boolean TR_CORNER_SUCCESS = false;
	public static boolean MIDDLE_SUCCESS = false;
	
	public static int m_freeKickChallengePoints;

    public static final void ballUpdateMovement()
    {
        final int initX = GameAI.m_ballStorage[0];
        final int initY = GameAI.m_ballStorage[1];
        final int initZ = GameAI.m_ballStorage[2];

        final int limitX_initX = DDMath.max(initX, 0);
        final int limitY_initY = DDMath.max(initY, 0);
        final int limitZ_initZ = DDMath.max(initZ, 0);

        final int limitX = DDMath.min(limitX_initX, 24621);
        final int limitY = DDMath.min(limitY_initY, 32014);

        final int tempX1 = limitX - GameAI.m_passTargetObject[ 0 ];
        final int tempY1 = limitY - GameAI.m_passTargetObject[ 1 ];

		final int distSQToPassPlayer = tempX1 * tempX1 + tempY1 * tempY1;

        if( ( GameAI.m_ballStorage[ 6 ] & 4 ) != 0 )
        {
			final int angleToPassPlayer = DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_passTargetObject );
			final int ballAngle = DDMath.atan( GameAI.m_ballStorage[ 3 ], GameAI.m_ballStorage[ 4 ] );

			if( DDMath.abs( DDMath.calcTurnAngle( ballAngle, angleToPassPlayer ) ) > 21 )
			{
				/*
				 * the ball is heading away from the pass target and is still far from it
				 */
				if( distSQToPassPlayer > 512 * 512 )
				{
					GameAI.ballClearAllPassFlags();
				}
			}

			/* the ball has slowed down too much to still count as a pass */
			if ( GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4] < 80 * 80 )
			{
				GameAI.ballClearAllPassFlags();
			}
		 }
		 else if( ( GameAI.m_ballStorage[ 6 ] & 0x10 ) != 0 )
		{
            if ( DDMath.abs( DDMath.calcTurnAngle( DDMath.atan( GameAI.m_ballStorage[ 3 ], GameAI.m_ballStorage[ 4 ] ), DDMath.calcAngle( GameAI.m_ballStorage, GameAI.m_shotTargetObject ) ) ) > 10 )
            {
                GameAI.m_ballStorage[ 6 ] &= ~0x10;
            }
        }

        /* if the ball is controlled by trajectory, update only the trajectory-particular params */
        if (Trajectory.isBallUnderTrajectoryControl())
        {
            Trajectory.updateTrajectory(GameAI.m_ballStorage, 0);
        } else
        {
            /* if the ball is higher than 0 or falling, apply gravity */
            if ( GameAI.m_ballStorage[ 2 ] > 0 || GameAI.m_ballStorage[ 5 ] != 0 ) {
                GameAI.m_ballStorage[5] -= GRAVITY_PER_FRAME;
            }

            /* update position */
            GameAI.m_ballStorage[0] += GameAI.m_ballStorage[3];
            GameAI.m_ballStorage[1] += GameAI.m_ballStorage[4];
            GameAI.m_ballStorage[2] += GameAI.m_ballStorage[5];

            /* manage ball dropping */
            if (GameAI.m_ballStorage[2] < 0) {
                GameAI.m_crossIsCornerKick = false;

                /* inverting ball speed by Z axis proportionally to speed */
                final int absBallSpeedZ = -GameAI.m_ballStorage[5];

                if (absBallSpeedZ <= BALL_BOUNCE_THRESHOLD_VELOCITY) {
                    GameAI.m_ballStorage[5] = 0;
                    GameAI.m_ballStorage[2] = 0;

                    /* ball has stopped bouncing in play before the tutorial step was completed, reset tutorial */
                    if (m_gameMode == 2 && XMLMenuSystem.m_currTutorial == 2 && !XMLMenuSystem.m_tutorialComplete[XMLMenuSystem.m_tutorialIndex + XMLMenuSystem.m_currSubTutorial]) {
                        XMLMenuSystem.tutorialReset();
                    }
                } else {
                    /* restitution of 0.75 (192) horizontally on the bounce */
                    GameAI.m_ballStorage[3] = (GameAI.m_ballStorage[3] * 192) >> 8;
                    GameAI.m_ballStorage[4] = (GameAI.m_ballStorage[4] * 192) >> 8;
                    GameAI.m_ballStorage[5] = (absBallSpeedZ * 107) >> 8;

                    /* part of the frame left after the ball reached the ground (8.8 fixed point) */
                    final int bounceFraction = 256 - (limitZ_initZ << 8) / absBallSpeedZ;
                    GameAI.m_ballStorage[2] = GameAI.m_ballStorage[5] * bounceFraction / 256;

                    /* ball has bounced, clear the bounce-related flags and the player running onto it */
                    GameAI.m_ballStorage[6] &= ~8;
                    GameAI.m_ballStorage[6] &= ~0x1000;
                    GameAI.m_playerRunningOntoBall = null;
                }
            }

            if (GameAI.m_ballStorage[2] >= 0 && ((GameAI.m_ballStorage[6] & 0x400) == 0)) {
                /* Friction is set at the ground. */
                if (GameAI.m_ballStorage[2] == 0) {
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * m_friction / 256;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * m_friction / 256;
                } else /* Air resistance */ {
                    GameAI.m_ballStorage[3] = GameAI.m_ballStorage[3] * AIR_RESISTANCE / 256;
                    GameAI.m_ballStorage[4] = GameAI.m_ballStorage[4] * AIR_RESISTANCE / 256;
                }

                /* only stop the ball once its resultant speed is low enough */
                final int minSpeed = 614 / MainFrame.m_inGameFrameRate;

                /* stop ball */
                int speed = DDMath.sqrtRout((GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4]));
                if (speed < minSpeed) {
                    GameAI.m_ballStorage[3] = 0;
                    GameAI.m_ballStorage[4] = 0;
                }

            }
        }
    }

    /******************************************************************************
     * ballUpdateBallToGoalMarkerRunToPos
     *
     * This function will update the run-to positions, between the ball and the goal,
     * for the defending player jockeying the ball
     *
     *
     * Parameters: NONE
     *
     * Returns:    NONE
     *
     * Notes:
     *   -works on the team without possession
     *
     *****************************************************************************/
    private static void ballUpdateBallToGoalMarkerRunToPos()
    {
        final int goalLineXPos = 12311;
        final int goalLineYPos = ( GameAI.teamGetPitchSide( m_possession ) == 0 ) ? 32015 : 0;

        final int angle = DDMath.calcAngle( GameAI.m_ballStorage[ 0 ], GameAI.m_ballStorage[ 1 ], goalLineXPos, goalLineYPos );
        final int markingBehaviour;
        final int opponentTeam = m_possession ^ 1;
        int distToBall = 0;

        if ( GameAI.teamGetControlType( opponentTeam ) == 2 )
        {
            markingBehaviour = 0;
        }
        else
        {
            markingBehaviour = XMLMenuSystem.teamTacticalOptionsMarkingStyleGet( opponentTeam );
        }

        for( int i = 0; i < 11; ++i )
        {
            final int[] player = GameAI.m_playerStorage[ opponentTeam ][ i ];
            final int orders = player[ 28 ];

            if( orders == 93 )
            {
                final int position;

                if ( GameAI.teamGetControlType( opponentTeam )  == 2 )
                {
                	position = 1;
                }
                else
                {
                	position = GameFormation.getPlayerType( player[ 52 ] );
                }

                switch( position )
                {
                    case 1:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 640;
                                break;

                            case 1:
                                distToBall = 1088;
                                break;

                            case 2:
                                distToBall = 1536;
                                break;

                            default:

                                break;
                        }
                        break;

                    case 2:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 1152;
                                break;

                            case 1:
                                distToBall = 1536;
                                break;

                            case 2:
                                distToBall = 1920;
                                break;

                            default:

                                break;
                        }
                        break;

                    case 3:
                        switch( markingBehaviour )
                        {
                            case 0:
                                distToBall = 1408;
                                break;

                            case 1:
                                distToBall = 1664;
                                break;

                            case 2:
                                distToBall = 2176;
                                break;

                            default:

                                break;
                        }
                        break;

                    default:

                        break;
                }

                distToBall *= m_difficultySettingMarkingBallToGoalsideJockeyRuntoDistanceMultiplier;
                distToBall /= 100;
            }
        }

        final int JOCKIE_DIST_DIFF = 140; /* percent of the jockey distance */
        GameAI.m_ballToGoalMarkerRunToPosJockeyX = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( angle ) * ( distToBall                           ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosJockeyY = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( angle ) * ( distToBall                           ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosX       = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( angle ) * ( distToBall * JOCKIE_DIST_DIFF / 100 ) ) >> 16 );
        GameAI.m_ballToGoalMarkerRunToPosY       = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( angle ) * ( distToBall * JOCKIE_DIST_DIFF / 100 ) ) >> 16 );
    }

    /******************************************************************************
     * ballUpdateMarkerRunPosWideAndSideGrapple
     *
     * This function will update the wide, side grapple and facing-away run-to
     * positions for the defending player marking the ball carrier
     *
     * Parameters: NONE
     *
     * Returns:    NONE
     *
     * Notes:
     *   -works on the team without possession
     *
     *****************************************************************************/
    private static void ballUpdateMarkerRunPosWideAndSideGrapple()
    {
        final int GEN_GOALSIDE_JOCKEY_DIST = 1536;
        final int SIDE_GRAPPLE_DIST = 153;
        final int SIDE_GRAPPLE_ANGLE = 39;
        final int WIDE_ANGLE = 35;

        GameAI.m_MarkerRunWidePosToUseX = -1;
        GameAI.m_MarkerRunWidePosToUseY = -1;

        GameAI.m_MarkerRunWidePosToDiscardX = -1;
        GameAI.m_MarkerRunWidePosToDiscardY = -1;

        GameAI.m_MarkerRunSideGrapplePosX = -1;
        GameAI.m_MarkerRunSideGrapplePosY = -1;

        GameAI.m_markTargetFacingAwayFromGoalRunToPosX = -1;
        GameAI.m_markTargetFacingAwayFromGoalRunToPosY = -1;

        int[] markingPlayer = null;
        for( int i = 0; i < 11; ++i )
        {
            markingPlayer = GameAI.m_playerStorage[ m_possession ^ 1 ][ i ];
            if( markingPlayer[ 28 ] == 93 )
            {
                break;
            }

            markingPlayer = null;
        }

        if( markingPlayer == null )
        {
            return;
        }

        int[] markTarget = GameAI.playerGetMarkTarget( markingPlayer );
        if( markTarget == null )
        {
            return;
        }

        //  Defining the wide positions
        int tempWidePosX1 = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] + WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );
        int tempWidePosY1 = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] + WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );

        int tempWidePosX2 = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] - WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );
        int tempWidePosY2 = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] - WIDE_ANGLE ) * GEN_GOALSIDE_JOCKEY_DIST ) >> 16 );

        final int goalLineXPos = 12311;
        final int goalLineYPos = ( GameAI.teamGetPitchSide( m_possession ) == 0 ) ? 32015 : 0;

        //  Use the wide position that is closest to the goal, discard the other one
        int sideGrappleDirection = -1;
        if( DDMath.calcHorizontalDistSquared( tempWidePosX1, tempWidePosY1, goalLineXPos, goalLineYPos ) < DDMath.calcHorizontalDistSquared( tempWidePosX2, tempWidePosY2, goalLineXPos, goalLineYPos ) )
        {
            GameAI.m_MarkerRunWidePosToUseX = tempWidePosX1;
            GameAI.m_MarkerRunWidePosToUseY = tempWidePosY1;

            GameAI.m_MarkerRunWidePosToDiscardX = tempWidePosX2;
            GameAI.m_MarkerRunWidePosToDiscardY = tempWidePosY2;

            sideGrappleDirection = 1;
        }
        else
        {
            GameAI.m_MarkerRunWidePosToUseX = tempWidePosX2;
            GameAI.m_MarkerRunWidePosToUseY = tempWidePosY2;

            GameAI.m_MarkerRunWidePosToDiscardX = tempWidePosX1;
            GameAI.m_MarkerRunWidePosToDiscardY = tempWidePosY1;
        }

        GameAI.m_MarkerRunSideGrapplePosX = GameAI.m_ballStorage[ 0 ] + ( ( DDMath.sin( markTarget[ 22 ] + ( SIDE_GRAPPLE_ANGLE * sideGrappleDirection ) ) * ( SIDE_GRAPPLE_DIST ) ) >> 16 );
        GameAI.m_MarkerRunSideGrapplePosY = GameAI.m_ballStorage[ 1 ] + ( ( DDMath.cos( markTarget[ 22 ] + ( SIDE_GRAPPLE_ANGLE * sideGrappleDirection ) ) * ( SIDE_GRAPPLE_DIST ) ) >> 16 );

        //  Position on the far side of the ball from the mark target, twice the
        //  target's distance to the ball away from it
        GameAI.m_markTargetFacingAwayFromGoalRunToPosX = GameAI.m_ballStorage[ 0 ] + ( ( GameAI.m_ballStorage[ 0 ] - ( markTarget[ 0 ] ) ) * 2 );
        GameAI.m_markTargetFacingAwayFromGoalRunToPosY = GameAI.m_ballStorage[ 1 ] + ( ( GameAI.m_ballStorage[ 1 ] - ( markTarget[ 1 ] ) ) * 2 );
    }

    /* check if the ball has crossed the left pitch edge */
    public static final boolean ballCheckCollisionWithLeftPitchEdge(int x, int y) {
        if( x >= 0 && y < 0 )
            return true;
        return false;
    }

    /* check if the ball has crossed the right pitch edge */
    public static final boolean ballCheckCollisionWithRightPitchEdge(int x, int y) {
        if( x < 24622 && y >= 24622 )
            return true;
        return false;
    }

    /* check if the ball has crossed the bottom pitch edge */
    public static final boolean ballCheckCollisionWithBottomPitchEdge( int x, int y ) {
        return x >= 0 && y < 0;
    }

    /* check if the ball has crossed the top pitch edge */
    public static final boolean ballCheckCollisionWithTopPitchEdge( int x, int y ) {
        return x < 32015 && y >= 32015;
    }

    /* check if the ball is in the goal's posts area */
    public static final boolean ballCheckCollisionWithGoalPosts(int x,int y, int z)
    {
        if(((x>(12311-m_goalWidth/2-38)
        && x<(12311-m_goalWidth/2))
        ||(x<(12311 +m_goalWidth/2+38)
        && x>(12311 +m_goalWidth/2)))
        &&  z < (624))
        {
            //  the ball has collided with the post so that we handle it in reaction
            return true;
        }
        else
        {
            return false;
        }
    }


    // check if the ball is in the goal's crossbar area
    public static final boolean ballCheckCollisionWithCrossBar(int x,int y, int z)
    {
        if (( x > ( 12311 - m_goalWidth / 2 ) )
        &&  ( x < ( 12311 + m_goalWidth / 2 ) )
        &&  ( z < ( 662 ) )
        &&  ( z > ( 624 ) ) )
        {
            // the ball has collided with the crossbar so that we handle it in reaction
            return true;
        }
        return false;
    }

    /* Check if the ball has crossed the line between the goalposts */
    /* Also awards the free kick challenge and penalty target bonuses when the ball hits the chosen target zone. */

    public static final boolean ballCheckCollisionWithGoal(int ball_xline, int ball_yline, int zline) {
          minigame_bonus=0;
          if(m_matchPeriod==6)
          {            
            if(ball_yline > -700 && ball_yline < -500  && ball_xline > 11500 && ball_xline < 12500 && (GameRender.temp_string.toString().equalsIgnoreCase(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1063,0).toString())) )
            {
                m_freeKickChallengePoints +=1000;
                System.out.println("center");
                minigame_bonus=1000;
                MIDDLE_SUCCESS=true;
            }
            else if(ball_yline > -900 && ball_yline < -730 && ball_xline > 12500 && ball_xline < 14000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1059,0).toString())) )
            {
                m_freeKickChallengePoints +=3000;
                System.out.println("top-left");
                minigame_bonus=3000;
                TL_CORNER_SUCCESS=true;
            }
            else if(ball_yline > -150 && ball_yline < -100 && ball_xline > 12000 && ball_xline < 13200  &&  (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1060,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("bottom-left");
                minigame_bonus=2000;
                BL_CORNER_SUCCESS = true;
            }
         
             else if(ball_yline > -900 && ball_yline < -650 && ball_xline > 10949 && ball_xline < 12000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1061,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("top-Right");
                minigame_bonus=3000;
                TR_CORNER_SUCCESS = true;
            }
         
             else if(ball_yline > -200 && ball_yline < -50 && ball_xline > 11000 && ball_xline < 12000  && (GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1062,0).toString())) )
            {
                m_freeKickChallengePoints +=2000;
                System.out.println("bottom-Right");
                minigame_bonus=2000;
                BR_CORNER_SUCCESS = true;
            }
            
          }
    	
        if (m_matchPeriod==4 && m_gameMode==99 && !GameRender.AI_TURN_SHOOTOUT)
        {
            int left,right,center;
            left=(12311-m_goalWidth/2) ;
            right=(12311 +m_goalWidth/2);
            center=(12311 +m_goalWidth/2)>>1;

            System.out.println("left--> "+left+"\n" +"right--->"+right+"\n"+"center"+center);
            System.out.println("-- inside collission ...y : "+ball_yline+", xline : "+ball_xline+", zline : "+zline);

            if (ball_yline > 32143 && ball_yline < 32500)  {
                if(ball_xline>left && ball_xline <11700) {        
                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1060,0).toString()) )
            {
                stay=true;
                penaltyGoalScore +=20000;
            } 
            }
            
           else if(ball_xline>12800 && ball_xline < right)
           {
             if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1062,0).toString()) )
           {
             stay=true;
             penaltyGoalScore +=20000;
           }  
            }
          }
          if(ball_yline==32143 )
          {
            if(ball_xline>11826 && ball_xline <12826 )
            {
              if(GameRender.temp_string.toString().equalsIgnoreCase(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1063,0).toString())) 
                   {
                     stay=true;
                     penaltyGoalScore +=10000;
                   }  
            }
          }
          
        if( ( ball_yline == 32632 )
        || ( ball_yline == 32529 ) ) {

            if( ( ball_xline > left ) && ( ball_xline < (11700) ) )
            {

                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1059,0).toString()) )
                {
                stay=true;
                penaltyGoalScore +=30000;
                }
                
            }
            else if( ( ball_xline > (12807) ) && ( ball_xline < right ) )
            {
                  
                if(GameRender.temp_string.toString().equals(XMLMenuSystem.getMenuStringCoded(GameRender.temp_string, 0, 1061,0).toString()))
                {
                stay=true;
                penaltyGoalScore +=30000;
                }
                
            }

        }
        }
    
        return ( ball_xline > ( 12311 - m_goalWidth / 2 ) )
            && ( ball_xline < ( 12311 + m_goalWidth / 2 ) )
            &&  ( zline < ( 624 ) );
    }


    // Check if the ball is fully past one of the goal lines
    public static final boolean ballCheckItsFullyOverTheGoalLine(int ball_xline, int ball_yline,int zline) {
        return  (ball_yline<(-102)
        || ball_yline>(32117));
    }


    public static final void ballAndPostCollisionReaction(int ball_xline, int ball_yline, int goalPostXLine, int post_yline)
    {
        // Function attempts to get the correct Y co-ordinate to read off
        //  for which post used to perform the calculations to get the ball rebound off the goal post
        // a goal post correspond to a hit onto a cylinder
        int temp1a = 19 * 19 - (  ball_xline - goalPostXLine  ) * (ball_xline - goalPostXLine )    ;
        int temp1b = DDMath.sqrtRout( temp1a );
        int temp1c = 0;

        if( post_yline > ( 16007 ) )
        {
            temp1c = ( 32015 - temp1b );
        }
        else
        {
            temp1c = ( temp1b );
        }

        ballCylindricalCollisionReaction( ball_xline, ball_yline, goalPostXLine, temp1c,  165 );
    }

    public static final void ballAndBarCollisionReaction( int ball_xline, int ball_yline, int goalBarXLine, int post_yline ){
        // Function attempts to get the correct Y co-ordinate to read off
        //  for which post used to perform the calculations to get the ball rebound off the goal post
        // a goal bar corresponds to a hit onto a cylinder

        int temp1a =  19 * 19 - (  ball_xline - goalBarXLine  ) * (ball_xline - goalBarXLine )    ;
        int temp1b = DDMath.sqrtRout( temp1a );

        int temp1c = 0;

        if( post_yline > ( 16007 ) )
        {
            temp1c = ( 32015 - temp1b );
        }
        else
        {
            temp1c = ( temp1b );
        }

        ballCylindricalCollisionReactionBar(  ball_xline, ball_yline, goalBarXLine, temp1c,    116 );

    }

    public static final void ballCylindricalCollisionReaction( int ball_xline, int ball_yline, int pole_xpos, int pole_ypos, int rebound_vel_factor ){
        final int BALL_RADIUS = 38;
        //  Solve for the direction in which the ball bounces off the cylinder,
        //  based on the angle from the ball to the pole
        int angle_of_collision = DDMath.atan(pole_xpos-ball_xline,pole_ypos-ball_yline);
        int ball_to_pole_angle = DDMath.atan(GameAI.m_ballStorage[3], GameAI.m_ballStorage[4]);
        ball_to_pole_angle += 128;
        ball_to_pole_angle &= 0xFF;
        int true_angle_to_collision = DDMath.calcTurnAngle(angle_of_collision, ball_to_pole_angle);
        int angle_turned_from_collision = DDMath.min( DDMath.abs( true_angle_to_collision ),49 );

        int temp_angle;
        if( true_angle_to_collision > 0 )
        {
            temp_angle = angle_of_collision + angle_turned_from_collision;
        }
        else
        {
            temp_angle = angle_of_collision - angle_turned_from_collision;
        }

        DDMath.min( DDMath.CalcModDifference(angle_of_collision, temp_angle ),56 );

        int true_angle_of_deflection = angle_of_collision - DDMath.calcTurnAngle(angle_of_collision, temp_angle  );
        true_angle_of_deflection &= 0xFF;
        //  rebound_vel_factor is under 256 in fixed

        int temp1a;
        temp1a = GameAI.m_ballStorage[3] * GameAI.m_ballStorage[3]
        + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4];
        int temp_vel =  DDMath.sqrtRout( temp1a );

        temp_vel = (temp_vel * rebound_vel_factor) >> 8;

        temp_vel = DDMath.max(temp_vel, MIN_POST_REBOUND_SPEED) ;

        GameAI.m_ballStorage[3] = ( (DDMath.sin( true_angle_of_deflection ) * temp_vel) >> 16 );
        GameAI.m_ballStorage[4] = ( (DDMath.cos( true_angle_of_deflection ) * temp_vel) >> 16 );

        //  move the ball along the collision angle, by the ball radius, away from the contact point
        GameAI.m_ballStorage[0] = ball_xline + (DDMath.sin( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
        GameAI.m_ballStorage[1] = ball_yline + (DDMath.cos( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
    }

    /**
     * As for above, but for the crossbar: the rebound works on the ball's Z and Y speeds
     * and moves the ball's Z and Y positions.
     */
    public static final void ballCylindricalCollisionReactionBar(int ball_xline, int ball_zline, int bar_xpos, int bar_zpos, int rebound_vel_factor)
    {
        //  Solve for the direction in which the ball bounces off the bar,
        //  based on the angle from the ball to the bar
        final int BALL_RADIUS = 38;

        int angle_of_collision = DDMath.atan(bar_xpos-ball_xline,bar_zpos-ball_zline);
        int ball_to_pole_angle = DDMath.atan(GameAI.m_ballStorage[5], GameAI.m_ballStorage[4]);

        ball_to_pole_angle+=128;
        ball_to_pole_angle &= 0xFF;
        int true_angle_to_collision = DDMath.calcTurnAngle(angle_of_collision, ball_to_pole_angle);
        int angle_turned_from_collision = DDMath.min( DDMath.abs( true_angle_to_collision ),49 );
        int temp_angle;
        if( true_angle_to_collision > 0 )
        {
            temp_angle = angle_of_collision + angle_turned_from_collision;
        }
        else
        {
            temp_angle = angle_of_collision - angle_turned_from_collision;
        }

        DDMath.CalcModDifference(angle_of_collision, temp_angle );
        int true_angle_of_deflection = angle_of_collision - DDMath.calcTurnAngle(angle_of_collision, temp_angle  );
        true_angle_of_deflection &= 0xFF;
        //  rebound_vel_factor is under 256 in fixed

        int temp1a;
        temp1a = GameAI.m_ballStorage[5] * GameAI.m_ballStorage[5] + GameAI.m_ballStorage[4] * GameAI.m_ballStorage[4];
        int temp_vel =  DDMath.sqrtRout( temp1a );
        temp_vel = (temp_vel * rebound_vel_factor) >> 8;
        temp_vel = DDMath.max(temp_vel, MIN_POST_REBOUND_SPEED);

        GameAI.m_ballStorage[5] = ( (DDMath.sin( true_angle_of_deflection ) * temp_vel) >> 16 );
        GameAI.m_ballStorage[4] = ( (DDMath.cos( true_angle_of_deflection ) * temp_vel) >> 16 );

        GameAI.m_ballStorage[2] = ball_xline + (DDMath.sin( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
        GameAI.m_ballStorage[1] = ball_zline + (DDMath.cos( angle_of_collision ) * ( BALL_RADIUS  ) >> 16 );
    }

}
