package app.input;

public class InputMethodKeyboard {
}
