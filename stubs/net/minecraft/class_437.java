// Stand-in for the game's screen type.
package net.minecraft;

public abstract class class_437 {
}
