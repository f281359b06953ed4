/*
 * Records the server's port and message of the day at construction; running is always set to true.
 */
package norteRio.Entities.Protected;

import org.bukkit.Bukkit;

public class Protected_Server {

protected int serverPort;
protected String serverMotd;
protected boolean running;

public Protected_Server()
{
    this.serverPort = Bukkit.getPort();
    this.serverMotd = Bukkit.getMotd();
    this.running = true;
}

}
