/*
 * Takes a snapshot, at construction time, of the server operators' names and their count. Each
 * name is read from its OfflinePlayer.
 */
package norteRio.Entities.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

/** Class that represent a class listing operators. */
public class Admin_OPs {
    protected int operators;
    protected List<String> ops = new ArrayList<String>();

    public Admin_OPs() {
        this.operators = Bukkit.getOperators().size();

        for (OfflinePlayer p : Bukkit.getOperators()) {
            this.ops.add(p.getName());
        }
    }
}
