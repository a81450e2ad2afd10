package event;

/**
 * Marker of the generated EventDefineOf* accessor classes.
 */
public interface EventDefine {
}
