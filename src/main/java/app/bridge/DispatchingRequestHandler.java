/*
 * Turns each incoming bridge request into a DispatchTask and posts it to the shared Dispatcher, so
 * the work runs there and not in the caller. Only the kind fixed at construction chooses the task
 * code. The handler passes itself into the task along with the message.
 */
package app.bridge;

import app.files.Dispatcher;

public final class DispatchingRequestHandler implements MessageListener {

    public final Dispatcher dispatcher;
    public final int kind;

    public DispatchingRequestHandler(Dispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void handleRequest(BridgeMessage message) {
        // Kinds 0 to 7 map to task codes 19 to 26, so kind 3 posts code 22. Any other kind,
        // negative ones included, falls to code 27.
        switch (this.kind) {
            case 0:
                Dispatcher.post(this.dispatcher, new DispatchTask(19, this, message));
                return;
            case 1:
                Dispatcher.post(this.dispatcher, new DispatchTask(20, this, message));
                return;
            case 2:
                Dispatcher.post(this.dispatcher, new DispatchTask(21, this, message));
                return;
            case 3:
                Dispatcher.post(this.dispatcher, new DispatchTask(22, this, message));
                return;
            case 4:
                Dispatcher.post(this.dispatcher, new DispatchTask(23, this, message));
                return;
            case 5:
                Dispatcher.post(this.dispatcher, new DispatchTask(24, this, message));
                return;
            case 6:
                Dispatcher.post(this.dispatcher, new DispatchTask(25, this, message));
                return;
            case 7:
                Dispatcher.post(this.dispatcher, new DispatchTask(26, this, message));
                return;
            default:
                Dispatcher.post(this.dispatcher, new DispatchTask(27, this, message));
                return;
        }
    }
}
