/*
 * Writes prefixed messages to the server logger, mapping an integer severity to a logging level.
 * debug uses its own prefix and writes only when the given config has debug mode on, while log
 * always writes.
 */
package norteRio.Helper;

import java.util.logging.Level;

import org.bukkit.Bukkit;

import norteRio.Core.Config;

public abstract class LoggerHelper {

    /**
     * Severity 0 maps to INFO, 1 to CONFIG, 2 to WARNING and 3 to SEVERE; any other value, such as
     * 7 or -1, falls back to INFO.
     */
    public static void debug(int severity, String message, Config config)
    {
        // A null config throws NullPointerException even when nothing would have been logged.
        if (config.isDebug_mode())
        {
            if (severity == 0) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio/DEBUG] " + message);
            } else if (severity == 1) {
                Bukkit.getLogger().log(Level.CONFIG, "[NorteRio/DEBUG] " + message);
            } else if (severity == 2) {
                Bukkit.getLogger().log(Level.WARNING, "[NorteRio/DEBUG] " + message);
            } else if (severity == 3) {
                Bukkit.getLogger().log(Level.SEVERE, "[NorteRio/DEBUG] " + message);
            } else {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio/DEBUG] " + message);
            }

        }
    }

    /**
     * Uses the same severity mapping as debug but writes whatever the config says.
     */
    public static void log(int severity, String message)
    {
        if (severity == 0) {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] " + message);
        } else if (severity == 1) {
            Bukkit.getLogger().log(Level.CONFIG, "[NorteRio] " + message);
        } else if (severity == 2) {
            Bukkit.getLogger().log(Level.WARNING, "[NorteRio] " + message);
        } else if (severity == 3) {
            Bukkit.getLogger().log(Level.SEVERE, "[NorteRio] " + message);
        } else {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] " + message);
        }
    }
}
