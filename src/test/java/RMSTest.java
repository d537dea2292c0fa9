/*
 * Checks RMS's static storage in the shared record store. savescore must read back sorted by
 * score, highest first, with each name moved with its score. getLevel and getlife must leave
 * varlevel and varlife alone when nothing was saved, and restore the saved values afterwards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RMSTest {

    @Test
    public void scoreTableComesBackSortedWithItsNames() throws Exception {
        Emulator.start();
        Emulator.deleteStore("rms1111");
        // Example: 50 belongs to B and 40 to E, so the names must come back as B, E, C, F, A, D.
        RMS.savescore(new String[] { "A", "B", "C", "D", "E", "F" }, new int[] { 10, 50, 30, 0, 40, 20 });
        String[] names = new String[6];
        int[] scores = new int[6];
        RMS.readscore(names, scores);
        assertArrayEquals(new int[] { 50, 40, 30, 20, 10, 0 }, scores);
        assertArrayEquals(new String[] { "B", "E", "C", "F", "A", "D" }, names);
    }

    @Test
    public void levelAndLifeAreRestoredAndKeptWhenNeverSaved() throws Exception {
        Emulator.start();
        Emulator.deleteStore("level111");
        Emulator.deleteStore("life111");
        RMS.varlevel = 5;
        RMS.varlife = 60;
        RMS.getLevel();
        RMS.getlife();
        assertEquals(5, RMS.varlevel);
        assertEquals(60, RMS.varlife);

        RMS.varlevel = 7;
        RMS.savelevel();
        RMS.varlife = 80;
        RMS.savelife();
        // Overwritten so the next asserts can pass only if the reads restore 7 and 80.
        RMS.varlevel = 2;
        RMS.varlife = 10;
        RMS.getLevel();
        RMS.getlife();
        assertEquals(7, RMS.varlevel);
        assertEquals(80, RMS.varlife);
    }
}
