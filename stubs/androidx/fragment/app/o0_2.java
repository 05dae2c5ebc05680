// Stand-in for a minified runnable holder: loopj's failure callback and its arguments.
package androidx.fragment.app;

public final class o0_2 {
    public Object h;
    public int c;
    public Object f;
    public Object g;
    public Object d;
}
