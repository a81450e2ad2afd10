package gamecontrol;

public class TouchGestureDetector {
}
