/*
 * Draws text from bitmap font sheets. initFontPool loads four sheet images into static fields, and
 * drawHelpString copies each character's glyph from a sheet given by the caller. A glyph's x
 * offset and width come from the parallel FontX and FontW tables, and its top comes from the row
 * its character class uses (0, 17 or 33). Each glyph is drawn by clipping to its rectangle and
 * drawing the whole sheet shifted left and up so only that glyph shows; the pen then moves right
 * by the glyph's width plus iSpacing, which initFontPool sets.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyFont1 {

    /**
     * 20 is Graphics.TOP | Graphics.LEFT, so each sheet is anchored by its top-left corner.
     */
    static final int FONT_ALIGN_CENTER = 20;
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
    static final int NEWFONT_CHAR_HEIGHT = 17;
    static final int NEWFONT_CHAR_WIDTH = 7;
    /**
     * Extra pixels added after every glyph and space; it stays 0 until initFontPool runs.
     */
    static int iSpacing;

    /**
     * If one image fails to load, the images after it are not loaded and keep their previous
     * values (null if never set), and the success message is not printed.
     */
    static void initFontPool() {
        iSpacing = 1;
        try {
            HelpFont1 = Image.createImage("/text/font1.png");
            HelpFont2 = Image.createImage("/text/font2.png");
            HelpFont3 = Image.createImage("/text/txt5_m.png");
            HelpFont4 = Image.createImage("/text/txt5.png");

            System.out.println("loading font images...");
        } catch (Exception e) {
            System.out.println("Exception while loading font images...");
        }

    }
    public static Image HelpFont1;
    public static Image HelpFont2;
    public static Image HelpFont3;
    public static Image HelpFont4;
    // glyph x offsets and widths in the font image: capitals, lowercase, digits, then symbols
    static final int FontX[] = {
        0, 13, 28, 40, 55, 69, 82, 97, 112, 119, 126, 140, 153, 171, 185, 199, 212, 227, 241, 251, 265, 278, 291, 308, 322, 334,
        0, 9, 19, 27, 37, 46, 54, 64, 75, 80, 85, 96, 101, 116, 126, 136, 146, 156, 164, 172, 178, 188, 197, 211, 221, 230, 323, 240, 247, 257, 266, 277, 286, 295, 305, 314,
        0, 2, 8, 14, 19, 27, 34, 37, 40, 43, 46, 51, 53, 56, 58, 61, 63, 65, 70, 75, 80, 85, 95, 98, 101, 104, 109, 115, 118, 122, 123, 127, 131
    };
    static final int FontW[] = {
        15, 13, 12, 15, 14, 13, 15, 15, 7, 7, 14, 13, 18, 14, 14, 13, 15, 14, 10, 14, 13, 13, 17, 14, 12, 12,
        9, 10, 8, 10, 9, 8, 10, 11, 5, 5, 11, 5, 15, 10, 10, 10, 10, 8, 8, 6, 10, 9, 14, 10, 9, 10, 10, 7, 9, 9, 9, 9, 10, 9, 9, 9,
        2, 6, 6, 5, 8, 7, 3, 3, 3, 3, 5, 2, 3, 2, 3, 2, 2, 5, 5, 5, 5, 10, 3, 3, 3, 5, 6, 3, 4, 1, 4, 5, 9
    };

    /**
     * FontX and FontW are indexed together: 0-25 capitals, 26-51 lowercase, 52-61 digits, then
     * 62-94 symbols on the third row. The align argument is not read; x is a local copy that
     * advances per glyph. Characters that match no branch draw nothing and do not move the pen.
     */
    static void drawHelpString(Graphics g, String text, int x, int y, int align, Image img) {
        int width;
        int height;
        int offsetY;
        char ch;
        for (int i = 0; i < text.length(); i++) {
            ch = text.charAt(i);
            // Code 169 uses the last table entry, index 94, which follows the four '{' to '~'
            // glyphs on the row at 33.
            if (text.charAt(i) == 169) {
                g.setClip(x, y, FontW[FontW.length - 1], 17);
                g.drawImage(img, x - FontX[FontX.length - 1], y - 33, FONT_ALIGN_CENTER);
                x += FontW[FontW.length - 1] + iSpacing;
            } //CAPITAL
            else if (ch > '@' && ch < '[') {
                height = 17;
                offsetY = 0;
                int index = ch - 'A';
                width = FontW[index];
                // Example: 'C' gives index 2, width 12 and offset 28, so the clip is 12 wide at x,
                // the sheet is drawn at x - 28, and the next glyph starts 13 pixels further right.
                g.setClip(x, y, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } //simple
            else if (ch > '`' && ch < '{') {
                height = 17;
                offsetY = 17;
                // Lowercase starts at index 26 on the row at 17; 'b' gives index 27, offset 9,
                // width 10.
                int index = 25 + 1 + (ch - 'a');
                width = FontW[index];
                g.setClip(x, y, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } //NUMBERS
            else if (ch > '/' && ch < ':') {
                height = 16;
                offsetY = 17;
                // Digits share the lowercase row and are clipped one pixel shorter; '5' gives
                // index 57, offset 277, width 9.
                int index = 25 + 26 + 1 + (ch - '0');
                width = FontW[index];
                g.setClip(x, y, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } //SPECIAL CHARS
            else if (ch > ' ' && ch < '0') {
                height = 17;
                offsetY = 33;
                // '!' to '/' fill indexes 62-76; '!' is offset 0, width 2.
                int index = 25 + 26 + 10 + 1 + (ch - '!');
                width = FontW[index];
                g.setClip(x, y, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } else if (ch > '9' && ch < 'A') {
                height = 17;
                offsetY = 33;
                // ':' to '@' fill indexes 77-83; '@' is offset 85, width 10.
                int index = 25 + 26 + 10 + 16 + (ch - ':');
                width = FontW[index];
                g.setClip(x, y, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } else if (ch > 'Z' && ch < 'a') {
                height = 17;
                offsetY = 33;
                // '[' to '`' fill indexes 84-89, and this group and the next clip from one pixel
                // above y.
                int index = 25 + 26 + 10 + 16 + 7 + (ch - '[');
                width = FontW[index];
                g.setClip(x, y - 1, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } else if (ch > 'z' && ch < 127) {
                height = 17;
                offsetY = 33;
                // '{' to '~' fill indexes 90-93; '{' is offset 118, width 4.
                int index = 25 + 26 + 10 + 16 + 7 + 6 + (ch - '{');
                width = FontW[index];
                g.setClip(x, y - 1, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } else if (ch > 131 && ch < 139 && 25 + 26 + 10 + 16 + 7 + 6 + (ch - '{') < FontW.length) {
                // Only a code whose index falls inside the tables has a glyph; any other is
                // drawn as nothing, like every character without one.
                height = 17;
                offsetY = 33;
                int index = 25 + 26 + 10 + 16 + 7 + 6 + (ch - '{');
                width = FontW[index];
                g.setClip(x, y - 1, width, height);
                g.drawImage(img, x - FontX[index], y - offsetY, FONT_ALIGN_CENTER);
                x += width + iSpacing;
            } else if (ch == ' ') {
                // A space draws nothing and advances 4 pixels plus iSpacing, 5 once iSpacing is 1.
                x += 4 + iSpacing;
            }
        }
        // Resets the clip to a fixed 320 by 240 area, so drawing after this call is not confined
        // to the last glyph's rectangle.
        g.setClip(0, 0, 320, 240);

    }
}
