/*
 * Runs a custom death sequence from the client tick, keeping its state in static fields that
 * TelmeroDeathScreen also drives. On the first tick where isDead is true, it calls method_4881,
 * plays a random sound from TelmeroSounds and opens TelmeroDeathScreen. Once method_4877 stops
 * reporting that sound, it starts the screen's fade-out and counts 20 ticks to respawn. The screen
 * can pause this through enterInputMode or call respawn itself, and any tick with isDead false
 * resets every field.
 */
package com.telmero.gui;

import net.minecraft.class_1109;
import net.minecraft.class_2799;
import net.minecraft.class_310;
import net.minecraft.class_3414;

public class TelmeroDeathHandler {

    private static boolean wasDead = false;
    private static boolean deathHandled = false;
    private static boolean inputMode = false;
    private static class_1109 currentSound = null;
    private static class_1109 ambianceSound = null;
    /**
     * -1 means no countdown. The timer counts down only while positive and calls respawn on
     * reaching 0, where it then stays until the reset.
     */
    private static int respawnTimer = -1;

    /**
     * In input mode onClientTick returns before the finish check, so the screen alone decides when
     * to respawn; clearing respawnTimer also stops a countdown already running.
     */
    public static void enterInputMode() {
        inputMode = true;
        stopCurrentSound();
        respawnTimer = -1;
    }

    public static void exitInputMode() {
        inputMode = false;
    }

    public static void stopCurrentSound() {
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() != null && currentSound != null) {
            mc.method_1483().method_4870(currentSound);
        }
    }

    public static void cancelAutoRespawn() {
        respawnTimer = -1;
    }

    public static void stopAllSounds() {
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() != null) {
            if (currentSound != null) {
                mc.method_1483().method_4870(currentSound);
            }
            if (ambianceSound != null) {
                mc.method_1483().method_4870(ambianceSound);
            }
        }
    }

    public static void respawn() {
        stopAllSounds();
        class_310 mc = class_310.method_1551();
        if (mc.method_1562() != null) {
            mc.method_1562().method_52787(
                new class_2799(class_2799.class_2800.field_12774)
            );
        }
    }

    public static void playAmbiance() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || TelmeroSounds.AMBIANCE == null) return;
        ambianceSound = class_1109.method_4757(TelmeroSounds.AMBIANCE, 1.0f, 0.6f);
        mc.method_1483().method_4873(ambianceSound);
    }

    /**
     * The instance is not stored, so stopAllSounds cannot stop typing sounds.
     */
    public static void playCodeTypeSound() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || TelmeroSounds.CODE_TYPE == null) return;
        class_1109 sound = class_1109.method_4757(
            TelmeroSounds.CODE_TYPE, 1.0f, 0.6f
        );
        mc.method_1483().method_4873(sound);
    }

    public static void onClientTick(class_310 mc) {
        if (mc.field_1724 == null) return;

        boolean isDead = !mc.field_1724.method_5805();

        if (!isDead) {
            wasDead = false;
            deathHandled = false;
            inputMode = false;
            currentSound = null;
            ambianceSound = null;
            respawnTimer = -1;
            return;
        }

        // deathHandled is set here and wasDead on the next tick, so this branch runs once per
        // death.
        if (isDead && !wasDead && !deathHandled) {
            deathHandled = true;
            mc.method_1483().method_4881();

            class_3414 sound = TelmeroSounds.getRandomDeathSound();
            if (sound != null) {
                currentSound = class_1109.method_4757(sound, 1.0f, 0.6f);
                mc.method_1483().method_4873(currentSound);
            }
            mc.method_1507(new TelmeroDeathScreen());
            return;
        }

        wasDead = true;

        if (inputMode) return;

        // Sound finished → start fade out and respawn after it
        if (deathHandled && currentSound != null && respawnTimer < 0) {
            if (!mc.method_1483().method_4877(currentSound)) {
                // The screen's fade-out lasts 15 ticks, so the image is gone five ticks before
                // respawn. With an empty pool, currentSound stays null and no countdown starts.
                respawnTimer = 20;
                TelmeroDeathScreen.startFadeOut();
            }
        }

        if (respawnTimer > 0) {
            respawnTimer--;
            if (respawnTimer == 0) {
                respawn();
            }
        }
    }

}
