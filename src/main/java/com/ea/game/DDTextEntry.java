/*
 * Runs one static text-entry session that turns keypad presses into characters, phone-style: digit
 * keys cycle through the letters in a lookup table, and the letter shown is committed when another
 * digit is pressed, when update finds the delay has passed, or when input is deactivated.
 * initTextEntry must run first to allocate the buffer and place the '-' cursor placeholder. While
 * entry is active, handleKeyPress consumes text keys and returns 0, and passes other input back,
 * some of it remapped. All methods share the cursor, buffer and pending-letter fields, and
 * getInputStringBytes reads the result out.
 */
package com.ea.game;

class DDTextEntry {
    // Input mode.
    public final static int INPUTMODE_ALPHANUMERIC = 0x0;
    public final static int INPUTMODE_NUMERIC = 0x1;
    /**
     * -1 marks entry as off; isTextInputActive and handleKeyPress test against it.
     */
    private final static int INPUTMODE_OFF = -1;

    // Settings.
    private final static int INPUT_DELAY_MS = 1000;
    
    // State data.
    private static int m_inputMode = INPUTMODE_OFF;
    /**
     * While set, setInputChar uppercases a-z by clearing bit 32, so 'a' is stored as 'A'.
     */
    private static boolean m_capsLock = true;
    /**
     * Sized maxLength + 1 by initTextEntry; setInputChar never writes the last slot, so the cursor
     * can rest there once the text is full.
     */
    private static char[] m_inputString;
    /**
     * Cursor index, kept within 0..length-1; it is also the committed text length, since a pending
     * letter sits at this index without advancing it.
     */
    private static int m_currentInputChar;
    /**
     * Digit character of the key that owns the pending letter, or -1 when none; pressing the same
     * digit again cycles instead of committing.
     */
    private static int m_lastKeycode;
    /**
     * Index into m_keyInputChars for the pending letter, equal to the digit value, or -1 when no
     * letter is pending.
     */
    private static int m_keycodeCharId;
    /**
     * Position within the pending key's string; reset to 0 on commit and on wrapping at '$'.
     */
    private static int m_keycodeCharCycleIndex;
    /**
     * App time of the last digit press, which update uses to time out the pending letter.
     */
    private static int m_lastKeypressTime;
 	
    // Letters for each key, '$' terminates the cycle.
    private static String[] m_keyInputChars = { " 0$", 
                                                ".-1$", 
                                                "abc2$", 
                                                "def3$", 
                                                "ghi4$", 
                                                "jkl5$", 
                                                "mno6$", 
                                                "pqrs7$", 
                                                "tuv8$", 
                                                "wxyz9$", };

    private static String[] m_qwertyKeyInputChars = { "m0$",
                                                      "r1$",
                                                      "t2$",
                                                      "y3$",
                                                      "f4$",
                                                      "g5$",
                                                      "h6$",
                                                      "v7$",
                                                      "b8$",
                                                      "n9$",
                                                      "u$",
                                                      "j$" };
 
    public static boolean isTextInputActive()
    {
        return m_inputMode != INPUTMODE_OFF;
    }
    
    public static void deactivateTextInput()
    {
        if (m_inputMode != INPUTMODE_OFF)
        {
            // Round-off any current primary-letter.
            if (m_keycodeCharId >= 0)
            {
                // A letter that is shown but not committed sits at the cursor; stepping past it
                // keeps it in the text instead of losing it.
                m_currentInputChar = DDMath.min(m_currentInputChar + 1, m_inputString.length - 1);

                m_keycodeCharId = -1;
                m_keycodeCharCycleIndex = 0;
                m_lastKeycode = -1;
            }
            m_inputMode = INPUTMODE_OFF;
        }
    }
    
    public static void initTextEntry(int inputMode, int maxLength, byte[] initialString, int initialLength)
    {
        m_inputMode = inputMode;
        
        // The extra slot holds the '-' placeholder, or lets the cursor rest after a full text.
        m_inputString = new char[maxLength + 1];
        if (initialString == null)
            m_currentInputChar = 0;
        else
        {
            int i;
            // Copies at most maxLength bytes; e.g. maxLength 8 with "BOB" and initialLength 3
            // gives "BOB-" with the cursor at 3.
            for (i = 0; i < initialLength && i < maxLength; i++)
                m_inputString[i] = (char)initialString[i];
            
            m_currentInputChar = i;
        }
        if( m_currentInputChar <= maxLength )
            m_inputString[m_currentInputChar] = '-';

        // Clears any pending letter left from an earlier session; m_lastKeypressTime is not reset
        // here.
        m_lastKeycode = -1;
        m_keycodeCharId = -1;
        m_keycodeCharCycleIndex = 0;
    }
    
    public static void update()
    {
        if (isTextInputActive())
        {
            int timeElapsed = ((int)MainFrame.m_canvas.getAppTime()) - m_lastKeypressTime;
            // Commits the pending letter once more than INPUT_DELAY_MS has passed since the last
            // digit press, then marks the new cursor slot with '-'.
            if (m_keycodeCharId >= 0 && timeElapsed > INPUT_DELAY_MS)
            {
                setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), true);
                m_inputString[m_currentInputChar] = '-';
            }
        }
    }
    
    public static int getInputStringLength()
    {
        // Counts committed characters only; a pending letter at the cursor is excluded.
        return m_currentInputChar;
    }

    public static int getInputStringBytes(byte[] buffer, int offsetIndex)
    {
        // Copies the whole buffer, maxLength + 1 chars including '-' and trailing zeros, each
        // narrowed to its low byte, so buffer needs that many slots from offsetIndex.
        for (int i = 0; i < m_inputString.length; i++)
            buffer[offsetIndex + i] = (byte)m_inputString[i];

        return getInputStringLength();
    }

    public static void handleLetterPress(int keycode)
    {
        // ASCII lowercase maps to uppercase; only A-Z and '.' (46) are kept and anything else
        // becomes a space, each write advancing the cursor. This runs whether or not entry is
        // active.
        if (keycode >= 97 && keycode <= 122)
            keycode -= 32;
        
        if ((keycode >= 65 && keycode <= 90) ||
            keycode == 46)
        {
            setInputChar((char)keycode, true);
        }
        else
            setInputChar(' ', true);
    }

    /** An abstracted key press event.
        If we are taking text input, the event is consumed and 0 is returned.
    */
    public static int handleKeyPress(int joystick)
    {
        // Each later matching bit overwrites the earlier one, so with several bits set the last
        // one tested wins; e.g. 0x80 and 0x100 together give '1'.
        int keycode = 0;
        int keyInput = 0;

        if ((joystick & 0x20000) != 0)
            keycode = '*';
        
        if ((joystick & 0x80) != 0)
            keycode = '0';
        
        if ((joystick & 0x100) != 0)
            keycode = '1';
        
        if ((joystick & 0x200) != 0)
            keycode = '2';
        
        if ((joystick & 0x400) != 0)
            keycode = '3';
        
        if ((joystick & 0x800) != 0)
            keycode = '4';
        
        if ((joystick & 0x1000) != 0)
            keycode = '5';
        
        if ((joystick & 0x2000) != 0)
            keycode = '6';
        
        if ((joystick & 0x4000) != 0)
            keycode = '7';

        if ((joystick & 0x8000) != 0)
            keycode = '8';

        if ((joystick & 0x10000) != 0)
            keycode = '9';

        // keyInput works the same last-wins way; only the values 16, 512 and 1024 are read below.
        if ((joystick & 1) != 0)
            keyInput = 4;
        
        if ((joystick & 2) != 0)
            keyInput = 8;

        if ((joystick & 4) != 0)
            keyInput = 1;

        if ((joystick & 8) != 0)
            keyInput = 2;

        if ((joystick & 0x10) != 0)
            keyInput = 16;

        if ((joystick & 0x20) != 0)
            keyInput = 64;

        if ((joystick & 0x800000) != 0)
            keyInput = 1024;

        if ((joystick & 0x80000) != 0)
            keyInput = 512;
        
        // Is text entry active?
        if (m_inputMode != INPUTMODE_OFF)
        {
            DDDebug.msg("TEXT ENTRY: Key input. keycode=" + keycode + ", joystick=" + joystick);

            if (keycode >= '0' &&
                keycode <= '9')
            {
                // If a number key is pressed then we cycle through letters
                // associated to that key.
                m_lastKeypressTime = (int)MainFrame.m_canvas.getAppTime();
                // Numeric mode writes the digit at once and advances.
                if (m_inputMode == INPUTMODE_NUMERIC)
                    setInputChar((char)keycode, true);
                else
                {
                    // A different digit commits the pending letter (setInputChar with advance also
                    // clears the pending fields) and starts the new key at its first letter.
                    if (m_lastKeycode != keycode)
                    {
                        // Round-off any current primary-letter.
                        if (m_keycodeCharId >= 0)
                            setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), true);

                        // And set the primary to the current key.
                        m_keycodeCharId = keycode - '0';
                        m_keycodeCharCycleIndex = 0;
                    }
                    else
                    {
                        // Advance to next letter of the primary.
                        ++m_keycodeCharCycleIndex;
                        // Wraps at '$': pressing '2' five times steps a, b, c, 2, then back to a.
                        // The letter is then written without advancing, so it stays pending.
                        if (m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex) == '$')
                            m_keycodeCharCycleIndex = 0;
                    }

                    // Set current input to new letter for the primary.
                    setInputChar(m_keyInputChars[m_keycodeCharId].charAt(m_keycodeCharCycleIndex), false);

                    // Key always becomes primary.
                    m_lastKeycode = keycode;
                }

                // Input consumed.
                joystick = 0;
            }
            else
            {
                // Fire is passed on as a remapped joystick value.
                if (keyInput == 16)
                    joystick = 32;

                // '*' writes a '-' and advances, committing it as text.
                if (keycode == '*')
                {
                    // Dash - default placeholder.
                    setInputChar('-', true);
                    joystick = 0;
                }
                
                // The 0x80000 bit is passed on as 64; the 0x800000 bit on its own gives keyInput
                // 1024, which deletes when there is text.
                if ((keyInput & 0x200) != 0)
                    joystick = 64;
                
                // Delete is consumed only when the cursor is past slot 0; at slot 0 it falls
                // through and the joystick value is returned.
                if ((keyInput & 0x400) != 0 &&
                    m_currentInputChar > 0)
                {
                    deleteChar();

                    joystick = 0;
                }
                else if (joystick == 1 &&
                         m_currentInputChar == 0)
                {
                    // A joystick value of exactly 1 at an empty text resets slot 0 to '-', drops
                    // any pending letter and is consumed.
                    m_inputString[m_currentInputChar] = '-';
                    
                    m_lastKeycode = -1;
                    m_keycodeCharId = -1;
                    m_keycodeCharCycleIndex = 0;

                    // Input consumed.
                    joystick = 0;
                }
            }
        }

        // 0 for consumed input, otherwise the joystick value, possibly remapped; when entry is off
        // it comes back unchanged.
        return joystick;
    }

    public static void setInputChar(char newChar, boolean advanceCursor)
    {
        // Writes nothing once the cursor is on the last slot, which caps the text at maxLength
        // characters.
        if (m_currentInputChar >= (m_inputString.length - 1))
            return;

        if (m_capsLock &&
            newChar >= 'a' && newChar <= 'z')
        {
            newChar &= ~32;
        }
        m_inputString[m_currentInputChar] = newChar;
        if (advanceCursor)
        {
            // Advancing commits the character, so the pending-letter fields are cleared.
            m_currentInputChar = DDMath.min(m_currentInputChar + 1, m_inputString.length - 1);

            m_keycodeCharId = -1;
            m_keycodeCharCycleIndex = 0;
            m_lastKeycode = -1;
        }
    }
    
    public static void deleteChar()
    {
        if(m_currentInputChar > 0)
        {
            // If the cursor slot is empty or holds the placeholder, stepping back removes the last
            // committed char; if it holds a pending letter, only that letter is erased. E.g. "AB-"
            // with the cursor at 2 becomes "A-" with the cursor at 1.
            if (m_inputString[m_currentInputChar] == 0 || 
                m_inputString[m_currentInputChar] == '-')
                --m_currentInputChar;
        
            m_inputString[m_currentInputChar] = '-';
            // Ends the text right after the new placeholder.
            m_inputString[m_currentInputChar + 1] = 0;

            m_lastKeycode = -1;
            m_keycodeCharId = -1;
            m_keycodeCharCycleIndex = 0;
        }
    }
}
