// Stand-in for viewpager2's FragmentStateAdapter (minified: p is mIsInGracePeriod, b() gcFragments).
package androidx.viewpager2.adapter;

public class FragmentStateAdapter {
    public boolean p;

    public void b() {
    }
}
