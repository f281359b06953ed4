package norteRio.Helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Helper to check is a file is valid by checking if the file exists,
 * then, if the file is not null,
 * if the file contains all config base setting,
 * and check each base setting for this file.
 */
public abstract class ConfigHelper {

    /**
     * Check the file presence
     *
     * @param configFile configuration file object config.yml
     * @return true if the file exist
     */
    public static boolean fileExist(File configFile) {

        // Returns false without creating anything. Creating the default file is left to the
        // caller.
        if (configFile.exists()) {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] Config file found.");
            return true;
        } else {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] Config file not found ! Creating default file...");
            return false;
        }
    }

    /**
     * Check if the config is loaded
     *
     * @param config FileConfiguration object config.yml
     * @return true if the config is not null
     */
    public static boolean isConfigLoaded(FileConfiguration config) {

        if (config == null) {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] Config not loaded");
            return false;
        } else {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] Config loaded");
            return true;
        }
    }

    /**
     * Check if the config version correspond to the version
     * passed by parameter
     *
     * @param config   FileConfiguration object config.yml
     * @param expected String version expected in file configuration.yml beginning
     * @return true if the version match
     */
    public static boolean isValidVersion(FileConfiguration config, String expected) {

        // Each failure stage is logged separately: missing key, empty or blank value, or version
        // mismatch.
        if (config.getString("config-version") != null) {
            if ((!config.getString("config-version").isEmpty()) && config.getString("config-version").isBlank() == false) {

                // Exact, case-sensitive comparison, so "1.0" and "1.0.0" do not match.
                if (config.getString("config-version").equals(expected)) {
                    Bukkit.getLogger().log(Level.INFO, "[NorteRio] Expected version found");
                    return true;
                } else {
                    Bukkit.getLogger().log(Level.INFO, "[NorteRio] Unsupported configuration found");
                    Bukkit.getLogger().log(Level.INFO, "[NorteRio] Current configuration version : version " + expected);
                    Bukkit.getLogger().log(Level.INFO, "[NorteRio] User configuration version : version " + config.getString("config-version"));
                }
            } else {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] config-version empty or blank");
            }
        } else {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] config-version not found");
        }
        // Every failing branch falls through to this line.
        return false;
    }


    /**
     * Check if all parameters, to fully and properly configure the API, are present
     * and presents values are valides
     *
     * @param config FileConfiguration object config.yml
     * @return true if all parameters exists and if values are valids
     * @see ConfigHelper#isValidBool(boolean)
     * @see ConfigHelper#isValidStringValues(String, List)
     * @see ConfigHelper#isValidPort(int)
     * @see ConfigHelper#isValidString(String)
     * @see ConfigHelper#isValidStringList(List)
     */
    public static boolean haveAllParams(FileConfiguration config) {
        /* init vars */
        boolean allPresent = true;

        /* Vars as expected values */
        List<String> expectedArgs = new ArrayList<>();
        // Keys are checked in this order, and only the first missing one is logged before checking
        // stops.
        expectedArgs.add("config-version");
        expectedArgs.add("plugin-enabled");
        expectedArgs.add("debug-mode");
        expectedArgs.add("server-port");
        expectedArgs.add("secure-API");
        expectedArgs.add("login");
        expectedArgs.add("password");
        expectedArgs.add("keys");
        expectedArgs.add("public-keys");
        expectedArgs.add("protected-keys");
        expectedArgs.add("admin-keys");

        // Allowed secure-API modes. The match is exact, so "Basic" is rejected.
        List<String> secure_API = new ArrayList<>();
        secure_API.add("open");
        secure_API.add("basic");
        secure_API.add("key-basic");
        secure_API.add("key-advanced");


        /* Check if all parameters exists */
        for (String arg : expectedArgs) {
            if (!(config.contains(arg))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] " + arg + " is missing");
                allPresent = false;
                // Stops at the first missing key, so an incomplete file reports one key per load.
                break;
            }
        }

        /* Check if params values are valids */
        if (allPresent) {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] All parameters found");

            // Values are checked in this order, and only the first invalid one is logged.
            if (!isValidString(config.getString("config-version"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] config-version is invalid !");
                return false;
            } else if (!isValidBool(config.getBoolean("plugin-enabled"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] plugin-enabled is invalid !");
                return false;
            } else if (!isValidBool(config.getBoolean("debug-mode"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] debug-mode is invalid !");
                return false;
            } else if (!isValidPort(config.getInt("server-port"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] server-port is invalid !");
                return false;
            } else if (!isValidStringValues(config.getString("secure-API"), secure_API)) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] secure-API is invalid !");
                return false;
            } else if (!isValidString(config.getString("login"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] login is invalid !");
                return false;
            } else if (!isValidString(config.getString("password"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] password is invalid !");
                return false;
            } else if (!isValidStringList(config.getStringList("keys"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] keys is invalid !");
                return false;
            } else if (!isValidStringList(config.getStringList("public-keys"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] public-keys is invalid !");
                return false;
            } else if (!isValidStringList(config.getStringList("protected-keys"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] protected-keys is invalid !");
                return false;
            } else if (!isValidStringList(config.getStringList("admin-keys"))) {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] admin-keys is invalid !");
                return false;
            } else {
                Bukkit.getLogger().log(Level.INFO, "[NorteRio] All parameters are valid");
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Facilitate the check of the config file
     *
     * @param config  FileConfiguration object config.yml
     * @param version Version number in config.yml beginning
     * @return Call -> isConfigLoaded() then -> isValidVersion() then -> haveAllParams()
     * @see ConfigHelper#isConfigLoaded(FileConfiguration)
     * @see ConfigHelper#isValidVersion(FileConfiguration, String) 
     * @see ConfigHelper#haveAllParams(FileConfiguration)
     */
    public static boolean checkIfFileIsValid(FileConfiguration config, String version) {

        // Short-circuit order matters: a null config stops before the version and parameter checks
        // read from it.
        if (isConfigLoaded(config) && isValidVersion(config, version) && haveAllParams(config)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Check if string is valids
     * @param string input string
     * @return true if string isn't <b>null</b>, blank, or empty
     */
    public static boolean isValidString(String string) {
        // null must be tested before the string calls. isBlank already covers the empty case.
        if (string == null || string.isBlank() || string.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     *
     * @param bool Put actual value from config.get("parameter-to-check")
     * @return Always true, any boolean value is accepted
     * @see ConfigHelper#checkIfFileIsValid(FileConfiguration, String)
     */
    public static boolean isValidBool(boolean bool) {
        if (bool == false && bool == true) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Check a string value using a String List on param
     * @param string Put actual value from config.getString("parameter-to-check")
     * @param keys All authorized value under List
     * @return Return true if the string value is in the list
     */
    public static boolean isValidStringValues(String string, List<String> keys) {
        // Exact, case-sensitive membership, e.g. "basic" passes and "BASIC" fails against the
        // secure-API list.
        if (ConfigHelper.isValidString(string) && keys.contains(string)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check if the port number is valid
     * @param port Put actual value from config.getInt("parameter-to-check")
     * @return Return true if the value is actually valid
     */
    public static boolean isValidPort(int port) {
        // Rejects 0, negatives, 1 to 1024 and anything above 65535. For example, 1024 fails while
        // 1025 and 65535 pass.
        if (port > 1024 && port <= 65535) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check in a strings list if all values are valides
     * @param stringList put actual List from config.getStringList("parameter-to-check")
     * @return Return true if all String in the List are not blank, null, or empty
     * @see ConfigHelper#isValidString(String)
     */
    public static boolean isValidStringList(List<String> stringList) {
        // An empty list is valid. A single null, empty or blank entry fails the whole list. A null
        // list throws.
        for (String key : stringList) {
            if (!ConfigHelper.isValidString(key)) {
                return false;
            }
        }
        return true;
    }
}
