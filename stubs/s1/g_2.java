// Stand-in for the Google Mobile Ads SDK (an ad service, not served): the full-screen content
// callback under the name the app's callbacks use. a: dismissed, b: failed to show, c: shown.
package s1;

import com.google.android.gms.ads.a_2;

public abstract class g_2 {

    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
