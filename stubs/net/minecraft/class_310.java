// Stand-in for the game client: one instance with a GUI of a given size and a living player. Its
// tick does the respawn the server owes, then the open screen's tick, then ages the sounds, then
// calls the END_CLIENT_TICK listeners.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;

	public final int width;
	public final int height;
	public final class_327 textRenderer = new class_327();
	public final class_1144 soundManager = new class_1144();
	public final class_634 networkHandler = new class_634();
	public class_746 field_1724 = new class_746();
	public class_437 field_1755;

	public class_310(int width, int height) {
		this.width = width;
		this.height = height;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	public class_634 method_1562() {
		return networkHandler;
	}

	public void method_1507(class_437 screen) {
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22789 = width;
			screen.field_22790 = height;
			screen.field_22793 = textRenderer;
			System.out.println("screen opened: " + screen.getClass().getSimpleName());
		} else if (field_1755 != null) {
			System.out.println("screen closed");
		}
		field_1755 = screen;
	}

	public void tick() {
		if (networkHandler.respawnOwed) {
			networkHandler.respawnOwed = false;
			field_1724 = new class_746();
			System.out.println("player respawned");
			method_1507(null);
		}
		if (field_1755 != null) field_1755.method_25393();
		soundManager.tick();
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}
}
