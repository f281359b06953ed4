// Stand-in for the Bukkit API: a position, given as [x, y, z] in the stand-in server's state file.
package org.bukkit;

import java.util.List;

public class Location {

	private final double x;
	private final double y;
	private final double z;

	public Location(List<? extends Number> xyz) {
		x = xyz.get(0).doubleValue();
		y = xyz.get(1).doubleValue();
		z = xyz.get(2).doubleValue();
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}
