/*
 * Stores a six-entry high-score table, a level number and a life value, each in its own MIDP
 * record store that holds one record at id 1. Each save method encodes its data through a
 * DataOutputStream into a byte array. It then overwrites record 1 if the store already has
 * records, or adds it if not. Each read method opens the store, creating it if absent, and decodes
 * record 1 only when one exists, so defaults survive an empty store. All methods share the static
 * stream and byte-array fields as scratch space.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class RMS {
	static ByteArrayInputStream bais;
	static ByteArrayOutputStream baos;
	static DataInputStream dis;
	static DataOutputStream dos;
	/**
	 * Six parallel slots: names[i] goes with scores[i], and save and read both walk names.length
	 * entries.
	 */
	static String[] names = { "A", "B", "C", "D", "E", "F" };
	static int[] scores = { 0, 0, 0, 0, 0, 0 };
	static long index[];
	static long policy[];
	static long timet[];
	static RecordStore rstore;
	static RecordStore levelstore;
	static RecordStore lifestore;

	static byte[] bytes;
	/**
	 * Kept as-is by getLevel and getlife when their store is empty, so these are the first-run
	 * values.
	 */
	static int varlevel = 1;
	static int varlife = 100;
	RGIMobile_N360_640_TS midlet;

	// Sorts scores in descending order, moving names along with them.
	static void sort(String[] names, int[] scores) {
		// Selection-style swap: with scores {3,7,5}, i=0 swaps in 7 giving {7,3,5}, then i=1 swaps
		// 3 and 5 giving {7,5,3}; equal scores are never swapped because the test is strict.
		for (int i = 0; i < scores.length - 1; i++) {
			for (int j = i + 1; j < scores.length; j++) {
				if (scores[i] < scores[j]) {
					int t = scores[i];
					scores[i] = scores[j];
					scores[j] = t;

					String name = names[i];
					names[i] = names[j];
					names[j] = name;

				}
			}
		}
	}

	// Closes a store that an exception left open; one that is not open stays as it is.
	static void close(RecordStore store) {
		try {
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	static void savescore(String[] names, int[] scores) {
		try {

			rstore = RecordStore.openRecordStore("rms1111", true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			// Sorting here reorders the caller's arrays in place as well as the stored record.
			sort(names, scores);

			// Record layout per slot is a 4-byte int score followed by a modified-UTF name;
			// readscore must read the same fields in the same order.
			for (int i = 0; i < names.length; i++) {
				dos.writeInt(scores[i]);
				dos.writeUTF(names[i]);
			}
			bytes = baos.toByteArray();

			// A new store numbers its first record 1, so once a record exists it is replaced
			// rather than appended.
			if (rstore.getNumRecords() > 0) {
				rstore.setRecord(1, bytes, 0, bytes.length);
			} else {
				rstore.addRecord(bytes, 0, bytes.length);
			}
			rstore.closeRecordStore();
			dos = null;
			baos = null;
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
			// Balances the open from this call if writing failed after the store was opened.
			close(rstore);
		}
	}

	static void readscore(String[] names, int[] scores) {

		try {
			rstore = RecordStore.openRecordStore("rms1111", true);

			if (rstore.getNumRecords() > 0) {
				bytes = rstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);

				// If the stored record holds fewer entries than names.length, a read throws
				// EOFException, which is caught below, and slots already read keep their new
				// values.
				for (int i = 0; i < names.length; i++) {
					scores[i] = dis.readInt();
					names[i] = dis.readUTF();

				}
				dis = null;
				bais = null;
			}
			rstore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
		}

	}

	static void savelevel() {
		try {

			levelstore = RecordStore.openRecordStore("level111", true);

			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeInt(varlevel);
			bytes = baos.toByteArray();

			if (levelstore.getNumRecords() > 0) {
				levelstore.setRecord(1, bytes, 0, bytes.length);
			} else {
				levelstore.addRecord(bytes, 0, bytes.length);
			}
			levelstore.closeRecordStore();
			dos = null;
			baos = null;
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
			close(levelstore);
		}
	}

	static void getLevel() {
		try {
			levelstore = RecordStore.openRecordStore("level111", true);

			if (levelstore.getNumRecords() > 0) {
				bytes = levelstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);

				// Reads the 4-byte int written by savelevel; the store holds nothing else.
				varlevel = dis.readInt();

				dis = null;
				bais = null;
			}
			levelstore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
		}
	}

	static void savelife() {
		try {

			lifestore = RecordStore.openRecordStore("life111", true);

			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);

			dos.writeInt(varlife);
			bytes = baos.toByteArray();

			if (lifestore.getNumRecords() > 0) {
				lifestore.setRecord(1, bytes, 0, bytes.length);
			} else {
				lifestore.addRecord(bytes, 0, bytes.length);
			}
			lifestore.closeRecordStore();
			dos = null;
			baos = null;
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
			close(lifestore);
		}

	}

	static void getlife() {
		try {
			lifestore = RecordStore.openRecordStore("life111", true);

			if (lifestore.getNumRecords() > 0) {
				bytes = lifestore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);

				varlife = dis.readInt();

				dis = null;
				bais = null;
			}
			lifestore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Exception caught " + e);
		}
	}
}
