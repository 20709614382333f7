// Stand-in for the game's start, doing the host's part only: like Fabric Loader it calls the client
// entrypoints that fabric.mod.json names, then it makes the client (GUI 960x540) with a living
// player and reads the player's actions from standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_11905;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class Main {
	private static final String COMMANDS =
			"commands: tick N | die | click X Y [BUTTON] | doubleclick X Y | type TEXT | shot FILE.png";

	/**
	 * Reads commands from standard input here instead of opening a game window as the game's start
	 * does.
	 */
	public static void main(String[] args) throws Exception {
		loadMods();
		class_310 client = new class_310(960, 540);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+", 2);
			String[] args2 = words.length > 1 ? words[1].split("\\s+") : new String[0];
			class_437 screen = client.field_1755;
			try {
				switch (words[0]) {
					case "tick" -> {
						for (int i = Integer.parseInt(args2[0]); i > 0; i--) client.tick();
					}
					case "die" -> client.field_1724.health = 0;
					case "click", "doubleclick" -> {
						class_11909 click = new class_11909(Double.parseDouble(args2[0]), Double.parseDouble(args2[1]),
								args2.length > 2 && words[0].equals("click") ? Integer.parseInt(args2[2]) : 0);
						if (screen != null) screen.method_25402(click, words[0].equals("doubleclick"));
					}
					case "type" -> {
						if (screen != null) words[1].codePoints().forEach(c -> screen.method_25400(new class_11905(c)));
					}
					case "shot" -> {
						class_332 context = new class_332(client.width, client.height);
						if (screen != null) screen.method_25394(context, 0, 0, 0);
						ImageIO.write(context.image, "png", new File(args2[0]));
						System.out.println("shot saved: " + args2[0]);
					}
					default -> System.out.println(COMMANDS);
				}
			} catch (IndexOutOfBoundsException | NumberFormatException e) {
				System.out.println(COMMANDS);
			}
		}
	}

	public static void loadMods() throws Exception {
		try (InputStream in = Main.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			if (in == null) {
				System.out.println("missing resource: fabric.mod.json");
				return;
			}
			// Only the client list is read, and each entry only as a class-name string; Fabric
			// Loader also takes object entries with an adapter.
			for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()
					.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				Class<?> type = Class.forName(entrypoint.getAsString());
				((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
			}
		}
	}
}
