import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs MicroEmulator with no window, once for the whole test JVM, with an in-memory record store
 * that every test shares.
 */
class Emulator {

    static RGIMobile_N360_640_TS first;

    /** The MIDlet that the host started, as a user's launch does. */
    static synchronized RGIMobile_N360_640_TS start() throws Exception {
        if (first == null) {
            Headless.main(new String[] { "--appclassloader", "system", "RGIMobile_N360_640_TS" });
            waitFor(new Check() {
                public boolean ok() {
                    return MIDletBridge.getCurrentMIDlet() != null;
                }
            });
            first = (RGIMobile_N360_640_TS) MIDletBridge.getCurrentMIDlet();
        }
        return first;
    }

    /**
     * Starts the MIDlet anew in the running host, so that it reads the record stores as they are,
     * and waits for its intro.
     */
    static RGIMobile_N360_640_TS launch() throws Exception {
        start();
        RGIMobile_N360_640_TS midlet = new RGIMobile_N360_640_TS();
        midlet.startApp();
        waitForScreen(midlet, Intro.class);
        return midlet;
    }

    /** Starts the MIDlet as a new user does, with no reminder saved. */
    static RGIMobile_N360_640_TS launchNewUser() throws Exception {
        start();
        deleteStore("time73");
        deleteStore("single1");
        return launch();
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /** Screen changes may land a moment later. */
    static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 100 && !check.ok(); i++) {
            Thread.sleep(50);
        }
        if (!check.ok()) {
            throw new AssertionError("timed out");
        }
    }

    static void waitForScreen(final RGIMobile_N360_640_TS midlet, final Class screen) throws Exception {
        waitFor(new Check() {
            public boolean ok() {
                return screen.isInstance(midlet.display.getCurrent());
            }
        });
    }

    static void deleteStore(String name) throws Exception {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException e) {
        }
    }

    static boolean storeExists(String name) {
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            if (names[i].equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Adds a record of longs, written as the MIDlet writes index, policy and time. */
    static void addRecord(String name, long[] values) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        for (int i = 0; i < values.length; i++) {
            data.writeLong(values[i]);
        }
        RecordStore store = RecordStore.openRecordStore(name, true);
        store.addRecord(out.toByteArray(), 0, out.size());
        store.closeRecordStore();
    }

    /** Every record of the store as index, policy and time. */
    static long[][] records(String name) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        long[][] all = new long[store.getNumRecords()][3];
        for (int i = 0; i < all.length; i++) {
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(store.getRecord(i + 1)));
            for (int j = 0; j < 3; j++) {
                all[i][j] = data.readLong();
            }
        }
        store.closeRecordStore();
        return all;
    }
}
