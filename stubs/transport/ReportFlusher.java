// Stand-in for Crashlytics' ReportQueue (under its renamed name).
package transport;

import com.google.android.datatransport.Transport;

public class ReportFlusher {
    public Transport transport;
}
