// Stand-in for the Minecraft server's launcher: does the host's part for the plugins in plugins/,
// with the server's state read from server.yml in the working folder.
package standin;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class Launcher {

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s] %5$s%6$s%n");
		Server server = new Server(new File("server.yml"));
		Bukkit.setServer(server);

		File pluginsFolder = new File("plugins");
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader classLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Launcher.class.getClassLoader());
			server.getPluginManager().loadPlugin(classLoader, pluginsFolder);
		}
		server.getPluginManager().enablePlugins();
		server.getLogger().info("Done: the server runs until Bukkit.shutdown() is called");

		server.getScheduler().awaitTermination();
		System.exit(0);
	}
}
