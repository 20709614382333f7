/*
 * Registers the mod's sounds at client start and serves random picks from the fourteen that form
 * the death pool. Each helper creates a class_3414 via method_47908 for its id and passes both to
 * class_2378.method_10230 with class_7923.field_41172. Until register runs, every public field is
 * null and getRandomDeathSound returns null, cases the handler checks for.
 */
package com.telmero.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * All sounds are registered under the "telmero_death" namespace. Only those registered through
 * registerDeath join the random pool.
 */
public class TelmeroSounds {

    /**
     * Picks are uniform and independent, so the same sound can play on consecutive deaths.
     */
    private static final Random RANDOM = new Random();

    /**
     * Filled in call order, so index 0 holds DEATH_1 and index 13 holds DEATH_14, each the same
     * object stored in the matching field.
     */
    private static final List<class_3414> DEATH_SOUNDS = new ArrayList<>();

    public static class_3414 DEATH_1;
    public static class_3414 DEATH_2;
    public static class_3414 DEATH_3;
    public static class_3414 DEATH_4;
    public static class_3414 DEATH_5;
    public static class_3414 DEATH_6;
    public static class_3414 DEATH_7;
    public static class_3414 DEATH_8;
    public static class_3414 DEATH_9;
    public static class_3414 DEATH_10;
    public static class_3414 DEATH_11;
    public static class_3414 DEATH_12;
    public static class_3414 DEATH_13;
    public static class_3414 DEATH_14;

    /**
     * Outside the pool; the handler reads these directly and skips playback while they are null.
     */
    public static class_3414 AMBIANCE;
    public static class_3414 CODE_TYPE;

    public static void register() {
        DEATH_1  = registerDeath("domasp1");
        DEATH_2  = registerDeath("domasp2");
        DEATH_3  = registerDeath("domasp3");
        DEATH_4  = registerDeath("domasp4");
        DEATH_5  = registerDeath("domasp5");
        DEATH_6  = registerDeath("domasp6");
        DEATH_7  = registerDeath("domasp7");
        DEATH_8  = registerDeath("domasp8");
        DEATH_9  = registerDeath("domasp9");
        DEATH_10 = registerDeath("domasp10");
        DEATH_11 = registerDeath("domasp11");
        DEATH_12 = registerDeath("domasp12");
        DEATH_13 = registerDeath("domasp13");
        DEATH_14 = registerDeath("domasp14");

        AMBIANCE  = registerOnly("domasp_ambiance");
        CODE_TYPE = registerOnly("domasp_codetype");
    }

    private static class_3414 registerDeath(String name) {
        class_2960 id = class_2960.method_60655("telmero_death", name);
        class_3414 sound = class_3414.method_47908(id);
        class_2378.method_10230(class_7923.field_41172, id, sound);
        DEATH_SOUNDS.add(sound);
        return sound;
    }

    private static class_3414 registerOnly(String name) {
        class_2960 id = class_2960.method_60655("telmero_death", name);
        class_3414 sound = class_3414.method_47908(id);
        class_2378.method_10230(class_7923.field_41172, id, sound);
        return sound;
    }

    /**
     * With fourteen entries nextInt(14) yields 0 to 13; the empty check covers calls made before
     * register.
     */
    public static class_3414 getRandomDeathSound() {
        if (DEATH_SOUNDS.isEmpty()) return null;
        return DEATH_SOUNDS.get(RANDOM.nextInt(DEATH_SOUNDS.size()));
    }
}
