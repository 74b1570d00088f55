// Does a Minecraft server's part, in place of one: reads plugin.yml, creates the class it names and enables it.
// Then it uses the store as a plugin that depends on FenmeTix would. README.md tells how to start it.
import FenmeTix.DataFile;
import FenmeTix.DataValue;
import FenmeTix.Entry;
import FenmeTix.FenmeTix_2;
import org.bukkit.plugin.java.JavaPlugin;

public class LoadFenmeTix {

    public static void main(String[] args) throws Exception {
        String yml = new String(ClassLoader.getSystemResourceAsStream("plugin.yml").readAllBytes());
        // Takes the value after the first "main:" line; get() throws if plugin.yml has none.
        String main = yml.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        // Enabling creates plugins/FenmeTix/dataFiles, where the store keeps its files.
        plugin.onEnable();

        FenmeTix_2 store = new FenmeTix_2();
        DataFile file = new DataFile("example");
        file.addData(0, DataValue.STRING);
        file.addData(1, DataValue.INTEGER);
        // Empties the file first, so entries from an earlier run are not listed again.
        store.clear(file);
        for (String arg : args) {
            Entry entry = new Entry();
            entry.addString(0, arg);
            entry.addInteger(1, arg.length());
            store.add(file, entry);
        }
        for (Entry entry : store.get(file)) {
            System.out.println(entry.getString(0) + " (" + entry.getInteger(1) + " characters)");
        }

        plugin.onDisable();
    }
}
