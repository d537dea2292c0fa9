/*
 * Checks what a launch leaves behind. The first test wants the intro as the current screen, the
 * logo and the last sheet of each font pool loaded, and no popup. The second test stores a single1
 * reminder with a past time and expects the launch to raise the policy-due popup and drop the
 * store. It then stores one with a future time and expects no popup and the record left as
 * written.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LaunchTest {

    @Test
    public void launchShowsTheIntroWithLogoAndFonts() throws Exception {
        // Start returns the MIDlet the host launched first, so by now other tests may have changed
        // the display; waitForScreen polls for up to five seconds (100 × 50 ms).
        RGIMobile_N360_640_TS midlet = Emulator.start();
        Emulator.waitForScreen(midlet, Intro.class);
        assertSame(midlet.intro, midlet.display.getCurrent());
        assertNotNull(midlet.logo);
        // each pool loads in order and stops at the first sheet that fails, so the last one tells
        assertNotNull(MyFont.FontBigblue);
        assertNotNull(MyFont1.HelpFont4);
        assertEquals(0, midlet.alertpop);
    }

    @Test
    public void pastReminderAlertsOnceAndFutureOneWaits() throws Exception {
        // Taken before launching, so now - 60000 is a minute past and now + 3600000 an hour ahead,
        // and the launch cannot reach either.
        long now = System.currentTimeMillis();
        Emulator.start();
        Emulator.deleteStore("single1");
        Emulator.addRecord("single1", new long[] { 1, 4711, now - 60000 });
        RGIMobile_N360_640_TS midlet = Emulator.launch();
        assertEquals(1, midlet.alertpop);
        assertEquals("4711", midlet.intro.policyalert);
        assertFalse(Emulator.storeExists("single1"));
        // the popup is painted over the middle of the screen
        Image screen = Image.createImage(midlet.intro.getWidth(), midlet.intro.getHeight());
        midlet.intro.paint(screen.getGraphics());
        int[] pixel = new int[1];
        // For a 240×320 screen this is x 30 and y 190, inside the popup box from 15 to 225 and 120
        // to 200; the mask drops the alpha byte before comparing.
        screen.getRGB(pixel, 0, 1, screen.getWidth() / 8, screen.getHeight() / 2 + 30, 1, 1);
        assertEquals(0xdddddd, pixel[0] & 0xffffff);

        // The first launch left no single1, so this is the store's only record and records(...)[0]
        // reads it.
        Emulator.addRecord("single1", new long[] { 2, 4712, now + 3600000 });
        midlet = Emulator.launch();
        assertEquals(0, midlet.alertpop);
        assertArrayEquals(new long[] { 2, 4712, now + 3600000 }, Emulator.records("single1")[0]);
        Emulator.deleteStore("single1");
    }
}
