// Stand-in for the game's client player.
package net.minecraft;

public class class_746 {
	public float health = 20;

	public boolean method_5805() {
		return health > 0;
	}
}
