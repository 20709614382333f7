// Stand-in for the game's client status packet.
package net.minecraft;

public class class_2799 {
	public final class_2800 mode;

	public class_2799(class_2800 mode) {
		this.mode = mode;
	}

	public enum class_2800 {
		field_12774
	}
}
