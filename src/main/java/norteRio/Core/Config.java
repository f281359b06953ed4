package norteRio.Core;

import java.util.List;

/**
 * Plain holder for the settings read from config.yml. Until readConfig fills it, strings and lists
 * are null, flags are false and the port is 0.
 */
public class Config {

    private String config_version;
    private boolean plugin_enabled;
    private boolean debug_mode;
    /**
     * Used directly as the HttpServer port; 0 means any free port.
     */
    private int server_port;
    private String secure_API;
    private String login;
    /**
     * Kept as read from the file, in plain text.
     */
    private String password;
    /**
     * The four key lists are stored as given, not copied, so later changes to a passed list show
     * through here.
     */
    private List<String> keys;
    private List<String> public_keys;
    private List<String> protected_keys;
    private List<String> admin_keys;

    public String getConfig_version() {
        return config_version;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }

    public boolean isPlugin_enabled() {
        return plugin_enabled;
    }

    public void setPlugin_enabled(boolean plugin_enabled) {
        this.plugin_enabled = plugin_enabled;
    }

    /**
     * @return the debug_mode
     */
    public boolean isDebug_mode() {
        return debug_mode;
    }

    /**
     * @param debug_mode the debug_mode to set
     */
    public void setDebug_mode(boolean debug_mode) {
        this.debug_mode = debug_mode;
    }

    /**
     * @return the server_port
     */
    public int getServer_port() {
        return server_port;
    }

    /**
     * @param server_port the server_port to set
     */
    public void setServer_port(int server_port) {
        this.server_port = server_port;
    }

    /**
     * @return the secure_API
     */
    public String getSecure_API() {
        return secure_API;
    }

    /**
     * @param secure_API the secure_API to set
     */
    public void setSecure_API(String secure_API) {
        this.secure_API = secure_API;
    }

    /**
     * @return the login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @param login the login to set
     */
    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the keys
     */
    public List<String> getKeys() {
        return keys;
    }

    /**
     * @param keys the keys to set
     */
    public void setKeys(List<String> keys) {
        // Stores the reference; null is accepted and later loops over the list would then fail.
        this.keys = keys;
    }

    /**
     * @return the public_keys
     */
    public List<String> getPublic_keys() {
        return public_keys;
    }

    /**
     * @param public_keys the public_keys to set
     */
    public void setPublic_keys(List<String> public_keys) {
        this.public_keys = public_keys;
    }

    /**
     * @return the protected_keys
     */
    public List<String> getProtected_keys() {
        return protected_keys;
    }

    /**
     * @param protected_keys the protected_keys to set
     */
    public void setProtected_keys(List<String> protected_keys) {
        this.protected_keys = protected_keys;
    }

    /**
     * @return the admin_keys
     */
    public List<String> getAdmin_keys() {
        return admin_keys;
    }

    /**
     * @param admin_keys the admin_keys to set
     */
    public void setAdmin_keys(List<String> admin_keys) {
        this.admin_keys = admin_keys;
    }
}
