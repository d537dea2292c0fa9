/*
 * Drives the pincode form from the intro. The helper enter fills TopScore's field and fires OK or
 * Cancel on the form directly. The first test opens the form by the left soft key and then by a
 * tap, and each OK copies its pincode to intro.id. The second test checks that the popup swallows
 * the first key, and that a five-digit pincode brings an Alert and keeps the earlier id, as Cancel
 * does.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class PincodeTest {

    /**
     * Reads midlet.topscore, which each left soft key replaces with a new form, so call this only
     * after the form has opened.
     */
    static void enter(RGIMobile_N360_640_TS midlet, String pincode, boolean ok) {
        TopScore form = midlet.topscore;
        form.pincode.setString(pincode);
        form.commandAction(ok ? form.ok : form.cancel, form);
    }

    @Test
    public void softKeyOpensTheFormAndOkSetsThePincode() throws Exception {
        RGIMobile_N360_640_TS midlet = Emulator.launchNewUser();
        midlet.intro.keyPressed(Intro.LEFT_SOFT);
        Emulator.waitForScreen(midlet, TopScore.class);
        enter(midlet, "123456", true);
        Emulator.waitForScreen(midlet, Intro.class);
        assertEquals("123456", midlet.intro.id);

        // a tap on the bottom left opens a new form, whose OK works again
        TopScore used = midlet.topscore;
        // y = height - 2 lies in the 40-pixel soft strip and x = 2 left of the middle, so
        // pointerPressed turns the tap into LEFT_SOFT.
        midlet.intro.pointerPressed(2, midlet.intro.getHeight() - 2);
        Emulator.waitForScreen(midlet, TopScore.class);
        assertNotSame(used, midlet.topscore);
        enter(midlet, "654321", true);
        Emulator.waitForScreen(midlet, Intro.class);
        assertEquals("654321", midlet.intro.id);
    }

    @Test
    public void shortPincodeAndCancelKeepTheEarlierOne() throws Exception {
        RGIMobile_N360_640_TS midlet = Emulator.launchNewUser();
        // Stands for an earlier pincode, so the asserts can tell whether it was kept.
        midlet.intro.id = "111111";

        // while the popup shows, the soft key only closes it
        midlet.alertpop = 1;
        midlet.intro.keyPressed(Intro.LEFT_SOFT);
        assertEquals(0, midlet.alertpop);
        // No form was built, since keyPressed only cleared alertpop.
        assertNull(midlet.topscore);
        assertSame(midlet.intro, midlet.display.getCurrent());

        midlet.intro.keyPressed(Intro.LEFT_SOFT);
        Emulator.waitForScreen(midlet, TopScore.class);
        enter(midlet, "12345", true);
        Emulator.waitForScreen(midlet, Alert.class);
        assertEquals("111111", midlet.intro.id);
        // The form returns by itself once the alert closes, and the next enter acts on that same
        // form.
        Emulator.waitForScreen(midlet, TopScore.class);

        enter(midlet, "222222", false);
        Emulator.waitForScreen(midlet, Intro.class);
        assertEquals("111111", midlet.intro.id);
    }
}
