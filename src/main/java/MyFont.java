/*
 * Renders text with bitmap fonts. initFontPool loads the font sheet images into static fields.
 * Each draw method walks a string, maps each character to a glyph index, clips the Graphics to
 * that glyph's cell on screen and draws the whole sheet shifted so only that glyph shows through.
 * Five pairs of tables give each glyph's left edge on its sheet and its width, one pair per draw
 * method, and the matching length method sums those widths so a draw call can center its text on
 * x. The class shares state through statics: iSpacing is 0 until initFontPool sets it, and
 * textlength and otherindex are left behind for callers to read; each draw method ends by widening
 * the clip to 1000 by 1000 from the origin.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds only static members, so every caller shares one spacing value, one set of loaded sheets
 * and the same textlength and otherindex results.
 */
public class MyFont {
  /**
   * The draw methods compare anchor only against this value. Any other anchor makes x the left
   * edge of the text, so FONT_ALIGN_LEFT and FONT_ALIGN_RIGHT, both 0, give the same left-aligned
   * result.
   */
  static final int FONT_ALIGN_CENTER = 20;
  /**
   * Equal to FONT_ALIGN_LEFT; passing it gives left alignment, since the draw methods have no
   * right-aligned branch.
   */
  static final int FONT_ALIGN_RIGHT = 0;
  static final int FONT_ALIGN_LEFT = 0;
  static final int HELPFONT_CHAR_WIDTH = 6;
  static final int HELPFONT_HEIGHT_0_9 = 5;
  static final int HELPFONT_HEIGHT_SPL_CHAR = 5;
  static final int MENUFONT_CHAR_WIDTH = 6;
  static final int MENUFONT_CHAR_HEIGHT = 7;
  static final int MENUFONT_CHAR_HEIGHT_1 = 8;
  static final int MENUFONT_CHAR_HEIGHT_2 = 12;
  static final int MENU_CHAR_SPACING = 3;
  static final int SPACING = 2;
  static final int HELPFONT_CHAR_HEIGHT = 5;
  static final int NEWFONT_CHAR_HEIGHT = 13;
  static final int NEWFONT_CHAR_WIDTH = 10;
  static final int NEWFONT_CHAR_HEIGHT20 = 18;
  /**
   * Extra pixels after each glyph and after a space, and between characters in the length sums. It
   * is 0 until initFontPool sets it to 1. Drawing and measuring both read it, so changing it moves
   * glyph positions and centering together.
   */
  static int iSpacing;
  /**
   * Width that the last non-centered draw call measured with its own length method. A centered
   * call does not write it, so after one the field still holds an older value.
   */
  static int textlength;
  /**
   * Font sheets that initFontPool fills and that are null before it runs. A caller passes one as
   * the font argument, and the glyph positions in that sheet must match the table pair read by the
   * chosen draw method.
   */
  public static Image HelpFont1;
  public static Image HelpFont2;
  public static Image HelpFont3;
  public static Image HelpFont4;
  public static Image HelpFont5;
  public static Image HelpFont6;
  public static Image HelpFont7;
  public static Image HelpFont8;
  public static Image SmallFont1;
  public static Image SmallFont2;
  public static Image SmallFont3;
  public static Image FontBold201;
  public static Image FontPlain201;
  public static Image FontPlain20_White;
  public static Image FontBigblue;
  public static Image FontPlain20_red;
  // Glyph index of the last character drawn.
  static int otherindex;
  /**
   * Left edge on the sheet of each glyph for drawBoldString. Uppercase letters are indexes 0 to
   * 25, lowercase letters 26 to 51, digits 52 to 61 and symbols 62 onward. The value drops back
   * near 0 at indexes 26, 52 and 62 because each group starts a new row of the sheet. The draw
   * code picks that row with yOffset.
   */
  static final int[] FontBX = new int[] { 
    0, 11, 20, 30, 40, 49, 57, 67, 76, 79, 
    86, 95, 103, 114, 123, 134, 143, 155, 164, 174, 
    183, 192, 202, 216, 226, 235, 1, 9, 17, 25, 
    33, 41, 46, 54, 61, 64, 67, 74, 76, 87, 
    94, 102, 109, 117, 122, 130, 135, 142, 150, 161, 
    169, 177, 1, 9, 13, 21, 29, 38, 46, 54, 
    62, 70, 1, 3, 8, 17, 25, 38, 47, 50, 
    55, 60, 66, 74, 76, 81, 83, 89, 88, 94, 
    102, 110, 118, 125, 132, 135, 139, 143, 150, 159, 
    163, 175, 170, 174, 181 };
  /**
   * Width in pixels of each drawBoldString glyph, indexed like FontBX. One value sets the clip
   * width, the advance of x and the glyph's share in getBoldLength. Editing it therefore changes
   * drawing and centering together.
   */
  static final int[] FontBW = new int[] { 
    11, 9, 10, 10, 9, 8, 10, 9, 3, 7, 
    9, 7, 11, 9, 11, 9, 11, 10, 10, 9, 
    9, 10, 14, 10, 9, 9, 8, 8, 8, 8, 
    8, 5, 8, 7, 2, 3, 7, 2, 11, 7, 
    8, 7, 8, 5, 8, 5, 7, 8, 11, 8, 
    8, 8, 8, 4, 8, 8, 9, 8, 8, 8, 
    8, 8, 3, 5, 8, 7, 13, 9, 3, 5, 
    5, 6, 9, 3, 5, 3, 6, 3, 3, 8, 
    9, 8, 7, 11, 3, 5, 4, 8, 7, 4, 
    5, 3, 5, 9 };
  /**
   * Sheet left edges for drawHelpString, with the same group layout as FontBX: X restarts at
   * indexes 26, 52 and 62.
   */
  static final int[] FontX = new int[] { 
    0, 10, 19, 29, 38, 46, 54, 64, 73, 75, 
    82, 91, 98, 108, 117, 128, 136, 147, 156, 165, 
    174, 183, 193, 207, 216, 224, 1, 8, 15, 22, 
    30, 38, 42, 50, 57, 60, 63, 69, 71, 81, 
    89, 96, 103, 111, 115, 121, 125, 132, 139, 150, 
    157, 164, 0, 8, 12, 20, 28, 36, 43, 52, 
    60, 68, 1, 3, 8, 17, 25, 37, 46, 49, 
    54, 58, 63, 71, 73, 78, 80, 86, 88, 90, 
    98, 106, 114, 121, 132, 135, 139, 143, 150, 159, 
    163, 168, 170, 174, 181 };
  /**
   * Glyph widths for drawHelpString and getLength, indexed like FontX.
   */
  static final int[] FontW = new int[] { 
    10, 9, 9, 9, 8, 8, 10, 9, 2, 7, 
    9, 7, 10, 9, 11, 8, 11, 9, 9, 9, 
    9, 10, 14, 10, 8, 9, 7, 7, 7, 8, 
    8, 4, 8, 7, 2, 3, 6, 2, 10, 7, 
    7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 
    8, 7, 8, 4, 7, 7, 7, 6, 8, 7, 
    7, 7, 3, 5, 9, 7, 12, 8, 2, 4, 
    5, 6, 8, 3, 4, 3, 5, 2, 3, 8, 
    8, 8, 5, 12, 3, 5, 4, 8, 7, 4, 
    5, 2, 5, 9 };
  /**
   * Sheet left edges for drawBoldString20, indexed like FontBX. The sheet rows sit lower than in
   * the smaller fonts, as the larger yOffsets in that method show.
   */
  static final int[] Font20BX = new int[] { 
    0, 14, 26, 40, 53, 64, 75, 89, 102, 105, 
    115, 128, 139, 154, 167, 182, 194, 209, 221, 233, 
    246, 259, 273, 292, 306, 320, 1, 12, 22, 33, 
    43, 53, 59, 69, 79, 82, 87, 97, 100, 116, 
    126, 137, 148, 158, 164, 174, 180, 190, 201, 216, 
    227, 237, 2, 13, 19, 30, 40, 52, 62, 72, 
    83, 93, 1, 5, 12, 24, 36, 54, 68, 71, 
    77, 83, 91, 103, 107, 114, 118, 126, 130, 134, 
    146, 158, 179, 195, 200, 207, 212, 223, 236, 241, 
    248, 251, 258, 174, 181 };
  /**
   * Glyph widths for drawBoldString20 and getBold20Length, indexed like Font20BX.
   */
  static final int[] Font20BW = new int[] { 
    12, 11, 13, 13, 11, 11, 14, 12, 2, 9, 
    11, 9, 15, 12, 14, 11, 15, 12, 12, 12, 
    12, 13, 19, 12, 13, 11, 11, 10, 11, 10, 
    10, 6, 10, 10, 3, 5, 10, 3, 16, 10, 
    11, 11, 10, 7, 10, 6, 10, 11, 15, 11, 
    11, 10, 11, 6, 11, 11, 12, 10, 10, 11, 
    10, 10, 4, 7, 12, 12, 18, 14, 3, 6, 
    6, 8, 12, 4, 7, 4, 8, 4, 4, 12, 
    12, 11, 10, 16, 5, 7, 5, 10, 14, 5, 
    7, 3, 7, 11 };
  /**
   * Sheet left edges for drawHelpString20, indexed like the other tables.
   */
  static final int[] Font20X = new int[] { 
    0, 14, 26, 39, 52, 63, 73, 87, 100, 102, 
    111, 124, 134, 149, 162, 176, 187, 201, 213, 225, 
    238, 250, 264, 283, 297, 311, 1, 10, 21, 31, 
    41, 52, 57, 67, 76, 80, 84, 93, 96, 111, 
    120, 130, 140, 150, 156, 167, 172, 181, 192, 207, 
    217, 227, 0, 10, 16, 26, 36, 47, 57, 67, 
    77, 87, 0, 3, 10, 21, 32, 50, 63, 66, 
    71, 77, 84, 95, 98, 104, 108, 114, 117, 120, 
    131, 106, 153, 163, 178, 135, 189, 143, 204, 216, 
    221, 228, 230, 174, 181 };
  /**
   * Glyph widths for drawHelpString20 and get20Length, indexed like Font20X.
   */
  static final int[] Font20W = new int[] { 
    13, 12, 13, 13, 11, 10, 14, 13, 2, 9, 
    13, 10, 15, 12, 14, 11, 14, 12, 12, 13, 
    12, 14, 19, 14, 14, 12, 10, 10, 9, 9, 
    9, 5, 9, 9, 3, 3, 9, 2, 15, 9, 
    10, 10, 9, 6, 9, 5, 9, 10, 14, 10, 
    10, 9, 10, 6, 10, 10, 11, 10, 10, 10, 
    10, 10, 3, 7, 11, 11, 18, 13, 2, 5, 
    6, 7, 11, 3, 6, 3, 6, 3, 3, 11, 
    10, 8, 10, 15, 5, 5, 5, 8, 12, 5, 
    7, 2, 6, 9 };
  /**
   * Sheet left edges for drawSmallString. This table also holds the entries at 92 and 94 that
   * drawSmallString uses for '}' and '^'.
   */
  static final int[] Font11X = new int[] { 
    0, 7, 12, 17, 22, 27, 31, 37, 42, 43, 
    47, 53, 58, 65, 70, 76, 81, 87, 92, 97, 
    102, 107, 114, 123, 130, 137, 0, 4, 8, 12, 
    16, 20, 23, 27, 31, 32, 34, 38, 39, 46, 
    50, 54, 58, 62, 64, 68, 71, 75, 80, 87, 
    92, 97, 0, 5, 8, 13, 18, 24, 29, 34, 
    39, 44, 0, 1, 4, 9, 14, 21, 28, 29, 
    32, 35, 38, 43, 44, 46, 47, 51, 52, 53, 
    57, 62, 66, 72, 81, 83, 86, 88, 93, 99, 
    101, 104, 105, 108, 113 };
  /**
   * Glyph widths for drawSmallString, getSmallLength and substringWidth, indexed like Font11X.
   */
  static final int[] Font11W = new int[] { 
    7, 5, 5, 5, 5, 4, 6, 5, 1, 4, 
    6, 5, 7, 5, 6, 5, 6, 5, 5, 5, 
    5, 7, 9, 7, 7, 6, 4, 4, 4, 4, 
    4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 
    4, 4, 4, 2, 4, 3, 4, 5, 7, 5, 
    5, 5, 5, 3, 5, 5, 6, 5, 5, 5, 
    5, 5, 1, 3, 5, 5, 7, 7, 1, 3, 
    3, 3, 5, 1, 2, 1, 2, 1, 1, 4, 
    5, 4, 6, 9, 2, 2, 2, 5, 6, 2, 
    3, 1, 3, 5, 9 };

  /**
   * Must run before any draw call, because it sets the spacing and loads every sheet field. Images
   * load in the order shown. If one createImage throws, the catch prints a line and that field and
   * every field after it stay null. A later draw call with one of them then fails, since MIDP
   * drawImage throws NullPointerException for a null image.
   */
  static void initFontPool()
  {
    // Set before the try, so the spacing is 1 even when loading fails.
    iSpacing = 1;
    // Each path is a resource inside the application jar, read by Image.createImage.
    try {
      HelpFont1 = Image.createImage("/text/newFontblack.png");
      HelpFont2 = Image.createImage("/text/newFontwhite.png");
      HelpFont3 = Image.createImage("/text/newFontdrakblue.png");
      HelpFont4 = Image.createImage("/text/newFontblackBold.png");
      HelpFont5 = Image.createImage("/text/newFontred.png");
      HelpFont6 = Image.createImage("/text/newFontwhiteBold.png");
      HelpFont7 = Image.createImage("/text/newFontblue.png");
      SmallFont1 = Image.createImage("/text/fontsmallblack.png");
      SmallFont2 = Image.createImage("/text/fontsmallwhite.png");
      SmallFont3 = Image.createImage("/text/fontsmallblue.png");
      HelpFont8 = Image.createImage("/text/newFontblue1.png");
      FontBold201 = Image.createImage("/text/FontBig201.png");
      FontPlain201 = Image.createImage("/text/FontPlain201.png");
      FontPlain20_White = Image.createImage("/text/FontPlain201_white.png");
      FontPlain20_red = Image.createImage("/text/FontPlain201_red.png");
      FontBigblue = Image.createImage("/text/FontBigblue.png");
      // Printed only after all sixteen loads succeed, because it follows the last createImage
      // inside the try.
      System.out.println("loading font images...");
    } catch (Exception e) {
      // The exception is swallowed. Callers get no signal and must check the fields for null to
      // find out whether loading failed.
      System.out.println("Exception while loading font images...");
    }
  }

  // Each glyph is drawn by clipping to its cell and shifting the font sheet so the glyph lands in it.
  static void drawBoldString(Graphics g, String text, int x, int y, int anchor, Image font)
  {
    // textYPos stays the top of the text line. Each branch adds its own small shift (+2, +3 or +4)
    // so that glyphs taken from different sheet rows sit at matching heights on screen.
    int textYPos = y; int yOffset = 0;
    if (anchor == FONT_ALIGN_CENTER) {
      // Every character is measured by its own glyph, as otherWidth tells for non-letters.
      // FONT_ALIGN_CENTER centers the text on x: the left edge moves back by half the measured
      // width, rounded toward zero. For "Ab" the width is FontBW[0] + FontBW[27] + 1 spacing =
      // 11 + 8 + 1 = 20, so x moves left by 10.
      x -= getBoldLength(text) / 2;
    }
    else {
      // For any other anchor, x is used as the left edge as given. The measured width is
      // left in the static textlength for callers to read.
      textlength = getBoldLength(text);
    }
    // x is the running left edge of the next cell. Each drawn glyph moves it by its width plus
    // iSpacing.
    for (int chars = 0; chars < text.length(); chars++) {
      char ch = text.charAt(chars);
      // This range test covers 'A' to 'Z', because '@' and '[' are the ASCII neighbours of that
      // run.
      if ((ch > '@') && (ch < '[')) {
        // For example, 'B' gives index 1, so FontBX[1] is 11 and FontBW[1] is 9.
        int letter = ch - 'A';
        otherindex = letter;
        yOffset = 0;
        // Tracing 'B' at x 100, y 50: the clip is (100, 53, 9, 13) and the sheet is drawn at x 89.
        // Sheet columns 11 to 19 land on screen columns 100 to 108, and the clip hides the rest of
        // the sheet.
        g.setClip(x, textYPos + 3, FontBW[letter], 13);
        // Anchor 20 is Graphics.TOP | Graphics.LEFT, so the sheet's top-left corner is placed at
        // the given point.
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset + 3, 20);
        // In the 'B' example x becomes 100 + 9 + 1 = 110 once iSpacing is 1.
        x += FontBW[letter] + iSpacing;
      } else if ((ch > '`') && (ch < '{')) {
        // Lowercase 'a' to 'z' map to 26 to 51. For example, 'c' is 26 + 2 = 28.
        int letter = 26 + ch - 'a';
        otherindex = letter;
        // Lowercase glyphs sit 12 pixels down the sheet. Subtracting this value lifts that row up
        // to the drawing line.
        yOffset = 12;
        // These five letters have tails below the line, so their clip is 16 tall instead of 14 to
        // keep the tail visible.
        if ((ch == 'g') || (ch == 'j') || (ch == 'p') || (ch == 'q') || (ch == 'y'))
        {
          g.setClip(x, textYPos + 2, FontBW[letter], 16);
          // The clip and the image share the same +2 shift, so the glyph's top row meets the
          // clip's top row.
          g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
          x += FontBW[letter] + iSpacing;
        } else {
          g.setClip(x, textYPos + 2, FontBW[letter], 14);
          g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
          x += FontBW[letter] + iSpacing;
        } } else if ((ch > '/') && (ch < ':')) {
        // Digits '0' to '9' map to 52 to 61 and use the sheet row that starts 28 pixels down.
        int letter = 52 + ch - '0';
        otherindex = letter;
        // Digits are placed 4 below textYPos, one pixel lower than capitals, through the +4 in
        // both the clip and the image position.
        yOffset = 28;
        g.setClip(x, textYPos + 4, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 4 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '!') {
        // Each symbol has its own fixed index from 62 upward, all in the sheet row 42 pixels down.
        // These are the same indexes that otherWidth finds through SYMBOLS, so measuring and
        // drawing agree for the symbols drawn here.
        int letter = 62;
        otherindex = letter;
        yOffset = 42;
        // Symbols in this method are either unshifted, as here, or moved down by 2 as with '&',
        // '(', ')', '-', '.', '/', '@' and '|'. The clip and the image always move by the same
        // amount.
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '"') {
        int letter = 63;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '#') {
        int letter = 64;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '$') {
        int letter = 65;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '%') {
        int letter = 66;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '&') {
        int letter = 67;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '~') {
        int letter = 68;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '(') {
        int letter = 69;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == ')') {
        int letter = 70;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '*') {
        int letter = 71;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '+') {
        int letter = 72;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == ',') {
        int letter = 73;
        otherindex = letter;
        yOffset = 42;
        // The clip starts 1 to the right and is 1 narrower, and it starts 5 below textYPos while
        // the image is drawn 3 below. The top two sheet rows of the comma's cell are hidden and
        // its 16-pixel height lets the tail drop below the line. With FontBW[73] = 3 the visible
        // cell is 2 wide.
        g.setClip(x + 1, textYPos + 5, FontBW[letter] - 1, 16);
        g.drawImage(font, x + 1 - FontBX[letter], textYPos + 3 - yOffset, 20);
        // The advance uses the full width, not the narrowed clip, so the glyph after a comma is
        // placed as if the comma were full width.
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '-') {
        int letter = 74;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '.') {
        int letter = 75;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '/') {
        int letter = 76;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '<') {
        int letter = 78;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '=') {
        int letter = 79;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '>') {
        int letter = 80;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '?') {
        int letter = 81;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '@') {
        int letter = 83;
        otherindex = letter;
        yOffset = 42;
        // The clip is one column narrower than FontBW[83], which hides the right-most sheet column
        // of the '@' cell. The advance still uses the full width.
        g.setClip(x, textYPos + 2, FontBW[letter] - 1, 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '[') {
        int letter = 84;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == ']') {
        int letter = 85;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '_') {
        int letter = 87;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (text.charAt(chars) == '|') {
        int letter = 91;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontBW[letter], 13);
        g.drawImage(font, x - FontBX[letter], textYPos + 2 - yOffset, 20);
        x += FontBW[letter] + iSpacing;
      } else if (ch == ' ') {
        // A space draws nothing and advances 4 pixels plus spacing. Any character with no branch
        // above, ':' among them in this method, draws nothing and leaves x where it is.
        x += 4 + iSpacing;
      }
    }
    // Leaves the clip covering 0 to 1000 on both axes, so later drawing by the caller is not cut
    // to the last glyph's cell. Any clip the caller had set before the call is not restored.
    g.setClip(0, 0, 1000, 1000);
  }

  /**
   * Works like drawBoldString, using the Font20BX and Font20BW tables, cells 18 tall and sheet
   * rows at 0, 20, 38 and 54. Capitals get no vertical shift here.
   */
  static void drawBoldString20(Graphics g, String text, int x, int y, int anchor, Image font)
  {
    // textYPos is the top of each capital's cell, and the other groups are placed relative to it.
    int textYPos = y; int yOffset = 0;
    if (anchor == FONT_ALIGN_CENTER) {
      // Centering uses the Font20BW widths, measured as in drawBoldString.
      x -= getBold20Length(text) / 2;
    }
    else {
      textlength = getBold20Length(text);
    }
    for (int chars = 0; chars < text.length(); chars++) {
      char ch = text.charAt(chars);
      if ((ch > '@') && (ch < '[')) {
        int letter = ch - 'A';
        otherindex = letter;
        yOffset = 0;
        // Tracing 'A' at x 10: the clip is (10, y, 12, 18) and the sheet is drawn at x 10 because
        // Font20BX[0] is 0. x then becomes 10 + 12 + 1 = 23.
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if ((ch > '`') && (ch < '{')) {
        int letter = 26 + ch - 'a';
        otherindex = letter;
        // The lowercase row starts 20 pixels down the sheet.
        yOffset = 20;
        if ((ch == 'g') || (ch == 'j') || (ch == 'p') || (ch == 'q') || (ch == 'y'))
        {
          // The clip for the five letters with tails is 21 tall instead of 18, so the tails below
          // the line are not cut.
          g.setClip(x, textYPos, Font20BW[letter], 21);
          // The glyph lands 2 pixels below textYPos while the clip starts at textYPos. The clip
          // therefore also takes in the two sheet rows just above the lowercase row.
          g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
          x += Font20BW[letter] + iSpacing;
        } else {
          g.setClip(x, textYPos, Font20BW[letter], 18);
          g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
          x += Font20BW[letter] + iSpacing;
        } } else if ((ch > '/') && (ch < ':')) {
        int letter = 52 + ch - '0';
        otherindex = letter;
        // The digit row starts 38 down the sheet.
        yOffset = 38;
        // Digits are lifted by 1 pixel, and the clip and image move by the same amount.
        g.setClip(x, textYPos - 1, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - 1 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '!') {
        int letter = 62;
        otherindex = letter;
        // Symbols use the sheet row 54 pixels down.
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '"') {
        int letter = 63;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '#') {
        int letter = 64;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '$') {
        int letter = 65;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '%') {
        int letter = 66;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '&') {
        int letter = 67;
        otherindex = letter;
        yOffset = 54;
        // The clip is raised by 2 but the image by 3, so the '&' glyph sits one pixel above the
        // clip's top edge. Its top sheet row falls outside and a row below its cell comes in.
        g.setClip(x, textYPos - 2, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - 3 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '~') {
        int letter = 68;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '(') {
        int letter = 69;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == ')') {
        int letter = 70;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '*') {
        int letter = 71;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '+') {
        int letter = 72;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == ',') {
        int letter = 73;
        otherindex = letter;
        yOffset = 54;
        // The comma uses the same narrowing and offset trick as in drawBoldString, with a 21-pixel
        // clip for the tail.
        g.setClip(x + 1, textYPos + 5, Font20BW[letter] - 1, 21);
        g.drawImage(font, x + 1 - Font20BX[letter], textYPos + 3 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '-') {
        int letter = 74;
        otherindex = letter;
        yOffset = 54;
        // The hyphen is lifted 3 pixels, unlike the other symbols here, to change its height
        // against the letters.
        g.setClip(x, textYPos - 3, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - 3 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '.') {
        int letter = 75;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '/') {
        int letter = 76;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '<') {
        int letter = 78;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '=') {
        int letter = 79;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '>') {
        int letter = 80;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '?') {
        int letter = 81;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '@') {
        int letter = 83;
        otherindex = letter;
        yOffset = 54;
        // As in drawBoldString, the right-most column of the '@' cell is cut off and the advance
        // stays at full width.
        g.setClip(x, textYPos + 2, Font20BW[letter] - 1, 18);
        g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '[') {
        int letter = 84;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == ']') {
        int letter = 85;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '_') {
        int letter = 87;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (text.charAt(chars) == '|') {
        int letter = 91;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20BW[letter], 18);
        g.drawImage(font, x - Font20BX[letter], textYPos + 2 - yOffset, 20);
        x += Font20BW[letter] + iSpacing;
      } else if (ch == ' ') {
        // A space advances 4 + iSpacing, the same 4 that otherWidth counts for it. Characters with
        // no branch, such as ':', draw nothing and leave x unchanged.
        x += 4 + iSpacing;
      }
    }
    // This resets the clip to the same wide rectangle as drawBoldString, for the same reason.
    g.setClip(0, 0, 1000, 1000);
  }

  /**
   * Uses the FontX and FontW tables, with sheet rows at 0, 12, 28 and 42 like drawBoldString.
   * Unlike drawBoldString it also draws ':' at index 77. Its '?' branch reads index 82 and
   * advances two cells.
   */
  static void drawHelpString(Graphics g, String text, int x, int y, int anchor, Image font)
  {
    int textYPos = y; int yOffset = 0;
    if (anchor == FONT_ALIGN_CENTER) {
      // Centering uses FontW, with the same rule for non-letters as otherWidth.
      x -= getLength(text) / 2;
    }
    else {
      textlength = getLength(text);
    }
    // The same character loop as drawBoldString, with per-symbol offsets tuned for this sheet.
    for (int chars = 0; chars < text.length(); chars++) {
      char ch = text.charAt(chars);
      if ((ch > '@') && (ch < '[')) {
        int letter = ch - 'A';
        otherindex = letter;
        yOffset = 0;
        g.setClip(x, textYPos + 3, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset + 3, 20);
        x += FontW[letter] + iSpacing;
      } else if ((ch > '`') && (ch < '{')) {
        int letter = 26 + ch - 'a';
        otherindex = letter;
        // The lowercase row starts 12 pixels down this sheet.
        yOffset = 12;
        if ((ch == 'g') || (ch == 'j') || (ch == 'p') || (ch == 'q') || (ch == 'y'))
        {
          g.setClip(x, textYPos + 2, FontW[letter], 16);
          g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
          x += FontW[letter] + iSpacing;
        } else {
          g.setClip(x, textYPos + 2, FontW[letter], 14);
          g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
          x += FontW[letter] + iSpacing;
        } } else if ((ch > '/') && (ch < ':')) {
        int letter = 52 + ch - '0';
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 3, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 3 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '!') {
        int letter = 62;
        otherindex = letter;
        yOffset = 42;

        // The '!' cell is shifted 1 pixel right and clipped 1 narrower, and both moves use the
        // same +1. The advance still counts from the unshifted x.
        g.setClip(x + 1, textYPos + 3, FontW[letter] - 1, 13);
        g.drawImage(font, x + 1 - FontX[letter], textYPos + 3 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '"') {
        int letter = 63;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '#') {
        int letter = 64;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '$') {
        int letter = 65;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '%') {
        int letter = 66;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '&') {
        int letter = 67;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '~') {
        int letter = 68;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '(') {
        int letter = 69;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == ')') {
        int letter = 70;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '*') {
        int letter = 71;
        otherindex = letter;
        yOffset = 42;
        // The clip is only 8 tall, so only the upper part of the '*' cell shows.
        g.setClip(x, textYPos + 2, FontW[letter], 8);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '+') {
        int letter = 72;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == ',') {
        int letter = 73;
        otherindex = letter;
        yOffset = 42;
        // The clip starts 3 below textYPos, the same height the image is drawn at, unlike the +5
        // clip in drawBoldString. The whole comma cell is kept, minus its left column.
        g.setClip(x + 1, textYPos + 3, FontW[letter] - 1, 16);

        g.drawImage(font, x + 1 - FontX[letter], textYPos + 3 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '-') {
        int letter = 74;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '.') {
        int letter = 75;
        otherindex = letter;
        yOffset = 42;
        // Both the clip and the image move 1 pixel right with the full width kept, so the '.'
        // glyph shows 1 pixel right of its cell while x advances normally.
        g.setClip(x + 1, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x + 1 - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '/') {
        int letter = 76;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == ':') {
        int letter = 77;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '<') {
        int letter = 78;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '=') {
        int letter = 79;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '>') {
        int letter = 80;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '?') {
        // Index 82 is read here, while otherWidth measures '?' at index 81.
        int letter = 82;
        otherindex = letter;
        yOffset = 42;
        // With FontW[82] = 5 the clip is 7 wide, and x moves by (5 + 1) * 2 = 12 once iSpacing is
        // 1.
        g.setClip(x, textYPos + 3, FontW[letter] + 2, 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset + 3, 20);
        // Advances by two cells.
        x = x + (FontW[letter] + iSpacing) + (FontW[letter] + iSpacing);
      } else if (text.charAt(chars) == '@') {
        int letter = 83;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter] - 1, 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '[') {
        int letter = 84;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == ']') {
        int letter = 85;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '_') {
        int letter = 87;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (text.charAt(chars) == '|') {
        int letter = 91;
        otherindex = letter;
        yOffset = 42;
        g.setClip(x, textYPos + 2, FontW[letter], 13);
        g.drawImage(font, x - FontX[letter], textYPos + 2 - yOffset, 20);
        x += FontW[letter] + iSpacing;
      } else if (ch == ' ') {
        x += 4 + iSpacing;
      }
    }
    // This resets the clip as in drawBoldString.
    g.setClip(0, 0, 1000, 1000);
  }

  /**
   * Uses the Font20X and Font20W tables, with capitals in cells 17 tall placed 3 below textYPos
   * and sheet rows at 0, 16, 37 and 54. It draws ':' like drawHelpString, but '?' uses index 81
   * and a single advance.
   */
  static void drawHelpString20(Graphics g, String text, int x, int y, int anchor, Image font)
  {
    int textYPos = y; int yOffset = 0;
    if (anchor == FONT_ALIGN_CENTER) {
      // Centering uses Font20W, with non-letters measured by otherWidth.
      x -= get20Length(text) / 2;
    }
    else {
      textlength = get20Length(text);
    }
    for (int chars = 0; chars < text.length(); chars++) {
      char ch = text.charAt(chars);
      if ((ch > '@') && (ch < '[')) {
        int letter = ch - 'A';
        otherindex = letter;
        yOffset = 0;
        // Tracing 'A' at x 0: Font20X[0] is 0 and Font20W[0] is 13, so the clip is (0, y + 3, 13,
        // 17) and x becomes 14.
        g.setClip(x, textYPos + 3, Font20W[letter], 17);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset + 3, 20);
        x += Font20W[letter] + iSpacing;
      } else if ((ch > '`') && (ch < '{')) {
        int letter = 26 + ch - 'a';
        otherindex = letter;
        // The lowercase row starts 16 pixels down this sheet.
        yOffset = 16;
        if ((ch == 'g') || (ch == 'j') || (ch == 'p') || (ch == 'q') || (ch == 'y'))
        {
          g.setClip(x, textYPos + 2, Font20W[letter], 21);
          g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
          x += Font20W[letter] + iSpacing;
        } else {
          // Only 'a' gets a clip that starts one pixel left of x with the same width. One column
          // before the cell shows and the right-most column of the 'a' cell is cut.
          if (ch == 'a') {
            // Example: at x 50 with Font20W[26] = 10, the clip covers columns 49 to 58 while the
            // glyph is placed from column 50.
            g.setClip(x - 1, textYPos + 2, Font20W[letter], 18);
          }
          else
          {
            g.setClip(x, textYPos + 2, Font20W[letter], 18);
          }
          g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
          x += Font20W[letter] + iSpacing;
        } } else if ((ch > '/') && (ch < ':')) {
        int letter = 52 + ch - '0';
        otherindex = letter;
        // The digit row starts 37 down; the +2 shift matches the lowercase letters.
        yOffset = 37;
        // Digits share the 18-pixel clip height used by the lowercase letters without tails.
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '!') {
        int letter = 62;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '"') {
        int letter = 63;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '#') {
        int letter = 64;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '$') {
        int letter = 65;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '%') {
        int letter = 66;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '&') {
        int letter = 67;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '~') {
        int letter = 68;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '(') {
        int letter = 69;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == ')') {
        int letter = 70;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '*') {
        int letter = 71;
        otherindex = letter;
        yOffset = 54;
        // The clip is 13 tall here, shorter than the 18 used by the other symbols.
        g.setClip(x, textYPos + 2, Font20W[letter], 13);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '+') {
        int letter = 72;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == ',') {
        int letter = 73;
        otherindex = letter;
        yOffset = 54;
        // The comma clip keeps the full Font20W width, unlike the narrowed clip in the other
        // methods, and starts 5 below textYPos while the image is 3 below.
        g.setClip(x + 1, textYPos + 5, Font20W[letter], 21);
        g.drawImage(font, x + 1 - Font20X[letter], textYPos + 3 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '-') {
        int letter = 74;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '.') {
        int letter = 75;
        otherindex = letter;
        yOffset = 54;
        // The clip and the image both move 1 pixel right, as for '.' in drawHelpString.
        g.setClip(x + 1, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x + 1 - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '/') {
        int letter = 76;
        otherindex = letter;
        yOffset = 54;
        // '/' is not shifted down in this method, while drawHelpString moves it by 2.
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == ':') {
        int letter = 77;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '<') {
        int letter = 78;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '=') {
        int letter = 79;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '>') {
        int letter = 80;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '?') {
        int letter = 81;
        otherindex = letter;
        yOffset = 54;

        // Index 81 with a single advance, matching what get20Length measures for '?'.
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '@') {
        int letter = 83;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter] - 1, 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '[') {
        int letter = 84;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == ']') {
        int letter = 85;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '_') {
        int letter = 87;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (text.charAt(chars) == '|') {
        int letter = 91;
        otherindex = letter;
        yOffset = 54;
        g.setClip(x, textYPos + 2, Font20W[letter], 18);
        g.drawImage(font, x - Font20X[letter], textYPos + 2 - yOffset, 20);
        x += Font20W[letter] + iSpacing;
      } else if (ch == ' ') {
        x += 4 + iSpacing;
      }
    }
    // This resets the clip as in drawBoldString.
    g.setClip(0, 0, 1000, 1000);
  }

  /**
   * Uses the Font11X and Font11W tables, with sheet rows at 0, 10, 19 and 28 and a base cell
   * height of 9. It is the only draw method with branches for '}' and '^'.
   */
  static void drawSmallString(Graphics g, String text, int x, int y, int anchor, Image font)
  {
    // charHeight is the clip height for most glyphs. Letters with tails add 2 and the comma adds
    // 3.
    int textYPos = y; int yOffset = 0; int charHeight = 9;
    if (anchor == FONT_ALIGN_CENTER) {
      // Centering uses Font11W, with non-letters measured by otherWidth.
      x -= getSmallLength(text) / 2;
    }
    else {
      textlength = getSmallLength(text);
    }
    for (int chars = 0; chars < text.length(); chars++) {
      char ch = text.charAt(chars);
      // Capitals are placed 1 below textYPos, with the clip and image moved together.
      if ((ch > '@') && (ch < '[')) {
        int letter = ch - 'A';
        otherindex = letter;
        yOffset = 0;
        g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 1 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if ((ch > '`') && (ch < '{')) {
        int letter = 26 + ch - 'a';
        otherindex = letter;
        // The lowercase row starts 10 down this sheet.
        yOffset = 10;
        if ((ch == 'g') || (ch == 'j') || (ch == 'p') || (ch == 'q') || (ch == 'y'))
        {
          // The clip starts at textYPos, one row higher than for other lowercase letters, and is
          // 11 tall. The glyph itself still lands 2 below textYPos.
          g.setClip(x, textYPos, Font11W[letter], charHeight + 2);
          g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
          x += Font11W[letter] + iSpacing;
        } else {
          // The clip starts 1 below textYPos while the glyph lands 2 below, so the clip's top row
          // shows the sheet row just above the lowercase row.
          g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
          g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
          x += Font11W[letter] + iSpacing;
        } } else if ((ch > '/') && (ch < ':')) {
        int letter = 52 + ch - '0';
        otherindex = letter;
        // The digit row starts 19 down this sheet.
        yOffset = 19;
        g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 1 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '!') {
        int letter = 62;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '"') {
        int letter = 63;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '#') {
        int letter = 64;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '$') {
        int letter = 65;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '%') {
        int letter = 66;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '&') {
        int letter = 67;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 2, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '~') {
        int letter = 68;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '(') {
        int letter = 69;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 1 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == ')') {
        int letter = 70;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 1 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '*') {
        int letter = 71;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '+') {
        int letter = 72;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == ',') {
        int letter = 73;
        otherindex = letter;
        yOffset = 28;
        // The comma clip starts 1 right and 5 down, one column narrower and 12 tall, while the
        // image is placed 3 down, as in the larger fonts.
        g.setClip(x + 1, textYPos + 5, Font11W[letter] - 1, charHeight + 3);
        g.drawImage(font, x + 1 - Font11X[letter], textYPos + 3 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '-') {
        int letter = 74;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 1, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 1 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '.') {
        int letter = 75;
        otherindex = letter;
        yOffset = 28;
        // Both the clip and the image move 1 right, and the advance uses the unshifted x.
        g.setClip(x + 1, textYPos + 2, Font11W[letter], charHeight);
        g.drawImage(font, x + 1 - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '/') {
        int letter = 76;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 2, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == ':') {
        int letter = 77;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '<') {
        int letter = 78;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '=') {
        int letter = 79;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '>') {
        int letter = 80;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '?') {
        int letter = 81;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '@') {
        int letter = 83;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 2, Font11W[letter] - 1, charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '[') {
        int letter = 84;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == ']') {
        int letter = 85;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '_') {
        int letter = 87;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '|') {
        int letter = 91;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 2, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '}') {
        // '}' uses index 92. For example, at x 40 the clip is (40, y + 2, 3, 9) and the sheet is
        // drawn at x 40 - 105 = -65. x then advances by 3 + iSpacing.
        int letter = 92;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos + 2, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos + 2 - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (text.charAt(chars) == '^') {
        // '^' uses index 94, where Font11W gives 9 and Font11X gives 113.
        int letter = 94;
        otherindex = letter;
        yOffset = 28;
        g.setClip(x, textYPos, Font11W[letter], charHeight);
        g.drawImage(font, x - Font11X[letter], textYPos - yOffset, 20);
        x += Font11W[letter] + iSpacing;
      } else if (ch == ' ') {
        // A space advances 4 + iSpacing, as in the other draw methods.
        x += 4 + iSpacing;
      }
    }
    // This resets the clip as in drawBoldString.
    g.setClip(0, 0, 1000, 1000);
  }
  /**
   * This sums the Font11W widths of the len characters of str from offset, with no spacing between
   * them, and counts a space as 4. "Hi" gives Font11W[7] + Font11W[34] = 5 + 1 = 6. An offset + len
   * past the end of str makes charAt throw StringIndexOutOfBoundsException.
   */
  public static int substringWidth(String str, int offset, int len) {
    // The result is the sum of the glyph widths alone. Adding the gaps, as getSmallLength does, is
    // left to the caller.
    int width = 0;
    // letter keeps its value between passes. A character outside every range below, such as a
    // control character or one above 126, reuses the previous character's index, or 0 if it comes
    // first.
    int letter = 0;
    for (int i = 0; i < len; i++) {
      // The read starts at offset, so offset plus len must stay within str.
      char ch = str.charAt(offset + i);
      if ((ch > '@') && (ch < '['))
        letter = ch - 'A';
      else if ((ch > '`') && (ch < '{'))
        letter = 26 + ch - 'a';
      else if ((ch > '/') && (ch < ':'))
        letter = 52 + ch - '0'; else if ((ch > ' ') && (ch < '0')) {
        // The symbol branches follow ASCII order within each run: '!' to '/' give 62 to 76, ':' to
        // '@' give 77 to 83, '[' to '`' give 84 to 89, and '{' to '~' give 90 to 93.
        letter = 62 + ch - '!';
      } else if ((ch > '9') && (ch < 'A')) {
        letter = 77 + ch - ':';
      } else if ((ch > 'Z') && (ch < 'a')) {
        letter = 84 + ch - '[';
      } else if ((ch > 'z') && (ch < 127)) {
        letter = 90 + ch - '{';
      }

      // A space matches none of the ranges above, so it is handled here by a fixed 4 before letter
      // is used.
      if (ch == ' ')
        width += 4;
      else {
        width += Font11W[letter];
      }

    }

    // An empty range, with len 0, returns 0.
    return width;
  }

  /**
   * The symbols that the draw methods draw, at their sheet index less 62; '\0' marks an index
   * that none of them uses.
   */
  static final String SYMBOLS = "!\"#$%&~()*+,-./:<=>?\0@[]\0_\0\0\0|";

  /**
   * The width in table w of a character that is not a letter, as the draw methods advance by it:
   * a digit or symbol by its own glyph, a space by 4, and any other character, which they do not
   * draw, by 0.
   */
  static int otherWidth(char ch, int[] w) {
    // Digits '0' to '9' map straight to indexes 52 to 61 of w.
    if ((ch > '/') && (ch < ':')) {
      // For example, '5' with Font11W gives Font11W[57] = 5.
      return w[52 + ch - '0'];
    } else if (ch == ' ') {
      // The space width is fixed at 4 pixels and does not depend on the table passed.
      return 4;
    }
    // SYMBOLS holds '\0' in its unused slots, so without this check indexOf would find the first
    // of them and give '\0' a width. The check makes '\0' count as 0, like other undrawn
    // characters.
    int symbol = ch == 0 ? -1 : SYMBOLS.indexOf(ch);
    // The position in SYMBOLS plus 62 is the sheet index. For example, '|' is at position 29,
    // giving w[91], and '?' is at 19, giving w[81]. Characters not in SYMBOLS, such as '}', count
    // 0.
    return symbol < 0 ? 0 : w[62 + symbol];
  }

  /**
   * This returns the width in pixels of str using the FontW table: letters by their own widths,
   * all other characters by otherWidth, plus the spacing gaps.
   */
  static int getLength(String str) {
    // pos gathers the glyph widths first, and the gaps are added after the loop.
    int pos = 0;
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      // 'A' to 'Z' here is the same range the draw methods test with '@' and '['.
      if ((ch >= 'A') && (ch <= 'Z')) {
        pos += FontW[ch - 'A'];
      } else if ((ch > '`') && (ch < '{')) {
        pos += FontW[26 + ch - 'a'];
      } else {
        // Digits, symbols, spaces and undrawn characters are all measured by otherWidth against
        // FontW.
        pos += otherWidth(ch, FontW);
      }
    }

    // The string gets one gap fewer than it has characters. For example, "Hi" gives FontW[7] +
    // FontW[34] + 1 = 9 + 2 + 1 = 12. An empty string gives -iSpacing, which is -1 after
    // initFontPool.
    pos += (str.length() - 1) * iSpacing;
    return pos;
  }

  /**
   * Measures like getLength but with FontBW, matching the advances in drawBoldString. For example,
   * "Hi" gives 9 + 2 + 1 = 12.
   */
  static int getBoldLength(String str) {
    int pos = 0;
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      if ((ch >= 'A') && (ch <= 'Z')) {
        pos += FontBW[ch - 'A'];
      } else if ((ch > '`') && (ch < '{')) {
        pos += FontBW[26 + ch - 'a'];
      } else {
        pos += otherWidth(ch, FontBW);
      }
    }

    // The gap count is length minus 1, so an empty string returns -iSpacing.
    pos += (str.length() - 1) * iSpacing;
    return pos;
  }

  /**
   * Measures like getLength but with Font20BW, matching drawBoldString20. For example, "Ab" gives
   * 12 + 10 + 1 = 23.
   */
  static int getBold20Length(String str) {
    int pos = 0;
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      if ((ch >= 'A') && (ch <= 'Z')) {
        pos += Font20BW[ch - 'A'];
      } else if ((ch > '`') && (ch < '{')) {
        pos += Font20BW[26 + ch - 'a'];
      } else {
        pos += otherWidth(ch, Font20BW);
      }
    }

    // An empty string returns -iSpacing here as well.
    pos += (str.length() - 1) * iSpacing;
    return pos;
  }

  /**
   * Measures like getLength but with Font20W, matching drawHelpString20. For example, "Ab" gives
   * 13 + 10 + 1 = 24.
   */
  static int get20Length(String str) {
    int pos = 0;
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      if ((ch >= 'A') && (ch <= 'Z')) {
        pos += Font20W[ch - 'A'];
      } else if ((ch > '`') && (ch < '{')) {
        pos += Font20W[26 + ch - 'a'];
      } else {
        pos += otherWidth(ch, Font20W);
      }
    }

    // An empty string returns -iSpacing.
    pos += (str.length() - 1) * iSpacing;
    return pos;
  }

  /**
   * Measures like getLength but with Font11W, matching drawSmallString. For example, "Hi" gives 5
   * + 1 + 1 = 7, one more than substringWidth gives because of the gap.
   */
  static int getSmallLength(String str) {
    int pos = 0;
    for (int i = 0; i < str.length(); i++) {
      char ch = str.charAt(i);
      if ((ch >= 'A') && (ch <= 'Z')) {
        pos += Font11W[ch - 'A'];
      } else if ((ch > '`') && (ch < '{')) {
        pos += Font11W[26 + ch - 'a'];
      } else {
        pos += otherWidth(ch, Font11W);
      }
    }

    // An empty string returns -iSpacing.
    pos += (str.length() - 1) * iSpacing;
    return pos;
  }
}
