// Stand-in for the game's play network handler, and for the server behind it: a respawn request
// from a dead player is answered on the client's next tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<Object> sent = new ArrayList<>();
	boolean respawnOwed;

	public void method_52787(Object packet) {
		sent.add(packet);
		boolean respawn = packet instanceof class_2799 status && status.mode == class_2799.class_2800.field_12774;
		System.out.println("packet sent: " + (respawn ? "respawn request" : packet));
		if (respawn && !class_310.method_1551().field_1724.method_5805()) respawnOwed = true;
	}
}
