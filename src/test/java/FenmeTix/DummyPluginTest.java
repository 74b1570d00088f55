/*
 * Finds the class named on the main: line of plugin.yml, creates it through its no-argument
 * constructor and enables it, then checks that a plugins/FenmeTix/dataFiles directory exists
 * afterwards.
 */
package FenmeTix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

public class DummyPluginTest {

    @Test
    public void enablingThePluginFromPluginYmlMakesTheDataFolder() throws Exception {
        try (var paths = Files.walk(Path.of("plugins/FenmeTix"))) {
            // Reverse order deletes children before their folder, so each directory is empty when
            // its turn comes; a missing folder makes walk throw, which is ignored.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException absent) {
        }
        String yml = new String(getClass().getClassLoader().getResourceAsStream("plugin.yml").readAllBytes());
        String main = yml.lines().filter(l -> l.startsWith("main:")).findFirst().get().substring(5).trim();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();

        plugin.onEnable();
        assertTrue(new File("plugins/FenmeTix/dataFiles").isDirectory());
    }
}
