// Stand-in for the game's screen: the base that the mod's screen overrides.
package net.minecraft;

public class class_437 {
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;
	protected class_310 field_22787;

	protected class_437(class_2561 title) {
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean method_25400(class_11905 input) {
		return false;
	}

	/**
	 * Draws nothing here, where the game's screen draws its widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25393() {
	}

	public boolean method_25421() {
		return true;
	}

	public boolean method_25422() {
		return true;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
