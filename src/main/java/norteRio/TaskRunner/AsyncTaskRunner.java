/*
 * Turns admin requests into server actions: saving one or every world, a delayed shutdown, and
 * whitelist or operator changes. World saves, whitelist edits and operator edits each start an
 * async scheduler task that at once queues a task back on the main server thread, so the Bukkit
 * call itself runs on the main thread on a later tick. Optional progress messages reach only
 * holders of the admin broadcast permission.
 */
package norteRio.TaskRunner;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Static helpers that schedule server actions through the Bukkit scheduler, all under the plugin
 * registered as "NorteRio".
 */
public abstract class AsyncTaskRunner {

    /**
     * Looks the world up by name first and returns silently if none matches, so an unknown name
     * schedules nothing and broadcasts nothing.
     */
    public static void saveWorldAsync(String worldName, boolean verbose) {
        World world = Bukkit.getServer().getWorld(worldName);
        if (world==null) return;

        if (verbose) Bukkit.getServer().broadcast("[Web API] - Saving all worlds...", "bukkit.broadcast.admin");

        Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
            @Override
            public void run() {
                Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() { // Call the save function on the main thread of the Bukkit API
                    @Override
                    public void run() {
                        world.save();

                    }
                });
            }
        });

        // Sent as soon as the tasks are queued, so admins receive it before world.save() has run
        // on a later tick.
        if (verbose) Bukkit.getServer().broadcast("[Web API] - Done !", "bukkit.broadcast.admin");
    }

    public static void saveAllWorldsAsync(boolean verbose) {
        List<World> allWorlds = Bukkit.getServer().getWorlds();
        if (verbose) Bukkit.getServer().broadcast("[Web API] - Saving all worlds...", "bukkit.broadcast.admin");
        for (World currentWorld : allWorlds) {
            // Passes false so admins see one start message and one done message for the whole
            // batch rather than a pair per world.
            saveWorldAsync(currentWorld.getName(), false);
        }
        if (verbose) Bukkit.getServer().broadcast("[Web API] - Done !", "bukkit.broadcast.admin");
    }

    public static void stopServerAsync(boolean verbose) {
        // Unlike the save messages, this warning uses broadcastMessage, which reaches every online
        // player, not only admins.
        if (verbose) Bukkit.getServer().broadcastMessage("[Web API] - Server will stop in 10 seconds !");

        // The delay is counted in server ticks; once they elapse the task runs on the main thread,
        // and the stopping message is sent whatever verbose was.
        Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
            @Override
            public void run() {
                Bukkit.getServer().broadcastMessage("[Web API] - Stoping server ...");
                Bukkit.shutdown();
            }
        }, 10 * 20); // 10 seconds * Vanilla TPS
    }

    /**
     * Passing false removes the player from the whitelist.
     */
    public static void setWhitelistedAsync(String player, boolean value) {
            // getOfflinePlayer resolves a name whether or not that player is connected, so the
            // whitelist can be edited for players who are offline.
            OfflinePlayer oplayer = Bukkit.getOfflinePlayer(player);

            Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                @Override
                public void run() {
                    Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() { // Does the editing on Bukkit's main thread.
                        @Override
                        public void run() {
                            oplayer.setWhitelisted(value);
                        }
                    });
                }
            });
    }

    public static void setOPAsync(String player, boolean value) {
        // getPlayer only finds players who are online right now, so for an offline name nothing is
        // scheduled and nothing is reported back.
        Player oplayer = Bukkit.getServer().getPlayer(player);

        if (oplayer!=null) {
            Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                @Override
                public void run() {
                    Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() { // Does the editing on Bukkit's main thread.
                        @Override
                        public void run() {
                            oplayer.setOp(value);
                        }
                    });
                }
            });
        }
    }
}
