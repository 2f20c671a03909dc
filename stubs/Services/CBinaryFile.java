package Services;

/** Stand-in for the game engine's reader of an object's stored data; extensions are handed it and do not read it. */
public class CBinaryFile {
}
