// Stand-in for the game's client world: present while a player is in a world.
package net.minecraft;

public class class_638 {
}
