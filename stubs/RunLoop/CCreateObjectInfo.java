package RunLoop;

/** Stand-in for the game engine's object creation info; extensions are handed it and do not read it. */
public class CCreateObjectInfo {
}
