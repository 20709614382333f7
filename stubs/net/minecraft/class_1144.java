// Stand-in for the game's sound manager. As the game does, a sound plays only when its event is in
// assets/<namespace>/sounds.json and its files assets/<namespace>/sounds/<name>.ogg are there; it
// then plays for 60 ticks unless stopped.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_1144 {
	public final Map<class_1109, Integer> playing = new LinkedHashMap<>();

	public void method_4873(class_1109 sound) {
		class_2960 id = sound.event.id();
		String json = "assets/" + id.namespace() + "/sounds.json";
		try (InputStream in = class_1144.class.getClassLoader().getResourceAsStream(json)) {
			if (in == null) {
				System.out.println("missing resource: " + json);
				return;
			}
			JsonObject event = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject(id.path());
			if (event == null) {
				System.out.println("missing sound event in " + json + ": " + id);
				return;
			}
			for (JsonElement name : event.getAsJsonArray("sounds")) {
				String[] file = name.getAsString().split(":", 2);
				String ogg = file.length == 1 ? "assets/minecraft/sounds/" + file[0] + ".ogg"
						: "assets/" + file[0] + "/sounds/" + file[1] + ".ogg";
				if (class_1144.class.getClassLoader().getResource(ogg) == null) {
					System.out.println("missing resource: " + ogg);
					return;
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Every sound lasts 60 ticks in this stub, whatever its file; the game plays each sound
		// for the length of its audio.
		playing.put(sound, 60);
		System.out.println("sound played: " + id);
	}

	public void method_4870(class_1109 sound) {
		if (playing.remove(sound) != null) System.out.println("sound stopped: " + sound.event.id());
	}

	public boolean method_4877(class_1109 sound) {
		return playing.containsKey(sound);
	}

	public void method_4881() {
		new ArrayList<>(playing.keySet()).forEach(this::method_4870);
	}

	void tick() {
		for (class_1109 sound : new ArrayList<>(playing.keySet())) {
			if (playing.merge(sound, -1, Integer::sum) > 0) continue;
			playing.remove(sound);
			System.out.println("sound ended: " + sound.event.id());
		}
	}
}
