package com.ea.game;

// This class defines the file format of our team data files - each of which is a generated binary,
// addressed by byte offsets.
public class TeamDataFileFormat
{
	// offsets for the file format per the file header
  public static final int FILE_HEADER_NUM_LEAGUES = 0;
  public static final int FILE_HEADER_SIZE = 1;
	public static final int LEAGUE_OFFSET_CHUNK = 1;
	public static final int HEADER_COLOUR_TABLE_SIZE = 4*16; // 16 colours

	// offsets per the league chunk header, detailing its contents
  public static final int LEAGUE_HEADER_NUM_TEAMS = 0;
  public static final int LEAGUE_CHUNK_HEADER_SIZE = 1;  
  public static final int TEAM_OFFSET_CHUNK = 1;

	// offsets per the team data structure
  public static final int TEAM_DATA_TEAM_NAME_LENGTH = 16;
  public static final int TEAM_DATA_TEAM_NAME = 0;
  public static final int TEAM_DATA_TEAM_SHORTNAME = TEAM_DATA_TEAM_NAME+TEAM_DATA_TEAM_NAME_LENGTH;
  public static final int TEAM_DATA_TEAM_HOMESHORT = (TEAM_DATA_TEAM_SHORTNAME+3);
  public static final int TEAM_DATA_TEAM_HOMESHIRT1 = TEAM_DATA_TEAM_HOMESHORT+1;
  public static final int TEAM_DATA_TEAM_HOMESHIRT2 = TEAM_DATA_TEAM_HOMESHIRT1+1;
  public static final int TEAM_DATA_TEAM_HOMESOCK = TEAM_DATA_TEAM_HOMESHIRT2+1;
  public static final int TEAM_DATA_TEAM_AWAYSHORT = (TEAM_DATA_TEAM_HOMESOCK+1);
  public static final int TEAM_DATA_TEAM_AWAYSHIRT1 = TEAM_DATA_TEAM_AWAYSHORT+1;
  public static final int TEAM_DATA_TEAM_AWAYSHIRT2 = TEAM_DATA_TEAM_AWAYSHIRT1+1;
  public static final int TEAM_DATA_TEAM_AWAYSOCK = TEAM_DATA_TEAM_AWAYSHIRT2+1; 
  public static final int TEAM_DATA_TEAM_FORMATIONnPEN = (TEAM_DATA_TEAM_AWAYSOCK+1);
  public static final int TEAM_DATA_TEAM_FREEKICKnCORNER = TEAM_DATA_TEAM_FORMATIONnPEN+1; 
  public static final int TEAM_DATA_TEAM_RATING = TEAM_DATA_TEAM_FREEKICKnCORNER+1; 
  public static final int TEAM_DATA_TEAM_SIZE = (TEAM_DATA_TEAM_RATING+1);
  
  // defines for the player data stored in the team chunk
  public static final int TEAM_DATA_PLAYERSTAT_SIZE = 7; // 7 bytes per player right now
  public static final int TEAM_DATA_PLAYERNAME_SIZE = 16;
  public static final int PLAYER_NAME_FLAGS = 0;
  public static final int PLAYER_NAME = PLAYER_NAME_FLAGS+1;
  public static final int PLAYER_jerseynumber = 0;
  public static final int PLAYER_position = PLAYER_jerseynumber+1;
  public static final int PLAYER_st1 = PLAYER_position+1;
  public static final int PLAYER_st2 = PLAYER_st1+1;
  public static final int PLAYER_st3 = PLAYER_st2+1;
  public static final int PLAYER_st4 = PLAYER_st3+1;
  public static final int PLAYER_st5 = PLAYER_st4+1;  
}
