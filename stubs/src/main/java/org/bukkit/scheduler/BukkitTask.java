// Stand-in for the Bukkit API: a task handed to the scheduler; nobody here asks anything of it.
package org.bukkit.scheduler;

public interface BukkitTask {
}
