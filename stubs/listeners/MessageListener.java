// Stand-in for Firebase's analytics-connector listener (minified; app/bridge2/TaggedHolder
// implements it): told of a message by its code and extras.
package listeners;

import android.os.Bundle;

public interface MessageListener {
    void onMessageTriggered(int code, Bundle bundle);
}
