package Conditions;

/** Stand-in for the game engine's condition; extensions are handed it and do not read it. */
public class CCndExtension {
}
