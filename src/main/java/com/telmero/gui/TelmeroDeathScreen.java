/*
 * Draws an image over opaque black, fading it in, and offers three ways out: wait for
 * TelmeroDeathHandler's countdown, double-click the image, or type CODE. A button-0 click on the
 * image after the 26-tick fade-in enters input mode, pausing the handler and starting ambiance;
 * each typed character is then checked as a prefix of CODE. A full match respawns at once, while
 * the first wrong character marks failure and starts the 15-tick fade-out, after which the
 * screen's tick calls respawn. fadeOutTimer is static so the handler's startFadeOut reaches the
 * open screen.
 */
package com.telmero.gui;

import net.minecraft.class_10799;
import net.minecraft.class_11905;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class TelmeroDeathScreen extends class_437 {

    private static final class_2960 DOMASP_TEXTURE = class_2960.method_60655(
        "telmero_death", "textures/gui/domasp.png"
    );

    private static final int FADE_IN_TICKS = 26;
    private static final int FADE_OUT_TICKS = 15;

    private int fadeInTimer = 0;
    /**
     * -1 means no fade-out; a positive value counts down each tick and stops at 0, which leaves
     * the image fully transparent.
     */
    private static int fadeOutTimer = -1;
    private boolean inputActive = false;
    private String typedText = "";
    /**
     * Never cleared on this instance, so after a failure clicks cannot restart input and typing is
     * ignored.
     */
    private boolean inputFailed = false;

    private static final String CODE = "SHUTUP";
    private static final float TEXT_SCALE = 2.0f;

    private int bounceTimer = 0;
    private static final int BOUNCE_TICKS = 6;

    private int speakFadeIn = 0;

    public TelmeroDeathScreen() {
        super(class_2561.method_43470(""));
        // Reset because the static field may still hold 0 from the last screen, which would
        // multiply the image alpha by zero.
        fadeOutTimer = -1;
    }

    public static void startFadeOut() {
        fadeOutTimer = FADE_OUT_TICKS;
    }

    private int getDomaspX() {
        return (int)(this.field_22789 * 0.16);
    }

    /**
     * Example: on a 1000×500 screen the image is 140 wide and 182 tall (140 × 1.3033333,
     * truncated), so y = (500 − 182) / 2 = 159 and x is 160.
     */
    private int getDomaspY() {
        int imgWidth = (int)(this.field_22789 * 0.14);
        int imgHeight = (int)(imgWidth * 1.3033333f);
        return (this.field_22790 - imgHeight) / 2;
    }

    private int getDomaspWidth() {
        return (int)(this.field_22789 * 0.14);
    }

    private int getDomaspHeight() {
        return (int)(getDomaspWidth() * 1.3033333f);
    }

    private boolean isInDomaspArea(double mouseX, double mouseY) {
        int x = getDomaspX();
        int y = getDomaspY();
        int w = getDomaspWidth();
        int h = getDomaspHeight();
        return mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean isDoubleClick) {
        if (click.method_74245() == 0 && fadeInTimer >= FADE_IN_TICKS
                && isInDomaspArea(click.comp_4798(), click.comp_4799())) {
            // Double-click respawns immediately, even after a failed attempt, because this branch
            // does not check inputFailed.
            if (isDoubleClick) {
                TelmeroDeathHandler.stopAllSounds();
                TelmeroDeathHandler.exitInputMode();
                TelmeroDeathHandler.respawn();
                return true;
            }
            // Input starts at most once per screen; a later single click while input is active
            // falls through to super.
            if (!inputActive && !inputFailed) {
                inputActive = true;
                typedText = "";
                bounceTimer = BOUNCE_TICKS;
                speakFadeIn = 0;
                // enterInputMode cancels a respawn countdown, so its fade-out is cancelled too.
                fadeOutTimer = -1;
                TelmeroDeathHandler.enterInputMode();
                TelmeroDeathHandler.playAmbiance();
                return true;
            }
        }
        return super.method_25402(click, isDoubleClick);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (inputActive && !inputFailed) {
            // Ignore input while fading out
            if (fadeOutTimer >= 0) {
                return false;
            }

            // Play typing sound
            TelmeroDeathHandler.playCodeTypeSound();

            char c = Character.toUpperCase((char) input.comp_4793());
            String newText = typedText + c;
            // Each key is checked at once: after "SH", typing "x" gives "SHX", which is not a
            // prefix of CODE, so failure comes without waiting for six letters. The wrong letter
            // is kept so it can be drawn red.
            if (!CODE.startsWith(newText)) {
                typedText = newText;
                inputFailed = true;
                startFadeOut();
                return true;
            }
            typedText = newText;
            if (typedText.equals(CODE)) {
                TelmeroDeathHandler.exitInputMode();
                TelmeroDeathHandler.respawn();
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTick) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF000000, 0xFF000000);

        int imgWidth = getDomaspWidth();
        int imgHeight = getDomaspHeight();
        int x = getDomaspX();
        int y = getDomaspY();

        // Image alpha
        float alpha = Math.min(1.0f, fadeInTimer / (float) FADE_IN_TICKS);
        if (fadeOutTimer >= 0) {
            alpha *= Math.max(0f, fadeOutTimer / (float) FADE_OUT_TICKS);
        }
        // Fade-in and fade-out multiply: 13 of 26 fade-in ticks (0.5) with fadeOutTimer 6 (0.4)
        // gives 0.2, stored as (int)(0.2 × 255) = 51 in the top byte over white.
        int color = ((int)(alpha * 255) << 24) | 0xFFFFFF;

        // Bounce scale when input mode starts
        float bounceScale = 1.0f;
        if (bounceTimer > 0) {
            // t falls from 1 toward 0 as bounceTimer counts down from 6, and sin(t·π) peaks at t =
            // 0.5, so bounceTimer 3 gives scale 1.15.
            float t = bounceTimer / (float) BOUNCE_TICKS;
            bounceScale = 1.0f + 0.15f * (float) Math.sin(t * Math.PI);
        }

        // The push and pop confine the bounce transform to the image so later text is unscaled;
        // translating to the centre, scaling and translating back grows the image about its
        // middle.
        context.method_51448().pushMatrix();

        // Apply bounce scale centered on image
        if (bounceScale != 1.0f) {
            float cx = x + imgWidth / 2f;
            float cy = y + imgHeight / 2f;
            context.method_51448().translate(cx, cy);
            context.method_51448().scale(bounceScale, bounceScale);
            context.method_51448().translate(-cx, -cy);
        }

        context.method_25291(
            class_10799.field_56883,
            DOMASP_TEXTURE,
            x, y,
            0.0f, 0.0f,
            imgWidth, imgHeight,
            imgWidth, imgHeight,
            color
        );

        context.method_51448().popMatrix();

        // Draw speak prompt near the top of the screen
        if (inputActive) {
            // The prompt tops out at half opacity and fades out only after a failure; speakFadeIn
            // 13 gives 0.25, an alpha byte of 63.
            float speakAlpha = Math.min(1.0f, speakFadeIn / (float) FADE_IN_TICKS) * 0.5f;
            if (inputFailed && fadeOutTimer >= 0) {
                speakAlpha *= Math.max(0f, fadeOutTimer / (float) FADE_OUT_TICKS);
            }
            int speakColor = ((int)(speakAlpha * 255) << 24) | 0xFFFFFF;
            String speakText = "speak";
            int speakWidth = this.field_22793.method_1727(speakText);
            int speakX = (this.field_22789 - speakWidth) / 2;
            int speakY = (int)(this.field_22790 * 0.08);
            context.method_51439(
                this.field_22793,
                class_2561.method_43470(speakText),
                speakX, speakY,
                speakColor,
                false
            );
        }

        // Draw typed text
        if (inputActive && !typedText.isEmpty()) {
            int spacing = (int)(this.field_22789 * 0.08);
            int textX = x + imgWidth + spacing;
            int textY = y + imgHeight / 2;

            context.method_51448().pushMatrix();
            context.method_51448().translate(textX, textY);
            context.method_51448().scale(TEXT_SCALE, TEXT_SCALE);

            // Characters are drawn one at a time so only the last can be red. Each offset sums the
            // widths of the characters before it, in unscaled units, since the 2× scale applies
            // inside the matrix.
            for (int i = 0; i < typedText.length(); i++) {
                String ch = String.valueOf(typedText.charAt(i));
                int textColor;
                if (i == typedText.length() - 1 && inputFailed) {
                    textColor = 0xFFFF0000;
                } else {
                    textColor = 0xFFFFFFFF;
                }
                int charOffset = 0;
                for (int j = 0; j < i; j++) {
                    charOffset += this.field_22793.method_1727(String.valueOf(typedText.charAt(j)));
                }
                context.method_51433(
                    this.field_22793,
                    ch,
                    charOffset, -this.field_22793.field_2000 / 2,
                    textColor,
                    false
                );
            }

            context.method_51448().popMatrix();
        }

        super.method_25394(context, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25393() {
        super.method_25393();
        if (fadeInTimer < FADE_IN_TICKS) fadeInTimer++;
        if (fadeOutTimer > 0) fadeOutTimer--;
        if (inputActive && speakFadeIn < FADE_IN_TICKS) speakFadeIn++;

        if (bounceTimer > 0) bounceTimer--;

        // A wrong letter sets fadeOutTimer to 15, so respawn comes 15 ticks later. A fade-out
        // started by the handler also ends at 0, but that case is left to the handler's own
        // countdown.
        if (inputFailed && fadeOutTimer == 0) {
            TelmeroDeathHandler.exitInputMode();
            TelmeroDeathHandler.respawn();
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public void method_25419() {
        // Whenever method_25419 runs, the handler's death sound and ambiance are stopped first.
        TelmeroDeathHandler.stopAllSounds();
        super.method_25419();
    }
}
