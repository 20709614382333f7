// Stand-in for the game's typed character.
package net.minecraft;

public record class_11905(int comp_4793) {
}
