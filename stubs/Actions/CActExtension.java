package Actions;

import RunLoop.CRun;

/** Stand-in for the game engine's action: it holds the action's parameters, already evaluated. */
public class CActExtension {

    private final Object[] params;

    public CActExtension(Object... params) {
        this.params = params;
    }

    /**
     * Ignores rh; the engine evaluates the parameter expression here.
     */
    public String getParamExpString(CRun rh, int num) {
        return (String) params[num];
    }

    public int getParamExpression(CRun rh, int num) {
        return (Integer) params[num];
    }
}
