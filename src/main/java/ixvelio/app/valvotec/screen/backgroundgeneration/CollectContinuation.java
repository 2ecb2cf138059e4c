package ixvelio.app.valvotec.screen.backgroundgeneration;

public final class CollectContinuation extends uh.c_2 {
    public Object result;
    public int label;
    public final f3.u_2 flow;

    public CollectContinuation(f3.u_2 flow, sh.e_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of the label so the resumed emit call knows it is being re-entered and
        // not started fresh.
        this.label |= 0x80000000;
        return flow.emit(null, this);
    }
}
