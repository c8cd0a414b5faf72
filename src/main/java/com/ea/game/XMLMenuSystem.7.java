package com.ea.game;
import com.ea.sdk.SDKGraphics;
import com.ea.sdk.SDKString;
import com.ea.sdk.SDKUtils;

class XMLMenuSystem implements IStringConstants {
   public static int m_selectedLanguage = -1;
   public static int m_menuSystemID;
   private static byte[] m_compiledData;
   private static int m_compiledDataFonts;
   private static byte[] m_entityData;
   public static SDKGraphics m_menuGraphics;
   public static DDImage[] m_resourceImages;
   private static byte[] m_menuTempBytes;
   public static SDKString m_s_menuTempBytes;
   public static String[] m_highscoreRMS_medal = new String[]{"G", "G", "G", "G", "G", "G", "G", "G", "G", "G"};
   private static short[] m_menuTextBlockLines;
   public static int m_menuTextBlockNumLines;
   public static int m_menuTextBlockStart;
   public static int m_currMenu;
   public static int[] m_posArray = new int[8];
   private static boolean m_alphaEnabled = false;
   public static int m_font = -1;
   public static int m_palette = -1;
   public static SDKString[][] m_s_codedTextArray;
   private static SDKString m_stringNumber;
   public static SDKString m_tempChars = new SDKString();
   private static boolean g_skip_draw = false;
   public static int current_medal_id = 0;
   private static int newspaperId = -1;

   public static void drawMenuTextBlock(SDKGraphics graphics, int startLine, int x, int y, int numLines, int font, SDKString text, int palette, int anchor, boolean flag) {
      SDKUtils.setGraphics(graphics);
      if (m_font != font || m_palette != palette) {
         m_resourceImages[m_compiledData[m_compiledDataFonts + font * 6 + 0] & 255].setEAFont(palette);
         m_palette = palette;
         m_font = font;
      }

      startLine++;
      SDKUtils.drawWrappedString(text, m_menuTextBlockLines, startLine, x, y, numLines, anchor);
   }

   public static int numberToString(byte[] buffer, int offset, int value, int digits, int showZeros) {
      int length;
      if (value < 0) {
         buffer[offset] = '-';
         value = -value;
         length = 1;
      } else {
         length = 0;
      }

      int divisor = 1;

      int digit;
      for(digit = digits - 1; digit > 0; --digit) {
         divisor *= 10;
      }

      digit = digits;

      int digitValue;
      while(digit > 0) {
         digitValue = value / divisor % 10;
         // leading zeros are skipped unless requested; the last digit is always written
         if (digit == 1 || showZeros != 0 || digitValue != 0) {
            buffer[offset + length] = (byte)(digitValue + 48);
            showZeros = 1;
            length++;
         }

         divisor /= 10;
         --digit;
      }

      return length;
   }

   private static void drawRepeat(int entity, int x, int y, int width, int height, int columns, int rows) {
      int rowHeight = 0;
      int[] widths = new int[]{0, 0, 0};
      int[] heights = new int[]{0, 0, 0};
      int child = entity + 2;

      int column;
      int row;
      int cellX;
      int cellY;
      int repeatRows;
      int repeatColumns;
      // measure the column widths of the first row and the row heights of the first column
      for(row = 0; row < rows; ++row) {
         for(column = 0; column < columns; ++column) {
            if (row == 0) {
               widths[column] = getMenuEntityWidth(child);
            }

            if (column == 0) {
               heights[row] = getMenuEntityHeight(child);
            }

            child += getMenuEntityLen(child);
         }
      }

      child = entity + 2;
      cellY = y;

      // the middle row and the middle column are repeated to fill the area
      for(row = 0; row < rows; ++row) {
         repeatRows = 1;
         if (row == 1) {
            repeatRows = (height - (heights[0] + heights[2])) / heights[1] + 1;
         }

         int rowStart = child;

         while(repeatRows > 0) {
            cellX = x;
            child = rowStart;

            for(column = 0; column < columns; ++column) {
               repeatColumns = 1;
               if (column == 1) {
                  repeatColumns = (width - (widths[0] + widths[2])) / widths[1] + 1;
               }

               int cellWidth = widths[column];
               if (row == 1 && cellY + heights[row] > y + height - heights[2]) {
                  rowHeight = DDMath.min(y + height - heights[2] - cellY, m_posArray[7]);
               } else {
                  rowHeight = DDMath.min(heights[row], m_posArray[7]);
               }

               while(repeatColumns > 0) {
                  if (column == 1 && cellX + widths[column] >= x + width - widths[2]) {
                     cellWidth = x + width - widths[2] - cellX;
                  }

                  drawMenuEntity(child, false, cellX, cellY, cellWidth, rowHeight, 0);
                  cellX += widths[column];
                  --repeatColumns;
               }

               if (column == 1) {
                  cellX = x + width - widths[2];
               }

               child += getMenuEntityLen(child);
            }

            cellY += rowHeight;
            --repeatRows;
         }

         if (row == 1) {
            cellY = y + height - heights[2];
         }
      }

   }

   private static int getMenuEntityWidth(int index) {
      int width = 0;
      switch(m_entityData[index] & 255) {
      case 1:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(m_entityData[index + 3] & 255);
         break;
      case 2:
      case 9:
      case 13:
      case 14:
      case 15:
      default:
         break;
      case 3:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0);
         break;
      case 4:
      case 10:
         int child = index + 2;

         for(int part = 0; part < 3; ++part) {
            width += getMenuEntityWidth(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 5:
         width = m_entityData[index + 2] & 255;
         break;
      case 6:
         width = m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0) * (m_entityData[index + 3] & 255);
         break;
      case 7:
      case 8:
      case 12:
         width = m_entityData[index + 2] & 255;
         break;
      case 11:
         width += getMenuEntityWidth(index + 2);
         break;
      case 16:
         width = (m_entityData[index + 3] & 255) << 0;
      }

      return width;
   }

   private static int getMenuEntityHeight(int index) {
      int height = 0;
      switch(m_entityData[index] & 255) {
      case 1:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(m_entityData[index + 3] & 255);
         break;
      case 2:
      case 9:
      case 13:
      case 14:
      case 15:
      default:
         break;
      case 3:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(0);
         break;
      case 4:
         int child = index + 2;

         // one entity per row is measured, the three entities of each row are skipped
         for(int part = 0; part < 3; ++part) {
            height += getMenuEntityHeight(child);
            child += getMenuEntityLen(child);
            child += getMenuEntityLen(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 5:
         height = m_entityData[index + 3] & 255;
         break;
      case 6:
         height = m_resourceImages[m_entityData[index + 2] & 255].getFrameHeight(0);
         break;
      case 7:
      case 8:
      case 12:
         height = m_entityData[index + 3] & 255;
         break;
      case 10:
         height += getMenuEntityHeight(index + 2);
         break;
      case 11:
         child = index + 2;

         for(int part = 0; part < 3; ++part) {
            height += getMenuEntityHeight(child);
            child += getMenuEntityLen(child);
         }
         break;
      case 16:
         height = (m_entityData[index + 5] & 255) << 0;
      }

      return height;
   }

   private static void drawMenuEntity(int index, boolean useGivenSize, int x, int y, int width, int height, int align) {
      if (!g_skip_draw || m_menuSystemID != 1 || y <= 50) {
         int anchor;
         if (g_skip_draw && m_menuSystemID == 1) {
            m_menuGraphics.setClip(0, 0, 180, 50);
         } else {
            m_menuGraphics.setClip(0, 0, 180, 320);
         }

         if (align == 1) {
            anchor = 8;
            x += width;
         } else if (align == 2) {
            anchor = 1;
            x += width / 2;
         } else {
            anchor = 4;
         }

         switch(m_entityData[index] & 255) {
         case 1:
            if ((m_entityData[index + 2] & 255) == 61) {
               m_entityData[index + 4] = (byte)newspaperId;
            }

            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            DDImage.landscapeSetClip(m_menuGraphics, x, y, width, height);
            if (m_entityData[index + 1] != 0) {
               m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, m_entityData[index + 3] & 255, m_entityData[index + 4] & 255, anchor, 0);
            }

            return;
         case 2:
         case 9:
         default:
            return;
         case 3:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               // image 59 shows the medal of the current highscore entry
               if ((m_entityData[index + 2] & 255) == 59) {
                  if (m_highscoreRMS_medal[current_medal_id].equals("Master")) {
                     m_resourceImages[47].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Gold")) {
                     m_resourceImages[59].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Silver")) {
                     m_resourceImages[45].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  } else if (m_highscoreRMS_medal[current_medal_id].equals("Bronze")) {
                     m_resourceImages[46].drawFrame(m_menuGraphics, x, y, 1, 0, 2, 0);
                  }
               } else {
                  m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, 0, m_entityData[index + 3] & 255, anchor, 0);
               }
            }

            return;
         case 4:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 3, 3);
            }

            return;
         case 5:
            if (DDImage.m_landscapeDrawingMode != 0) {
               if (width == 180) {
                  width = 320;
               } else {
                  x += 70;
                  y -= 70;
               }
            }

            if (m_entityData[index + 1] != 0) {
               if (!useGivenSize) {
                  width = m_entityData[index + 2] & 255;
                  height = m_entityData[index + 3] & 255;
               }

               if (m_currMenu == 62) {
                  width -= 8;
                  height -= 2;
               } else if (m_currMenu == 27 || m_currMenu == 29 || m_currMenu == 69 || m_currMenu == 68 || m_currMenu == 71 || m_currMenu == 70 || m_currMenu == 6 || m_currMenu == 11 || m_currMenu == 2 || m_currMenu == 7 || m_currMenu == 12 || m_currMenu == 3) {
                  height -= 2;
               }

               m_menuGraphics.setClip(0, 0, 180, 320);
               if (m_entityData[index + 13] < 0) {
                  m_menuGraphics.setColor((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | (m_entityData[index + 12] & 255) << 0);
                  DDImage.landscapeFillRect(m_menuGraphics, x + 1, y + 1, width, height);
               }

               if (m_alphaEnabled && (m_entityData[index + 14] & 255) != 255) {
                  shadedBackgroundDraw(m_menuGraphics, x, y, width, height);
               } else if (!m_alphaEnabled && (m_entityData[index + 14] & 255) != 255) {
                  shadedBackgroundDraw(m_menuGraphics, x, y, width, height);
               } else {
                  m_menuGraphics.setColor((m_entityData[index + 4] & 255) << 16 | (m_entityData[index + 5] & 255) << 8 | (m_entityData[index + 6] & 255) << 0);
                  DDImage.landscapeFillRect(m_menuGraphics, x, y, width, height);
                  m_menuGraphics.setColor((m_entityData[index + 7] & 255) << 16 | (m_entityData[index + 8] & 255) << 8 | (m_entityData[index + 9] & 255) << 0);
                  DDImage.landscapeDrawRect(m_menuGraphics, x, y, width - 1, height - 1);
               }
            }

            return;
         case 6:
            if (m_entityData[index + 1] != 0) {
               int progress = (m_entityData[index + 5] & 255) << 24 | (m_entityData[index + 6] & 255) << 16 | (m_entityData[index + 7] & 255) << 8 | (m_entityData[index + 8] & 255) << 0;
               if (progress < m_entityData[index + 4]) {
                  width = progress * width / m_entityData[index + 4];
               }

               DDImage.landscapeSetClip(m_menuGraphics, x, y, width, height);

               for(int repeat = m_entityData[index + 3] & 255; repeat > 0; --repeat) {
                  m_resourceImages[m_entityData[index + 2] & 255].drawFrame(m_menuGraphics, x, y, 0, m_entityData[index + 9] & 255, anchor, 0);
                  x += m_resourceImages[m_entityData[index + 2] & 255].getFrameWidth(0);
               }

               return;
            }

            return;
         case 7:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               m_tempChars = getMenuStringCoded(m_tempChars, 0, (m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255, m_entityData[index + 6] & 255);
               if (m_menuSystemID == 1 && (m_currMenu == 69 || m_currMenu == 68 || m_currMenu == 71 || m_currMenu == 70) && ((m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255) == 515) {
                  if (current_medal_id < 9) {
                     m_tempChars = new SDKString(m_highscoreRMS_medal[current_medal_id]);
                     ++current_medal_id;
                  } else if (current_medal_id == 9) {
                     m_tempChars = new SDKString(m_highscoreRMS_medal[current_medal_id]);
                     current_medal_id = 0;
                  }
               }

               drawMenuText(x, y, m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), m_entityData[index + 8] & 255, 255, 16 | anchor);
            }

            return;
         case 8:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               m_tempChars = getMenuStringCoded(m_tempChars, 0, (m_entityData[index + 4] & 255) << 8 | m_entityData[index + 5] & 255, m_entityData[index + 6] & 255);
               int textHeight = calcLineWrap(m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), width, height);
               if (textHeight < height && (m_menuSystemID == 1 && (m_currMenu == 7 || m_currMenu == 8 || m_currMenu == 9) || m_menuSystemID == 3 && (m_currMenu == 15 || m_currMenu == 18))) {
                  if (m_menuTextBlockNumLines <= 3) {
                     int narrowWidth = width * 3 / 4;
                     int narrowHeight = calcLineWrap(m_entityData[index + 7] & 255, m_tempChars, 0, m_tempChars.length(), narrowWidth, height);
                     if (narrowHeight < height) {
                        if (DDImage.m_landscapeDrawingMode == 0) {
                           x += width / 8;
                        }

                        textHeight = narrowHeight;
                        width = narrowWidth;
                     }
                  }

                  y += (height - textHeight) / 2;
               }

               if (m_entityData[index + 9] == 0) {
                  if (textHeight < height) {
                     y += (height - textHeight) / 2;
                     height = textHeight;
                  }

                  m_menuGraphics.setClip(0, 0, 180, 320);
                  m_menuGraphics.setColor((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | m_entityData[index + 12] & 255);
                  // 0xFFFFFE means no background fill
                  if (((m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | m_entityData[index + 12] & 255) != 16777214) {
                     DDImage.landscapeFillRect(m_menuGraphics, x - 1, y, width + 4, height);
                  }
               }

               if (DDImage.m_landscapeDrawingMode == 0) {
                  x += width / 2;
               }

               drawMenuTextBlock(m_menuGraphics, m_menuTextBlockStart, x, y, m_entityData[index + 7] & 255, m_tempChars, 0, textHeight, m_entityData[index + 8] & 255, 255, 16 | anchor | 1, false);
            }

            return;
         case 10:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 3, 1);
            }

            return;
         case 11:
            if (m_entityData[index + 1] != 0) {
               drawRepeat(index, x, y, width, height, 1, 3);
            }

            return;
         case 12:
            if (DDImage.m_landscapeDrawingMode != 0) {
               x += 70;
               y -= 70;
            }

            if (m_entityData[index + 1] != 0) {
               int number = (m_entityData[index + 6] & 255) << 24 | (m_entityData[index + 7] & 255) << 16 | (m_entityData[index + 8] & 255) << 8 | (m_entityData[index + 9] & 255) << 0;
               if (number < 1000) {
                  int length = 0;
                  if (number < 0) {
                     length = 1;
                     m_stringNumber.setCharAt(0, '-');
                     number *= -1;
                  }

                  if (number < 10) {
                     m_stringNumber.setCharAt(length + 0, (char)(number + 48));
                     ++length;
                  } else if (number < 100) {
                     m_stringNumber.setCharAt(length + 0, (char)(number / 10 + 48));
                     m_stringNumber.setCharAt(length + 1, (char)(number % 10 + 48));
                     length += 2;
                  } else {
                     int lastTwo = number % 100;
                     m_stringNumber.setCharAt(length + 0, (char)(number / 100 + 48));
                     m_stringNumber.setCharAt(length + 1, (char)('0' + lastTwo / 10));
                     m_stringNumber.setCharAt(length + 2, (char)('0' + number % 10));
                     length += 3;
                  }

                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_stringNumber, 0, length, m_entityData[index + 5] & 255, 255, 16 | anchor);
                  return;
               }

               // language 3 shows large highscores with a thousands separator
               if (m_selectedLanguage == 3 && m_menuSystemID == 1 && (m_currMenu == 69 || m_currMenu == 68)) {
                  int thousands = number / 1000;
                  int remainder = number - thousands * 1000;
                  if (remainder == 0) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("000").toString());
                  } else if (remainder < 10) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("00").append(remainder).toString());
                  } else if (remainder < 100) {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append("0").append(remainder).toString());
                  } else {
                     m_s_codedTextArray[1][28] = createSDKString(m_s_codedTextArray[1][28], new StringBuffer().append("").append(thousands).append(".").append(remainder).toString());
                  }

                  int digits = numberToString(m_menuTempBytes, 0, number, m_entityData[index + 2], m_entityData[index + 3]);
                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_s_codedTextArray[1][28], 0, digits + 1, m_entityData[index + 5] & 255, 255, 16 | anchor);
               } else {
                  int digits = numberToString(m_menuTempBytes, 0, number, m_entityData[index + 2], m_entityData[index + 3]);
                  m_s_menuTempBytes = makeStringFromBytes(m_menuTempBytes, 0, digits);
                  drawMenuText(x, y, m_entityData[index + 4] & 255, m_s_menuTempBytes, 0, digits, m_entityData[index + 5] & 255, 255, 16 | anchor);
               }
            }

            return;
         case 13:
         case 14:
         case 15:
            break;
         case 16:
            if (m_entityData[index + 1] != 0) {
               if (m_menuSystemID != 3 || m_currMenu != 28) {
                  width = (m_entityData[index + 2] & 255) << 0;
               }

               int ownerHeight = (m_entityData[index + 3] & 255) << 0;
               onOwnerDraw(m_entityData[index + 4] & 255, x, y, width, ownerHeight, (m_entityData[index + 5] & 255) << 24 | (m_entityData[index + 6] & 255) << 16 | (m_entityData[index + 7] & 255) << 8 | (m_entityData[index + 8] & 255) << 0, (m_entityData[index + 9] & 255) << 24 | (m_entityData[index + 10] & 255) << 16 | (m_entityData[index + 11] & 255) << 8 | (m_entityData[index + 12] & 255) << 0, (m_entityData[index + 13] & 255) << 24 | (m_entityData[index + 14] & 255) << 16 | (m_entityData[index + 15] & 255) << 8 | (m_entityData[index + 16] & 255) << 0, (m_entityData[index + 17] & 255) << 24 | (m_entityData[index + 18] & 255) << 16 | (m_entityData[index + 19] & 255) << 8 | (m_entityData[index + 20] & 255) << 0);
            }
         }
      }
   }
}
