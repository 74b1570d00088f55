/*
 * Names a data file and lists its column types by index; FenmeTix_2 uses both to write and parse
 * lines.
 */
package FenmeTix;

import java.util.ArrayList;
import java.util.List;

public class DataFile {

    private final String fileName;
    private List<DataValue> data = new ArrayList<>();

    public DataFile(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void addData(int number, DataValue value) {
        while(data.size() <= number) data.add(DataValue.NULL);
        data.set(number, value);
    }

    public int getData() {
        return data.size();
    }

    public DataValue getValue(int number) {
        if (data.size() <= number) {
            return DataValue.NULL;
        }
        return data.get(number);
    }

}
