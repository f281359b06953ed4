// Stand-in for the Minecraft server's scheduler: one main thread, a tick being 50 ms, and other
// threads for asynchronous tasks.
package standin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Scheduler implements BukkitScheduler {

	private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor(task -> new Thread(task, "Server thread"));
	private final ExecutorService asyncThreads = Executors.newCachedThreadPool();

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return runTaskLater(plugin, task, 0);
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		// Waits delay times 50 ms of wall time, whereas Bukkit counts server ticks, which can take
		// longer than 50 ms.
		mainThread.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
		return new BukkitTask() {
		};
	}

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		asyncThreads.execute(task);
		return new BukkitTask() {
		};
	}

	public void shutdown() {
		mainThread.shutdown();
		asyncThreads.shutdown();
	}

	public void awaitTermination() throws InterruptedException {
		mainThread.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
	}
}
