/*
 * Integer ids for one menu, grouped as define ids, menu ids, text ids and resource ids. Each group
 * has its own numbering, so the same number can appear in several groups. The class is
 * package-private, so only code in com.ea.game reads these.
 */
package com.ea.game;

class Menu02Attributes {

// Define ids
    public final static int M02DEFINE_G_LANGUAGEOPTION = 2;

    public final static int M02DEFINE_G_SOUNDOPTION = 0;

    public final static int M02DEFINE_ID_TOLOGOS = 1;

    public final static int M02DEFINE_G_SPRINTERROR = 1;

    public final static int M02DEFINE_ID_SPRINTUSER = 3;

    public final static int M02DEFINE_ID_SPRINTGUEST = 4;

    public final static int M02DEFINE_ID_SPRINTREGISTER = 5;

    public final static int M02DEFINE_G_SPRINTMESSAGE = 6;

    public final static int M02DEFINE_OVERRIDE_SOUND = 7;

    public final static int M02DEFINE_OVERRIDE_LANGUAGE = 8;

    public final static int M02DEFINE_OVERRIDE_REGISTRATIONERROR = 9;

    /**
     * Menu ids 0 and 1 form their own numbering, apart from the define ids.
     */
    public final static int M02MENU_M_SOUND = 0;

    public final static int M02MENU_M_LANGSELECT = 1;

// Text ids
    public final static int M02TEXT_TEXT_OK = 23;

    public final static int M02TEXT_TEXT_BACK = 8;

    public final static int M02TEXT_TEXT_BLANK = 9;

    public final static int M02TEXT_TEXT_SOUND = 12;

    public final static int M02TEXT_TEXT_ONOFF = 28;

    public final static int M02TEXT_TEXT_LANGUAGE = 14;

    public final static int M02TEXT_TEXT_LANGUAGELIST = 30;

    public final static int M02TEXT_TEXT_LANDSCAPE_NOT_SUPPORTED = 667;

    // Resource ids
    public final static int M02RES_TBOX_SPR = 0;

    public final static int M02RES_TBOX2_SPR = 1;

    public final static int M02RES_BOX_CORNERS_SPR = 2;

    public final static int M02RES_MBOTTOM_SPR = 3;

    public final static int M02RES_MARROWS_LR_SPR = 4;

    public final static int M02RES_BIGFONT_PNG = 5;

    public final static int M02RES_FFT_PNG = 6;

    /**
     * M02RES_TBOX3_SPR and M02RES_FFTPAL_BIN are negative, outside the 0 to 6 run of the other
     * resource ids.
     */
    public final static int M02RES_TBOX3_SPR = -4;

    public final static int M02RES_FFTPAL_BIN = -3;

    /**
     * The only negative text id, unlike the positive values of the other text ids.
     */
    public final static int M02TEXT_TEXT_FILESYSWARN = -1;
}
