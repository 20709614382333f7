// Stand-in for the game's positioned sound instance.
package net.minecraft;

public class class_1109 {
	public final class_3414 event;

	private class_1109(class_3414 event) {
		this.event = event;
	}

	public static class_1109 method_4757(class_3414 event, float pitch, float volume) {
		return new class_1109(event);
	}
}
