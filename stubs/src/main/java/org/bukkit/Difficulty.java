// Stand-in for the Bukkit API: the difficulty of a world.
package org.bukkit;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
