// Stand-in for the watch: what the stand-in watch keeps and how it answers.
package watchstandin;

import com.jieli.jl_rcsp.impl.RcspFrame;

import java.util.Properties;
import java.util.function.Consumer;

/** The watch's memory: settings the app writes, small files, faces, health data from the data file. */
public class WatchState {
    private final Properties settings;

    WatchState(Properties settings) {
        this.settings = settings;
    }

    /** The reply to a frame from the phone, or null; events go out through push. */
    RcspFrame handle(RcspFrame f, Consumer<byte[]> push) {
        return f.type >= 2 ? new RcspFrame(false, f.type, f.opCode, f.sn, new byte[]{1}) : null;
    }

    void stopWorkout() {
    }
}
