package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKImage;

class XMLMenuSystem implements IStringConstants
{

    public static int[] m_seasonStorage;
    public static int m_menuSystemID;

    private static int m_compiledDataActionPos;
    public static int[] m_workArray;

    private static int m_selectedActionDataPos;

    public static int m_currMenu;

    private static int m_pointerLatestX;
    private static int m_pointerLatestY;

    //1 = European cup

    public static int m_menuMatchType;

    //Per league table slot: low 4 bits hold the league id, the bits above hold the team id
    private static int[][] m_leagueLookup = new int[2][24];
    private static byte[] m_leagueorder = new byte[24];


    public static byte[] m_cupStorage = new byte[49];
    private static int[] m_cupSelectedTeams = new int[32];


    public static int m_trophiesData = 0;
    public static int m_potmCounter = 0;
    public static int m_solidDefenceCounter = 0;
    public static int m_globeTrotterSatus = 0;
    public static int m_goalsScoredCounter = 0;

    public static void trophiesSaveData()
    {
        System.gc();
        byte[] save = new byte[7];

        for (int i = 0; i < 2; i++)
        {
            save[i] = (byte) (m_trophiesData >> (8 * i));
        }

        save[2] = (byte) m_potmCounter;
        save[3] = (byte) m_solidDefenceCounter;
        save[4] = (byte) m_goalsScoredCounter;

        for (int i = 5; i < 7; i++)
        {
            save[i] = (byte) (m_globeTrotterSatus >> (8 * (i - 5)));
        }

        DDFile.saveRMSFile(19, save, save.length);
    }

    public static int getTrophyStringId(int index)
    {
        if (m_menuSystemID == 1)
        {
            switch (index)
            {
                case 0:
                    return 76;
                case 1:
                    return 77;
                case 2:
                    return 78;
                case 3:
                    return 79;
                case 4:
                    return 80;
                case 5:
                    return 81;
                case 6:
                    return 82;
                case 7:
                    return 83;
                case 8:
                    return 84;
                case 9:
                    return 85;
                case 10:
                    return 86;
                case 11:
                    return 87;
                case 12:
                    return 88;
                case 13:
                    return 89;
                case 14:
                    return 90;
            }
        } else if (m_menuSystemID == 3)
        {
            switch (index)
            {
                case 0:
                    return 76;
                case 1:
                    return 77;
                case 2:
                    return 78;
                case 3:
                    return 79;
                case 4:
                    return 80;
                case 5:
                    return 81;
                case 6:
                    return 82;
                case 7:
                    return 83;
                case 8:
                    return 84;
                case 9:
                    return 85;
                case 10:
                    return 86;
                case 11:
                    return 87;
                case 12:
                    return 88;
                case 13:
                    return 89;
                case 14:
                    return 90;
            }
        }
        return -1;
    }

    private static DDImage m_logoImage;
    private static int m_logoSpinningLogoWidthPercent = 0;
    private static int m_logoSpinningLogoAnimDirection;
    public static int SPINNING_LOGO_WIDTH_INCREMENT_PERCENT = 4;
    private static int m_logoTimer = 4500;
    private static int m_logoPalette = 0;
    private static int m_logoNumPalettes = 0;
    public static DDImage m_fifaLogoImage;
    public static DDImage m_fifaMainMenuLogoImage;

    private static int MENU_HEADER_LOGO_XPOS = 10;
    private static int MENU_HEADER_LOGO_YPOS = 2;

    public static long m_logoLastSpin = System.currentTimeMillis();

    private static void animatedLogoLoad()
    {
        byte[] palettes = DDFile.loadFileBytes("/mheadeapal.bin");
        int filesize = palettes[4] & 0xFF | (palettes[5] & 0xFF) << 8;

        m_logoNumPalettes = 8;

        m_logoImage = DDImage.createSprite("/mheadea.png", palettes, 8, filesize / 3, m_logoNumPalettes, true);

        m_logoSpinningLogoAnimDirection = 1;

        m_fifaLogoImage = DDImage.createSprite("/fifa12_topbar.png");
    }

    private static void animatedLogoUnload()
    {
        m_logoImage = null;
        m_fifaLogoImage = null;
        m_fifaMainMenuLogoImage = null;
    }

    private static void animatedLogoDraw(SDKGraphics graphics)
    {
        if (DDTextEntry.isTextInputActive())
        {
            return;
        }

        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu == 65))
        {
            return;
        }
        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu != 0) &&
                (m_currMenu != -34) &&
                (m_currMenu != 38) &&
                (m_currMenu != 48) &&
                (m_currMenu != 72))
        {
            if (m_currMenu == 21)
            {
            }

            if (m_logoSpinningLogoWidthPercent >= 100)
            {
                graphics.setClip(0, 0, 180, 320);
                DDImage.landscapeDrawImage(graphics, m_logoImage.m_images[0][0], MENU_HEADER_LOGO_XPOS, MENU_HEADER_LOGO_YPOS);
            } else
            {
                animatedLogoDrawXScaledImagePercentage(graphics, m_logoImage, MENU_HEADER_LOGO_XPOS, MENU_HEADER_LOGO_YPOS, m_logoSpinningLogoWidthPercent);
            }

            m_fifaLogoImage.drawFrame(graphics, (180 - m_fifaLogoImage.getFrameWidth(0)) / 2 , 6, 0,0, 0, 0);
        }
    }

    private static void animatedLogoDrawXScaledImagePixels(SDKGraphics graphics, SDKImage img, int x, int y, int widthPixels)
    {
        int xOffset = (img.getWidth() >> 1) - (widthPixels >> 1);

        int scale = (img.getWidth() * 1000) / widthPixels;

        graphics.setClip(0, 0, 180, 320);

        for (int i = 0; i < widthPixels; i++)
        {
            int scaleFactor = (i * scale) / 1000;

            DDImage.landscapeDrawRotatedSprite(graphics, img, x + i + xOffset, y, 1, img.getHeight(), scaleFactor, 0, 0);
        }

    }

    private static void animatedLogoDrawXScaledImagePercentage(SDKGraphics graphics, DDImage img, int x, int y, int percentage)
    {

        percentage = DDMath.max(percentage, 1);

        if ((percentage % 12) == 0)
        {
            boolean reverse = (m_logoPalette < m_logoNumPalettes - 1) & (m_logoSpinningLogoAnimDirection < 0);
            boolean forwards = (m_logoPalette > 0) & (m_logoSpinningLogoAnimDirection > 0);
            if (reverse)
            {
                m_logoPalette++;
            } else if (forwards)
            {
                m_logoPalette--;
            }
        }

        int width = DDMath.max((img.getFrameWidth(0) * 1000 * percentage) / (100 * 1000), 1);

        animatedLogoDrawXScaledImagePixels(graphics, img.m_images[m_logoPalette][0], x, y, width);
    }

    private static void animatedLogoUpdate()
    {
        m_logoSpinningLogoWidthPercent += (SPINNING_LOGO_WIDTH_INCREMENT_PERCENT * m_logoSpinningLogoAnimDirection);
        if (m_logoSpinningLogoWidthPercent >= 100)
        {

            if (System.currentTimeMillis() - m_logoLastSpin < (m_logoTimer << 1))
            {
                return;
            }

            m_logoSpinningLogoWidthPercent = 100;
            m_logoLastSpin = System.currentTimeMillis();
            m_logoSpinningLogoAnimDirection = -1;
            m_logoPalette = 0;
        } else
        {
            if (m_logoSpinningLogoWidthPercent <= 0)
            {
                m_logoSpinningLogoAnimDirection = 1;
                m_logoPalette = m_logoNumPalettes - 1;
            }
        }
    }

    private static SDKImage m_highlightsImage;
    private static int m_highlightsRange = 0;
    public static long m_highlightsLastPass = System.currentTimeMillis();

    private static void highlightsLoad()
    {
        m_highlightsImage = DDFile.loadImage("/mheadflash.png");

        m_highlightsLastPass = System.currentTimeMillis();

        m_highlightsRange = 0;
    }

    private static void highlightsUnload()
    {
        m_highlightsImage = null;
    }

    private static void highlightsUpdate()
    {
        m_highlightsRange += 12;
        if (m_highlightsRange >= 260)
        {

            if (System.currentTimeMillis() - m_highlightsLastPass < m_logoTimer)
            {
                return;
            }

            m_highlightsLastPass = System.currentTimeMillis();

            m_highlightsRange = 0;
        }
    }

    private static void highlightsDraw(SDKGraphics graphics)
    {

        int localY1 = 0;
        int localY2 = 288;

        if (DDTextEntry.isTextInputActive())
        {
            return;
        }

        if ((MainFrame.m_masterState == 4) &&
                (m_currMenu != 0) &&
                (m_currMenu != -34) &&
                (m_currMenu != 38) &&
                (m_currMenu != 48) &&
                (m_currMenu != 72))
        {
            if ((m_highlightsRange < 12) || (m_highlightsRange > 168))
            {
                graphics.setClip(58, localY1, 180, 320);
            } else
            {
                if (m_menuSystemID == 1)
                {
                    if ((m_currMenu == 2) || (m_currMenu == 3) || (m_currMenu == 4))
                    {
                        graphics.setClip(0, localY1 + 1, 180, 53);
                    } else
                    {
                        graphics.setClip(0, localY1 + 1, 180, 48);
                    }
                } else
                {
                    graphics.setClip(0, localY1 + 1, 180, 48);
                }
            }
            DDImage.landscapeDrawImage(graphics, m_highlightsImage, (-16) + m_highlightsRange, 9 + localY1);
        }
        if (MainFrame.m_masterState == 4)
        {
            graphics.setClip(0, localY1, 180, 320);
            DDImage.landscapeDrawImage(graphics, m_highlightsImage, (-160) + m_highlightsRange, localY2 + 3);
        }
    }

    //Game weeks on which a European cup tie is played
    private static final int[] EURO_CUP_TIE_GAMEWEEKS = {1, 5, 9, 13, 16};

    private static void europeanCupInit(int principleLeague, int principleTeam, boolean leagueQualified)
    {
        //New European cup Clear the storage
        for (int i = 0; i < 49; i++)
        {
            m_cupStorage[i] = 0;
        }
        m_cupStorage[4] = (byte) 32;

        for (int i = 0; i < 32; i++)
        {
            m_cupSelectedTeams[i] = -1;
        }

        int totalNumOfTeamsOffset = 0;

        //Add the split into 5 cups.....
        if (leagueQualified && principleLeague == 0)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(0, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        if (leagueQualified && principleLeague == 2)
        {
            europeanCupAllocateQualifiedTeamsToCup(5, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(2, 5, 70, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 5;

        if (leagueQualified && principleLeague == 4)
        {
            europeanCupAllocateQualifiedTeamsToCup(6, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(4, 6, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 6;

        if (leagueQualified && principleLeague == 6)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(6, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        if (leagueQualified && principleLeague == 8)
        {
            europeanCupAllocateQualifiedTeamsToCup(7, totalNumOfTeamsOffset);
        } else
        {
            europeanCupAllocateRandomTeamsToCup(8, 7, 80, totalNumOfTeamsOffset);
        }
        totalNumOfTeamsOffset += 7;

        //Record the league and team the cup was set up for
        m_cupStorage[0] = (byte) ((principleLeague << 8) | principleTeam);
        m_cupStorage[1] = (byte) principleLeague;


        cupSetup(m_cupSelectedTeams, 32, true);
        cupSaveData();
    }


    private static void europeanCupAllocateRandomTeamsToCup(int leagueID, int numMissing, int minRating, int totalNumOfTeamsOffset)
    {
        int numOfTeamsInCup = 0;
        int safeRemovePos = 0;

        for (int i = 0; i < numMissing; i++)
        {
            int safety = 0;
            int pos;
            boolean found;
            do
            {
                found = false;
                safety++;
                pos = DDMath.abs(DDMath.getRandom() & 0xFF) % teamDataGetNumTeamsInLeague(leagueID); //get a random team
                //check to see if it's already been added
                found = cupIsTeamAlreadyEntered(leagueID, pos);

                if (!found) //Not added yet, so check its rating
                {
                    int rating = teamDataGetTeamRating(leagueID,pos);
                    if (rating < minRating)
                    {
                        found = true; //Rating too low, pick another team
                        if (safety > 100) //Lower the minRating
                        {
                            safety = 0;
                            minRating = minRating - 5;
                        }
                    }
                }

            } while (found);

            m_cupSelectedTeams[numOfTeamsInCup + totalNumOfTeamsOffset] = (leagueID << 8) | pos;
            numOfTeamsInCup++;
        }

        //If the player's team is in this league and not entered yet, swap it in for the last team picked
        if (m_seasonStorage[1] == leagueID)
        {
            if (!cupIsTeamAlreadyEntered(m_seasonStorage[1], m_seasonStorage[0]))
            {
                m_cupSelectedTeams[numOfTeamsInCup + totalNumOfTeamsOffset - 1] = (m_seasonStorage[1] << 8) | m_seasonStorage[0];
            }
        }
    }

    private static void europeanCupAllocateQualifiedTeamsToCup(int numOfTeamsForLeague, int totalNumOfTeamsOffset)
    {
        int principleLeagueID = m_seasonStorage[2];

        for (int i = 0; i < numOfTeamsForLeague; i++)
        {
            byte pos = m_leagueorder[i];
            int league = m_leagueLookup[principleLeagueID][pos] & 0xF;
            int team = m_leagueLookup[principleLeagueID][pos] >> 4;
            m_cupSelectedTeams[i + totalNumOfTeamsOffset] = (league << 8 | team);
        }
    }

    public static boolean europeanCupIsCurrentFixtureEuropeanCupGame()
    {
        if (m_menuMatchType != 1)
        {
            return false;
        }
        if (m_seasonStorage[256] == 0)
        {
            return false;
        }

        if (m_seasonStorage[257] == 1)
        {
            return false;
        }

        //Check to see if it's an Euro cup match for that gameweek
        for (int i = 0; i < 5; i++)
        {
            if (m_seasonStorage[201] == EURO_CUP_TIE_GAMEWEEKS[i])
            {
                return true;
            }
        }

        return false;
    }

    public static int europeanCupIsGameWeekEuropeanCupGame(int gameweek)
    {
        if (m_menuMatchType != 1)
        {
            return -1;
        }
        if (m_seasonStorage[256] == 0)
        {
            return -1;
        }

        for (int i = 0; i < 5; i++)
        {
            if (gameweek == EURO_CUP_TIE_GAMEWEEKS[i])
            {
                return i;
            }
        }
        return -1;
    }


    private static boolean europeanCupCheckIfPlayerHasQualified(int currentLeagueId)
    {
        //Get the table position and see if the team qualifies
        int leaguePos = getleaguePosition(getLeagueLookupIndex(m_seasonStorage[1], m_seasonStorage[0]));

        switch (currentLeagueId)
        {
            case 0:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
            case 2:
                if (leaguePos < 5)
                {
                    return true;
                }
                break;
            case 4:
                if (leaguePos < 6)
                {
                    return true;
                }
                break;
            case 6:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
            case 8:
                if (leaguePos < 7)
                {
                    return true;
                }
                break;
        }

        return false;
    }

    private static boolean europeanCupDoesSelectedLeagueQualifyForEurope(int leagueID)
    {
        if (leagueID == 0 || leagueID == 2 || leagueID == 4 || leagueID == 6 || leagueID == 8)
        {
            return true;
        }
        return false;
    }

    public static boolean europeanCupIsEuropeanCupWon()
    {
        if (GameAI.m_teamStorage[GameLogic.getPlayerTeam()][6] > GameAI.m_teamStorage[GameLogic.getOpponentTeam()][6])
        {
            if (europeanCupIsCurrentFixtureEuropeanCupGame())
            {
                if (m_cupStorage[30] == 2)
                {
                    return true;
                }
            }

            return false;
        }
        return false;
    }




    //FOR TOUCH INPUT
    private static boolean m_pointerDragStarted = false;
    private static int m_pointerDragDx = 0;
    private static int m_pointerDragDy = 0;
    private static int m_pointerDragLastX = 0;
    private static int m_pointerDragLastY = 0;
    private static int m_dragThreshold = 18;

    //Returns 1 or 2 for a horizontal drag and 4 or 8 for a vertical drag past the threshold, -1 otherwise
    private static int checkForSwipeAction()
    {
        int retVal = -1;

        if (MainFrame.m_pointerPressed)
        {
            if (m_pointerDragStarted)
            {
                m_pointerDragDx += m_pointerLatestX - m_pointerDragLastX;
                m_pointerDragDy += m_pointerLatestY - m_pointerDragLastY;

                m_pointerDragLastX = m_pointerLatestX;
                m_pointerDragLastY = m_pointerLatestY;
            } else
            {
                m_pointerDragStarted = true;

                m_pointerDragDx = 0;
                m_pointerDragDy = 0;

                m_pointerDragLastX = m_pointerLatestX;
                m_pointerDragLastY = m_pointerLatestY;
            }

        } else
        {
            m_pointerDragStarted = false;
        }



        if (m_pointerDragDx > m_dragThreshold)
        {
            retVal = 1;
            m_pointerDragDx = 0;
        }

        if (m_pointerDragDx < -m_dragThreshold)
        {
            retVal = 2;
            m_pointerDragDx = 0;
        }

        if (m_pointerDragDy > m_dragThreshold)
        {
            retVal = 4;
            m_pointerDragDy = 0;
        }

        if (m_pointerDragDy < -m_dragThreshold)
        {
            retVal = 8;
            m_pointerDragDy = 0;
        }

        return retVal;
    }

    private static boolean doesCurrentMenuHaveSelectableItems()
    {

        switch (m_menuSystemID)
        {
            case 1:
                switch (m_currMenu)
                {
                    case 18:
                    case 29:
                    case 30:
                    case 32:
                    case 34:
                    case 35:
                    case 37:
                    case 38:
                    case 56:
                    case 72:
                        return false;
                }
                break;

            case 3:
                switch (m_currMenu)
                {
                    case 8:
                    case 9:
                        return false;
                }
                break;

        }
        return true;
    }


    private static boolean controlCanScroll()
    {
        int localMask = 1;
        if (m_selectedActionDataPos > 0)
        {
            m_compiledDataActionPos = m_selectedActionDataPos;
            int nextSelection = 0;
            int rootSelection = 0;
            int spanID = -1;
            int isButton = 0;

            int data = compiledGetActionInt();
            int headerInfo = (data >> 24) & 0xFF;

            int numActionables = compiledGetActionByte();

            //Parse the body
            for (int i = 0; i < numActionables; i++)
            {
                int actionableType = compiledGetActionByte();

                int actionableInfo = compiledGetActionByte();

                int offsetY = 0;

                boolean hasOffset = (actionableType & 0x80) != 0; //bit 7
                int actionType = actionableType & 0xF;
                int imageUsed = (actionableType >> 4) & 0x07; //bit 4,5,6
                i++;

                if (hasOffset)
                {
                    int offsetByte = compiledGetActionByte();
                    int setNumber = compiledGetActionByte();
                    i += 2;
                    if (m_workArray[offsetByte] == 0)
                    {
                        offsetY = setNumber;
                    }
                }

                //These action types carry one extra byte
                if ((actionType == 7) || (actionType == 9) || (actionType == 8))
                {
                    spanID = compiledGetActionByte();
                    i++;
                }

                if ((localMask & (1 << imageUsed)) != 0)
                {
                    switch (actionType)
                    {
                        case 4:
                        case 5:
                            return true;

                        default:
                            return false;

                    }
                }
            }
        }
        return false;

    }

}
