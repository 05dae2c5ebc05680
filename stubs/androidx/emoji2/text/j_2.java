// Stand-in for emoji2's minified background loader j_2 (a: its context).
package androidx.emoji2.text;

import android.content.Context;

public class j_2 {
    public Context a;
}
