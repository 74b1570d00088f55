/*
 * Stores each DataFile as a text file under plugins/FenmeTix/dataFiles named after the DataFile
 * with a .dat suffix, one Entry per line. add appends the line from Entry.get, clear empties the
 * file, dropFile deletes it, and get parses every line back into an Entry using the DataFile's
 * column types. The constructor creates the folder so later writes find it.
 */
package FenmeTix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FenmeTix_2 {
    
    private final String dataFilePath = "plugins/FenmeTix/dataFiles";
    
    public FenmeTix_2() {
        File f = new File(dataFilePath);
        if(!f.exists()){
            File fh = new File("plugins/FenmeTix");
            if(!fh.exists()) fh.mkdir();
            // mkdirs also creates any missing parent, so dataFiles exists afterwards even if the
            // mkdir above failed.
            f.mkdirs();
        }
    }
    
    public void add(DataFile file, Entry entry) throws IOException{
        
        File f = getFile(file);
        
        // The true flag opens in append mode, so each call adds one line at the end and earlier
        // entries stay.
        FileWriter writer = new FileWriter(f, true);
        writer.append(entry.get(file)+"\n");
        writer.flush();
        writer.close();
    }
    
    public void clear(DataFile file) throws IOException{
        File f = getFile(file);
        
        // Without the append flag FileWriter truncates the file, so it ends up empty but still
        // exists.
        FileWriter writer = new FileWriter(f);
        writer.append("");
        writer.flush();
        writer.close();
    }
    
    public void dropFile(DataFile file) throws IOException{
        File f = getFile(file);
        
        // if the file cannot be deleted, at least empty it
        if(!f.delete()) {
            System.out.println("Bitte die Datei " + file.getFileName() + ".dat löschen.");
            FileWriter writer = new FileWriter(f);
            writer.append("");
            writer.flush();
            writer.close(); 
        }
    }
    
    private File getFile(DataFile file){
        return new File(dataFilePath+"/"+file.getFileName()+".dat");
    }
    
    public List<Entry> get(DataFile file) throws FileNotFoundException, IOException{
        List<Entry> entrys = new ArrayList<Entry>();
        
        File f = getFile(file);
        // The file must exist; if it does not, FileReader throws FileNotFoundException.
        BufferedReader reader = new BufferedReader(new FileReader(f));
        String line;
        while((line = reader.readLine()) != null){
            
            // A limit of -1 keeps trailing empty fields, so "5##" yields three fields and an empty
            // last column is not lost.
            String[] datas = line.split("#", -1);
            int i = 0;
            Entry e = new Entry();
            for(String s : datas){
                s = s.replace("/$%&" , "#");
                DataValue value = file.getValue(i);
                switch(value){
                case BOOLEAN:
                    // parseBoolean gives false for any text other than "true" ignoring case; the
                    // numeric parsers throw NumberFormatException on bad text.
                    e.addBoolean(i, Boolean.parseBoolean(s));
                    break;
                case BYTE:
                    e.addByte(i, Byte.parseByte(s));
                    break;
                case DOUBLE:
                    e.addDouble(i, Double.parseDouble(s));
                    break;
                case FLOAT:
                    e.addFloat(i, Float.parseFloat(s));
                    break;
                case INTEGER:
                    e.addInteger(i, Integer.parseInt(s));
                    break;
                case LONG:
                    e.addLong(i, Long.parseLong(s));
                    break;
                case OBJECT:
                    e.addObject(i, s);
                    break;
                case SHORT:
                    e.addShort(i, Short.parseShort(s));
                    break;
                case STRING:
                    e.addString(i, s);
                    break;
                case NULL:
                    // getValue returns NULL past the schema's end, so a line with more fields than
                    // columns throws IOException; a NULL column inside the schema is skipped.
                    if(i >= file.getData()) throw new IOException();
                    break;
                }
                i++;
            }
            
            entrys.add(e);
        }
        reader.close();
        
        return entrys;
    }
    
}
