import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** Draws onto a white image with the flat placeholder sheets, so each glyph is one filled box. */
public class FontTest {

    Image image;

    @Before
    public void loadSheets() throws Exception {
        // the intro loads both pools
        Emulator.start();
        image = Image.createImage(200, 40);
    }

    /** The first and last x of each run of painted pixels in row y. */
    int[] runs(int y) {
        int[] row = new int[image.getWidth()];
        image.getRGB(row, 0, row.length, 0, y, row.length, 1);
        int[] found = new int[row.length];
        int n = 0;
        for (int x = 0; x < row.length; x++) {
            boolean painted = (row[x] & 0xffffff) != 0xffffff;
            boolean before = x > 0 && (row[x - 1] & 0xffffff) != 0xffffff;
            boolean after = x + 1 < row.length && (row[x + 1] & 0xffffff) != 0xffffff;
            if (painted && !before) {
                found[n++] = x;
            }
            if (painted && !after) {
                found[n++] = x;
            }
        }
        int[] result = new int[n];
        System.arraycopy(found, 0, result, 0, n);
        return result;
    }

    @Test
    public void boldStringCentresOnAnchor20() {
        MyFont.drawBoldString(image.getGraphics(), "Ab", 100, 10, 20, MyFont.HelpFont4);
        // 'A' is 11 wide and 'b' 8, with one pixel between: 20 in all, so the text starts at 90
        int left = 100 - MyFont.getBoldLength("Ab") / 2;
        assertArrayEquals(new int[] { left, left + 10, left + 12, left + 19 }, runs(18));

        // a space and a digit are measured by their own widths, whatever was drawn before:
        // 'A' 11, the space 4 and '1' 4, with two pixels between, 21 in all
        image = Image.createImage(200, 40);
        MyFont.drawBoldString(image.getGraphics(), "A 1", 100, 10, 20, MyFont.HelpFont4);
        assertArrayEquals(new int[] { 90, 100, 107, 110 }, runs(18));
    }

    @Test
    public void otherAnchorsStartAtX() {
        MyFont.drawSmallString(image.getGraphics(), "Ab", 50, 10, MyFont.FONT_ALIGN_LEFT, MyFont.SmallFont1);
        assertArrayEquals(new int[] { 50, 56, 58, 61 }, runs(16));
        image = Image.createImage(200, 40);
        MyFont.drawHelpString(image.getGraphics(), "Ab", 50, 10, MyFont.FONT_ALIGN_LEFT, MyFont.HelpFont1);
        assertArrayEquals(new int[] { 50, 59, 61, 67 }, runs(18));
    }

    @Test
    public void myFont1DrawsOneBoxPerCharacterAndAdvancesByWidthAndSpacing() {
        // a code from 132 to 138, with no glyph in the tables, draws nothing
        MyFont1.drawHelpString(image.getGraphics(), "Ab \u00841", 20, 10, MyFont1.FONT_ALIGN_CENTER, MyFont1.HelpFont1);
        // 'A' 15, 'b' 10, a space of 4, '1' 7, each followed by one pixel of spacing
        assertArrayEquals(new int[] { 20, 34, 36, 45, 52, 58 }, runs(20));
    }

    @Test
    public void myFont1DrawsEachLetterFromItsOwnColumns() {
        // a sheet whose every pixel holds its own column as the colour
        int[] rgb = new int[350 * 50];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = i % 350;
        }
        Image sheet = Image.createRGBImage(rgb, 350, 50, false);
        MyFont1.drawHelpString(image.getGraphics(), "wxy", 20, 10, MyFont1.FONT_ALIGN_CENTER, sheet);
        // 'w' is 14 wide and 'x' 10, each followed by one pixel of spacing
        int[] columns = new int[3];
        image.getRGB(columns, 0, 1, 20, 15, 1, 1);
        image.getRGB(columns, 1, 1, 35, 15, 1, 1);
        image.getRGB(columns, 2, 1, 46, 15, 1, 1);
        for (int i = 0; i < 3; i++) {
            columns[i] &= 0xffffff;
        }
        assertArrayEquals(new int[] { 197, 211, 221 }, columns);
    }
}
