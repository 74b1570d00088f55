/*
 * Holds one row of values, each filed under its column number in the map for its type, and turns
 * the row into one line of text for a DataFile. Adders reject a column number already used in any
 * of the nine maps, so each column has one type and value. get walks the file's column types in
 * order, fetches each value with the getter of that type and joins the fields with "#".
 * FenmeTix_2.add writes that line and FenmeTix_2.get builds Entry objects back from it.
 */
package FenmeTix;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Entry {

    /**
     * Nine maps, one per non-NULL DataValue, each keyed by column number; isUnique keeps a key in
     * at most one of them.
     */
    private Map<Integer, Boolean> booleans = new HashMap<Integer, Boolean>();
    private Map<Integer, Byte> bytes = new HashMap<Integer, Byte>();
    private Map<Integer, Double> doubles = new HashMap<Integer, Double>();
    private Map<Integer, Float> floats = new HashMap<Integer, Float>();
    private Map<Integer, Integer> integers = new HashMap<Integer, Integer>();
    private Map<Integer, Long> longs = new HashMap<Integer, Long>();
    private Map<Integer, Object> objects = new HashMap<Integer, Object>();
    private Map<Integer, Short> shorts = new HashMap<Integer, Short>();
    private Map<Integer, String> strings = new HashMap<Integer, String>();
    
    
    public Entry() {
        
    }
    
    /**
     * Builds the line from the DataFile's types, not from which maps hold values: a column whose
     * type has no stored value makes its getter throw IOException, which leaves this method.
     */
    public String get(DataFile file) throws IOException{
        String line = "";
        
        for(int i = 0; i < file.getData();i++){
            DataValue value = file.getValue(i);

            // A NULL column falls to default and leaves s empty, so it still takes a field; for
            // types [INTEGER, NULL, STRING] with 5 and "a#b" the line is 5##a/$%&b.
            String s = "";
            try{
                // String concatenation turns each value into its text, e.g. true, 3.5 or 42; an
                // object uses its toString.
                switch(value){
                    case BOOLEAN:
                        s += getBoolean(i);
                        break;
                    case BYTE:
                        s += getByte(i);
                        break;
                    case DOUBLE:
                        s += getDouble(i);
                        break;
                    case FLOAT:
                        s += getFloat(i);
                        break;
                    case INTEGER:
                        s += getInteger(i);
                        break;
                    case LONG:
                        s += getLong(i);
                        break;
                    case OBJECT:
                        // Objects are written as their string form, and FenmeTix_2.get reads them
                        // back as that String rather than as their former type.
                        s += getObject(i);
                        break;
                    case SHORT:
                        s += getShort(i);
                        break;
                    case STRING:
                        s += getString(i);
                        break;
                    default:
                        break;
                    }
            }catch(IndexOutOfBoundsException ex){
                continue;
            }
            // "#" separates the columns, so it is escaped inside a value
            if(s.contains("#")){
                s = s.replace("#" , "/$%&");
            }
            // The separator goes after every column but the last, so n columns give n-1 "#" and a
            // schema with no columns gives an empty line.
            if(i != file.getData() -1) s += "#";
            line += s;
        }
        
        return line;
    }
    
    // - Getter - //
    
    public boolean getBoolean(int column) throws IOException{
        // Each getter throws IOException when its map has no value for the column, also when the
        // column holds a value of another type.
        if(!booleans.containsKey(column)) throw new IOException();
        return booleans.get(column);
    }
    
    public byte getByte(int column) throws IOException{
        if(!bytes.containsKey(column)) throw new IOException();
        return bytes.get(column);
    }
    
    public double getDouble(int column) throws IOException{
        if(!doubles.containsKey(column)) throw new IOException();
        return doubles.get(column);
    }
    
    public float getFloat(int column) throws IOException{
        if(!floats.containsKey(column)) throw new IOException();
        return floats.get(column);
    }
    
    public int getInteger(int column) throws IOException{
        if(!integers.containsKey(column)) throw new IOException();
        return integers.get(column);
    }
    
    public long getLong(int column) throws IOException{
        if(!longs.containsKey(column)) throw new IOException();
        return longs.get(column);
    }
    
    public Object getObject(int column) throws IOException{
        if(!objects.containsKey(column)) throw new IOException();
        return objects.get(column);
    }
    
    public short getShort(int column) throws IOException{
        if(!shorts.containsKey(column)) throw new IOException();
        return shorts.get(column);
    }
    
    public String getString(int column) throws IOException{
        if(!strings.containsKey(column)) throw new IOException();
        return strings.get(column);
    }
    
    // - Adder - //
    
    private boolean isUnique(int number){
        // Checks all nine maps, so a column number is free only if no type has used it yet.
        if(booleans.containsKey(number)) return false;
        if(bytes.containsKey(number)) return false;
        if(doubles.containsKey(number)) return false;
        if(floats.containsKey(number)) return false;
        if(integers.containsKey(number)) return false;
        if(longs.containsKey(number)) return false;
        if(objects.containsKey(number)) return false;
        if(shorts.containsKey(number)) return false;
        if(strings.containsKey(number)) return false;
        return true;
    }
    
    public void addBoolean(int number, boolean value) throws IOException{
        // Adding to a column already filled, with any type, throws IOException and keeps the old
        // value, so a value cannot be replaced in place.
        if(!isUnique(number)) throw new IOException();
        booleans.put(number, value);
    }
    
    public void addByte(int number, byte value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        bytes.put(number, value);
    }
    
    public void addDouble(int number, double value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        doubles.put(number, value);
    }
    
    public void addFloat(int number, float value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        floats.put(number, value);
    }
    
    public void addInteger(int number, int value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        integers.put(number, value);
    }
    
    public void addLong(int number, long value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        longs.put(number, value);
    }
    
    public void addObject(int number, Object value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        // Stores the reference itself; get later writes it using its string form.
        objects.put(number, value);
    }
    
    public void addShort(int number, short value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        shorts.put(number, value);
    }
    
    public void addString(int number, String value) throws IOException{
        if(!isUnique(number)) throw new IOException();
        strings.put(number, value);
    }
}
