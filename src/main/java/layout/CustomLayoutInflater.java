/*
 * LayoutInflater that resolves unqualified view tag names by trying the android.widget,
 * android.webkit and android.app packages, in that order, before the framework's default lookup.
 * cloneInContext builds a new inflater of the same class for the new context.
 */
package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class CustomLayoutInflater extends LayoutInflater {
    public static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    public CustomLayoutInflater(Context context) {
        super(context);
    }

    @Override // android.view.LayoutInflater
    public LayoutInflater cloneInContext(Context newContext) {
        return new CustomLayoutInflater(newContext, 0);
    }

    // Tries each framework package in turn before falling back to the default lookup
    @Override // android.view.LayoutInflater
    public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            // A ClassNotFoundException from one prefix moves on to the next prefix; only the final
            // super call can let it escape.
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException unused) {
            }
        }
        return super.onCreateView(name, attrs);
    }

    public CustomLayoutInflater(Context context, int variant) {
        super(context);
    }
}
