// Stand-in for ConstraintLayout 2's ViewTransition (the build's ConstraintLayout 1.1.3 has none): its minified tag-id fields p and q.
package androidx.constraintlayout.motion.widget;

public class ViewTransition {
    public int p = -1;
    public int q = -1;
}
