/*
 * Captures at construction how many operators the server has and each operator's name, in the
 * order the server returns them.
 */
package norteRio.Entities.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_OPs {

protected int operators;
protected List<String> ops = new ArrayList<>();

public Protected_OPs()
{
    operators = Bukkit.getOperators().size();

    for (OfflinePlayer p: Bukkit.getOperators())
    {
        ops.add(p.getName());
    }
}
}
