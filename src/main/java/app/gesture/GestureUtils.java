package app.gesture;

public final class GestureUtils {
}
