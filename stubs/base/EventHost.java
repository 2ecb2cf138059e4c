// Stand-in for the screen that reflect/lazy/MultiLambda tells of a finish event (no file of the
// tree holds it): it is told to finish.
package base;

public interface EventHost {
    void onFinishEvent();
}
