/*
 * An incomplete job state that carries a NodeList and always reports inactive; toString is
 * Object's default.
 */
package dispatch;

public final class JobHolder implements IncompleteState {
    public final NodeList job;

    public JobHolder(NodeList job) {
        this.job = job;
    }

    @Override
    public final NodeList getJob() {
        return job;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
