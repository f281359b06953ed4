/*
 * Copies the server's name, version strings, bind IP, port and message of the day at construction
 * time.
 */
package norteRio.Entities.Admin;

import org.bukkit.Bukkit;

/**
 * Class that represent a server.
 */
public class Admin_Server {

    protected String serverName;
    protected String serverVersion;
    protected String serverBukkitVersion;
    protected String serverIP;
    protected int serverPort;
    protected String serverMotd;
    protected boolean running;

    public Admin_Server() {
        this.serverName = Bukkit.getName();
        this.serverVersion = Bukkit.getVersion();
        this.serverBukkitVersion = Bukkit.getBukkitVersion();

        this.serverIP = Bukkit.getIp();
        this.serverPort = Bukkit.getPort();
        this.serverMotd = Bukkit.getMotd();
        // Set unconditionally, since an instance can only be built while the server answers these
        // calls.
        this.running = true;
    }

}
