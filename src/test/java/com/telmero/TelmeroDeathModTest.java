/*
 * Runs the mod end to end against the stubbed game: the mod is loaded once through its
 * fabric.mod.json entrypoints, and each test builds a fresh 960x540 client, kills the player by
 * zeroing health, then drives ticks, clicks and typed text. The END_CLIENT_TICK listener is the
 * mod's only hook into the client, so each effect checked here appears after a tick or an input
 * call. The assertions read the client's playing sounds, the packets its network handler has sent
 * and the screen it holds.
 */
package com.telmero;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.telmero.gui.TelmeroDeathScreen;
import com.telmero.gui.TelmeroSounds;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_11905;
import net.minecraft.class_11909;
import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

/** Drives the mod as the start does: loaded once from fabric.mod.json, then ticks, clicks and keys. */
class TelmeroDeathModTest {
	private static final class_2960 AMBIANCE = class_2960.method_60655("telmero_death", "domasp_ambiance");
	private static final class_2960 CODE_TYPE = class_2960.method_60655("telmero_death", "domasp_codetype");
	private class_310 client;

	@BeforeAll
	static void loadMod() throws Exception {
		// Loaded once for all tests because the listener list is static; loading before each test
		// would stack listeners and break the single-listener count checked below.
		Main.loadMods();
	}

	@BeforeEach
	void livingPlayer() {
		client = new class_310(960, 540);
		ticks(1);
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) client.tick();
	}

	private void die() {
		client.field_1724.health = 0;
		ticks(1);
	}

	private List<class_2960> playing() {
		// Keeps duplicates and start order, so repeated key sounds can be counted.
		return client.soundManager.playing.keySet().stream().map(sound -> sound.event.id()).toList();
	}

	private int requests() {
		return client.networkHandler.sent.size();
	}

	private boolean click(int x, int button, boolean doubled) {
		return client.field_1755.method_25402(new class_11909(x, 250, button), doubled);
	}

	private void type(String text) {
		text.codePoints().forEach(c -> client.field_1755.method_25400(new class_11905(c)));
	}

	@Test
	void loadingRegistersTheSixteenSoundsAndHooksTheTick() {
		assertEquals(16, class_7923.field_41172.entries.keySet().stream()
				.filter(id -> id.namespace().equals("telmero_death")).count());
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
	}

	@Test
	void deathStopsSoundsPlaysADeathSoundAndOpensTheScreen() {
		client.soundManager.method_4873(class_1109.method_4757(TelmeroSounds.CODE_TYPE, 1, 1));
		die();
		assertEquals(1, playing().size());
		assertTrue(playing().get(0).path().matches("domasp([1-9]|1[0-4])"));
		// Sixteen registered sounds minus the ambiance and key sounds leave 14 death sounds, and
		// 500 draws are expected to hit each of them.
		Set<class_2960> pool = IntStream.range(0, 500).mapToObj(i -> TelmeroSounds.getRandomDeathSound().id())
				.collect(Collectors.toSet());
		assertEquals(14, pool.size());
		assertFalse(pool.contains(AMBIANCE) || pool.contains(CODE_TYPE));

		assertInstanceOf(TelmeroDeathScreen.class, client.field_1755);
		ticks(26);
		class_332 context = new class_332(960, 540);
		client.field_1755.method_25394(context, 0, 0, 0);
		assertEquals(0xFF808080, context.image.getRGB(220, 270), "the image, not the missing-texture magenta");
	}

	@Test
	void soundEndGivesOneRespawnRequestAfterTheCountdown() {
		die();
		// The death sound starts in the death tick's listener with 60 ticks and ends on the 60th
		// tick after it, so the request arrives 19 ticks after that, on the 79th.
		ticks(78);
		assertEquals(0, requests());
		ticks(1);
		assertEquals(1, requests());
		// The server answers on the next tick by respawning and closing the screen, and no second
		// request may follow.
		ticks(30);
		assertEquals(1, requests());
		assertTrue(client.field_1724.method_5805());
		assertNull(client.field_1755);
		die();
		assertEquals(1, playing().size());
	}

	@Test
	void doubleClickOnTheImageAfterFadeInRespawnsAtOnce() {
		die();
		ticks(25);
		// After 25 ticks the fade-in is not done, so even a left double-click on the image is
		// refused.
		assertFalse(click(200, 0, true));
		ticks(1);
		for (boolean doubled : new boolean[] { false, true }) {
			// A right click, or any click left of the image, is refused whether single or doubled.
			assertFalse(click(200, 1, doubled));
			assertFalse(click(100, 0, doubled));
		}
		assertFalse(playing().contains(AMBIANCE));
		assertEquals(0, requests());
		assertTrue(click(200, 0, true));
		assertEquals(1, requests());
	}

	@Test
	void codeEntryHoldsOffRespawnUntilShutup() {
		die();
		ticks(26);
		assertTrue(click(200, 0, false));
		assertEquals(List.of(AMBIANCE), playing());
		type("shut");
		assertEquals(4, Collections.frequency(playing(), CODE_TYPE));
		// The ambiance and key sounds end within 60 ticks, yet no request comes while the code is
		// unfinished.
		ticks(200);
		assertEquals(0, requests());
		type("up");
		assertEquals(1, requests());

		ticks(1);
		die();
		// After 65 ticks the death sound has ended on the 60th, but the image is still fading out.
		ticks(65);
		assertTrue(click(200, 0, false), "a click while the image fades out after the sound");
		type("shutup");
		assertEquals(2, requests());
	}

	@Test
	void wrongLetterFadesOutThenRespawns() {
		die();
		ticks(26);
		click(200, 0, false);
		type("shx");
		type("u");
		// Only s, h and x play the key sound; the u typed after the wrong letter plays none.
		assertEquals(3, Collections.frequency(playing(), CODE_TYPE));
		// The request follows the wrong letter by exactly 15 ticks.
		ticks(14);
		assertEquals(0, requests());
		ticks(1);
		assertEquals(1, requests());
	}
}
