/*
 * Exercises FenmeTix_2 as a store of entries kept in a DataFile. Before each test the ten-column
 * layout is declared and the file emptied with clear; tests then add entries built by entry and
 * read them back with get, checking every column through assertEntry. Other tests cover refused
 * entries, numbered columns, closing, clearing, dropping and Entry's own type checks.
 */
package FenmeTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class FenmeTix_2Test {

    /**
     * JUnit Jupiter builds a new instance per test by default, so these objects are fresh, but the
     * file on disk persists, hence the clear below.
     */
    private final FenmeTix_2 store = new FenmeTix_2();
    private final DataFile file = new DataFile("test");

    @BeforeEach
    public void emptyFile() throws IOException {
        // Array index is the column number; STRING appears twice, at 0 and 9.
        DataValue[] layout = {DataValue.STRING, DataValue.BOOLEAN, DataValue.BYTE, DataValue.DOUBLE, DataValue.FLOAT,
                DataValue.INTEGER, DataValue.LONG, DataValue.OBJECT, DataValue.SHORT, DataValue.STRING};
        for (int i = 0; i < layout.length; i++) {
            file.addData(i, layout[i]);
        }
        store.clear(file);
    }

    /**
     * Fills all ten columns to match the layout; only the first and last strings vary. Values sit
     * past narrower types: 300 exceeds a byte, 2e10 and 1L << 40 (1099511627776) exceed an int.
     */
    private static Entry entry(String first, String last) throws IOException {
        Entry e = new Entry();
        e.addString(0, first);
        e.addBoolean(1, true);
        e.addByte(2, (byte) -7);
        e.addDouble(3, 2e10);
        e.addFloat(4, 1.5f);
        e.addInteger(5, -3);
        e.addLong(6, 1L << 40);
        e.addObject(7, "object");
        e.addShort(8, (short) 300);
        e.addString(9, last);
        return e;
    }

    private static void assertEntry(Entry e, String first, String last) throws IOException {
        assertEquals(first, e.getString(0));
        assertTrue(e.getBoolean(1));
        assertEquals((byte) -7, e.getByte(2));
        assertEquals(2e10, e.getDouble(3));
        assertEquals(1.5f, e.getFloat(4));
        assertEquals(-3, e.getInteger(5));
        assertEquals(1L << 40, e.getLong(6));
        assertEquals("object", e.getObject(7));
        assertEquals((short) 300, e.getShort(8));
        assertEquals(last, e.getString(9));
    }

    @Test
    public void addThenGetGivesEveryValueBack() throws IOException {
        // A '#' inside a value and an empty string must both come back unchanged.
        store.add(file, entry("Alex#Steve", ""));
        store.add(file, entry("Notch", "last"));

        List<Entry> entries = store.get(file);
        assertEquals(2, entries.size());
        assertEntry(entries.get(0), "Alex#Steve", "");
        assertEntry(entries.get(1), "Notch", "last");
    }

    @Test
    public void addRefusesAnEntryLackingAColumnAndTheFileStaysReadable() throws IOException {
        store.add(file, entry("Alex", "Steve"));
        Entry lacking = new Entry();
        lacking.addString(0, "Notch");
        // Nine declared columns are unset here, so add must throw, and the earlier entry must
        // still read back.
        assertThrows(IOException.class, () -> store.add(file, lacking));
        assertEquals(1, store.get(file).size());
    }

    @Test
    public void columnsKeepTheirNumbersOutOfOrderAndWithGaps() throws IOException {
        // Columns are declared 2 then 0, with no column 1, so values must be found by number, not
        // by position.
        DataFile numbered = new DataFile("numbered");
        numbered.addData(2, DataValue.INTEGER);
        numbered.addData(0, DataValue.STRING);
        store.clear(numbered);
        Entry e = new Entry();
        e.addString(0, "Alex");
        e.addInteger(2, 4);
        store.add(numbered, e);

        Entry read = store.get(numbered).get(0);
        assertEquals("Alex", read.getString(0));
        assertEquals(4, read.getInteger(2));
    }

    @Test
    public void getClosesTheFile() throws IOException {
        store.get(file);
        // Lists this process's open descriptors through procfs; one resolving to test.dat means
        // get left the file open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().endsWith("test.dat"));
        }
    }

    @Test
    public void clearLeavesNoEntries() throws IOException {
        store.add(file, entry("Alex", "Steve"));
        store.clear(file);
        assertTrue(store.get(file).isEmpty());
    }

    @Test
    public void dropFileDeletesTheFile() throws IOException {
        store.add(file, entry("Alex", "Steve"));
        store.dropFile(file);
        assertFalse(new File("plugins/FenmeTix/dataFiles/test.dat").exists());
        // Once the file is dropped, get throws rather than returning an empty list.
        assertThrows(FileNotFoundException.class, () -> store.get(file));
    }

    @Test
    public void entryRefusesTakenColumnAndWrongType() throws IOException {
        Entry e = new Entry();
        e.addString(0, "Alex");
        assertThrows(IOException.class, () -> e.addInteger(0, 1));
        assertThrows(IOException.class, () -> e.getInteger(0));
    }

    @Test
    public void getRefusesMoreColumnsThanDeclared() throws IOException {
        // Same file name, but one declared column against stored ten-column entries.
        DataFile narrow = new DataFile("test");
        narrow.addData(0, DataValue.STRING);
        store.add(file, entry("Alex", "Steve"));
        assertThrows(IOException.class, () -> store.get(narrow));
    }
}
