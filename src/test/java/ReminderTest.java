/*
 * Runs the reminder path for a new user, so time73 and single1 start absent. The tests expect
 * time73 to hold one record per policy and single1 the one due earliest, each as index, policy and
 * time longs. The first test saves through the reminder form and the second calls saveTimes1
 * directly. The third checks that an empty policy brings the alert and saves nothing.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.microedition.lcdui.Alert;

import org.junit.Before;
import org.junit.Test;

public class ReminderTest {

    RGIMobile_N360_640_TS midlet;

    @Before
    public void newUser() throws Exception {
        midlet = Emulator.launchNewUser();
    }

    @Test
    public void softKeyFormSavesTheReminder() throws Exception {
        long time = System.currentTimeMillis() + 3600000;
        midlet.intro.keyPressed(Intro.RIGHT_SOFT);
        Emulator.waitForScreen(midlet, InfoForm.class);
        InfoForm form = midlet.infoform;
        form.policy.setString("111");
        form.time.setDate(new Date(time));
        form.commandAction(form.ok, form);
        Emulator.waitForScreen(midlet, Intro.class);
        // Index 1 is what InfoForm computes when allindex is null.
        assertArrayEquals(new long[] { 1, 111, time }, Emulator.records("single1")[0]);
    }

    @Test
    public void eachPolicyKeepsOneRecordAndTheEarliestIsSingled() throws Exception {
        long t = System.currentTimeMillis() + 3600000;
        // Saved out of order: policy 222 is due earlier, though saved second, so single1 must
        // switch to it.
        midlet.saveTimes1(1, 111, t + 2000);
        midlet.saveTimes1(2, 222, t + 1000);
        assertEquals(2, Emulator.records("time73").length);
        assertArrayEquals(new long[] { 2, 222, t + 1000 }, Emulator.records("single1")[0]);

        // the earlier one saved first stays
        midlet.saveTimes1(3, 333, t + 3000);
        assertArrayEquals(new long[] { 2, 222, t + 1000 }, Emulator.records("single1")[0]);

        // the same policy again replaces its record
        midlet.saveTimes1(4, 111, t + 500);
        long[][] all = Emulator.records("time73");
        assertEquals(3, all.length);
        // The count stays 3 and policy 111 keeps the first slot with its new index and time; t +
        // 500 is now the earliest, so single1 follows it.
        assertArrayEquals(new long[] { 4, 111, t + 500 }, all[0]);
        assertArrayEquals(new long[] { 4, 111, t + 500 }, Emulator.records("single1")[0]);
    }

    @Test
    public void emptyPolicyShowsTheAlertAndSavesNothing() throws Exception {
        // The tap is right of the middle and inside the bottom strip, so it acts as RIGHT_SOFT.
        midlet.intro.pointerPressed(midlet.intro.getWidth() - 2, midlet.intro.getHeight() - 2);
        Emulator.waitForScreen(midlet, InfoForm.class);
        InfoForm form = midlet.infoform;
        form.commandAction(form.ok, form);
        // InfoForm shows the alert with itself as the next screen, so after the one-second timeout
        // the form returns.
        Emulator.waitForScreen(midlet, Alert.class);
        Emulator.waitForScreen(midlet, InfoForm.class);
        form.commandAction(form.cancel, form);
        Emulator.waitForScreen(midlet, Intro.class);
        // records opens the store with create set, so a store that was never written reads as zero
        // records instead of failing.
        assertEquals(0, Emulator.records("time73").length);
        assertEquals(0, Emulator.records("single1").length);
    }
}
