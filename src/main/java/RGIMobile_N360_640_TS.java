/*
 * Keeps a schedule of (index, policy, time) entries and uses the MIDP push registry to relaunch
 * the MIDlet at the earliest time. saveTimes1 adds or replaces an entry in the "time73" store,
 * sorts all entries by time into the shared arrays, and saveTimes copies the earliest into record
 * 1 of "single1" and registers the alarm. On start, getTimes reads that record: if its time has
 * passed it passes the policy to intro, sets alertpop and deletes "single1"; in every case it
 * starts the repaint thread and shows intro. Each record is three longs written with
 * DataOutputStream, the time in milliseconds as Date.getTime gives it. The record stores, streams
 * and entry fields are shared static state reused by every method.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class RGIMobile_N360_640_TS extends MIDlet {

    Display display;
    Intro intro;
    GT gt;
    String name, email, country;
    String username1 = "";
    Image logo, introimg;
    TopScore topscore;
    InfoForm infoform;
    /**
     * 1 when the stored time had passed at start, else 0; when it is 1, getTimes deletes
     * "single1".
     */
    int alertpop;
    boolean alarmshudset;
    String midletClassName = getClass().getName();
    int exp_day = 7;
    int exp_month = 11;
    int exp_year = 2011;
    int radioval1 = 1;
    int radioval2 = 1;
    /**
     * The entry last read from or written to "single1".
     */
    static long index, policy, varTime;
    static ByteArrayInputStream bais;
    static ByteArrayOutputStream baos;
    static DataInputStream dis;
    static DataOutputStream dos;
    static RecordStore timestore, timestore1, nogcstore, nogstore, nolitstore, soundstore;
    /**
     * Parallel arrays: position i of all three holds one record of "time73".
     */
    long[] allindex, allpolicyno, alltime;
    static byte[] bytes;
    long interval = (30 * 1000);
    /**
     * Set once getTimes has shown intro, so a later startApp does not run the start-up again.
     */
    boolean startflag;

    /**
     * The repaint thread is created here but started only by getTimes.
     */
    public RGIMobile_N360_640_TS() {
        display = Display.getDisplay(this);
        intro = new Intro(this);
        intro.setFullScreenMode(true);
        gt = new GT(this);
    }

    /**
     * Reads record id 1 because saveTimes keeps the scheduled entry there. An exception ends the
     * method silently, so the steps after the failing one do not run.
     */
    public void getTimes() {
        try {
            timestore = RecordStore.openRecordStore("single1", true);
            // An empty or newly created store means no alarm is scheduled, so intro is shown with
            // no alert.
            if (timestore.getNumRecords() == 0) {
                alertpop = 0;
                gt.start();
                display.setCurrent(intro);
                startflag = true;
                System.out.println(" m 111111111");

            } else if (timestore.getNumRecords() > 0) {
                System.out.println(" m 22222222222" + timestore.getNumRecords());
                bytes = timestore.getRecord(1);
                System.out.println(" m 333333333" + bytes);
                bais = new ByteArrayInputStream(bytes);
                System.out.println(" m 44444444444");
                dis = new DataInputStream(bais);
                System.out.println(" m 555555555");
                index = dis.readLong();
                policy = dis.readLong();
                varTime = dis.readLong();
                // now <= varTime means the alarm is not yet due; for example, with varTime one
                // minute in the future, alertpop stays 0.
                long now = new Date().getTime();
                System.out.println("starttttttttttttt");
                System.out.println("222...index = " + index);
                System.out.println("222...policy = " + policy);
                System.out.println("222...varTime = " + varTime);
                System.out.println("stopppppppppppppppp");
                if (now <= varTime) {
                    alertpop = 0;
                    gt.start();
                    display.setCurrent(intro);
                    System.out.println("<<<");
                } else {
                    // the scheduled time has passed: show the alert for the stored policy
                    alertpop = 1;
                    intro.policyalert = "" + policy;
                    gt.start();
                    display.setCurrent(intro);
                    System.out.println(">>>");
                }
                startflag = true;
            }
            // The store is closed before deleting, because RecordStore.deleteRecordStore fails
            // while the store is open.
            timestore.closeRecordStore();

            // Deleting the entry whose time has passed means the next start finds the store empty
            // and shows no alert until saveTimes writes a new entry.
            if (alertpop == 1) {
                RecordStore.deleteRecordStore("single1");
            }
            dos = null;
            baos = null;
        } catch (Exception e) {
        }
    }

    /**
     * Adds or replaces the entry for entryPolicy in "time73". It then re-reads and sorts by time,
     * and when any entry exists, saves the earliest through saveTimes. Each phase has its own try,
     * which closes the store on a failure, so a failure in one still lets the next run.
     */
    public void saveTimes1(long entryIndex, long entryPolicy, long entryTime) {
        boolean found = false;
        int recordId = 0;

        try {
            // Reads record ids 1 to n, which matches the ids addRecord hands out as long as no
            // record in this store is deleted.
            timestore1 = RecordStore.openRecordStore("time73", true);
            System.out.println(" saveTimes1 " + timestore1.getNumRecords());
            allindex = new long[timestore1.getNumRecords()];
            allpolicyno = new long[timestore1.getNumRecords()];
            alltime = new long[timestore1.getNumRecords()];
            for (int i = 0; i < allindex.length; i++) {
                System.out.println(" saveTimes1 in loop" + allindex.length);
                bytes = timestore1.getRecord(i + 1);
                bais = new ByteArrayInputStream(bytes);
                dis = new DataInputStream(bais);
                allindex[i] = dis.readLong();
                allpolicyno[i] = dis.readLong();
                alltime[i] = dis.readLong();
                System.out.println("all data " + allindex[i] + "," + allpolicyno[i] + "," + alltime[i]);
            }
            // look for an existing record with the same policy number
            for (int i = 0; i < alltime.length; i++) {
                if (allpolicyno[i] == entryPolicy) {
                    found = true;
                    // If several records share the policy, the last one found is the one
                    // overwritten; recordId is its record id.
                    recordId = i + 1;
                }
            }
            timestore1.closeRecordStore();
            dos = null;
            baos = null;
        } catch (Exception e) {
            System.out.println("3333 Exception caught " + e);
            RMS.close(timestore1);
        }
        // If the first phase failed, found is still false, so the entry is added as a new record.
        try {
            timestore1 = RecordStore.openRecordStore("time73", true);
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            System.out.println("no of records   " + timestore1.getNumRecords());
            // Writes 24 bytes: index, policy and time, in the order every reader in this class
            // reads them.
            dos.writeLong(entryIndex);
            dos.writeLong(entryPolicy);
            dos.writeLong(entryTime);
            System.out.println(" saveTimes1 ");

            bytes = baos.toByteArray();
            System.out.println("bytes  " + bytes);
            if (!found) {
                timestore1.addRecord(bytes, 0, bytes.length);
            } else {
                timestore1.setRecord(recordId, bytes, 0, bytes.length);
            }
            timestore1.closeRecordStore();
            dos = null;
            baos = null;
            bytes=null;
        } catch (Exception e) {
            System.out.println("3333 Exception caught " + e);
            RMS.close(timestore1);
        }
        try {
            timestore1 = RecordStore.openRecordStore("time73", true);
            System.out.println(" saveTimes1 " + timestore1.getNumRecords());
            allindex = new long[timestore1.getNumRecords()];
            allpolicyno = new long[timestore1.getNumRecords()];
            alltime = new long[timestore1.getNumRecords()];
            // Reloads all records, including the one just written, so the sort sees the current
            // data.
            for (int i = 0; i < allindex.length; i++) {
                System.out.println(" saveTimes1 in loop" + allindex.length);
                bytes = timestore1.getRecord(i + 1);
                bais = new ByteArrayInputStream(bytes);
                dis = new DataInputStream(bais);
                allindex[i] = dis.readLong();
                allpolicyno[i] = dis.readLong();
                alltime[i] = dis.readLong();
                System.out.println("all data " + allindex[i] + "," + allpolicyno[i] + "," + alltime[i]);
            }
            // sort all entries by time, earliest first
            for (int i = 0; i < alltime.length - 1; i++) {
                // Swaps all three arrays together so rows stay aligned; example: times 30, 10, 20
                // become 10, 30, 20 after i = 0, then 10, 20, 30 after i = 1.
                for (int j = i + 1; j < alltime.length; j++) {
                    if (alltime[i] > alltime[j]) {
                        long time = alltime[i];
                        long policyNo = allpolicyno[i];
                        long entry = allindex[i];
                        alltime[i] = alltime[j];
                        alltime[j] = time;
                        allpolicyno[i] = allpolicyno[j];
                        allpolicyno[j] = policyNo;
                        allindex[i] = allindex[j];
                        allindex[j] = entry;
                    }
                }
            }
            System.out.println("after  sorting");
            for (int i = 0; i < allindex.length; i++) {
                System.out.println("all data " + allindex[i] + "," + allpolicyno[i] + "," + alltime[i]);
            }

            // After a successful write the store holds at least one record, so this is true.
            if (allindex.length > 0) {
                alarmshudset = true;
            }else{
                 alarmshudset = false;
            }

            System.out.println(" after updating " + timestore1.getNumRecords());
            timestore1.closeRecordStore();
            dos = null;
            baos = null;
        } catch (Exception e) {
            System.out.println("4444 Exception caught " + e);
            RMS.close(timestore1);
        }
        // Only runs after the arrays hold the sorted entries, since saveTimes reads their first
        // row.
        if(alarmshudset){
            saveTimes();
        }
    }

    static void sort(long[] ll, long[] ll1, long[] ll2) {
    }

    /**
     * Writes the earliest sorted entry into record 1 of "single1", adding it if the store is
     * empty, then schedules the alarm for its time. Exceptions close the store and are swallowed,
     * so a failed write also skips scheduling.
     */
    public void saveTimes() {
        try {
            timestore = RecordStore.openRecordStore("single1", true);
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);

            // The sorted arrays from saveTimes1 must hold at least one row; an empty array throws
            // here and nothing is written or scheduled.
            varTime = alltime[0];
            index = allindex[0];
            policy = allpolicyno[0];

            // Both branches write the same bytes; addRecord on an empty store returns id 1, and
            // later writes overwrite id 1, so the store keeps one record.
            if (timestore.getNumRecords() == 0) {
                dos.writeLong(index);
                dos.writeLong(policy);
                dos.writeLong(varTime);
                System.out.println(" qqqqqqqqqq ");
                bytes = baos.toByteArray();
                System.out.println("bytes  " + bytes);
                timestore.addRecord(bytes, 0, bytes.length);
            } else if (timestore.getNumRecords() > 0) {
                System.out.println(" rrrrrrrr ");
                dos.writeLong(index);
                dos.writeLong(policy);
                dos.writeLong(varTime);
                bytes = baos.toByteArray();
                System.out.println("bytes  " + bytes);
                timestore.setRecord(1, bytes, 0, bytes.length);
            }

            timestore.closeRecordStore();
            dos = null;
            baos = null;
            // Scheduling follows a successful write, so the alarm time matches the stored record.
            scheduleMIDlet(varTime);
        } catch (Exception e) {
            RMS.close(timestore);
        }
    }

    /**
     * The application manager may call startApp again after pauseApp; startflag keeps getTimes
     * from starting the same thread twice, which Thread.start would reject. A missing logo is
     * printed and logo stays null.
     */
    public void startApp() {
        if (!startflag) {
            System.out.println("yessssssssssssssssssss");
            try {
                logo = Image.createImage("/intro/logo.png");
            } catch (Exception e) {
                System.out.println("Image Not Found" + e);
            }
            getTimes();

        }
    }

    public void pauseApp() {
    }

    /**
     * The interrupt makes GT's sleep throw InterruptedException, which ends its loop.
     */
    public void destroyApp(boolean unconditional) {
        gt.interrupt();
    }

    /**
     * The name is this class's name, as it has no package; registering replaces any alarm already
     * set for this MIDlet, and failures are printed and swallowed.
     */
    private void scheduleMIDlet(long alarmTime) {
        try {
            PushRegistry.registerAlarm("RGIMobile_N360_640_TS", alarmTime);
        } catch (ClassNotFoundException e) {
            System.out.println("AlarmMIDlet: Class not Found");
        } catch (ConnectionNotFoundException e) {
            System.out.println("AlarmMIDlet: Connection Not Found");
        }
    }
}
