// Stand-in for ConstraintLayout's ViewTransition, replacing it for its minified tag-id fields p and q.
package androidx.constraintlayout.motion.widget;

public class ViewTransition {
    public int p = -1;
    public int q = -1;
}
