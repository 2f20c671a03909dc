package Objects;

import Conditions.CCndExtension;
import Extensions.CRunViewExtension;
import RunLoop.CRun;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's handle of an extension object in its frame. It hands the object
 * its ho and rh, queues the events the object pushes and evaluates them after the action, as the
 * engine does.
 */
public class CExtension {

    private final CRunViewExtension ext;
    private final List<Integer> pushed = new ArrayList<>();

    public CExtension(CRunViewExtension ext, CRun rh) {
        this.ext = ext;
        ext.ho = this;
        ext.rh = rh;
    }

    /**
     * param is dropped; the engine keeps it for the condition to read.
     */
    public void pushEvent(int code, int param) {
        pushed.add(code);
    }

    /** Evaluates the object's condition for each event pushed since the last call; returns those that came true, in order. */
    public List<Integer> handleEvents() {
        List<Integer> fired = new ArrayList<>();
        for (int code : pushed)
            if (ext.condition(code, new CCndExtension()))
                fired.add(code);
        pushed.clear();
        return fired;
    }
}
