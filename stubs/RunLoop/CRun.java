package RunLoop;

/** Stand-in for the game engine's run loop; extensions only hand it back to the engine. */
public class CRun {
}
