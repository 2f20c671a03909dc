package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import Objects.CExtension;
import RunLoop.CCreateObjectInfo;
import RunLoop.CRun;
import Runtime.MMFRuntime;
import Services.CBinaryFile;
import android.view.View;

/**
 * Stand-in for the game engine's base class of extension objects that may own a view. The engine
 * hands the object ho and rh, then calls the methods below.
 */
public abstract class CRunViewExtension {

    public CExtension ho;
    public CRun rh;
    private View view;

    public abstract int getNumberOfConditions();

    public abstract void createRunView(CBinaryFile file, CCreateObjectInfo cob, int version);

    public abstract void destroyRunObject(boolean fast);

    public abstract void pauseRunObject();

    public abstract void continueRunObject();

    public abstract boolean condition(int num, CCndExtension cnd);

    public abstract void action(int num, CActExtension act);

    public abstract CValue expression(int num);

    /** Puts the object's view into the runtime's container in place of the one it had; null only detaches it. */
    public void setView(View newView) {
        if (view != null)
            MMFRuntime.inst.container.removeView(view);
        view = newView;
        if (view != null)
            MMFRuntime.inst.container.addView(view);
    }
}
