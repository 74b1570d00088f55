/*
 * Bukkit plugin whose enable step builds the FenmeTix_2 store, which creates the data folders; it
 * handles no commands and always returns false.
 */
package FenmeTix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class DummyPlugin extends JavaPlugin{

    FenmeTix_2 rdf;
    DataFile file;

    public void onEnable() {
        rdf = new FenmeTix_2();
    }

    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] args) {
        return false;
    }
}
