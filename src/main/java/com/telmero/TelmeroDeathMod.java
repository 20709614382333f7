/*
 * Client entry point that registers the mod's sounds first and then runs
 * TelmeroDeathHandler.onClientTick at the end of each client tick.
 */
package com.telmero;

import com.telmero.gui.TelmeroDeathHandler;
import com.telmero.gui.TelmeroSounds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class TelmeroDeathMod implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		TelmeroSounds.register();
		ClientTickEvents.END_CLIENT_TICK.register(TelmeroDeathHandler::onClientTick);
	}
}
