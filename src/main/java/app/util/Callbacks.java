/*
 * Generic callback interfaces that take from zero to five typed arguments and return nothing.
 * Callers can pass lambdas without declaring their own single-method interfaces.
 */
package app.util;

public class Callbacks {

    public interface Action0 {
        void invoke();
    }

    public interface Action1<P1> {
        void invoke(P1 arg1);
    }

    public interface Action2<P1, P2> {
        void invoke(P1 arg1, P2 arg2);
    }

    public interface Action3<P1, P2, P3> {
        void invoke(P1 arg1, P2 arg2, P3 arg3);
    }

    public interface Action4<P1, P2, P3, P4> {
        void invoke(P1 arg1, P2 arg2, P3 arg3, P4 arg4);
    }

    public interface Action5<P1, P2, P3, P4, P5> {
        void invoke(P1 arg1, P2 arg2, P3 arg3, P4 arg4, P5 arg5);
    }

}
